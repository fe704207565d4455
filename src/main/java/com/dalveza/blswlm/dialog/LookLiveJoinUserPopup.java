/*
 * Bottom sheet, half the screen tall, listing users who reserved a live room, fetched page by
 * page. onCreate binds the views, sets the adapter and the refresh, load-more and reload
 * listeners, then shows the loading state and fetches the first page. getList sends roomId and the
 * lastId key, and an empty reply is routed into the failure path under status -800.
 * onGetListSuccess appends rows during load-more and replaces them otherwise. onGetListFailure
 * separates -800, meaning no data, from other errors, and a load-more from a full load.
 */
package com.dalveza.blswlm.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupLookLiveReserveUserBinding;
import com.dalveza.blswlm.entity.LiveUserEntity;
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
import com.belratro.common.utils.GlideUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LookLiveJoinUserPopup extends BottomPopupView {
	private PopupLookLiveReserveUserBinding viewBinding;
	private BasePresenter basePresenter;
	private BaseView baseView;
	private CommonStores commonStores;
	private RecyclerCommonAdapter<LiveUserEntity> listAdapter;
	private String roomId;
	
	public LookLiveJoinUserPopup(BasePresenter basePresenter, BaseView baseView, String roomId) {
		super(baseView.getMContext());
		this.basePresenter = basePresenter;
		this.baseView = baseView;
		this.roomId = roomId;
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
		commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
		viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
		listAdapter = new RecyclerCommonAdapter<LiveUserEntity>(getContext(), R.layout.item_live_reserve_user, new ArrayList<>()) {
			@Override
			public void convert(RecyclerViewHolder holder, LiveUserEntity entity, int i) {
				GlideUtil.loadImageViewCircleCrop(mContext, entity.getAvatar(), holder.getView(R.id.ivItemAvatar), R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
				holder.setText(R.id.tvItemName, entity.getUserName());
				holder.setText(R.id.tvItemTime, String.format("预约时间：%s", entity.getAddTimeFriendly()));
			}
		};
		viewBinding.recycler.setAdapter(listAdapter);
		viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// The next page is keyed by the last loaded item's memberId. With no item loaded
				// there is none, so load-more is closed as failed.
				if (listAdapter.getItemCount() > 0) {
					getList(listAdapter.getData().get(listAdapter.getItemCount() - 1).getMemberId());
				} else {
					refreshLayout.finishLoadMore(false);
				}
			}
			
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// An empty lastId asks for the list from its start, and the reply replaces the
				// current rows.
				getList("");
			}
		});
		// A reload from the error or empty state goes back to the loading overlay and a first-page
		// fetch.
		viewBinding.loadingLayout.setOnReloadListener((v, loadStatus) -> {
			viewBinding.loadingLayout.showLoadingStatus();
			getList("");
		});
		viewBinding.loadingLayout.showLoadingStatus();
		getList("");
	}
	
	private void getList(String listId) {
		// isLive is sent as false; the request runs through the presenter, with baseView handed to
		// the callback.
		basePresenter.addSubscription(commonStores.getJoinUserList(ParamsMap.create().putParam("roomId", roomId).putParam("isLive", false).putParam("lastId", listId).sign()), new ApiCallback<BaseModel<List<LiveUserEntity>>>(baseView) {
			@Override
			public void onSuccess(BaseModel<List<LiveUserEntity>> model) {
				// Replies that arrive after the sheet starts closing are ignored, both here and in
				// onFailure.
				if (isDismiss()) {
					return;
				}
				// An empty or missing list becomes a -800 failure, so the empty case and the
				// no-more-data case share onGetListFailure.
				if (model == null || model.getData() == null || model.getData().size() <= 0) {
					onFailure(-800, "暂无预约人员");
				} else {
					onGetListSuccess(model.getData());
				}
			}
			
			@Override
			public void onFailure(int status, String error) {
				if (isDismiss()) {
					return;
				}
				onGetListFailure(status, error);
			}
		});
	}
	
	private void onGetListSuccess(List<LiveUserEntity> userList) {
		if (viewBinding.loadingLayout.isLoading()) {
			viewBinding.loadingLayout.showSuccessStatus();
		}
		// An active load-more means this page continues the list: with 20 rows shown and 10
		// returned there are 30. Otherwise it is a refresh or first load, and 20 returned leave
		// 20.
		if (viewBinding.refreshLayout.isLoading()) {
			viewBinding.refreshLayout.finishLoadMore(true);
			listAdapter.getData().addAll(userList);
			listAdapter.notifyDataSetChanged();
		} else {
			listAdapter.getData().clear();
			listAdapter.getData().addAll(userList);
			listAdapter.notifyDataSetChanged();
			viewBinding.refreshLayout.finishRefresh(true);
		}
		if (viewBinding.loadingLayout.isLoading()) {
			listAdapter.getData().clear();
			listAdapter.getData().addAll(userList);
			listAdapter.notifyDataSetChanged();
		}
	}
	
	private void onGetListFailure(int status, String error) {
		// A -800 during load-more closes paging with no more data and keeps the rows; during a
		// first load or refresh it shows the empty state with the message and clears the rows.
		if (status == -800) {
			if (viewBinding.refreshLayout.isLoading()) {
				viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				viewBinding.loadingLayout.showEmptyStatus();
				viewBinding.loadingLayout.setEmptyText(error);
				listAdapter.getData().clear();
				listAdapter.notifyDataSetChanged();
			}
		} else {
			// Other errors during load-more only close it as failed and keep the rows; otherwise
			// the error overlay shows the message over the untouched list.
			if (viewBinding.refreshLayout.isLoading()) {
				viewBinding.refreshLayout.finishLoadMore(false);
			} else {
				viewBinding.loadingLayout.showErrorStatus();
				viewBinding.loadingLayout.setErrorText(error);
			}
		}
	}
	
	@Override
	protected int getPopupHeight() {
		// Integer division: a 2001px screen gives 1000px.
		return ScreenUtils.getScreenHeight() / 2;
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_look_live_reserve_user;
	}
	
	@Override
	public void onDestroy() {
		// Drops the binding, presenter, view, adapter and service references and clears the
		// adapter's rows.
		super.onDestroy();
		if (viewBinding != null) {
			viewBinding = null;
		}
		if (basePresenter != null) {
			basePresenter = null;
		}
		if (baseView != null) {
			baseView = null;
		}
		if (listAdapter != null) {
			listAdapter.getData().clear();
			listAdapter = null;
		}
		if (commonStores != null) {
			commonStores = null;
		}
	}
}
