/*
 * Binds the circle tab layout's views to typed fields: a static table maps ten view ids to slots,
 * and the constructors walk the inflated tree into a slot array and hand the slots to the
 * superclass in its parameter order. They then mark the binding dirty. The layout carries no
 * variables or observed fields, so the dirty flag is the only state, guarded by this object's
 * monitor: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class FragmentTabCircleBindingImpl extends FragmentTabCircleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 10, and slot 0 is kept for the root view, which is
        // why 11 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitlePanel, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.rtvTitleSearch, 3);
        sViewsWithIds.put(R.id.ivTitleSend, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.tvCircleTitle, 6);
        sViewsWithIds.put(R.id.tvCircleMore, 7);
        sViewsWithIds.put(R.id.rvMyCircle, 8);
        sViewsWithIds.put(R.id.magicBottomIndicator, 9);
        sViewsWithIds.put(R.id.vpBottomPage, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTabCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array, putting each view whose id is in sViewsWithIds at
        // its mapped index, for example ivTitleSend at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTabCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.aries.ui.view.title.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Clearing the root's layout tag and then tagging the root with this binding lets later
        // lookups on that root return this instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind: there are no expressions, so nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
