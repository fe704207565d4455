/*
 * Audience-side member panel: a pager with a single list fragment of interacting members. In the
 * root ConstraintLayout it becomes a bottom sheet in portrait and an end-side panel in landscape.
 * The show, toggle and orientation calls all lead to showPortraitView or showLandscapeView, which
 * rebuild the constraints and refresh the one list. Those two do nothing while the panel is
 * hidden.
 */
package com.dalveza.blswlm.live.manage;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.live.ILayoutManage;
import com.dalveza.blswlm.ui.activity.live.LiveObserverActivity;
import com.dalveza.blswlm.ui.fragment.live.AnchorMemberApplyListFragment;
import com.belratro.common.adapter.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 观众端连麦成员(互动人员)
 */
public class LiveAudienceMemberViewManager extends ILayoutManage {
    /**
     * Viewer activity; it supplies the room id and the fragment manager that hosts the list
     * fragment.
     */
    private LiveObserverActivity context;//主页
    private ViewPager vpAnchorMemberPager;//页面布局
    private AnchorMemberApplyListFragment manageListFragment;//互动人员
    private FragmentViewPagerAdapter memberPagerAdapter;//适配器


    public LiveAudienceMemberViewManager(LiveObserverActivity context, ConstraintLayout rootView, View targetView) {
        super(rootView, targetView);
        this.context = context;

        initView();
    }

    /**
     * Called once from the constructor; targetView must contain vpAnchorMemberPager, or setAdapter
     * throws on the null lookup.
     */
    private void initView() {
        //页面布局
        vpAnchorMemberPager = targetView.findViewById(R.id.vpAnchorMemberPager);

        //互动人员
        manageListFragment = new AnchorMemberApplyListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("roomId", context.getRoomId());
        // pageStatus -1 sets this instance apart from the host-side pages, which use 1 and 2.
        bundle2.putInt("pageStatus", -1);
        manageListFragment.setArguments(bundle2);

        //设置适配器
        memberPagerAdapter = new FragmentViewPagerAdapter(context.getSupportFragmentManager(),
                new ArrayList<>(Collections.singletonList(manageListFragment)),
                new String[]{"连麦申请", "互动人员"});
        vpAnchorMemberPager.setAdapter(memberPagerAdapter);
        // The adapter holds one fragment, so this limit never removes a page.
        vpAnchorMemberPager.setOffscreenPageLimit(2);
    }


    /**
     * Toggle: a panel in any state other than VISIBLE is shown and laid out, and an open one is
     * hidden. VISIBLE is set first because the layout methods skip hidden panels.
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
     * Always re-runs the layout and refreshes the list, even when the panel was already open.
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
     * GONE, so the closed panel frees its space in the root.
     */
    @Override
    public void hideView() {
        if (rootView != null && targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * A hidden panel keeps its old constraints until showView or showOrHideView next shows it.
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
     * Full width, 75% of the root's height, anchored to the bottom; clear() first discards any
     * landscape constraints. An 1800 px tall root gives a 1350 px tall sheet.
     */
    @Override
    public void showPortraitView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            ConstraintSet constraintSet = new ConstraintSet();
            // The clone snapshots every child, so applyTo rewrites only this panel's constraints.
            constraintSet.clone(rootView);

            constraintSet.clear(targetView.getId());
            constraintSet.constrainWidth(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);//配置宽为0
            constraintSet.constrainPercentHeight(targetView.getId(), 0.75f);//配置高为父布局高75%
            constraintSet.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);

            targetView.setBackgroundResource(R.drawable.shape_round_top_10_white);

            //刷新列表数据
            manageListFragment.notifyData();
        }
    }

    /**
     * Half the root's width and its full height, attached to the end edge; clear() drops the
     * portrait width, height and start constraints. A 1080 px wide root gives a 540 px wide panel.
     */
    @Override
    public void showLandscapeView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);

            constraintSet.clear(targetView.getId());
            constraintSet.constrainHeight(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);//配置高为0
            constraintSet.constrainPercentWidth(targetView.getId(), 0.5f);//配置宽为父布局宽50%
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);

            targetView.setBackgroundResource(R.drawable.shape_round_left_10_white);

            //刷新列表数据
            manageListFragment.notifyData();
        }
    }

}
