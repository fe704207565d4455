/*
 * Manages the host's mic-link member panel. It builds a two-page pager, with one list fragment for
 * applications and one for invitation and management, and places the panel inside the root
 * ConstraintLayout for each orientation. The show, toggle and orientation methods all end in
 * showPortraitView or showLandscapeView. Those two rebuild the panel's constraints from scratch
 * and then refresh both lists, and they do nothing while the panel is hidden, so callers set it
 * VISIBLE first. onApplyMICMsgEvent reloads the application list and getApplyMicCount reads its
 * size.
 */
package com.dalveza.blswlm.live.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.live.ILayoutManage;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.ui.activity.live.LiveHomeActivity;
import com.dalveza.blswlm.ui.fragment.live.AnchorMemberApplyListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 主播、副播、连麦成员(申请/邀请、管理)
 */
public class LiveAnchorMemberViewManager extends ILayoutManage {
    /**
     * Host activity; it supplies the room id and the fragment manager that hosts the pager's
     * fragments.
     */
    private LiveHomeActivity context;//主页
    private SlidingTabLayout stlAnchorMemberTab;//页面导航
    private ViewPager vpAnchorMemberPager;//页面布局
    /**
     * Both list fragments are the same class and differ only by the pageStatus argument set in
     * initView.
     */
    private AnchorMemberApplyListFragment applyListFragment;//连麦申请、连麦邀请
    private AnchorMemberApplyListFragment manageListFragment;//连麦成员管理
    private FragmentViewPagerAdapter memberPagerAdapter;//适配器

    public LiveAnchorMemberViewManager(LiveHomeActivity context, ConstraintLayout rootView, View targetView) {
        super(rootView, targetView);
        this.context = context;

        initView();
    }

    /**
     * Runs once from the constructor, so targetView must already contain both child ids; a missing
     * one leaves a null field, and the later setAdapter or setViewPager call then throws.
     */
    private void initView() {
        //页面导航
        stlAnchorMemberTab = targetView.findViewById(R.id.stlAnchorMemberTab);
        //页面布局
        vpAnchorMemberPager = targetView.findViewById(R.id.vpAnchorMemberPager);

        //连麦申请、收到的申请
        applyListFragment = new AnchorMemberApplyListFragment();
        // 连麦邀请
        manageListFragment = new AnchorMemberApplyListFragment();
        // Arguments are attached before the fragments go to the adapter; pageStatus 1 goes with
        // the "连麦申请" page and 2 with the "邀请/管理连麦" page, in the same order as the titles below.
        Bundle bundle1 = new Bundle();
        bundle1.putString("roomId", context.getRoomId());
        bundle1.putInt("pageStatus", 1);
        applyListFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("roomId", context.getRoomId());
        bundle2.putInt("pageStatus", 2);
        manageListFragment.setArguments(bundle2);

        //设置适配器
        memberPagerAdapter = new FragmentViewPagerAdapter(context.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(applyListFragment, manageListFragment))
                , new String[]{"连麦申请", "邀请/管理连麦"});
        vpAnchorMemberPager.setAdapter(memberPagerAdapter);
        // A limit of 3 is more than the two pages, so swiping between them never destroys either
        // fragment.
        vpAnchorMemberPager.setOffscreenPageLimit(3);

        //设置页面导航
        stlAnchorMemberTab.setViewPager(vpAnchorMemberPager);
    }


    private void setPageNavigator() {
        //自定义页面导航效果
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return memberPagerAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView simplePagerTitleView = new HomePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color333333));
                simplePagerTitleView.setText(memberPagerAdapter.getPageTitle(index));
                simplePagerTitleView.setOnClickListener(v -> vpAnchorMemberPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(context, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(context, R.color.color51D2BE));
                return indicator;
            }
        });
    }


    /**
     * Toggle: if the panel is not VISIBLE (GONE or INVISIBLE), it is shown and laid out for the
     * given orientation; otherwise it is hidden. Visibility is set before the layout call because
     * the layout methods return early on a hidden panel.
     */
    @Override
    public void showOrHideView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);

                if (isPortrait) {
                    showPortraitView();//竖屏布局
                } else {
                    showLandscapeView();//横屏布局
                }
            } else {
                hideView();
            }
        }
    }

    /**
     * Unlike showOrHideView this never hides; it always re-runs the orientation layout, so calling
     * it on an already open panel also reloads both lists.
     */
    @Override
    public void showView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
            }

            if (isPortrait) {
                showPortraitView();//竖屏布局
            } else {
                showLandscapeView();//横屏布局
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the closed panel takes no space in the root layout.
     */
    @Override
    public void hideView() {
        if (rootView != null && targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * Used on orientation change; a closed panel is left alone and gets the matching layout the
     * next time it is shown.
     */
    @Override
    public void switchPortraitView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            if (isPortrait) {
                showPortraitView();//竖屏布局
            } else {
                showLandscapeView();//横屏布局
            }
        }
    }

    /**
     * Bottom-sheet layout: full width between the parent's start and end, 75% of the root's
     * height, and pinned to the bottom with no top constraint. For a 1600 px tall root the panel
     * is 1200 px tall.
     */
    @Override
    public void showPortraitView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies every child's current constraints, so applyTo changes only this panel
            // and leaves the rest of the root as it was.
            constraintSet.clone(rootView);

            // Clearing first drops the landscape constraints (TOP and the 50% width) so they
            // cannot mix with the portrait ones.
            constraintSet.clear(targetView.getId());
            constraintSet.constrainWidth(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);//配置宽为0
            constraintSet.constrainPercentHeight(targetView.getId(), 0.75f);//配置高为父布局高75%
            constraintSet.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);

            targetView.setBackgroundResource(R.drawable.shape_round_top_10_white);

            //刷新连麦申请、连麦成员
            applyListFragment.notifyData();
            manageListFragment.notifyData();
        }
    }

    /**
     * Side-panel layout: half the root's width and its full height between parent top and bottom,
     * pinned to the end edge. For a 2000 px wide root the panel is 1000 px wide on the right-hand
     * side in a left-to-right layout.
     */
    @Override
    public void showLandscapeView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);

            // Removes the portrait START constraint and 75% height before the side-panel
            // constraints are added.
            constraintSet.clear(targetView.getId());
            constraintSet.constrainHeight(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);//配置高为0
            constraintSet.constrainPercentWidth(targetView.getId(), 0.5f);//配置宽为父布局宽50%
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);

            targetView.setBackgroundResource(R.drawable.shape_round_left_10_white);

            //刷新连麦申请、连麦成员
            applyListFragment.notifyData();
            manageListFragment.notifyData();
        }
    }


    /**
     * The message is not read; any call just reloads the application list.
     */
    public void onApplyMICMsgEvent(FromToUserMsg msg) {
        if (applyListFragment != null) {
            applyListFragment.notifyData();
        }
    }

    /**
     * Count as the application fragment reports it, or 0 if there is no fragment.
     */
    public int getApplyMicCount() {
        if (applyListFragment != null) {
            return applyListFragment.getDataCount();
        }

        return 0;
    }

}
