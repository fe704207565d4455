/*
 * Shows two address-book pages in a swipeable pager, with a tab strip above them that tracks the
 * swiping. initView first builds the pager adapter from a list of fragments and a title array that
 * run in parallel. It then builds a CommonNavigator whose adapter reads its page count and titles
 * from that same pager adapter, so the tabs and pages cannot drift apart. ViewPagerHelper.bind
 * makes pager scrolling move the indicator, and tapping a title sets the pager's current item.
 * createPresenter supplies the presenter that the base activity asks for.
 */
package com.dalveza.blswlm.ui.activity.address;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityAddressBookHomeBinding;
import com.dalveza.blswlm.mvp.address.AddressBookHomeCovenant;
import com.dalveza.blswlm.mvp.address.AddressBookHomePresenter;
import com.dalveza.blswlm.ui.fragment.address.OrganizationBookFragment;
import com.dalveza.blswlm.ui.fragment.address.SupervisorBookFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

import java.util.ArrayList;
import java.util.Arrays;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class AddressBookHomeActivity extends BaseMvpActivity<ActivityAddressBookHomeBinding, AddressBookHomePresenter> implements
        AddressBookHomeCovenant.MvpView {
    /**
     * Kept as a field so the navigator adapter's anonymous methods can read the count and titles
     * from it after initView returns.
     */
    private FragmentViewPagerAdapter bottomAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment list and the title array are matched by index: index 0 is
        // SupervisorBookFragment and index 1 is OrganizationBookFragment. A new page needs its
        // title at the same index, because the tab text comes from getPageTitle(index).
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.<BaseMvpLazyLoadFragment>asList(
                new SupervisorBookFragment(),
                new OrganizationBookFragment()
        )), new String[]{"人民监督员", "机构通讯录"});
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // The limit of 3 is above the two pages, so both fragments stay in memory when switching
        // tabs instead of being torn down and rebuilt.
        viewBinding.vpBottomPage.setOffscreenPageLimit(3);
        CommonNavigator mainNavigator = new CommonNavigator(mContext);
        mainNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Delegating to the pager adapter keeps the number of tabs equal to the number of
                // pages.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                // Normal and selected colors are the same, so the text color does not mark the
                // selected tab; the indicator line does that.
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // index is captured per title, so tapping the second title calls
                // setCurrentItem(1), and the bound indicator follows the pager.
                titleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line is sized to the title's content width, 4dp thick, with 2dp rounded ends
                // and a gradient between the start and end colors.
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
        viewBinding.magicBottomIndicator.setNavigator(mainNavigator);
        // Binding after setNavigator lets page scroll and selection events from the pager drive
        // the tab strip.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
    }

    @Override
    protected AddressBookHomePresenter createPresenter() {
        return new AddressBookHomePresenter(this);
    }
}
