/*
 * Hosts three MyCourseListFragment pages under a tab bar with a gradient underline, titled for
 * booked, published and watched courses. Each page is created with a type code. The navigator
 * reads its count and titles from the same adapter that backs the ViewPager, and ViewPagerHelper
 * then ties the two together so swipes and title clicks stay in step. The presenter is created,
 * but no presenter call is made in the code shown.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityMyCourseHomeBinding;
import com.dalveza.blswlm.mvp.course.MyCourseHomeCovenant;
import com.dalveza.blswlm.mvp.course.MyCourseHomePresenter;
import com.dalveza.blswlm.ui.fragment.course.MyCourseListFragment;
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

/**
 * 我的课程
 */
public class MyCourseHomeActivity extends BaseMvpActivity<ActivityMyCourseHomeBinding, MyCourseHomePresenter> implements MyCourseHomeCovenant.MvpView {

    private FragmentViewPagerAdapter bottomAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Codes are passed in the order 1, 3, 2 and pair with the titles by position: 1 for
        // booked, 3 for published, 2 for watched.
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(
                MyCourseListFragment.getInstance(1),
                MyCourseListFragment.getInstance(3),
                MyCourseListFragment.getInstance(2)
        )), new String[]{"我预约的", "我发布的", "我观看的"});
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // With three pages, a limit of 3 keeps every page attached, so switching tabs does not
        // recreate the lists.
        viewBinding.vpBottomPage.setOffscreenPageLimit(3);
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taken from the adapter, so adding a fragment and a title is enough to add a tab.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                // Normal and selected colors match, so only the indicator shows which tab is
                // active.
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // Each title captures its index, so a click jumps the pager to that page.
                titleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(navigator);
        // Binding keeps the indicator in sync with swipes as well as title clicks.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
    }

    @Override
    protected MyCourseHomePresenter createPresenter() {
        return new MyCourseHomePresenter(this);
    }
}
