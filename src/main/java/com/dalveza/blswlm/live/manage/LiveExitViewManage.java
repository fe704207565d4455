/*
 * Positions, shows and hides one panel inside a ConstraintLayout, using the inherited rootView and
 * targetView. The show, toggle and switch methods set visibility first and then call
 * showPortraitView or showLandscapeView, which rebuild the panel's constraints only while it is
 * VISIBLE, so visibility must be set before the layout call. Portrait docks the panel full-width
 * along the bottom at 300dp high; landscape docks it to the right edge at 40% of the parent's
 * width and full height, each with its own rounded background.
 */
package com.dalveza.blswlm.live.manage;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.live.ILayoutManage;

public class LiveExitViewManage extends ILayoutManage {


    public LiveExitViewManage(ConstraintLayout rootView, View targetView) {
        super(rootView, targetView);
    }

    @Override
    public void showOrHideView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
                //根据设备方向显示不同位置界面
                if (isPortrait) {
                    showPortraitView();
                } else {
                    showLandscapeView();
                }
            } else {
                this.hideView();
            }
        }
    }

    @Override
    public void showView(boolean isPortrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                targetView.setVisibility(View.VISIBLE);
            }
            //根据设备方向显示不同位置界面
            if (isPortrait) {
                showPortraitView();
            } else {
                showLandscapeView();
            }
        }
    }

    @Override
    public void hideView() {
        if (rootView != null && targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchPortraitView(boolean portrait) {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //根据设备方向显示不同位置界面
            if (portrait) {
                showPortraitView();
            } else {
                showLandscapeView();
            }
        }
    }

    /**
     * 竖屏时的绘制布局
     */
    @Override
    public void showPortraitView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //宽满屏，高300，底部
            ConstraintSet set = new ConstraintSet();
            //从rootView复制克隆约束
            set.clone(rootView);
            //清空所有关于当前targetView的约束
            set.clear(targetView.getId());
            //宽满屏
            set.constrainWidth(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            // Converted to pixels for the screen density, e.g. 300dp at density 3.0 gives 900px.
            set.constrainHeight(targetView.getId(), SizeUtils.dp2px(300));
            set.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(rootView);
            targetView.setBackgroundResource(R.drawable.shape_round_top_10_white);
        }
    }

    /**
     * 横屏时的绘制布局
     */
    @Override
    public void showLandscapeView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }
            //宽40%，高满屏，右
            ConstraintSet set = new ConstraintSet();
            //从rootView复制克隆约束
            set.clone(rootView);
            //清空所有关于当前targetView的约束
            set.clear(targetView.getId());
            //高满屏
            set.constrainHeight(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            // A share of the parent's width, e.g. 960px in a 2400px-wide parent; with no START
            // link the panel hugs the right edge.
            set.constrainPercentWidth(targetView.getId(), 0.4f);  // 宽度占40%
            set.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(targetView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.applyTo(rootView);
            targetView.setBackgroundResource(R.drawable.shape_round_left_10_white);
        }
    }
}
