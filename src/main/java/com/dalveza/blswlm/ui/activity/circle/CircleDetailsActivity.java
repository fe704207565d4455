/*
 * Shows one circle's details: its header info, a horizontal strip of members, and two tabbed pages
 * (动态 and 家长会) filtered to this circle. The circle id comes from the launching intent and is
 * exposed to the presenter through getCircleId. Loading goes in a chain: getDetail →
 * onGetDetailSuccess, which sets the circle field, draws the header, refreshes both tabs and then
 * asks for the member list; onGetMembersSuccess reads that same circle field. Pull-to-refresh, the
 * reload button and a matching CircleTransEvent all restart the chain from getDetail.
 */
package com.dalveza.blswlm.ui.activity.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.adapter.CircleDetailsAddMemberAdapter;
import com.dalveza.blswlm.customer.CustomerLinePagerIndicator;
import com.dalveza.blswlm.databinding.ActivityCircleDetailsBinding;
import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.CircleEntity;
import com.dalveza.blswlm.entity.CircleMemberInfo;
import com.dalveza.blswlm.event.CircleTransEvent;
import com.dalveza.blswlm.mvp.circle.CircleDetailsCovenant;
import com.dalveza.blswlm.mvp.circle.CircleDetailsPresenter;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.circle.DynamicBottomListFragment;
import com.dalveza.blswlm.ui.fragment.circle.ParentsMeetingListFragment;
import com.dalveza.blswlm.widget.HomePagerTitleView;
import com.belratro.common.Api;
import com.belratro.common.adapter.FragmentViewPagerAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;

public class CircleDetailsActivity
        extends BaseMvpActivity<ActivityCircleDetailsBinding, CircleDetailsPresenter>
        implements CircleDetailsCovenant.MvpView {

    /**
     * Read once from the "circleId" intent extra; it is used for the tab arguments, the members
     * screen and event filtering.
     */
    private String circleId;
    /**
     * Set from each detail response before anything reads it; showCircleInfo and
     * onGetMembersSuccess dereference it without a null check.
     */
    private CircleEntity circle;
    /**
     * True while the intro is collapsed to one line; it is never reset on reload, so the fold
     * state survives a refresh.
     */
    private boolean isUnfold = true;
    private FragmentViewPagerAdapter bottomAdapter;
    private CircleDetailsAddMemberAdapter circleMemberListAdapter;
    /**
     * The layout's original label, saved so that join status 0 can restore it after an earlier
     * load set "审核中".
     */
    private CharSequence joinButtonText;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing extra gives null, and isTrimEmpty treats null and whitespace-only ids the same
        // way: a toast and false.
        circleId = getIntent().getStringExtra("circleId");
        if (StringUtils.isTrimEmpty(circleId)) {
            showToast("参数异常");
            return false;
        }
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any detail load, because the saved text is the layout default and not a
        // status label.
        joinButtonText = viewBinding.rtvCircleJoinButton.getText();
        viewBinding.nsgvCircleMemberGrid
                .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        viewBinding.nsgvCircleMemberGrid.setAdapter(circleMemberListAdapter = new CircleDetailsAddMemberAdapter(mContext, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CircleMemberInfo item, int position) {
                RadiusTextView memberRole = holder.getView(R.id.rtvItemMemberRole);
                GlideUtil.loadImageViewCircleCrop(mContext, item.getUser().getAvatar(), (ImageView) holder.getView(R.id.ivItemMemberAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemMemberName, item.getUser().getRealname());
                // Role 1 shows 圈主, role 2 shows 管理员, and any other value falls back to 成员; the
                // label is made visible in every branch.
                if (item.getRole() == 1) {
                    memberRole.setText("圈主");
                    memberRole.setVisibility(View.VISIBLE);
                } else if (item.getRole() == 2) {
                    memberRole.setText("管理员");
                    memberRole.setVisibility(View.VISIBLE);
                } else {
                    memberRole.setText("成员");
                    memberRole.setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.ivItemMemberAvatar).setOnClickListener(v -> {
                    // Tapping an avatar only logs the user's id.
                    LogUtils.e(item.getUser().getId());
                });
            }

            @Override
            public void convertAdd(RecyclerViewHolder holder, int position) {
                // Bound for the placeholder entry that onGetMembersSuccess appends for owners and
                // admins; the no-double-click listener keeps fast taps from opening the web page
                // twice.
                holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(
                                new Intent(mContext, WebViewActivity.class)
                                        .putExtra("url", Api.MY_APPLY_WATCH)
                        );
                    }
                });
            }
        });
        DynamicBottomListFragment bottomListFragment = new DynamicBottomListFragment();
        ParentsMeetingListFragment parentsMeetingListFragment = new ParentsMeetingListFragment();
        // A one-element list holding this circle's id; both tabs get it under the same "circleIds"
        // key, so each one loads only this circle's content.
        List<String> circles = new ArrayList<>(Arrays.asList(getCircleId()));
        bottomListFragment.setArguments(
                new Intent().putStringArrayListExtra("circleIds", (ArrayList<String>) circles).getExtras());
        parentsMeetingListFragment.setArguments(
                new Intent().putStringArrayListExtra("circleIds", (ArrayList<String>) circles).getExtras());
        // Page order matters: onGetDetailSuccess casts item 0 to the dynamics list and item 1 to
        // the meetings list.
        bottomAdapter = new FragmentViewPagerAdapter(
                getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList(
                        bottomListFragment,
                        parentsMeetingListFragment
                )),
                new String[]{
                        "动态",
                        "家长会"
                }
        );
        viewBinding.vpContentPage.setAdapter(bottomAdapter);
        // With only two pages, a limit of 20 keeps both fragments alive, so the refreshData calls
        // always reach a fragment that is already created.
        viewBinding.vpContentPage.setOffscreenPageLimit(20);
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh spinner stops after 1500 ms whatever happens; onGetDetailSuccess also
            // stops it early if the data arrives first.
            refreshLayout.finishRefresh(1500);
            mvpPresenter.getDetail();
        });
        // Must come after bottomAdapter is assigned, because the navigator reads its count and
        // titles from it.
        setPageNavigator();
        ViewPagerHelper.bind(viewBinding.magicBottomIndicator, viewBinding.vpContentPage);
        viewBinding.loadingLayout.setOnReloadListener((v, reloadCount) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getDetail();
        });
        // The first load starts here, with the loading status shown until the success or failure
        // callback replaces it.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetail();
    }

    private void setPageNavigator() {
        CommonNavigator homeNavigator = new CommonNavigator(mContext);
        homeNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so the tab bar and the pages stay the
                // same length.
                return bottomAdapter.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomePagerTitleView titleView = new HomePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color333333));
                // Normal and selected colours are the same, so only the gradient indicator shows
                // which tab is active.
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color333333));
                titleView.setText(bottomAdapter.getPageTitle(index));
                titleView.setTextSize(13);
                titleView.setOnClickListener(v ->
                        viewBinding.vpContentPage.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomerLinePagerIndicator indicator =
                        new CustomerLinePagerIndicator(context);
                indicator.setMode(CustomerLinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(SizeUtils.dp2px(4));
                indicator.setRoundRadius(SizeUtils.dp2px(2));
                indicator.setXOffset(SizeUtils.dp2px(9));
                indicator.setStartColor(ContextCompat.getColor(mContext, R.color.color0090D7));
                indicator.setEndColor(ContextCompat.getColor(mContext, R.color.color51D2BE));
                return indicator;
            }
        });
        viewBinding.magicBottomIndicator.setNavigator(homeNavigator);
    }

    /**
     * Mixes two sources: avatar, name and intro come from the circle field, while counts, leader,
     * join status and role come from the entity itself.
     */
    private void showCircleInfo(CircleDetailEntity entity) {
        GlideUtil.loadImageViewCircleCrop(mContext, circle.getAvatar(), viewBinding.ivCircleAvatar, R.drawable.shape_circle_grey, R.drawable.shape_circle_grey);
        viewBinding.tvCircleName.setText(circle.getName());
        viewBinding.tvCircleLeader.setText(entity.getRealname());
        viewBinding.tvCircleDynamicCount.setText("动态 " + entity.getMsgNum());
        viewBinding.tvCircleMemberCount.setText("成员 " + entity.getCircleMemberNum());
        viewBinding.tvCircleMeetingCount.setText("家长会 " + entity.getDiscussNum());
        viewBinding.tvCircleMemberNumber.setText("共" + entity.getCircleMemberNum() + "人");
        viewBinding.tvCircleContent.setText(circle.getIntro());
        // The listener is set again on every load; the previous one is simply replaced.
        viewBinding.tvUnfold.setOnClickListener(v -> {
            if (isUnfold) {
                isUnfold = false;
                viewBinding.tvUnfold.setText("收起");
                // Expanding raises the intro's line limit to 100; collapsing sets it back to 1
                // without restoring the ellipsize setting cleared here.
                viewBinding.tvUnfold.setEllipsize(null);
                viewBinding.tvUnfold.setSingleLine(true);
                viewBinding.tvCircleContent.setMaxLines(100);
            } else {
                isUnfold = true;
                viewBinding.tvUnfold.setText("展开");
                viewBinding.tvCircleContent.setMaxLines(1);
            }
        });
        // Status 0 shows the default join label, 1 shows 审核中 and 2 hides the button; any other
        // value leaves the button as the previous load left it.
        switch (entity.getJoinStatus()) {
            case 0:
                viewBinding.rtvCircleJoinButton.setVisibility(View.VISIBLE);
                viewBinding.rtvCircleJoinButton.setText(joinButtonText);
                break;
            case 1: // 审核中
                viewBinding.rtvCircleJoinButton.setVisibility(View.VISIBLE);
                viewBinding.rtvCircleJoinButton.setText("审核中");
                break;
            case 2:
                viewBinding.rtvCircleJoinButton.setVisibility(View.GONE);
                break;
        }
        viewBinding.tvCircleMemberNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the viewer's role from the detail response and the circle owner's uid, so
                // the members screen can decide what the viewer may do.
                CircleMembersActivity.start(mContext, circleId, entity.getRole(), circle.getUid());
            }
        });
    }

    @Override
    protected CircleDetailsPresenter createPresenter() {
        return new CircleDetailsPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed for onCircleTransEvent to receive events.
        return true;
    }

    @Override
    public void onGetDetailSuccess(CircleDetailEntity bean) {
        // Set first because showCircleInfo, and later onGetMembersSuccess, both read this field.
        circle = bean.getCircle();
        if (viewBinding.loadingLayout.isLoading()) viewBinding.loadingLayout.showSuccessStatus();
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh(true);
        showCircleInfo(bean);
        // Clears the old member strip right away so stale members are not shown while the new list
        // loads.
        circleMemberListAdapter.getData().clear();
        circleMemberListAdapter.notifyDataSetChanged();
        // The member request is sent only after a successful detail load, so circle is already set
        // when its result comes back.
        mvpPresenter.getMemberList();
        ((DynamicBottomListFragment) bottomAdapter.getItem(0)).refreshData();
        ((ParentsMeetingListFragment) bottomAdapter.getItem(1)).refreshData();
    }

    @Override
    public void onGetDetailFailure(int code, String message) {
        // Code -800 shows the empty-state view with the message; every other failure code shows
        // the error view, whose reload button calls getDetail again.
        if (code == -800) {
            viewBinding.loadingLayout.showEmptyStatus(code, message);
        } else {
            viewBinding.loadingLayout.showErrorStatus(code, message);
        }
    }

    @Override
    public void onGetMembersSuccess(List<CircleMemberInfo> bean) {
        // Replaces the data rather than appending, so repeated loads never duplicate members.
        circleMemberListAdapter.getData().clear();
        circleMemberListAdapter.getData().addAll(bean);
        // The placeholder goes last, so it appears at the end of the horizontal strip.
        if (circle.getRole() == 1 || circle.getRole() == 2) {
            // 如果是圈主或管理员，就添加一个假成员用于申请新成员
            circleMemberListAdapter.getData().add(new CircleMemberInfo(true));
        }
        circleMemberListAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCircleId() {
        // The presenter reads the id through this method, since it gets this activity as its view.
        return this.circleId;
    }

    @Subscribe
    public void onCircleTransEvent(CircleTransEvent event) {
        // Events with no id, a blank id or another circle's id are ignored; only a match for this
        // circle triggers a full reload.
        if (event == null
                || StringUtils.isTrimEmpty(event.getCircleId())
                || !event.getCircleId().equals(circleId)
        ) {
            return;
        }
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getDetail();
    }

}
