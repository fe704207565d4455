/*
 * Shows a bottom sheet for picking one circle. onCreate binds the layout and sets up the adapter,
 * spacing and click handlers. The first onShow shows a loading state and calls loadData, which
 * fetches circles through the presenter, keeps those that pass the status filter (and, for owners,
 * the role filter) and fills the adapter. Tapping a row hands that entity to the PopupListener and
 * closes the sheet, while cancel only closes it.
 */
package com.dalveza.blswlm.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCustomChooseCircleBinding;
import com.dalveza.blswlm.entity.CircleEntity;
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
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.listener.NoDoubleClickListener;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomChooseCirclePopup extends BottomPopupView {
	/**
	 * isInit stays true until the first onShow; isOwner makes loadData also require a qualifying
	 * role.
	 */
	private boolean isInit = true, isOwner;
	private PopupListener listener;
	private PopupCustomChooseCircleBinding viewBinding;
	private CommonStores commonStores;
	private RecyclerCommonAdapter<CircleEntity> circleAdapter;
	private BasePresenter presenter;
	private BaseView baseView;
	
	public CustomChooseCirclePopup(BasePresenter presenter, BaseView baseView, PopupListener listener) {
		this(presenter, baseView, false, listener);
	}
	
	public CustomChooseCirclePopup(BasePresenter presenter, BaseView baseView, boolean isOwner, PopupListener listener) {
		super(baseView.getMContext());
		this.isOwner = isOwner;
		this.presenter = presenter;
		this.baseView = baseView;
		this.listener = listener;
	}
	
	@Override
	protected int getImplLayoutId() {
		return R.layout.popup_custom_choose_circle;
	}
	
	@Override
	protected int getMaxHeight() {
		// About 53.9% of screen height, truncated by the int cast: a 2000px screen gives 1077px.
		return (int) (ScreenUtils.getScreenHeight() * 0.53891623f);
	}
	
	@Override
	protected void onCreate() {
		super.onCreate();
		commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
		// Binds the inflated layout, taken as the first child of the bottom popup container.
		viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
		circleAdapter = new RecyclerCommonAdapter<CircleEntity>(getContext(), R.layout.item_popup_choose_circle, new ArrayList<>()) {
			@Override
			protected void convert(RecyclerViewHolder holder, CircleEntity entity, int i) {
				holder.setText(R.id.tvItemCircleName, entity.getName());
				holder.setText(R.id.tvItemCircleLeader, entity.getIntro());
				GlideUtil.loadImageViewRoundCrop(mContext, entity.getAvatar(), 8, holder.getView(R.id.ivItemCircleAvatar), R.drawable.shape_round_10_gray, R.drawable.shape_round_10_gray);
			}
		};
		// Every item gets 10dp on the left, right and bottom, but only position 0 gets 10dp on
		// top, so the gap above the first row matches the gap between rows.
		viewBinding.vrvCircleList.addItemDecoration(new SpacesItemDecoration() {
			@Override
			public int getSpaceLeft(int position, int itemCount) {
				return SizeUtils.dp2px(10);
			}
			
			@Override
			public int getSpaceRight(int position, int itemCount) {
				return SizeUtils.dp2px(10);
			}
			
			@Override
			public int getSpaceTop(int position, int itemCount) {
				return position == 0 ? SizeUtils.dp2px(10) : 0;
			}
			
			@Override
			public int getSpaceBottom(int position, int itemCount) {
				return SizeUtils.dp2px(10);
			}
		});
		viewBinding.vrvCircleList.setAdapter(circleAdapter);
		viewBinding.tvPopupCancel.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				dismiss();
			}
		});
		viewBinding.vrvCircleList.setHasFixedSize(true);
		circleAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
				// Rapid repeat taps return here, so onSure fires once per pick.
				if (NoDoubleClickUtils.isDoubleClick()) {
					return;
				}
				if (listener != null) {
					// pos indexes the adapter's list, which holds only the filtered circles; the
					// listener runs before dismissal starts.
					listener.onSure(circleAdapter.getData().get(pos));
				}
				dismiss();
			}
		});
	}
	
	@Override
	protected void onShow() {
		super.onShow();
		// onShow runs on every showing, so the flag limits the loading state and the fetch to the
		// first one; later showings keep the current rows.
		if (isInit) {
			isInit = false;
			viewBinding.loadingLayout.showLoadingStatus();
			loadData();
		}
	}
	
	private void loadData() {
		// Returns without a request if the sheet is closing or no presenter was given, which
		// leaves the loading state shown.
		if (isDismiss() || presenter == null) {
			return;
		}
		presenter.addSubscription(commonStores.getCircleList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<CircleEntity>>>(baseView) {
			@Override
			public void onSuccess(BaseModel<List<CircleEntity>> model) {
				// onDestroy nulls viewBinding, so a reply that arrives after destruction stops
				// here.
				if (isDismiss() || viewBinding == null) {
					return;
				}
				boolean hasCircleList = model.getData() != null && model.getData().size() > 0;
				if (hasCircleList) {
					// Example: statuses 2, 1, 2 with roles 3, 1, 1 give the first and third
					// circles to a non-owner but only the third to an owner.
					List<CircleEntity> canChooseList = new ArrayList<>();
					for (int i = 0; i < model.getData().size(); i++) {
						CircleEntity entity = model.getData().get(i);
						// only status 2 circles; owners additionally need role 1 or 2
						if (entity.getStatus() != 2) {
							continue;
						}
						if (isOwner) {
							if (entity.getRole() == 1 || entity.getRole() == 2) {
								canChooseList.add(entity);
							}
						} else {
							canChooseList.add(entity);
						}
					}
					if (canChooseList.size() > 0) {
						viewBinding.loadingLayout.showSuccessStatus();
						// The adapter's own list is cleared and refilled in place, then fully
						// redrawn.
						circleAdapter.getData().clear();
						circleAdapter.getData().addAll(canChooseList);
						circleAdapter.notifyDataSetChanged();
					} else {
						// A reply whose circles were all filtered out shows the same empty state
						// as an empty reply.
						viewBinding.loadingLayout.showEmptyStatus(-800, "暂无圈子");
					}
				} else {
					viewBinding.loadingLayout.showEmptyStatus(-800, "暂无圈子");
				}
			}
			
			@Override
			public void onFailure(int status, String error) {
				if (viewBinding == null) {
					return;
				}
				viewBinding.loadingLayout.showErrorStatus(status, error);
			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the adapter's rows and drops the adapter, listener, service and binding;
		// presenter and baseView stay referenced.
		if (circleAdapter != null) {
			circleAdapter.getData().clear();
			circleAdapter = null;
		}
		if (listener != null) {
			listener = null;
		}
		if (commonStores != null) {
			commonStores = null;
		}
		if (viewBinding != null) {
			viewBinding = null;
		}
	}
	
	public interface PopupListener {
		void onSure(CircleEntity circleEntity);
	}
}
