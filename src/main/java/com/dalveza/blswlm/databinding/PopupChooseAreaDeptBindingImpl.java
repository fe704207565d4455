/*
 * Fills in the views of popup_choose_area_dept and tracks whether a bind is pending. The public
 * constructor lets mapBindings walk the root once into an eight-slot array, using sViewsWithIds to
 * place each view with an id at a fixed index. The private constructor then casts those slots into
 * the base class fields. The layout has no variables or observed fields, so mDirtyFlags is the
 * only state: invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings
 * only clears it.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class PopupChooseAreaDeptBindingImpl extends PopupChooseAreaDeptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values are array slots for mapBindings. Slot 0 holds the root LinearLayout, so the ids
        // take slots 1 to 7.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvSure, 2);
        sViewsWithIds.put(R.id.rvProvince, 3);
        sViewsWithIds.put(R.id.rvCity, 4);
        sViewsWithIds.put(R.id.dictLine, 5);
        sViewsWithIds.put(R.id.rvDict, 6);
        sViewsWithIds.put(R.id.rvDept, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first bind. The
     * constructor then narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupChooseAreaDeptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 8 covers the root at slot 0 plus the seven ids mapped to 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupChooseAreaDeptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // dictLine comes from slot 5 and ivClose from slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the bind pass is queued, so a pass that runs sees
        // it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means the first or a requested bind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever forces a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to the views, so clearing the flag is the whole
            // bind. Afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
