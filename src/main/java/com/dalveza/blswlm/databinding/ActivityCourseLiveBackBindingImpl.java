/*
 * Implements the live-back binding by mapping each view id of the inflated tree to a fixed slot
 * and passing the slots to the parent constructor in the order it expects. A static id-to-slot
 * table drives mapBindings, and slot zero is the LinearLayout root. The long mDirtyFlags records
 * whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all while holding this binding's lock. No variables or observable
 * fields are bound, so each rebind only resets the flag.
 */
package com.dalveza.blswlm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public class ActivityCourseLiveBackBindingImpl extends ActivityCourseLiveBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings expands no included layouts here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of this table; they do not follow the order of the
        // parent's fields.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.nsgvThumbGrid, 4);
        sViewsWithIds.put(R.id.tvCourseTitle, 5);
        sViewsWithIds.put(R.id.ivUserAvatar, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.tvUserTime, 8);
        sViewsWithIds.put(R.id.magicBottomIndicator, 9);
        sViewsWithIds.put(R.id.vpBottomPage, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCourseLiveBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in slot 0 and ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCourseLiveBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes reorder slots into the parent's alphabetical parameter order: R.id.player
        // holds slot 3, so bindings[3] is cast to VideoView and passed fifth, after ivUserAvatar,
        // loadingLayout, magicBottomIndicator and nsgvThumbGrid.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[3]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind so executeBindings runs once for the new
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; assigning it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so the id and value go unused.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the base class, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this reset, hasPendingBindings returns false until the next invalidateAll; no
            // view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
