/*
 * Connects the views of a layout with a LinearLayout root to ActivityAuthenticationSureBinding.
 * mapBindings returns 5 slots, slot 0 for the root and slots 1 to 4 from sViewsWithIds. The
 * private constructor casts them into the parent's order, then clears the root's tag, stores this
 * binding on the root and schedules a pass. Having no variables or observed fields, each pass only
 * clears mDirtyFlags.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public class ActivityAuthenticationSureBindingImpl extends ActivityAuthenticationSureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * etRealName gets slot 2 and etIdCard slot 3, yet the parent takes etIdCard first, so the
     * constructor reads slot 3 before slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.etRealName, 2);
        sViewsWithIds.put(R.id.etIdCard, 3);
        sViewsWithIds.put(R.id.rtvSubmit, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAuthenticationSureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationSureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TitleBarView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag follows mapBindings, and setRootTag then lets this binding be
        // found from the root view.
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
        // No fields are observed, so a change report is never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
