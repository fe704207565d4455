/*
 * Shows a bottom sheet with two side-by-side lists for picking an area in two levels. It fetches a
 * list of CityEntity records from the server, shows the top level in the province list and shows
 * the chosen entry's children in the city list. The two index fields record the highlighted row in
 * each list, with -1 meaning nothing is chosen, and each adapter bolds the row whose index
 * matches. Tapping a province replaces the city list and moves the city choice to that province's
 * first child. The confirm button hands both codes and both names to the PopupListener once both
 * indices are set.
 */
package com.dalveza.blswlm.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupChooseAreaBinding;
import com.dalveza.blswlm.entity.CityEntity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域
 *
 */
public class ChooseAreaPopup extends BottomPopupView {
    /**
     * Bound to the first child of the bottom container in onCreate and set to null in onDestroy.
     */
    private PopupChooseAreaBinding viewBinding;
    /**
     * Used to register the city request so its subscription is handled together with the
     * presenter's other subscriptions.
     */
    private BasePresenter basePresenter;
    /**
     * Supplies the context for the popup and shows the toast when confirm is tapped without a full
     * choice.
     */
    private BaseView baseView;

    /**
     * Retrofit service created in onCreate from the app's shared client; getCity is its only call
     * here.
     */
    private CommonStores commonStores;

    /**
     * Holds the top-level entries; its data list is filled when the request succeeds.
     */
    private RecyclerCommonAdapter<CityEntity> provinceAdapter;
    /**
     * Holds the children of the selected province; its list is cleared and refilled each time a
     * different province is chosen.
     */
    private RecyclerCommonAdapter<CityEntity> cityAdapter;

    /**
     * Index into provinceAdapter's data of the highlighted province; it stays -1 until data
     * arrives.
     */
    private int provincePosition = -1;
    /**
     * Index into cityAdapter's data; it stays -1 when the selected province has no children, which
     * blocks confirming.
     */
    private int cityPosition = -1;

    private PopupListener popupListener;

    public interface PopupListener {
        /**
         * Receives the code and name of the chosen province and of the chosen city, both read
         * through getCityCode and getName.
         */
        void onSure(long provinceCode, String provinceName, long cityCode, String cityName);
    }

    /**
     * The context passed to the popup base comes from the view, so the view must be non-null here.
     */
    public ChooseAreaPopup(BasePresenter basePresenter, BaseView baseView, PopupListener popupListener) {
        super(baseView.getMContext());
        this.basePresenter = basePresenter;
        this.baseView = baseView;
        this.popupListener = popupListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_area;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The inflated layout is the container's first child, so binding it gives access to the
        // generated view fields.
        viewBinding = DataBindingUtil.bind(bottomPopupContainer.getChildAt(0));
        commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
        viewBinding.ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        viewBinding.tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Either index is -1 when no data has loaded or when the chosen province has no
                // cities. For example, a province with an empty children list leaves cityPosition
                // at -1, so this shows the toast.
                if (provincePosition < 0 || cityPosition < 0) {
                    baseView.showToast("请选择");
                } else {
                    // Dismissal happens inside this branch, after the listener has received the
                    // choice.
                    if (popupListener != null) {
                        popupListener.onSure(
                                provinceAdapter.getData().get(provincePosition).getCityCode(),
                                provinceAdapter.getData().get(provincePosition).getName(),
                                cityAdapter.getData().get(cityPosition).getCityCode(),
                                cityAdapter.getData().get(cityPosition).getName());
                        dismiss();
                    }
                }
            }
        });

        viewBinding.rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp above the first row and 1dp below every row, which gives a top gap and thin
        // separators.
        viewBinding.rvProvince.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int itemPosition, int parentWidth) {
                if (itemPosition == 0) {
                    return SizeUtils.dp2px(10f);
                }
                return 0;
            }

            @Override
            public int getSpaceBottom(int itemPosition, int parentWidth) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvProvince.setAdapter(provinceAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity item, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(item.getName());
                // Only the row at the selected index is drawn bold in the darker color. Every
                // other row is set back to normal weight and the lighter color, which is needed
                // because holders are recycled.
                if (provincePosition == position) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        // Tapping the already selected province returns early, so the current city choice survives
        // a repeated tap.
        provinceAdapter.setOnItemClickListener((itemView, holder, position) -> {
            if (provincePosition == position) {
                return;
            }
            provincePosition = position;
            // A full refresh is needed because both the old row and the new row change style.
            provinceAdapter.notifyDataSetChanged();

            // The city list is rebuilt from the new province's children. A province with three
            // children shows those three and highlights the first; one with none shows an empty
            // list and clears the city choice.
            cityAdapter.getData().clear();
            if (provinceAdapter.getData().get(position).getChildren().size() > 0) {
                cityAdapter.getData().addAll(provinceAdapter.getData().get(position).getChildren());
                cityPosition = 0;
            } else {
                cityPosition = -1;
            }
            cityAdapter.notifyDataSetChanged();
        });

        viewBinding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        // Uses the same spacing rules as the province list.
        viewBinding.rvCity.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int itemPosition, int parentWidth) {
                if (itemPosition == 0) {
                    return SizeUtils.dp2px(10f);
                }
                return 0;
            }

            @Override
            public int getSpaceBottom(int itemPosition, int parentWidth) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvCity.setAdapter(cityAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity item, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(item.getName());
                if (cityPosition == position) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        // Only the city index changes; the province choice is unaffected.
        cityAdapter.setOnItemClickListener((itemView, holder, position) -> {
            if (cityPosition == position) {
                return;
            }
            cityPosition = position;
            cityAdapter.notifyDataSetChanged();
        });
        // The request is signed through ParamsMap and is sent once per onCreate; its response
        // fills both lists.
        basePresenter.addSubscription(commonStores.getCity(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<CityEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CityEntity>> model) {
                // The response can arrive after the popup has closed, when onDestroy may already
                // have cleared the adapters and set them to null, so it is ignored in that case.
                if (isDismiss()) return;
                // A null or empty list leaves both indices at -1, so confirming only shows the
                // toast.
                if (model.getData() != null && model.getData().size() > 0) {
                    provinceAdapter.getData().addAll(model.getData());
                    // The first province is selected by default and its children fill the city
                    // list, just as a tap on row 0 would.
                    provincePosition = 0;
                    provinceAdapter.notifyDataSetChanged();
                    // 区域存在二级
                    if (provinceAdapter.getData().get(provincePosition).getChildren().size() > 0) {
                        cityAdapter.getData().addAll(provinceAdapter.getData().get(provincePosition).getChildren());
                        cityPosition = 0;
                    } else {
                        cityPosition = -1;
                    }
                    cityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Drops the references to the binding, presenter, view, adapters, service and listener, and
     * empties both adapter lists, so the destroyed popup no longer holds any of them.
     */
    @Override
    public void onDestroy() {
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
        if (provinceAdapter != null) {
            provinceAdapter.getData().clear();
            provinceAdapter = null;
        }
        if (cityAdapter != null) {
            cityAdapter.getData().clear();
            cityAdapter = null;
        }
        if (commonStores != null) {
            commonStores = null;
        }
        if (popupListener != null) {
            popupListener = null;
        }
    }
}
