/*
 * Concrete binding for the integral home layout: it locates the seven views by id, passes them to
 * the abstract parent and keeps a one-bit dirty state. No variables or observable fields are
 * bound, so executeBindings writes nothing to the views and only clears that state. The
 * constructor works in a set order. First it maps the views. Then it sets the root tag, so a later
 * lookup on the root view returns this binding. Last it calls invalidateAll, which marks a rebind
 * as pending.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityIntegralHomeV20BindingImpl extends ActivityIntegralHomeV20Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so these run
        // from 1 to 7, and mapBindings is given a size of 8.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.tvTotalPoints, 2);
        sViewsWithIds.put(R.id.tvTodayoints, 3);
        sViewsWithIds.put(R.id.ivPointsfor, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recycler, 7);
    }
    /**
     * A nonzero value means a rebind is pending. The field starts as all ones, and invalidateAll
     * narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIntegralHomeV20BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an 8-slot array using sViewsWithIds.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityIntegralHomeV20BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent signature. For example, recycler sits in slot 7
        // but is the third view argument, and tvTotalPoints from slot 2 is the last. Passing 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.belratro.common.widget.LoadingLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout or this cast throws. Its tag is cleared, and setRootTag
        // then records this binding on the root view.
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
        // Asks the base class to run executeBindings later instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, no observable is registered, so no field change requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags. The lock keeps this write ordered with invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
