/*
 * Shows the user's circles in a horizontal strip that ends with a join tile, above a two-page
 * pager holding a dynamics list and a parents-meeting list under a custom tab indicator. initView
 * builds the strip, the pager and its tabs, then asks the presenter for the circle list;
 * pull-to-refresh repeats that request. Each presenter callback rebuilds the strip and writes the
 * list of circle IDs into both bottom fragments' arguments under "circleIds" before calling their
 * refreshData, so the fragments read the new IDs. Pause and resume are passed on to the dynamics
 * fragment.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityCircleHomeBinding;
import com.dalveza.blswlm.dialog.CircleHomeMenu;
import com.dalveza.blswlm.dialog.TipJoinCirclePopup;
import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.mvp.circle.CircleHomeCovenant;
import com.dalveza.blswlm.mvp.circle.CircleHomePresenter;
import com.dalveza.blswlm.ui.fragment.circle.DynamicBottomListFragment;
import com.dalveza.blswlm.ui.fragment.circle.ParentsMeetingListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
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

public class CircleHomeActivity extends BaseMvpActivity<ActivityCircleHomeBinding, CircleHomePresenter> implements CircleHomeCovenant.MvpView {

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        // The right title text opens a fresh CircleHomeMenu popup anchored to the tapped view;
        // NoDoubleClickListener drops rapid repeat taps, and isDestroyOnDismiss throws the popup
        // away once it closes.
        titleBar.setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                        .atView(v).hasShadowBg(false)
                        .asCustom(new CircleHomeMenu(mContext)).show();
            }
        });
    }

    /**
     * The data list of this adapter is replaced on every presenter callback, and after either
     * callback its last item is always the join marker.
     */
    private RecyclerCommonAdapter<CircleEntity> circleAdapter;
    private FragmentViewPagerAdapter bottomAdapter;

    /**
     * These instances are the ones passed to bottomAdapter, so getItem(0) and getItem(1) in the
     * failure callback are these same fragments.
     */
    private DynamicBottomListFragment dynamicFragment;
    private ParentsMeetingListFragment meetingFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the first tile gets a 10dp left gap; right spacing is left to the base decoration.
        viewBinding.rvMyCircle.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return super.getSpaceRight(position, itemCount);
            }
        });
        viewBinding.rvMyCircle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        viewBinding.rvMyCircle.setAdapter(
                circleAdapter = new RecyclerCommonAdapter<CircleEntity>(mContext, R.layout.item_my_circle, new ArrayList<CircleEntity>()) {
                    @Override
                    public void convert(RecyclerViewHolder holder, CircleEntity item, int position) {
                        // The join marker shows a fixed plus icon and label instead of a circle
                        // avatar; the count badge is hidden for both kinds of tile.
                        if (item.isAdd()) {
                            GlideUtil.loadImageView(mContext, R.mipmap.ic_round_add, holder.getView(R.id.ivItemIcon));
                            holder.setVisible2(R.id.rtvItemCount, false);
                            holder.setVisible2(R.id.tvItemName, true);
                            holder.setText(R.id.tvItemName, "加入班级圈");
                        } else {
                            // The avatar is cropped to a 10-radius rounded shape, and the gray
                            // shape stands in while loading and when loading fails.
                            GlideUtil.loadImageViewRoundCrop(mContext, item.getAvatar(), 10,
                                    holder.getView(R.id.ivItemIcon),
                                    R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
                            holder.setText(R.id.tvItemName, item.getName());
                            holder.setVisible2(R.id.rtvItemCount, false);
                            holder.setVisible2(R.id.tvItemName, true);
                        }
                    }
                }
        );
        // The position indexes straight into getData, so the last tile opens the join tip popup
        // and any other tile opens CircleDetailsActivity with its circleId extra.
        circleAdapter.setOnItemClickListener((view, viewHolder, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) return;
            if (circleAdapter.getData().get(position).isAdd()) {
                new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(true).dismissOnBackPressed(true)
                        .asCustom(new TipJoinCirclePopup(mContext))
                        .show();
            } else {
                startActivity(new Intent(mContext, CircleDetailsActivity.class)
                        .putExtra("circleId", circleAdapter.getData().get(position).getCircleId()));
            }
        });

        // Page order is fixed: index 0 is the dynamics fragment and index 1 the meeting fragment,
        // matching the titles array and the casts in the failure callback.
        bottomAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(
                        dynamicFragment = new DynamicBottomListFragment(),
                        meetingFragment = new ParentsMeetingListFragment())
                ), new String[]{"我的动态", "家长会"});

        viewBinding.vpBottomPage.setAdapter(bottomAdapter);
        // A limit of 20 is more than the two pages, so both fragments stay alive while the user
        // swipes.
        viewBinding.vpBottomPage.setOffscreenPageLimit(20);//保留多少个缓存
        // The spinner closes after 1500 ms whatever the request returns; the list itself arrives
        // through the success or failure callback.
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1500);
            mvpPresenter.getCircleList();
        });

        // Must run after bottomAdapter is assigned, because the navigator adapter reads its count
        // and titles.
        setPageNavigator();
        // Binding passes pager scrolls and page changes to the indicator, so the line follows
        // swipes.
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpBottomPage);

        mvpPresenter.getCircleList();
    }

    private void setPageNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                // Normal and selected colours are the same, so this code gives the selected tab no
                // colour change; only the indicator marks it.
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                // The captured index lets each tab title jump the pager to its own page.
                titleView.setOnClickListener(v -> viewBinding.vpBottomPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator = new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));

                //左右各预留
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected CircleHomePresenter createPresenter() {
        return new CircleHomePresenter(this);
    }

    @Override
    public void onGetCircleListSuccess(List<CircleEntity> circleList) {
        // With N circles the adapter ends up with N+1 items: for example 3 circles give positions
        // 0 to 2 opening details and position 3 opening the join tip.
        circleAdapter.getData().clear();
        circleAdapter.getData().addAll(circleList);
        circleAdapter.getData().add(new CircleEntity(true));
        circleAdapter.notifyDataSetChanged();

        // IDs are collected from circleList, not the adapter data, so the join marker is left out
        // and the order matches the strip.
        ArrayList<String> circleIds = new ArrayList<>();
        for (int i = 0; i < circleList.size(); i++) {
            circleIds.add(circleList.get(i).getCircleId());
        }

        // When arguments already exist the bundle is changed in place, so the fragment sees the
        // new IDs even if setArguments is skipped; setArguments is skipped once the fragment's
        // state is saved, since the framework throws at that point.
        if (dynamicFragment.getArguments() != null) {
            Bundle bundle = dynamicFragment.getArguments();
            bundle.putStringArrayList("circleIds", circleIds);
            if (!dynamicFragment.isStateSaved()) dynamicFragment.setArguments(bundle);
        } else {
            // Taking the extras of a fresh Intent yields a Bundle that holds only the "circleIds"
            // key.
            Bundle bundle = new Intent().putStringArrayListExtra("circleIds", circleIds).getExtras();
            if (!dynamicFragment.isStateSaved()) dynamicFragment.setArguments(bundle);
        }
        if (meetingFragment.getArguments() != null) {
            Bundle bundle = meetingFragment.getArguments();
            bundle.putStringArrayList("circleIds", circleIds);
            if (!meetingFragment.isStateSaved()) meetingFragment.setArguments(bundle);
        } else {
            Bundle bundle = new Intent().putStringArrayListExtra("circleIds", circleIds).getExtras();
            if (!meetingFragment.isStateSaved()) meetingFragment.setArguments(bundle);
        }

        // The refreshes come after both argument updates so each fragment reads the current ID
        // list.
        dynamicFragment.refreshData();
        meetingFragment.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("TabCircleFragment", "onPause");
        // Only the dynamics fragment is told about pause and resume; the meeting fragment gets no
        // such call.
        dynamicFragment.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("TabCircleFragment", "onResume");
        dynamicFragment.resume();
    }

    @Override
    public void onGetCircleListFailure(int errCode, String message) {
        // On failure the strip keeps only the join tile.
        circleAdapter.getData().clear();
        circleAdapter.getData().add(new CircleEntity(true));
        circleAdapter.notifyDataSetChanged();

        // Same argument update as the success path, but with an empty list, so both fragments
        // refresh with no circle IDs; requireNonNull only restates the null check just made.
        if (bottomAdapter.getItem(0).getArguments()==null){
            Intent putStringArrayListExtra = new Intent()
                    .putStringArrayListExtra("circleIds",new ArrayList<>());
            Bundle bundle = putStringArrayListExtra.getExtras();
            bottomAdapter.getItem(0).setArguments(bundle);
        }else {
            Objects.requireNonNull(bottomAdapter.getItem(0).getArguments())
                    .putStringArrayList("circleIds",new ArrayList<>());
        }
        if (bottomAdapter.getItem(1).getArguments()==null){
            Intent putStringArrayListExtra = new Intent()
                    .putStringArrayListExtra("circleIds",new ArrayList<>());
            Bundle bundle = putStringArrayListExtra.getExtras();
            bottomAdapter.getItem(1).setArguments(bundle);
        }else {
            Objects.requireNonNull(bottomAdapter.getItem(1).getArguments())
                    .putStringArrayList("circleIds",new ArrayList<>());
        }
        ((DynamicBottomListFragment)bottomAdapter.getItem(0)).refreshData();
        ((ParentsMeetingListFragment)bottomAdapter.getItem(1)).refreshData();
    }
}
