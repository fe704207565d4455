/*
 * Shows the user's circles as a horizontal strip that always ends in a join tile, with a two-page
 * pager of child list fragments below it. initView builds the strip, the pager and its tab
 * navigator, then asks the presenter for the circle list. The presenter answers through
 * onGetCircleListSuccess or onGetCircleListFailure. Both rebuild the strip, write a "circleIds"
 * list into each child page's arguments and then call refreshData on both pages. The two page
 * fields are assigned in initView, and the callbacks and lifecycle overrides rely on that having
 * happened first.
 */
package com.dalveza.blswlm.ui.fragment.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.FragmentTabCircleBinding;
import com.dalveza.blswlm.dialog.CircleHomeMenu;
import com.dalveza.blswlm.dialog.TipJoinCirclePopup;
import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.mvp.tab.TabCircleCovenant;
import com.dalveza.blswlm.mvp.tab.TabCirclePresenter;
import com.dalveza.blswlm.ui.activity.circle.CircleDetailsActivity;
import com.dalveza.blswlm.ui.fragment.circle.DynamicBottomListFragment;
import com.dalveza.blswlm.ui.fragment.circle.ParentsMeetingListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpFragment;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabCircleFragment extends BaseMvpFragment<FragmentTabCircleBinding, TabCirclePresenter> implements TabCircleCovenant.MvpView {

    /**
     * Backs the circle strip; its data holds the loaded circles followed by one add entity, which
     * marks the join tile.
     */
    private RecyclerCommonAdapter<CircleEntity> circleAdapter;
    private FragmentViewPagerAdapter bottomAdapter;

    /**
     * The dynamic page is the only page that is paused and resumed with this fragment's
     * visibility.
     */
    private DynamicBottomListFragment dynamicFragment;
    private ParentsMeetingListFragment meetingFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {

        viewBinding.ivTitleSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .atView(v)
                        .hasShadowBg(false)
                        .asCustom(new CircleHomeMenu(mContext))
                        .show();
            }
        });

        // Gives only the first tile a 10dp left margin, so the strip starts inset while later
        // tiles keep the default right spacing.
        viewBinding.rvMyCircle.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int spaceCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceRight(int position, int spaceCount) {
                return super.getSpaceRight(position, spaceCount);
            }
        });
        viewBinding.rvMyCircle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with an empty list, so the strip stays blank until the first
        // presenter callback fills it.
        viewBinding.rvMyCircle.setAdapter(circleAdapter = new RecyclerCommonAdapter<CircleEntity>(mContext, R.layout.item_my_circle, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, CircleEntity entity, int position) {
                // An add entity shows a fixed icon and label instead of circle data; neither
                // branch shows the count badge.
                if (entity.isAdd()) {
                    GlideUtil.loadImageView(mContext, R.mipmap.ic_round_add, (ImageView) holder.getView(R.id.ivItemIcon));
                    holder.setVisible2(R.id.rtvItemCount, false);
                    holder.setVisible2(R.id.tvItemName, true);
                    holder.setText(R.id.tvItemName, "加入班级圈");
                } else {
                    // Loads the circle avatar with 10px rounded corners and falls back to the gray
                    // rounded shape while loading or on error.
                    GlideUtil.loadImageViewRoundCrop(mContext, entity.getAvatar(), 10, (ImageView) holder.getView(R.id.ivItemIcon), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                    holder.setText(R.id.tvItemName, entity.getName());
                    holder.setVisible2(R.id.rtvItemCount, false);
                    holder.setVisible2(R.id.tvItemName, true);
                }
            }
        });
        circleAdapter.setOnItemClickListener((view, holder, position) -> {
            // Drops repeated taps so a quick double tap does not open two popups or two detail
            // screens.
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (circleAdapter.getData().get(position).isAdd()) {
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(new TipJoinCirclePopup(mContext))
                        .show();
            } else {
                // Passes only the circle id to the detail screen; the add tile never reaches this
                // branch.
                startActivity(new Intent(mContext, CircleDetailsActivity.class)
                        .putExtra("circleId", circleAdapter.getData().get(position).getCircleId()));
            }
        });

        // Page order fixes the indexes used elsewhere: index 0 is the dynamic list and index 1 is
        // the parents' meeting list, matching the two titles.
        bottomAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(),
                new ArrayList<>(Arrays.asList(
                        dynamicFragment = new DynamicBottomListFragment(),
                        meetingFragment = new ParentsMeetingListFragment()
                )),
                new String[]{"我的动态", "家长会"});
        // Each page gets an empty, non-null arguments bundle here, which the success callback's
        // requireNonNull depends on when it adds the ids.
        dynamicFragment.setArguments(new Bundle());
        meetingFragment.setArguments(new Bundle());
        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // With only two pages, this limit keeps both pages alive, so the page references stay
        // usable when the user swipes.
        viewBinding.vpBottomPage.setOffscreenPageLimit(20);
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh header closes after a fixed 1500 ms delay, whether or not the reload has
            // finished or succeeded.
            refreshLayout.finishRefresh(1500);
            mvpPresenter.getCircleList();
        });

        // The navigator is attached before bind, so the indicator already has a navigator to
        // forward the pager's scroll and selection events to.
        setPageNavigator();
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);

        mvpPresenter.getCircleList();

    }

    private void setPageNavigator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reading the count from the pager adapter keeps the number of tabs equal to the
                // number of pages, here two.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView simplePagerTitleView = new HomePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                // The normal and selected colours are the same, so the title text colour does not
                // change when a page is selected.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                simplePagerTitleView.setText(bottomAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(13);
                // A tap on a title switches the page; the bind call in initView carries swipes
                // back to the indicator.
                simplePagerTitleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                // In wrap-content mode, the line is sized from the title's content rather than
                // from the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(navigator);

    }

    @Override
    protected TabCirclePresenter createPresenter() {
        return new TabCirclePresenter(this);
    }

    @Override
    public void onGetCircleListSuccess(List<CircleEntity> list) {
        // Replaces the strip's contents in place and appends the add tile last, so 3 circles give
        // 4 tiles with the join tile at index 3.
        circleAdapter.getData().clear();
        circleAdapter.getData().addAll(list);
        circleAdapter.getData().add(new CircleEntity(true));
        circleAdapter.notifyDataSetChanged();

        // The ids are taken from the server list rather than from the adapter, so the add tile
        // never adds an id, and their order follows the server's order.
        ArrayList<String> circleIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            circleIds.add(list.get(i).getCircleId());
        }

        // Puts circleIds into each page's existing arguments bundle. The
        // arguments are set before refreshData so the new ids are in place when each page
        // refreshes.
        Objects.requireNonNull(dynamicFragment.getArguments()).putStringArrayList("circleIds", circleIds);
        Objects.requireNonNull(meetingFragment.getArguments()).putStringArrayList("circleIds", circleIds);
        dynamicFragment.refreshData();
        meetingFragment.refreshData();
    }

    /**
     * Hiding the tab pauses only the dynamic page, and showing it resumes that page; the meeting
     * page is left untouched.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("TabCircleFragment", "onHiddenChanged", hidden);
        if (hidden) dynamicFragment.pause();
        else dynamicFragment.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("TabCircleFragment", "onPause");
        dynamicFragment.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("TabCircleFragment", "onResume");
        // Resumes the dynamic page only when the fragment is not hidden and its user-visible hint
        // is true. Show and hide are handled in onHiddenChanged.
        if (isVisible() && getUserVisibleHint()) {
            dynamicFragment.resume();
        }
    }

    @Override
    public void onGetCircleListFailure(int code, String message) {
        // On failure, the strip holds only the join tile, and both pages are refreshed with an
        // empty id list, so they do not keep showing the previous circles.
        circleAdapter.getData().clear();
        circleAdapter.getData().add(new CircleEntity(true));
        circleAdapter.notifyDataSetChanged();
        // If a page has no arguments bundle, one is built from an Intent's extras that already
        // holds the empty list; otherwise the list goes into the existing bundle.
        if (bottomAdapter.getItem(0).getArguments() == null) {
            bottomAdapter.getItem(0).setArguments(new Intent().putStringArrayListExtra("circleIds", new ArrayList<>()).getExtras());
        } else {
            Objects.requireNonNull(bottomAdapter.getItem(0).getArguments()).putStringArrayList("circleIds", new ArrayList<>());
        }
        if (bottomAdapter.getItem(1).getArguments() == null) {
            bottomAdapter.getItem(1).setArguments(new Intent().putStringArrayListExtra("circleIds", new ArrayList<>()).getExtras());
        } else {
            Objects.requireNonNull(bottomAdapter.getItem(1).getArguments()).putStringArrayList("circleIds", new ArrayList<>());
        }
        ((DynamicBottomListFragment) bottomAdapter.getItem(0)).refreshData();
        ((ParentsMeetingListFragment) bottomAdapter.getItem(1)).refreshData();
    }

}
