/*
 * Connects the views of popup_course_category_choose2 to its binding. The root here is a
 * FrameLayout. mapBindings fills a three-slot array with the root at 0, loadingLayout at 1 and
 * webView at 2, and the private constructor passes slots 1 and 2 to the base class. There are no
 * variables or observers, so mDirtyFlags is the only state, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class PopupCourseCategoryChoose2BindingImpl extends PopupCourseCategoryChoose2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // loadingLayout takes slot 1 and webView slot 2; slot 0 stays for the root.
        sViewsWithIds.put(R.id.loadingLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    /**
     * Starting with all bits set marks the binding pending from construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupCourseCategoryChoose2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 equals the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupCourseCategoryChoose2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.belratro.common.widget.LoadingLayout) bindings[1]
            , (com.dalveza.blswlm.web.DWebView) bindings[2]
            );
        // Unlike the LinearLayout roots of the other popups, this layout's root is cast to
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout tag once it has been used for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, so the flags become exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view properties are bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
