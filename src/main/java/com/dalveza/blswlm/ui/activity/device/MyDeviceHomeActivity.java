/*
 * Shows the user's devices in a paged list with pull to refresh, and adds buttons that open web
 * pages for applying, for invite records and for device details, plus chat and call actions on
 * each row. initView wires the list and asks the presenter for the first page with an empty
 * cursor. The presenter answers through onGetListSuccess or onGetListFailure. Those callbacks tell
 * a load-more reply from a first load or refresh by whether the refresh layout is loading more at
 * that moment. They append rows in the first case and replace them in the others. The next page is
 * requested using the id of the last row as the cursor.
 */
package com.dalveza.blswlm.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityMyDeviceHomeBinding;
import com.dalveza.blswlm.entity.DeviceInfo;
import com.dalveza.blswlm.mvp.device.MyDeviceHomeCovenant;
import com.dalveza.blswlm.mvp.device.MyDeviceHomePresenter;
import com.dalveza.blswlm.ui.activity.watch.SendCallActivity;
import com.dalveza.blswlm.ui.activity.watch.WatchChatActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.ui.fragment.mine.MyParentsMeetingListFragment;
import com.belratro.common.Api;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * UI:我的设备 - 我的设备页面
 */
public class MyDeviceHomeActivity extends BaseMvpActivity<ActivityMyDeviceHomeBinding, MyDeviceHomePresenter>
        implements MyDeviceHomeCovenant.MvpView {
    /**
     * Its data list is the only store of rows and also supplies the paging cursor. Only the
     * presenter callbacks fill or clear it.
     */
    private RecyclerCommonAdapter<DeviceInfo> listAdapter;

    public static MyParentsMeetingListFragment getInstance(int pageType) {
        MyParentsMeetingListFragment fragment = new MyParentsMeetingListFragment();
        fragment.setArguments(new Intent().putExtra("pageType", pageType).getExtras());
        return fragment;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setOnRightTextClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", Api.MY_APPLY_WATCH_RECORD));
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewBinding.recycler.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int itemCount) {
                // Only positions 0 and 1 get a 13dp top space. Every row gets 11dp on both sides
                // and 13dp at the bottom, so row 0 gets 13dp top and bottom while row 2 gets only
                // the bottom space.
                return position < 2 ? SizeUtils.dp2px(13): 0;
            }

            @Override
            public int getSpaceLeft(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceRight(int position, int itemCount) {
                return SizeUtils.dp2px(11);
            }

            @Override
            public int getSpaceBottom(int position, int itemCount) {
                return SizeUtils.dp2px(13);
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new RecyclerCommonAdapter<DeviceInfo>(mContext, R.layout.item_my_device, new ArrayList<DeviceInfo>()) {

            @Override
            public void convert(RecyclerViewHolder holder, DeviceInfo item, int position) {
                // convert runs on every bind of a recycled holder, so each text, drawable and
                // listener is set in both branches to overwrite whatever the previous row left.
                GlideUtil.loadImageViewRoundCrop(mContext, item.getWatchImage(), 8, holder.getView(R.id.ivItemIcon), R.drawable.shape_round_8_f6f8f9, R.drawable.shape_round_8_f6f8f9);
                holder.setText(R.id.tvItemName, item.getWatchName());
                // Only status 0 is shown as "已过期". Any other value shows "已激活".
                if (item.getStatus() == 0) {
                    holder.setText(R.id.tvItemState, "已过期");
                    holder.setTextColor(R.id.tvItemState, ContextCompat.getColor(mContext, R.color.colorFD6161));
                } else {
                    holder.setText(R.id.tvItemState, "已激活");
                    holder.setTextColor(R.id.tvItemState, ContextCompat.getColor(mContext, R.color.color51D2BE));
                }
                RadiusTextView tvItemOnline = holder.getView(R.id.tvItemOnline);
                RadiusTextView rtvItemChat = holder.getView(R.id.rtvItemChat);
                RadiusTextView rtvItemCall = holder.getView(R.id.rtvItemCall);
                // Only onlineStatus 0 counts as "离线", and any other value shows "在线" with the
                // other dot drawable.
                if (item.getOnlineStatus() == 0) {
                    holder.setText(R.id.tvItemOnline, "离线");
                    tvItemOnline.getDelegate().setLeftDrawable(R.drawable.shape_dot_grey);
                } else {
                    holder.setText(R.id.tvItemOnline, "在线");
                    tvItemOnline.getDelegate().setLeftDrawable(R.drawable.shape_dot_app);
                }
                // init() is called after the left drawable is set so the delegate applies the
                // change.
                tvItemOnline.getDelegate().init();
                rtvItemChat.getDelegate().init();
                // The listeners are created again on each bind so they capture this row's item.
                // The call button therefore sends the IMEI of the row on screen, not one from an
                // earlier use of the holder.
                rtvItemCall.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        SendCallActivity.sendCall(MyDeviceHomeActivity.this, item.getImei(), true);
                    }
                });
                rtvItemChat.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        startActivity(new Intent(mContext, WatchChatActivity.class));
                    }
                });
            }
        };
        viewBinding.recycler.setAdapter(listAdapter);
        // The URL is built from the user id and token, not from the clicked row, so every row
        // opens the same page.
        listAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",
                        String.format(Api.DEVICE_HOME, getUserId_2(), getUserToken())));
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty cursor requests the first page. The reply replaces the list because the
                // layout is not loading more at that point.
                mvpPresenter.getList("");
            }
        });
        viewBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The id of the last loaded row is the cursor for the next page, so this needs at
                // least one row in the adapter. With no rows the load-more simply ends.
                if (listAdapter.getData().isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // getItemCount()-1 indexes the last row, so with 20 rows it sends the id of row
                // 19.
                mvpPresenter.getList(listAdapter.getData().get(listAdapter.getItemCount()-1).getId());
            }
        });
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            // The loading status is shown again because onGetListSuccess switches to the success
            // status only while the loading layout is still loading.
            viewBinding.loadingLayout.showLoadingStatus();
            mvpPresenter.getList("");
        });
        viewBinding.tvApplyWatch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",
                        Api.APPLY_WATCH_FORM));
            }
        });
        viewBinding.tvInvite.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, DeviceInviteActivity.class));
            }
        });
        viewBinding.tvInviteRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",
                        Api.MY_INVITE_WATCH_RECORD));
            }
        });
        // Set before the first request for the same reason: the success callback checks it.
        viewBinding.loadingLayout.showLoadingStatus();
        mvpPresenter.getList("");
    }

    @Override
    protected MyDeviceHomePresenter createPresenter() {
        return new MyDeviceHomePresenter(this);
    }

    @Override
    public void onGetListSuccess(List<DeviceInfo> daliWatchList) {
        // The success status is applied only on the first load or a retry, when the loading layout
        // was left loading.
        if (viewBinding.loadingLayout.isLoading()) viewBinding.loadingLayout.showSuccessStatus();
        // True only during a load-more, when the new page is appended. A refresh, retry or first
        // load replaces all rows instead.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(daliWatchList);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(daliWatchList);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onGetListFailure(int errCode, String errMsg) {
        // Code -800 is treated as the end of the data. During a load-more it stops further paging.
        // Otherwise it clears the rows and shows errMsg as the empty text.
        if (errCode == -800) {
            if (viewBinding.refreshLayout.isLoading()) viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            else {
                viewBinding.refreshLayout.finishRefresh(true);
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(errMsg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other failure during a load-more keeps the rows already loaded. On a refresh or
            // first load it shows the error status with errMsg and leaves the old rows in the
            // adapter.
            if (viewBinding.refreshLayout.isLoading()) viewBinding.refreshLayout.finishLoadMore(false);
            else {
                viewBinding.refreshLayout.finishRefresh(false);
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(errMsg);
            }
        }
    }
}
