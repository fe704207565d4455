/*
 * Builds a help screen with two swipeable pages of guide lists and a tab strip above them whose
 * titles and gradient underline follow the pager. initView makes the two list fragments (indexes 0
 * and 1) with their titles and gives them to the pager adapter. It then builds the navigator,
 * whose adapter reads the page count and titles back from that same pager adapter, so tabs and
 * pages stay in step. The presenter comes from createPresenter.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityUseGuideHomeBinding;
import com.dalveza.blswlm.mvp.mine.UseGuideHomeCovenant;
import com.dalveza.blswlm.mvp.mine.UseGuideHomePresenter;
import com.dalveza.blswlm.ui.fragment.mine.UseGuideListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class UseGuideHomeActivity extends BaseMvpActivity<ActivityUseGuideHomeBinding, UseGuideHomePresenter> implements UseGuideHomeCovenant.MvpView {

    /**
     * Holds the two guide fragments and their titles; the tab adapter below reads count and titles
     * from it, so adding a page here also adds a tab.
     */
    private FragmentViewPagerAdapter bottomAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        //下半部分的viewPager
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(
                Arrays.asList(
                        UseGuideListFragment.getInstance(0),
                        UseGuideListFragment.getInstance(1)
                )),
                new String[]{"常见问题","操作手册"}
        );
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // A limit of 3 is more than the two pages, so both fragments stay alive and keep their
        // state while the user switches tabs.
        viewBinding.vpBottomPage.setOffscreenPageLimit(3);

        // tab titles and indicator bound to the view pager
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode shares the strip's full width among the tabs instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView homePagerTitleView = new HomePagerTitleView(context);
                // Normal and selected colours are the same, so the selected tab is marked only by
                // the indicator line, not by its text colour.
                homePagerTitleView.setNormalColor(ContextCompat.getColor(mContext,R.color.color333333));
                homePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext,R.color.color333333));
                homePagerTitleView.setText(bottomAdapter.getPageTitle(index));
                homePagerTitleView.setTextSize(13);

                // index is final, so each tab's click listener moves the pager to that tab's own
                // page.
                homePagerTitleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));

                return homePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                // The line is sized to the title text, 4dp high with 2dp rounded ends, and is
                // filled with a gradient between the two colours set below.
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        viewBinding.magicBottomIndicator.setNavigator(commonNavigator);
        // Binding passes pager scroll and selection events to the indicator, so the underline and
        // the selected tab follow swipes as well as taps.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator,viewBinding.vpBottomPage);
    }

    @Override
    protected UseGuideHomePresenter createPresenter() {
        return new UseGuideHomePresenter(this);
    }

}
