/*
 * Builds the course home screen: a search entry that opens a web page, and a pager of course-list
 * fragments with a leading "all" tab followed by one tab per department. On start the presenter
 * fetches departments. On success, titles and fragments are built in parallel, handed to the pager
 * adapter, the tab navigator is rebuilt, and the tab index from the "current" intent extra is
 * selected. On failure the loading layout switches to its empty or error state, and its reload
 * listener repeats the fetch.
 */
package com.dalveza.blswlm.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityCourseHomeBinding;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.mvp.course.CourseHomeCovenant;
import com.dalveza.blswlm.mvp.course.CourseHomePresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.course.CourseHomeListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CourseHomeActivity extends BaseMvpActivity<ActivityCourseHomeBinding, CourseHomePresenter> implements CourseHomeCovenant.MvpView {
    /**
     * Pager adapter that is created empty and filled only when departments arrive. The tab
     * navigator takes its count and titles from it.
     */
    private FragmentViewPagerAdapter bottomAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.rtvTitleSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The search page is served from the app's H5 host: the path is appended to the
                // configured base address and opened in the web view.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", BaseConstants.getAppH5Host() + "/pages/search/search"));
            }
        });
        viewBinding.loadingLayout.showLoadingStatus();
        viewBinding.loadingLayout.setOnReloadListener((v, index) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDeptList();
        });
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        //预先加载框架
        viewBinding.vpBottomPage.setOffscreenPageLimit(20);
        // Links indicator movement to pager scrolling. The navigator itself is attached later, in
        // setPageNavigator, once titles exist.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDeptList();
    }

    @Override
    protected CourseHomePresenter createPresenter() {
        return new CourseHomePresenter(this);
    }

    @Override
    public void onGetDeptListSuccess(List<DeptEntity> list) {
        viewBinding.loadingLayout.showSuccessStatus();
        // The titles array is one longer than the department list because index 0 is the "all"
        // tab. For example, 3 departments give titles[0..3] and 4 fragments, with department i at
        // index i+1.
        String[] titles = new String[list.size() + 1];
        List<Fragment> fragments = new ArrayList<>();
        titles[0] = "全部";
        // The "all" tab's fragment is given an empty department id instead of a real one.
        fragments.add(CourseHomeListFragment.ofDepartment(""));
        for (int index = 0; index < list.size(); index++) {
            titles[index + 1] = list.get(index).getName();
            fragments.add(CourseHomeListFragment.ofDepartment(list.get(index).getId()));
        }
        bottomAdapter.setTitles(titles);
        bottomAdapter.setFragmentList(fragments);
        // The navigator is rebuilt only after the adapter holds the new titles, since the
        // navigator reads its count and page titles from bottomAdapter.
        setPageNavigator();
        bottomAdapter.notifyDataSetChanged();
        // Jumps without animation to the tab chosen by the caller, defaulting to index 0, the
        // "all" tab.
        viewBinding.vpBottomPage.setCurrentItem(getIntent().getIntExtra("current", 0), false);
    }

    @Override
    public void onGetDeptListFailure(int errorCode, String msg) {
        // -800: no data
        if (errorCode == -800) {
            viewBinding.loadingLayout.showEmptyStatus(errorCode, msg);
        } else {
            viewBinding.loadingLayout.showErrorStatus(errorCode, msg);
        }
    }

    /**
     * Creates the tab strip: one title per pager page, where clicking a title moves the pager to
     * that index, plus a rounded line indicator sized to the selected title's text.
     */
    private void setPageNavigator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is taken from the pager adapter, so the number of tabs always matches
                // the number of pages.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView clipPagerTitleView = new HomePagerTitleView(context);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                // Normal and selected colors are both white, so only the indicator line marks the
                // selected tab.
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                clipPagerTitleView.setText(bottomAdapter.getPageTitle(index));
                clipPagerTitleView.setTextSize(16f);
                clipPagerTitleView.setOnClickListener(view -> viewBinding.vpBottomPage.setCurrentItem(index));
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the line is as wide as the title text. The accelerate and
                // decelerate interpolators move the line's start and end at different rates during
                // a swipe.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(6f));
                indicator.setRoundRadius(SizeUtils.dp2px(3f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.colorC4F9F4));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(navigator);

    }


}
