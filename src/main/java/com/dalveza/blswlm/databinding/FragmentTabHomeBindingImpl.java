/*
 * Concrete binding for fragment_tab_home, whose LinearLayout root holds twenty views with ids,
 * among them a title bar, a refresh layout, a banner, two marquees, a grid menu, a game list, an
 * indicator and a bottom ViewPager. The constructor walks the tree once through mapBindings,
 * passes those views to the parent constructor and marks the binding dirty. With no variables or
 * observed fields, the rebind cycle only changes mDirtyFlags: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it, both under the instance lock.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveza.blswlm.R;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTitlePanel, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.rtvTitleCity, 3);
        sViewsWithIds.put(R.id.rtvTitleSearch, 4);
        sViewsWithIds.put(R.id.ivTitleMessage, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.ultraBanner, 7);
        sViewsWithIds.put(R.id.llNoticePanel, 8);
        sViewsWithIds.put(R.id.mvNoticeMarquee, 9);
        sViewsWithIds.put(R.id.nsgvActionMenu, 10);
        sViewsWithIds.put(R.id.tvNewsTitle, 11);
        sViewsWithIds.put(R.id.tvNewsMore, 12);
        sViewsWithIds.put(R.id.mvNewsMarquee, 13);
        sViewsWithIds.put(R.id.clGamePanel, 14);
        sViewsWithIds.put(R.id.tvGameTitle, 15);
        sViewsWithIds.put(R.id.tvGameMore, 16);
        sViewsWithIds.put(R.id.rvGameList, 17);
        sViewsWithIds.put(R.id.magicBottomIndicator, 18);
        sViewsWithIds.put(R.id.tvCourseMore, 19);
        sViewsWithIds.put(R.id.vpBottomPage, 20);
    }
    /**
     * All bits are set at first, so hasPendingBindings reports true before the constructor narrows
     * the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the first is slot 14
        // (clGamePanel) and the second is slot 1 (clTitlePanel). Each cast must match the view
        // class used in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.belratro.common.widget.ClickImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[18]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[13]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[9]
            , (com.belratro.common.widget.NonSlidingGridView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[3]
            , (com.aries.ui.view.radius.RadiusTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.aries.ui.view.title.TitleBarView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // The root has no id entry; it is taken from slot 0 and kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, which only resets mDirtyFlags.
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
        // The lock makes a flag set on one thread visible to a check made on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
