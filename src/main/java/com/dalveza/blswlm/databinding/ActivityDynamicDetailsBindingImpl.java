/*
 * Concrete binding for the dynamic details layout, which declares no variables. A 21-entry array
 * is filled by mapBindings from the id-to-slot map, with slot 0 for the root LinearLayout. The
 * private constructor then casts twenty slots to their widget types in the parent's parameter
 * order, clears the root's marker tag, registers itself on the root and marks itself dirty. From
 * then on only the dirty flag changes; executeBindings clears it and touches no view.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.loadingLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.ivSendUserAvatar, 4);
        sViewsWithIds.put(R.id.tvSendUserName, 5);
        sViewsWithIds.put(R.id.tvSendTime, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.ivOnlyImage, 8);
        sViewsWithIds.put(R.id.uvpMoreImageBanner, 9);
        sViewsWithIds.put(R.id.rtvImageIndicator, 10);
        sViewsWithIds.put(R.id.cvVideoCard, 11);
        sViewsWithIds.put(R.id.player, 12);
        sViewsWithIds.put(R.id.tvShareCount, 13);
        sViewsWithIds.put(R.id.tvAppraiseCount, 14);
        sViewsWithIds.put(R.id.tvZanCount, 15);
        sViewsWithIds.put(R.id.ivMeZan, 16);
        sViewsWithIds.put(R.id.appraiseLoading, 17);
        sViewsWithIds.put(R.id.recycler, 18);
        sViewsWithIds.put(R.id.clBottomInputPanel, 19);
        sViewsWithIds.put(R.id.rtvComment, 20);
    }
    /**
     * Every bit set, so hasPendingBindings is true from creation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDynamicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layout is bound separately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order differs from slot order: appraiseLoading comes first from slot 17,
        // and loadingLayout is seventh from slot 2. Both are LoadingLayouts, so mixing up 17 and 2
        // would compile but hand each field the other view. Each cast also assumes the layout has
        // that widget type at that id.
        super(bindingComponent, root, 0
            , (com.belratro.common.widget.LoadingLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.belratro.common.widget.LoadingLayout) bindings[2]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[20]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[10]
            , (com.aries.ui.view.title.TitleBarView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.tmall.ultraviewpager.UltraViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Lets a later bind call on root return this same binding.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this because rebind requests can come from other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, matching the local field count of 0 given to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
