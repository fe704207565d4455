/*
 * Binds the school circle home layout by looking up its views by index and passing seven of them
 * to the parent as typed fields. It then tags the root with this binding and schedules a first
 * pass. With no variables or observed fields, the dirty-flag cycle only ever sets and clears bit
 * 0.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivitySchoolCircleHomeBindingImpl extends ActivitySchoolCircleHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 holds the root, so seven ids need
     * the 8 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rtvManageCircle, 3);
        sViewsWithIds.put(R.id.rvUnderAgeList, 4);
        sViewsWithIds.put(R.id.rtvJoinCircle, 5);
        sViewsWithIds.put(R.id.loadingLayout, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts as -1 with every bit set. invalidateAll sets it to 1, and executeBindings clears it
     * to 0.
     */
    private long dirtyFlags = -1L;

    public ActivitySchoolCircleHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolCircleHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type. For example, R.id.recycler maps to 7, so bindings[7]
        // becomes the RecyclerView. A type mismatch at any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.belratro.common.widget.LoadingLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.belratro.common.widget.NonScrollRecyclerView) bindings[4]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later bind calls on that view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view values are set here. Zeroing the flags is all it takes for
            // hasPendingBindings to report false afterward.
            this.dirtyFlags = 0;
        }
    }

}
