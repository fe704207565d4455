/*
 * Backs the course home binding by finding its views in an inflated tree and tracking whether a
 * rebind is pending. A static table gives each view id a slot in the array that mapBindings fills,
 * with slot zero holding the root. The private constructor passes those slots to the parent
 * constructor. One long, mDirtyFlags, holds the pending state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under a lock on this binding. No
 * variables or observable fields are bound, so a rebind does nothing beyond clearing the flag.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityCourseHomeBindingImpl extends ActivityCourseHomeBinding {

    /**
     * Null, so mapBindings does not expand any included layouts for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The array size given to mapBindings must be one more than the highest slot here, because
        // slot zero is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBgHead, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.rtvTitleSearch, 3);
        sViewsWithIds.put(R.id.loadingLayout, 4);
        sViewsWithIds.put(R.id.magicBottomIndicator, 5);
        sViewsWithIds.put(R.id.vpBottomPage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCourseHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six id slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCourseHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the parent's alphabetical parameters: R.id.titleBar
        // was given slot 2, so bindings[2] is cast to TitleBarView and passed fifth, as titleBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.belratro.common.widget.LoadingLayout) bindings[4]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.title.TitleBarView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was there, including the all-ones starting value, with bit 0,
                // the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock keeps this read consistent with writes made
            // from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are stored, so the id and value are not examined.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told zero local fields, so no field changes are watched and none ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is what makes hasPendingBindings return false after a rebind; no
            // views are updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
