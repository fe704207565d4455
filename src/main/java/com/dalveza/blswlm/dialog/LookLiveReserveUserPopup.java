/*
 * Shows the users who have reserved one live session, in a bottom sheet half the screen tall, and
 * pages through them with a cursor. onShow sets the loading state and asks for the first page.
 * Pull-to-refresh and the loading layout's reload action also send an empty cursor, while
 * load-more sends the reserve record id of the last row. Each reply goes through getList's
 * callback to onGetListSuccess or onGetListFailure, which choose between replacing and appending
 * rows by whether a load-more is in progress. onCreate must run first, because it sets up the
 * binding, service and adapter.
 */
package com.dalveza.blswlm.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupLookLiveReserveUserBinding;
import com.dalveza.blswlm.entity.ReserveUserEntity;
import com.dalveza.blswlm.mvp.CommonStores;
import com.lxj.xpopup.core.BottomPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.BaseView;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：直播-查看已预约学员
 */
public class LookLiveReserveUserPopup extends BottomPopupView {

    /**
     * Bound to the first child of the bottom container in onCreate, so it is null before that and
     * after onDestroy.
     */
    private PopupLookLiveReserveUserBinding viewBinding;
    private RecyclerCommonAdapter<ReserveUserEntity> listAdapter;
    private BasePresenter basePresenter;
    private BaseView baseView;
    private String liveId;

    private CommonStores commonStores;

    /**
     * The presenter holds the request subscriptions, and the view supplies the context and is
     * passed to each callback. liveId is sent as classRoomId on every request.
     */
    public LookLiveReserveUserPopup(BasePresenter basePresenter, BaseView baseView, String liveId) {
        super(baseView.getMContext());
        this.basePresenter = basePresenter;
        this.baseView = baseView;
        this.liveId = liveId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
        commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows start from an empty list, and the success and failure handlers change the adapter's
        // own list in place.
        listAdapter = new RecyclerCommonAdapter<ReserveUserEntity>(getContext(), R.layout.item_live_reserve_user, new ArrayList<>()) {
            @Override
            public void convert(RecyclerViewHolder holder, ReserveUserEntity item, int position) {
                // The placeholder and the error image are both the default user icon, and the
                // avatar is cropped to a circle.
                GlideUtil.loadImageViewCircleCrop(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
                holder.setText(R.id.tvItemName, item.getUserName());
                holder.setText(R.id.tvItemTime, String.format("预约时间：%s", item.getAddTimeFriendly()));
            }
        };
        viewBinding.ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        viewBinding.recycler.setAdapter(listAdapter);
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is the reserveRecordId of the last row. With no rows there is nothing
                // to page from, so load-more is ended as failed without sending a request.
                if (listAdapter.getItemCount() > 0) {
                    getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getReserveRecordId());
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList("");
            }
        });
        // Retrying from the error or empty state shows the loading state first, so the reply is
        // handled as a first load rather than a load-more.
        viewBinding.loadingLayout.setOnReloadListener((v, status) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            getList("");
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        viewBinding.loadingLayout.showLoadingStatus();
        getList("");
    }

    /**
     * An empty id asks for the first page, and a non-empty id asks for the rows after that record.
     * The parameters are signed before sending.
     */
    private void getList(String id) {
        basePresenter.addSubscription(commonStores.getReserveUserList(ParamsMap.create().putParam("classRoomId", liveId).putParam("lastId", id).sign()),
                new ApiCallback<BaseModel<List<ReserveUserEntity>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<ReserveUserEntity>> model) {
                        // Replies that arrive after the sheet has closed are dropped, so no views
                        // are touched.
                        if (isDismiss()) return;
                        // A null body, null data or zero rows is sent to onFailure with code -800.
                        // An empty page is therefore treated as the end of the list, not as a
                        // success.
                        if (model != null && model.getData() != null && model.getData().size() > 0) {
                            onGetListSuccess(model.getData());
                        } else {
                            onFailure(-800, "暂无预约人员");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isDismiss()) return;
                        onGetListFailure(code, msg);
                    }
                });
    }

    private void onGetListSuccess(List<ReserveUserEntity> data) {
        if (viewBinding.loadingLayout.isLoading()) {
            viewBinding.loadingLayout.showSuccessStatus();
        }
        // During a load-more the page is appended. Otherwise it replaces the list, as on a first
        // load, a refresh or a reload.
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore(true);
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
            viewBinding.refreshLayout.finishRefresh(true);
        }
        if (viewBinding.loadingLayout.isLoading()) {
            listAdapter.getData().clear();
            listAdapter.getData().addAll(data);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void onGetListFailure(int code, String msg) {
        // For -800 during a load-more, the footer switches to no-more-data. Outside a load-more,
        // the list is cleared and the empty state shows the message.
        if (code == -800) {
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.loadingLayout.showEmptyStatus();
                viewBinding.loadingLayout.setEmptyText(msg);
                listAdapter.getData().clear();
                listAdapter.notifyDataSetChanged();
            }
        } else {
            // Other errors fail only the load-more and keep the shown rows. On a first load or a
            // refresh, they show the error state with the message.
            if (viewBinding.refreshLayout.isLoading()) {
                viewBinding.refreshLayout.finishLoadMore(false);
            } else {
                viewBinding.loadingLayout.showErrorStatus();
                viewBinding.loadingLayout.setErrorText(msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped so the sheet no longer holds the presenter, the view or the
        // adapter's rows.
        if (viewBinding != null) viewBinding = null;
        if (basePresenter != null) basePresenter = null;
        if (baseView != null) baseView = null;
        if (listAdapter != null) {
            listAdapter.getData().clear();
            listAdapter = null;
        }
        if (commonStores != null) commonStores = null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_look_live_reserve_user;
    }

    @Override
    protected int getPopupHeight() {
        // On a screen 2400 pixels tall the sheet is 1200 pixels; on odd heights, integer division
        // drops the half pixel.
        return (ScreenUtils.getScreenHeight() / 2);
    }
}
