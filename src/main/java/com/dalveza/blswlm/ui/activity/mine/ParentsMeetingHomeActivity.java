/*
 * Hosts three lists of parents' meetings in a ViewPager under a tab strip. Each tab is a
 * MyParentsMeetingListFragment built with a different type argument. The tab strip reads its count
 * and titles from the same FragmentViewPagerAdapter as the pager. ViewPagerHelper then keeps the
 * tabs and the pager in step in both directions.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityParentsMeetingHomeBinding;
import com.dalveza.blswlm.mvp.mine.ParentsMeetingHomeCovenant;
import com.dalveza.blswlm.mvp.mine.ParentsMeetingHomePresenter;
import com.dalveza.blswlm.ui.fragment.mine.MyParentsMeetingListFragment;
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

public class ParentsMeetingHomeActivity extends BaseMvpActivity<ActivityParentsMeetingHomeBinding, ParentsMeetingHomePresenter> implements ParentsMeetingHomeCovenant.MvpView {

    /**
     * The single source of pages and titles; the navigator adapter below reads both from it.
     */
    private FragmentViewPagerAdapter bottomAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fragments and titles are paired by position: tab 0 is getInstance(1), tab 1 is
        // getInstance(3), tab 2 is getInstance(2). Reordering one array without the other
        // mismatches titles and lists.
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), new ArrayList<Fragment>(Arrays.asList(MyParentsMeetingListFragment.getInstance(1),
                MyParentsMeetingListFragment.getInstance(3), MyParentsMeetingListFragment.getInstance(2))), new String[]{"我预约的", "我发布的", "我观看的"});
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // A limit of 3 is at least the page count minus one, so all three fragments stay alive
        // once created and keep their state when tabs are switched.
        viewBinding.vpBottomPage.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taking the count from the pager adapter keeps the number of tabs equal to the
                // number of pages.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                // Normal and selected colours are the same, so selection is shown only by the
                // indicator line and not by the title colour.
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // Tapping a title moves the pager, and the binding below then moves the indicator.
                titleView.setOnClickListener(view -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 4dp line with 2dp corner radius that fits its title's width, offset by 9dp,
                // drawn with the two colours set below.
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
        viewBinding.magicBottomIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping also
        // updates the tab strip.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
    }

    @Override
    protected ParentsMeetingHomePresenter createPresenter() {
        return new ParentsMeetingHomePresenter(this);
    }

}
