/*
 * Beauty panel for the RongCloud RTC beauty engine. Tab 0 shows the filter radio group, and tabs 1
 * to 4 show a 0–9 seek bar for whiteness, ruddiness, smoothing and brightness. Every control reads
 * or writes the engine singleton's current option directly. The class keeps no beauty values of
 * its own, and the bar is reloaded from the engine on each tab switch. The panel sits at the
 * bottom of the root ConstraintLayout at a fixed 220 dp height: full width in portrait, 60% width
 * in landscape.
 */
package com.dalveza.blswlm.live.manage;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.rongcloud.beauty.RCRTCBeautyEngine;
import cn.rongcloud.beauty.RCRTCBeautyFilter;
import cn.rongcloud.beauty.RCRTCBeautyOption;

import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.listener.CustomTabEntity;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.entity.BeautyTypeTabEntity;
import com.dalveza.blswlm.live.ILayoutManage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 美颜管理
 */
public class LiveBeautyViewManage extends ILayoutManage implements OnTabSelectListener,
        RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The tab index is the key shared by onProgressChanged and getBeautyValue4SeekerType: 0
     * filters, 1 whiteness, 2 ruddy, 3 smoothing, 4 brightness.
     */
    private CommonTabLayout ctlBeautyTypeTab;//美颜类型Tab
    private SeekBar sbBeautyParamProgress;//滤镜调节数值
    private RadioGroup rgBeautyFilterGroup;//滤镜
    private TextView tvBeautyParamValue;//滤镜调节值显示

    /**
     * All four child views are looked up once here; targetView must contain each of them, or the
     * setter calls below throw.
     */
    public LiveBeautyViewManage(ConstraintLayout rootView, View targetView) {
        super(rootView, targetView);

        ctlBeautyTypeTab = targetView.findViewById(R.id.ctlBeautyTypeTab);
        sbBeautyParamProgress = targetView.findViewById(R.id.sbBeautyParamProgress);
        rgBeautyFilterGroup = targetView.findViewById(R.id.rgBeautyFilterGroup);
        tvBeautyParamValue = targetView.findViewById(R.id.tvBeautyParamValue);

        ctlBeautyTypeTab.setTabData(new ArrayList<CustomTabEntity>(Arrays.asList(
                new BeautyTypeTabEntity("滤镜"), new BeautyTypeTabEntity("美白"), new BeautyTypeTabEntity("红润"), new BeautyTypeTabEntity("磨皮"), new BeautyTypeTabEntity("亮度")
        )));
        // Listeners are attached before the defaults are applied, so the initial check() can reach
        // onCheckedChanged and set the NONE filter on the engine.
        ctlBeautyTypeTab.setOnTabSelectListener(this);
        rgBeautyFilterGroup.setOnCheckedChangeListener(this);

        //默认选择滤镜
        ctlBeautyTypeTab.setCurrentTab(0);
        rgBeautyFilterGroup.check(R.id.rbBeautyFilterYuanTu);//原图
        rgBeautyFilterGroup.setVisibility(View.VISIBLE);
        sbBeautyParamProgress.setVisibility(View.GONE);
        tvBeautyParamValue.setVisibility(View.GONE);

        //监听美颜参数
        sbBeautyParamProgress.setOnSeekBarChangeListener(this);
    }

    /**
     * Reads the engine's current option, changes only the field for the selected tab and writes
     * the whole option back, so the other levels keep their values. fromUser is not checked, so
     * the setProgress call in onTabSelect also lands here and re-applies the level it just read.
     * On tab 0 no field changes, but the option is still re-applied.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        RCRTCBeautyOption beautyOption = RCRTCBeautyEngine.getInstance().getCurrentBeautyOption();
        if (ctlBeautyTypeTab.getCurrentTab() == 1) {//美白
            beautyOption.setWhitenessLevel(progress);
        } else if (ctlBeautyTypeTab.getCurrentTab() == 3) {//磨皮
            beautyOption.setSmoothLevel(progress);
        } else if (ctlBeautyTypeTab.getCurrentTab() == 4) {//高亮
            beautyOption.setBrightLevel(progress);
        } else if (ctlBeautyTypeTab.getCurrentTab() == 2) {//红润
            beautyOption.setRuddyLevel(progress);
        }

        tvBeautyParamValue.setText(String.valueOf(progress));

        //Engine 调用，在本地实时生效
        RCRTCBeautyEngine.getInstance().setBeautyOption(true, beautyOption);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Each radio id maps to one engine filter; an id not listed leaves the current filter
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbBeautyFilterYuanTu:
                RCRTCBeautyEngine.getInstance().setBeautyFilter(RCRTCBeautyFilter.NONE);
                break;
            case R.id.rbBeautyFilterWeiMei:
                RCRTCBeautyEngine.getInstance().setBeautyFilter(RCRTCBeautyFilter.ESTHETIC);
                break;
            case R.id.rbBeautyFilterQingxi:
                RCRTCBeautyEngine.getInstance().setBeautyFilter(RCRTCBeautyFilter.FRESH);
                break;
            case R.id.rbBeautyFilterLangMan:
                RCRTCBeautyEngine.getInstance().setBeautyFilter(RCRTCBeautyFilter.ROMANTIC);
                break;
        }
    }

    /**
     * Tab 0 swaps in the radio group. Any other tab shows the bar loaded with that tab's current
     * engine level: selecting tab 3 with a smoothing level of 5 puts 5 in both the label and the
     * bar.
     */
    @Override
    public void onTabSelect(int position) {
        if (position == 0) {//Tab选择滤镜
            rgBeautyFilterGroup.setVisibility(View.VISIBLE);
            sbBeautyParamProgress.setVisibility(View.GONE);
            tvBeautyParamValue.setVisibility(View.GONE);
        } else {//磨皮美白等
            rgBeautyFilterGroup.setVisibility(View.GONE);
            sbBeautyParamProgress.setVisibility(View.VISIBLE);
            tvBeautyParamValue.setVisibility(View.VISIBLE);

            int progress = getBeautyValue4SeekerType(position);
            tvBeautyParamValue.setText(String.valueOf(progress));
            sbBeautyParamProgress.setProgress(progress);
            // The bar's range ends at 9, the top level this panel offers.
            sbBeautyParamProgress.setMax(9);
        }
    }


    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Uses the same index mapping as onProgressChanged; tab 0 or any other index gives 0.
     */
    private int getBeautyValue4SeekerType(int seekerType) {
        RCRTCBeautyOption beauty = RCRTCBeautyEngine.getInstance().getCurrentBeautyOption();
        if (seekerType == 1) {//美白
            return beauty.getWhitenessLevel();
        } else if (seekerType == 3) {//磨皮
            return beauty.getSmoothLevel();
        } else if (seekerType == 4) {//高亮
            return beauty.getBrightLevel();
        } else if (seekerType == 2) {//红润
            return beauty.getRuddyLevel();
        }
        return 0;
    }


    /**
     * Toggle: a panel that is not VISIBLE is shown and laid out, and an open one is hidden.
     * VISIBLE is set first because the layout methods return early otherwise.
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
     * Never hides; re-applies the orientation layout even if the panel is already open.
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
     * GONE, so the closed panel takes no room in the root.
     */
    @Override
    public void hideView() {
        if (rootView != null && targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips a closed panel; it gets the matching layout when it is next shown.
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
     * Bottom bar at a fixed 220 dp height across the full width. clear() first removes the
     * landscape 60% width so the two layouts never mix. Unlike the member panels, there are no
     * lists to refresh.
     */
    @Override
    public void showPortraitView() {
        if (rootView != null && targetView != null) {
            if (targetView.getVisibility() != View.VISIBLE) {
                return;
            }

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);

            constraintSet.clear(targetView.getId());
            constraintSet.constrainWidth(targetView.getId(), ConstraintSet.MATCH_CONSTRAINT);//配置宽为0
            constraintSet.constrainHeight(targetView.getId(), SizeUtils.dp2px(220));
            constraintSet.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);
        }
    }

    /**
     * Same 220 dp bottom bar, but 60% of the root's width and centred by constraining both start
     * and end to the parent. On a 2000 px wide root it is 1200 px wide, with 400 px left on each
     * side.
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
            constraintSet.constrainPercentWidth(targetView.getId(), 0.6f);
            constraintSet.constrainHeight(targetView.getId(), SizeUtils.dp2px(220));
            constraintSet.connect(targetView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(targetView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(targetView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            //重新设置参数
            constraintSet.applyTo(rootView);
        }
    }
}
