/*
 * Concrete binding for the circle members screen. sViewsWithIds gives nine views slots 1 to 9, and
 * mapBindings fills a ten-element array from the root view. The private constructor casts those
 * slots into the superclass, clears the root tag, tags the root with this binding and requests the
 * first rebind. Nothing is bound, so the dirty flags are the only state, and executeBindings just
 * resets them.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityCircleMembersBindingImpl extends ActivityCircleMembersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.tvMembers, 4);
        sViewsWithIds.put(R.id.rvMembers, 5);
        sViewsWithIds.put(R.id.tvNormal, 6);
        sViewsWithIds.put(R.id.rvNormal, 7);
        sViewsWithIds.put(R.id.llCheckAll, 8);
        sViewsWithIds.put(R.id.cbAll, 9);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCircleMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCircleMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: cbAll is slot 9 but goes first, followed by
        // etSearch 2, llCheckAll 8, rvMembers 5, rvNormal 7, srl 3, titleBar 1, tvMembers 4 and
        // tvNormal 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root is also cast as LinearLayout, the same type as llCheckAll in slot 8. A mix-up
        // between those two slots would therefore not fail at the cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
