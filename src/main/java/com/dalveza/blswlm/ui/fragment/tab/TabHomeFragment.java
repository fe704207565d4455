package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.HomeBannerAdapter;
import com.dalveza.blswlm.adapter.HomeRecommendBannerAdapter;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.FragmentTabHomeBinding;
import com.dalveza.blswlm.dialog.SelectAreaPopup;
import com.dalveza.blswlm.entity.BannerInfo;
import com.dalveza.blswlm.entity.ChildrenEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.GameEntity;
import com.dalveza.blswlm.entity.HomeModule;
import com.dalveza.blswlm.entity.HomeNotice;
import com.dalveza.blswlm.entity.HomeRecommendBanner;
import com.dalveza.blswlm.entity.NewsRecommand;
import com.dalveza.blswlm.event.AreaChangeEvent;
import com.dalveza.blswlm.mvp.tab.TabHomeCovenant;
import com.dalveza.blswlm.mvp.tab.TabHomePresenter;
import com.dalveza.blswlm.ui.activity.course.CourseHomeActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.course.HomeBottomCourseListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.belratro.common.Api;
import com.belratro.common.adapter.AbsCommonAdapter;
import com.belratro.common.adapter.AbsViewHolder;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.SystemScopeUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：首页
 */
public class TabHomeFragment extends BaseMvpFragment<FragmentTabHomeBinding, TabHomePresenter>
        implements TabHomeCovenant.MvpView {

    private BannerViewPager<BannerInfo> firstBannerView;
    private HomeBannerAdapter firstBannerAdapter;
    /**
     * List backing the carousel; the page click listener reads it by position, so it must stay in
     * the same order as the data last given to the banner.
     */
    private List<BannerInfo> firstBannerData;

    private HomeRecommendBannerAdapter secondBannerAdapter;
    /**
     * Notices in the same order as the titles shown in the notice marquee, so a clicked position
     * maps back to a notice id.
     */
    private List<HomeNotice> secondBannerData;

    /**
     * Backs the module grid; its own data list is cleared and refilled in place by the module
     * callbacks.
     */
    private AbsCommonAdapter<HomeModule> moduleAdapter;

    private RecyclerCommonAdapter<GameEntity> gameAdapter;
    /**
     * News items in the same order as the titles in the news marquee, so a clicked position maps
     * back to a news id.
     */
    private List<NewsRecommand> newsRecommandData;
    /**
     * Holds the course-list pages; they are rebuilt whenever a department list result or failure
     * arrives.
     */
    private FragmentViewPagerAdapter bottomAdapter;
    /**
     * Stays null until a department list loads successfully; pull-to-refresh uses that null to
     * decide between reloading departments and refreshing the current course page.
     */
    private List<DeptEntity> deptList;

    /**
     * Every list and adapter is created here before the presenter requests at the end, because the
     * callbacks clear and refill these objects and would hit null fields if a result came back
     * before setup.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        //选择地区
        viewBinding.rtvTitleCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Anchors the area picker under the title bar and opens it downward.
                XPopup.Builder builder = new XPopup.Builder(getContext()).atView(viewBinding.titleBar)
                        .popupPosition(PopupPosition.Bottom);
                SelectAreaPopup selectAreaPopup = new SelectAreaPopup(mvpPresenter,TabHomeFragment.this,
                        new SelectAreaPopup.PopupListener() {
                            @Override
                            public void onSure(long mProvinceId, String mProvinceName, long mCityId,
                                               String mCityName, long mDistrictId, String mDistrictName,
                                               String mAreaId) {
                                // Numeric ids are stored as strings, so a province id of 440000 is
                                // saved as "440000"; the names and area id are stored unchanged.
                                SystemScopeUtil.setProvinceCode(String.valueOf(mProvinceId));
                                SystemScopeUtil.setProvinceName(mProvinceName);
                                SystemScopeUtil.setCityCode(String.valueOf(mCityId));
                                SystemScopeUtil.setCityName(mCityName);
                                SystemScopeUtil.setDistrictCode(String.valueOf(mDistrictId));
                                SystemScopeUtil.setDistrictName(mDistrictName);
                                SystemScopeUtil.setAreaId(mAreaId);
                                // Posted only after every field is stored, so any subscriber, this
                                // fragment included, reads a complete selection from
                                // SystemScopeUtil.
                                EventBus.getDefault().post(new AreaChangeEvent());
                            }

                        });

                builder.asCustom(selectAreaPopup).show();

            }
        });
        // Shows the district stored from an earlier selection until the user picks a new one.
        viewBinding.rtvTitleCity.setText(SystemScopeUtil.getDistrictName());
        //搜索
        viewBinding.rtvTitleSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The search page is an H5 path appended to the configured host and opened in the
                // in-app web view.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host() + "/pages/search/search"));
            }
        });
        //首推banner信息
        firstBannerView = viewBinding.ultraBanner;
        firstBannerData = new ArrayList<>();
        // Auto-scrolls every 5000 ms with an 800 ms slide; the indicator slider is 4dp wide when
        // unselected and 9dp when selected, with an 8dp gap between sliders.
        firstBannerView.setIndicatorSliderGap(SizeUtils.dp2px(8f))
                .setScrollDuration(800) // 滚动速度
                .setInterval(5000) // 轮播间隔
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(4)
                .setIndicatorHeight(SizeUtils.dp2px(4f))
                .setIndicatorSliderColor(ContextCompat.getColor(mContext, R.color.colorAppNormal),
                        ContextCompat.getColor(mContext, R.color.colorWhite))
                .setIndicatorSliderWidth(SizeUtils.dp2px(4f), SizeUtils.dp2px(9f))
                .setOnPageClickListener((view, position) -> {
                    // Drops a click that comes too soon after the previous one, so a quick double
                    // tap opens only one screen.
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        return;
                    }
                    // The bounds check ignores a click on a position that the current list no
                    // longer holds, for example after a failed reload has emptied it.
                    if (firstBannerData != null && firstBannerData.size() > position) {
                        BannerInfo info = firstBannerData.get(position);
                        if (info.getLinkUrl().startsWith("swlm://")) {
                            try {
                                // Wrapped in try/catch because the intent may find no matching
                                // activity; the exception is printed and the click is dropped.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getLinkUrl()));
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (info.getLinkUrl().startsWith("http")) {
                            // The "http" prefix also matches https links.
                            startActivity(new Intent(mContext, WebViewActivity.class)
                                    .putExtra("url", info.getLinkUrl()));
                        }
                    }
                })
                .disallowParentInterceptDownEvent(true)
                .setAdapter(firstBannerAdapter = new HomeBannerAdapter())
                .create();
        // Gives the banner the empty list right away; onGetBannersSuccess later fills this same
        // list and refreshes it again.
        firstBannerView.refreshData(firstBannerData);
        //公告
        secondBannerData = new ArrayList<>();
        viewBinding.mvNoticeMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The position indexes secondBannerData, which onGetActionsSuccess fills in the
                // same order as the marquee titles.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host()
                                + "/pages/article/newsDetails?id="
                                + secondBannerData.get(position).getNoticesId()));
            }
        });
        //热门资讯
        newsRecommandData = new ArrayList<>();
        viewBinding.mvNewsMarquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The position indexes newsRecommandData, whose titles were mapped in order into
                // the marquee, so the matching item supplies the news id.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", BaseConstants.getAppH5Host()
                                + "/pages/discover/discover_detail?id="
                                + newsRecommandData.get(position).getNewsId()));
            }
        });
        //模块
        moduleAdapter = new AbsCommonAdapter<HomeModule>(mContext,
                R.layout.item_home_action_menu, new ArrayList<>()) {

            @Override
            public void convert(AbsViewHolder holder, HomeModule module, int position) {
                // The same rounded gray shape is used both as placeholder and as error image while
                // the icon URL loads.
                GlideUtil.loadImageView(mContext, module.getIconUrl(),
                        (ImageView) holder.getView(R.id.ivItemIcon),
                        R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                holder.setText(R.id.tvItemName, module.getName());
            }
        };
        viewBinding.nsgvActionMenu.setAdapter(moduleAdapter);
        // The grid routes link URLs the same way as the carousel; it reads each item straight from
        // the adapter's data by position.
        viewBinding.nsgvActionMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Logs the clicked module's link before routing it.
                LogUtils.e("getLinkUrl", moduleAdapter.getData().get(position).getLinkUrl());
                if (moduleAdapter.getData().get(position).getLinkUrl().startsWith("swlm://")) {
                    if ("swlm://tv.wanst.shouwei/circleHome".equals(moduleAdapter.getData().get(position).getLinkUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("swlm://tv.wanst.shouwei/circleHome"));
                        startActivity(intent);
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(moduleAdapter.getData().get(position).getLinkUrl()));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (moduleAdapter.getData().get(position).getLinkUrl().startsWith("http")) {
                    startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("url", moduleAdapter.getData().get(position).getLinkUrl()));
                }
            }
        });
        //游戏专区
        viewBinding.rvGameList.setLayoutManager(new GridLayoutManager(mContext, 2));
        viewBinding.rvGameList.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceRight(int parentWidth, int viewWidth) {
                return parentWidth % 2 == 0 ? SizeUtils.dp2px(11) : 0;
            }
        });
        gameAdapter = new RecyclerCommonAdapter<GameEntity>(mContext,
                R.layout.item_home_game, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, GameEntity entity, int position) {
                holder.setText(R.id.tvItemName, entity.getName());
                holder.setText(R.id.tvItemDesc, entity.getDesc());
                // Game thumbnails are loaded with rounded crop corners and use the rounded shape
                // as both placeholder and error image.
                GlideUtil.loadImageViewRoundCrop(mContext, entity.getImage(), 10,
                        (ImageView) holder.getView(R.id.ivItemThumb),
                        R.drawable.shape_round_10, R.drawable.shape_round_10);
            }
        };
        viewBinding.rvGameList.setAdapter(gameAdapter);
        // Opens the H5 game details page by appending the game id to the Api.H5_GAME_DETAILS
        // prefix; unlike the other lists, this click has no double-click guard.
        gameAdapter.setOnItemClickListener((view, viewHolder, position) -> {
            startActivity(new Intent(mContext, WebViewActivity.class)
                    .putExtra("url", Api.H5_GAME_DETAILS + gameAdapter.getData().get(position).getId()));
        });
        //资讯更多
        viewBinding.tvNewsMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", Api.H5_NEWS_HOME));
            }
        });
        //游戏专区更多
        viewBinding.tvGameMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", Api.H5_GAME_LIST));
            }
        });
        //首页底部课程列表
        bottomAdapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        // Pages and titles are given to this adapter later by the department callbacks; until then
        // the pager has no pages.
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // Keeps up to 20 pages on each side of the current one alive, so course pages are not
        // rebuilt while the user swipes between departments.
        viewBinding.vpBottomPage.setOffscreenPageLimit(20);
        // Links the tab indicator to the pager so that swiping moves the indicator; the tab views
        // themselves come from setPageNavigator.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //关闭刷新
                refreshLayout.finishRefresh(1000);
                //获取数据
                mvpPresenter.getBanners();
                // The refresh re-requests banners, modules, notices and games; the finishRefresh
                // call above stops the spinner after 1000 ms whether or not these requests have
                // returned.
                mvpPresenter.getModules();
                mvpPresenter.getActions();
                mvpPresenter.getGames();
                // deptList stays null after a failed load, so each refresh retries it; once it is
                // set, only the visible course page reloads.
                if (deptList == null) {
                    mvpPresenter.getDeptList();
                } else {
                    ((HomeBottomCourseListFragment) bottomAdapter.getItem(viewBinding.vpBottomPage.getCurrentItem()))
                            .refreshData();
                }
            }
        });
        //课程更多
        viewBinding.tvCourseMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Passes the selected tab index so the course screen can open on the same tab;
                // index 0 is the latest-courses page.
                startActivity(new Intent(mContext, CourseHomeActivity.class)
                        .putExtra("current", viewBinding.vpBottomPage.getCurrentItem()));
            }
        });

        //获取数据
        mvpPresenter.getBanners();
        mvpPresenter.getModules();
        mvpPresenter.getActions();
        mvpPresenter.getNewsRecommend();
        mvpPresenter.getGames();
        // Loading departments also builds the course pages, through either the success or the
        // failure callback.
        mvpPresenter.getDeptList();
    }

    /**
     * Receives the AreaChangeEvent posted from the area picker and shows the newly stored district
     * name.
     */
    @Subscribe
    public void onAreaChangeEvent(AreaChangeEvent event) {
        viewBinding.rtvTitleCity.setText(SystemScopeUtil.getDistrictName());
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so the fragment is registered for EventBus events, which onAreaChangeEvent
        // needs in order to receive area changes.
        return true;
    }

    @Override
    protected TabHomePresenter createPresenter() {
        // The presenter gets this fragment as its view, and results come back through the MvpView
        // callbacks below.
        return new TabHomePresenter(this);
    }

    @Override
    public void onPause() {
        // Passes the pause on to the carousel so its auto-scroll stops with the fragment.
        viewBinding.ultraBanner.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Passes the resume on to the carousel so its auto-scroll starts again.
        viewBinding.ultraBanner.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Passes the destroy on to the carousel before the base class tears down.
        viewBinding.ultraBanner.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetBannersSuccess(List<BannerInfo> dataList) {
        // Refills the shared list in place rather than replacing it, so the click listener, which
        // reads this field, sees the same data the banner shows.
        firstBannerData.clear();
        firstBannerData.addAll(dataList);
        firstBannerView.refreshData(firstBannerData);
    }

    @Override
    public void onGetBannersFailure(int errorCode, String errorMessage) {
        // On failure the carousel is emptied instead of keeping stale items; the click bounds
        // check then ignores any leftover position.
        firstBannerData.clear();
        firstBannerView.refreshData(firstBannerData);
    }

    @Override
    public void onGetModulesSuccess(List<HomeModule> dataList) {
        // Clears and refills the adapter's own list so the grid and the click handler read the
        // same items.
        moduleAdapter.getData().clear();
        moduleAdapter.getData().addAll(dataList);
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetModulesFailure(int errorCode, String errorMessage) {
        // A failed load leaves the module grid empty.
        moduleAdapter.getData().clear();
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetActionsSuccess(HomeRecommendBanner banner) {
        // Cleared first so that a response with no notices leaves no stale ids for the click
        // handler.
        secondBannerData.clear();
        // the notice marquee is indexed by the notices, so keep the same items for click lookups
        if (banner.getNotices() != null) {
            secondBannerData.addAll(banner.getNotices());
        }
        // The marquee is shown only when at least one notice exists; with null or zero notices it
        // stops and takes no space (GONE).
        if (banner.getNotices() != null && banner.getNotices().size() > 0) {
            // Collects the notice titles in list order so that marquee position i matches
            // secondBannerData item i.
            List array = new ArrayList();
            for (int i = 0; i < banner.getNotices().size(); i++) {
                array.add(banner.getNotices().get(i).getNoticesTitle());
            }
            viewBinding.mvNoticeMarquee.setVisibility(View.VISIBLE);
            viewBinding.mvNoticeMarquee.startWithList(array);
        } else {
            viewBinding.mvNoticeMarquee.stopFlipping();
            viewBinding.mvNoticeMarquee.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetActionsFailure(int errorCode, String errorMessage) {
        // Clears the notices and hides the marquee so that no click can index into old data.
        secondBannerData.clear();
        viewBinding.mvNoticeMarquee.stopFlipping();
        viewBinding.mvNoticeMarquee.setVisibility(View.GONE);
    }

    @Override
    public void onGetNewsRecommandSuccess(List<NewsRecommand> dataList) {
        // Refills the shared list in place, then maps its titles in the same order for the
        // marquee.
        newsRecommandData.clear();
        newsRecommandData.addAll(dataList);
        // Each title comes from the item at the same index, so marquee position i matches
        // newsRecommandData item i.
        List showNews = newsRecommandData.stream()
                .map(new Function<NewsRecommand, String>() {
                    @Override
                    public String apply(NewsRecommand newsRecommand) {
                        return newsRecommand.getTitle();
                    }
                }).collect(Collectors.toList());
        // Made visible again in case an earlier failure had hidden it.
        viewBinding.mvNewsMarquee.setVisibility(View.VISIBLE);
        viewBinding.mvNewsMarquee.startWithList(showNews);
    }

    @Override
    public void onGetNewsRecommandFailure(int errorCode, String errorMessage) {
        // Unlike the notice marquee, the news marquee is set INVISIBLE, so it keeps its space in
        // the layout.
        newsRecommandData.clear();
        viewBinding.mvNewsMarquee.stopFlipping();
        viewBinding.mvNewsMarquee.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onGetGamesSuccess(List<GameEntity> dataList) {
        // The game panel is shown on success and hidden on failure; on failure the old items stay
        // in the adapter but are not visible.
        viewBinding.clGamePanel.setVisibility(View.VISIBLE);
        gameAdapter.getData().clear();
        gameAdapter.getData().addAll(dataList);
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGamesFailure(int errorCode, String errorMessage) {
        viewBinding.clGamePanel.setVisibility(View.GONE);
    }

    @Override
    public void onGetDeptListSuccess(List<DeptEntity> dataList) {
        // Setting deptList here changes what pull-to-refresh does from now on: it refreshes the
        // current page instead of reloading departments.
        this.deptList = dataList;
        // One extra slot for the latest-courses page at index 0; with 3 departments there are 4
        // titles and 4 pages, and department i sits at index i + 1.
        String[] titles = new String[dataList.size() + 1];
        List<Fragment> fragments = new ArrayList<>();
        titles[0] = "最新课程";
        // The first page lists all courses; every later page is filtered by one department id, in
        // the order the list was returned.
        fragments.add(HomeBottomCourseListFragment.ofAll());
        for (int position = 0; position < dataList.size(); position++) {
            titles[position + 1] = dataList.get(position).getName();
            fragments.add(HomeBottomCourseListFragment.ofDepartment(dataList.get(position).getId()));
        }
        // Titles and pages are set before the navigator is built, because the navigator reads the
        // count and the titles from this adapter.
        bottomAdapter.setTitles(titles);
        bottomAdapter.setFragmentList(fragments);

        //设置自定义导航器
        setPageNavigator();

        // Tells the pager its page set has changed so it drops the old pages and shows the new
        // ones.
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new tab strip from bottomAdapter's current count and titles; it is called again
     * after each department result, so the tabs always match the pages.
     */
    private void setPageNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count and titles are read live from bottomAdapter, so this navigator must only
                // be set after the adapter has its titles and pages.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                // Normal and selected colors are the same, so the selected tab is marked only by
                // the indicator line.
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // Tapping a tab selects the matching page; the index is the same as the title
                // index.
                titleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 4dp high with 2dp rounded corners, sized to the tab text,
                // offset 9dp along x, and drawn with a gradient between two colors.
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
        // Replaces any earlier navigator on the indicator view.
        viewBinding.magicBottomIndicator.setNavigator(commonNavigator);
    }

    @Override
    public void onGetDeptListFailure(int errorCode, String errorMessage) {
        // On failure only the latest-courses page is built, so the pager still shows one tab;
        // deptList stays null, so the next refresh requests departments again.
        bottomAdapter.setTitles(new String[]{"最新课程"});
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeBottomCourseListFragment.ofAll());
        bottomAdapter.setFragmentList(fragments);
        //设置自定义导航器
        setPageNavigator();

        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetUnderAgeListSuccess(List<ChildrenEntity> dataList) {
        // A successful under-age list result opens the school-circle H5 page in the web view.
        startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("url", BaseConstants.getAppH5Host() + "/pages/school_circle/school_circle"));
    }

    @Override
    public void onGetUnderAgeListFailure(int errorCode, String errorMessage) {
        // An error code of -800 opens the fixed circleHome link instead, guarded in case no
        // activity handles it; any other failure shows its message as a toast.
        if (-800 == errorCode) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("swlm://tv.wanst.shouwei/circleHome"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showToast(errorMessage);
        }
    }

}
