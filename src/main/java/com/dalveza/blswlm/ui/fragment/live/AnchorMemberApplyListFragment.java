package com.dalveza.blswlm.ui.fragment.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentAnchorMemberApplyListBinding;
import com.dalveza.blswlm.entity.LiveMemberInfo;
import com.dalveza.blswlm.event.HostAgreeMicEvent;
import com.dalveza.blswlm.event.HostForceMicEvent;
import com.dalveza.blswlm.event.HostRefuseMicEvent;
import com.dalveza.blswlm.event.JoinerAgreeInvitationEvent;
import com.dalveza.blswlm.event.JoinerRefuseInvitationEvent;
import com.dalveza.blswlm.event.LiveUserChangeEvent;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.dalveza.blswlm.mvp.live.AnchorMemberApplyListCovenant;
import com.dalveza.blswlm.mvp.live.AnchorMemberApplyListPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnchorMemberApplyListFragment extends BaseMvpLazyLoadFragment<FragmentAnchorMemberApplyListBinding, AnchorMemberApplyListPresenter> implements AnchorMemberApplyListCovenant.MvpView {
    private String roomId;
    private RecyclerCommonAdapter<LiveMemberInfo> listAdapter;
    /**
     * Each value gives rows a different button set; 3 fetches the same list as 2 (see
     * getPageStatus) but shows no buttons.
     */
    private int pageStatus;//1待连麦 2连麦控制 3  连麦状态

    @Override
    protected void beforeSetView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            roomId = getArguments().getString("roomId");
            // With no "pageStatus" argument the page behaves as 1; without arguments at all,
            // roomId stays null and pageStatus stays 0, which falls into the no-button branch.
            pageStatus = getArguments().getInt("pageStatus", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<LiveMemberInfo>(mContext, R.layout.item_anchor_member_apply, new ArrayList<LiveMemberInfo>()) {
            @Override
            public void convert(RecyclerViewHolder holder, final LiveMemberInfo item, int position) {
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, item.getUserName());
                // Every branch sets the visibility of all four buttons, so a recycled row never
                // keeps buttons from a row of another state.
                if (pageStatus == 1) {
                    holder.setVisible(R.id.rtvItemAgree, true);
                    holder.setVisible(R.id.rtvItemRefuse, true);
                    holder.setVisible(R.id.rtvItemInvite, false);
                    holder.setVisible(R.id.rtvItemForceMic, false);
                    holder.setVisible(R.id.tvItemMicTip, item.getApplyMICStatus() == 3);
                    // Listeners are set again on every bind so each click posts the userId of the
                    // item now bound to this row.
                    holder.setOnClickListener(R.id.rtvItemAgree, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            EventBus.getDefault().post(new HostAgreeMicEvent(item.getUserId()));
                        }
                    });

                    holder.setOnClickListener(R.id.rtvItemRefuse, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            EventBus.getDefault().post(new HostRefuseMicEvent(item.getUserId()));
                        }
                    });

                } else if (pageStatus == 2) {
                    holder.setVisible(R.id.rtvItemAgree, false);
                    holder.setVisible(R.id.rtvItemRefuse, false);
                    // Status 0 shows an enabled invite button; status 2 shows the same button
                    // disabled as already invited; any other status hides it.
                    holder.setVisible(R.id.rtvItemInvite, item.getApplyMICStatus() == 0 || item.getApplyMICStatus() == 2);
                    holder.setText(R.id.rtvItemInvite, item.getApplyMICStatus() == 0 ? "邀请连麦" : "已邀请");
                    holder.setEnable(R.id.rtvItemInvite, item.getApplyMICStatus() == 0);
                    // Only status 3 offers the force button and the tip.
                    holder.setVisible(R.id.rtvItemForceMic, item.getApplyMICStatus() == 3);
                    holder.setVisible(R.id.tvItemMicTip, item.getApplyMICStatus() == 3);
                    holder.setOnClickListener(R.id.rtvItemInvite, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            //判断是否满了 然后在发送邀请
                            mvpPresenter.getConnectWheatCount(item.getUserId());
                        }
                    });

                    holder.setOnClickListener(R.id.rtvItemForceMic, new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            EventBus.getDefault().post(new HostForceMicEvent(item.getUserId()));
                        }
                    });
                } else {
                    holder.setVisible(R.id.rtvItemAgree, false);
                    holder.setVisible(R.id.rtvItemRefuse, false);
                    holder.setVisible(R.id.rtvItemInvite, false);
                    holder.setVisible(R.id.rtvItemForceMic, false);
                    holder.setVisible(R.id.tvItemMicTip, item.getApplyMICStatus() == 3);
                }
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        });
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mvpPresenter.getList();
        });
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Invitation answers only change the list shown with pageStatus 2.
     */
    @Subscribe
    public void onJoinerRefuseInvitationEvent(JoinerRefuseInvitationEvent event) {
        //观众拒绝  要刷新
        if (pageStatus == 2) {
            showToast("拒绝连麦");
            // Clearing the flag is what lets lazyLoad fetch again; if the page is not visible no
            // request is sent now.
            mHasLoadedOnce = false;
            lazyLoad();
        }
    }

    @Subscribe
    public void onJoinerAgreeInvitationEvent(JoinerAgreeInvitationEvent event) {
        //观众同意连麦  要刷新
        if (pageStatus == 2) {
            mHasLoadedOnce = false;
            lazyLoad();
        }
    }

    /**
     * Answers to an application refresh page 1; invitation answers refresh pages 2 and 3; a new
     * invitation refreshes only page 2.
     */
    @Subscribe
    public void onSendSuccessEvent(SuccessMsg message) {
        if (message.getMessageTypeName().equals("agreeMIC")) {
            //主播同意观众连麦  要刷新
            if (pageStatus == 1) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        } else if (message.getMessageTypeName().equals("refuseMIC")) {
            //主播拒绝观众连麦  要刷新
            if (pageStatus == 1) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        } else if (message.getMessageTypeName().equals("cancelMIC")) {
            //用户取消连麦  要刷新
            if (pageStatus == 1) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        } else if (message.getMessageTypeName().equals("agreeInvitationMIC")) {
            //观众同意连麦  要刷新
            if (pageStatus >= 2) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        } else if (message.getMessageTypeName().equals("refuseInvitationMIC")) {
            //观众拒绝  要刷新
            if (pageStatus >= 2) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        } else if (message.getMessageTypeName().equals("invitationMIC")) {
            //主播邀请观众连麦  要刷新
            if (pageStatus == 2) {
                mHasLoadedOnce = false;
                lazyLoad();
            }
        }
    }

    @Subscribe
    public void onLiveUserChangeEvent(LiveUserChangeEvent event) {
        //有新人进入  要刷新
        if (pageStatus > 1) {
            mHasLoadedOnce = false;
            lazyLoad();
        }
    }


    @Override
    protected void lazyLoad() {
        // Fetches only once the view is built and visible, and only while no result has arrived
        // since the flag was last cleared.
        if (isVisible && isPrepared && !mHasLoadedOnce) {
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList();
        }
    }

    @Override
    protected AnchorMemberApplyListPresenter createPresenter() {
        return new AnchorMemberApplyListPresenter(this);
    }

    @Override
    public void onGetListSuccess(int code, List<LiveMemberInfo> result) {
        // Set before the list is replaced, so later lazyLoad calls do nothing until an event
        // clears the flag.
        mHasLoadedOnce = true;
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh(true);
        }
        // Each result replaces the whole list; this page has no paging.
        listAdapter.getData().clear();
        listAdapter.getData().addAll(result);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetListFailure(int code, String message) {
        // Set on failure too, so only reload, pull to refresh or a clearing event fetch again.
        mHasLoadedOnce = true;
        // -800 is treated as an empty list: the old rows are dropped and the empty state shown.
        // Other codes keep the old rows under the error state.
        if (code == -800) {
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(true);
            }
            viewBinding.loadingLayout.showEmptyStatus(message);
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
        } else {
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh(false);
            }
            viewBinding.loadingLayout.showErrorStatus();
            viewBinding.loadingLayout.setErrorText(message);
        }


    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public int getPageStatus() {
        // 3 maps to 2, so both pages request the same member list.
        return pageStatus == 3 ? 2 : pageStatus;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public void notifyData() {
        // Forces a fetch; it still runs only while the page is visible.
        mHasLoadedOnce = false;
        lazyLoad();
    }

    public int getDataCount() {
        // Returns 0 before initView has created the adapter.
        if (listAdapter != null) {
            return listAdapter.getItemCount();
        }
        return 0;
    }
}
