/*
 * Shows a partial-shadow popup with three linked lists (province, city, district) for picking an
 * area. onCreate binds the view, builds the three lists, then requests the area tree over the
 * network. When the tree arrives, its top-level entries fill the province list and the area saved
 * in SystemScopeUtil is preselected down the tree. Clicking a province refills the city list from
 * its children and clears districts; clicking a city refills districts; clicking a district
 * reports the pick through PopupListener and closes the popup. The three position fields are the
 * shared selection state that the adapters read when drawing rows.
 */
package com.dalveza.blswlm.dialog;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupSelectAreaBinding;
import com.dalveza.blswlm.entity.CityEntity;
import com.dalveza.blswlm.mvp.CommonStores;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.AppClient;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.BaseView;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.customer.SpacesItemDecoration;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaPopup extends PartShadowPopupView {

    private BasePresenter basePresenter;
    private BaseView baseView;
    private PopupListener popupListener;
    private PopupSelectAreaBinding viewBinding;
    private RecyclerCommonAdapter<CityEntity> cityAdapter, districtAdapter, provinceAdapter;
    /**
     * Selected row index in each list, or -1 for none. Each adapter's convert compares a row index
     * with its field to bold and colour the selected row, so any change here must be followed by
     * notifyDataSetChanged on that adapter.
     */
    private int provincePosition = 0, cityPosition = -1, districtPosition = -1;
    private CommonStores commonStores;

    public SelectAreaPopup(BasePresenter basePresenter, BaseView baseView, PopupListener popupListener) {
        super(baseView.getMContext());
        this.basePresenter = basePresenter;
        this.baseView = baseView;
        this.popupListener = popupListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The popup's own layout is the first child of attachPopupContainer, so binding that child
        // gives access to the title and the three RecyclerViews.
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));
        commonStores = AppClient.getAppRetrofit().create(CommonStores.class);

        // The title shows the currently saved area as the three names joined by single spaces,
        // e.g. "A B C".
        viewBinding.tvSelectTitle.setText(String.format(
            "%1$s %2$s %3$s",
            SystemScopeUtil.getProvinceName(),
            SystemScopeUtil.getCityName(),
            SystemScopeUtil.getDistrictName()
        ));
        viewBinding.rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the first row gets a 10dp top gap, and every row gets a 1dp bottom gap that works
        // as a divider; the city and district lists use the same spacing.
        viewBinding.rvProvince.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(1);
            }
        });
        // Each adapter starts with an empty list that later code fills and clears in place through
        // getData(), so the adapter object itself is never replaced.
        viewBinding.rvProvince.setAdapter(provinceAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity entity, int i) {
                TextView tvProductName = holder.getView(R.id.tvItemName);
                tvProductName.setText(entity.getName());
                if (provincePosition == i) {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.colorAppNormal));
                } else {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.color666666));
                }
            }
        });
        provinceAdapter.setOnItemClickListener((view, holder, position) -> {
            // Re-clicking the selected province does nothing, so the current city and district
            // picks are kept.
            if (provincePosition == position) {
                return;
            }
            provincePosition = position;
            provinceAdapter.notifyDataSetChanged();
            // The city list is rebuilt from the new province's children, and the city and district
            // selections reset to -1 so that no old index points into the replaced lists.
            cityAdapter.getData().clear();
            if (provinceAdapter.getData().get(position).getChildren().size() > 0) {
                cityAdapter.getData().addAll(provinceAdapter.getData().get(position).getChildren());
            }
            cityPosition = -1;
            cityAdapter.notifyDataSetChanged();
            districtAdapter.getData().clear();
            districtPosition = -1;
            districtAdapter.notifyDataSetChanged();
        });

        viewBinding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvCity.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(1);
            }
        });
        viewBinding.rvCity.setAdapter(cityAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity entity, int i) {
                TextView tvProductName = holder.getView(R.id.tvItemName);
                tvProductName.setText(entity.getName());
                if (cityPosition == i) {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.colorAppNormal));
                } else {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.color666666));
                }
            }
        });
        cityAdapter.setOnItemClickListener((view, holder, position) -> {
            // Re-clicking the selected city is ignored; otherwise districts are reloaded from that
            // city's children with no district selected.
            if (cityPosition == position) {
                return;
            }
            cityPosition = position;
            cityAdapter.notifyDataSetChanged();
            districtAdapter.getData().clear();
            districtPosition = -1;
            if (cityAdapter.getData().get(position).getChildren().size() > 0) {
                districtAdapter.getData().addAll(cityAdapter.getData().get(position).getChildren());
            }
            districtAdapter.notifyDataSetChanged();
        });

        viewBinding.rvDistrict.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvDistrict.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int count) {
                return position == 0 ? SizeUtils.dp2px(10) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int count) {
                return SizeUtils.dp2px(1);
            }
        });
        viewBinding.rvDistrict.setAdapter(districtAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity entity, int i) {
                TextView tvProductName = holder.getView(R.id.tvItemName);
                tvProductName.setText(entity.getName());
                if (districtPosition == i) {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.colorAppNormal));
                } else {
                    tvProductName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvProductName.setTextColor(ContextCompat.getColor(SelectAreaPopup.this.getContext(), R.color.color666666));
                }
            }
        });
        districtAdapter.setOnItemClickListener((view, holder, position) -> {
            // Unlike the other two lists, a repeat click on the selected district is not ignored:
            // it still reports the pick and closes the popup.
            if (districtPosition != position) {
                districtPosition = position;
                districtAdapter.notifyDataSetChanged();
            }
            // The callback fires only when a province and a city are selected, and the popup is
            // dismissed either way. Codes are passed as longs, and the district also passes its
            // id.
            if (popupListener != null && provincePosition >= 0 && cityPosition >= 0) {
                popupListener.onSure(
                        provinceAdapter.getData().get(provincePosition).getCityCode(),
                        provinceAdapter.getData().get(provincePosition).getName(),
                        cityAdapter.getData().get(cityPosition).getCityCode(),
                        cityAdapter.getData().get(cityPosition).getName(),
                        districtAdapter.getData().get(districtPosition).getCityCode(),
                        districtAdapter.getData().get(districtPosition).getName(),
                        districtAdapter.getData().get(districtPosition).getId()
                );
            }
            dismiss();
        });

        // Loads the whole area tree in one signed request; the presenter keeps the subscription,
        // and the callback is tied to baseView.
        basePresenter.addSubscription(commonStores.getCityTree(
                ParamsMap.create().sign()
        ), new ApiCallback<BaseModel<List<CityEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CityEntity>> model) {
                // The response can arrive after the popup has closed; returning early keeps it
                // away from the adapters that onDestroy has nulled.
                if (isDismiss()) {
                    return;
                }
                // With null or empty data, all three lists stay empty and nothing is preselected.
                if (model.getData() != null && model.getData().size() > 0) {
                    // City and district stay at -1 whenever the preselected province or city has
                    // no children.
                    provincePosition = -1;
                    cityPosition = -1;
                    districtPosition = -1;
                    provinceAdapter.getData().addAll(model.getData());

                    // Preselect the saved area, falling back to the first entry
                    provincePosition = 0;
                    // Compares the saved province code with each entry's code as a string. The
                    // last match wins, and with no match index 0 stays selected. E.g. saved "12"
                    // against codes 10, 12 selects index 1.
                    for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                        if (SystemScopeUtil.getProvinceCode().equals(String.valueOf(provinceAdapter.getData().get(i).getCityCode()))) {
                            provincePosition = i;
                        }
                    }

                    // Cities load only if the chosen province has children. The same
                    // last-match-or-first rule then picks the saved city.
                    if (provinceAdapter.getData().get(provincePosition).getChildren().size() > 0) {
                        cityAdapter.getData().addAll(provinceAdapter.getData().get(provincePosition).getChildren());

                        cityPosition = 0;
                        for (int i = 0; i < cityAdapter.getData().size(); i++) {
                            if (SystemScopeUtil.getCityCode().equals(String.valueOf(cityAdapter.getData().get(i).getCityCode()))) {
                                cityPosition = i;
                            }
                        }

                        // Districts load only if the chosen city has children, and the saved
                        // district is matched in the same way.
                        if (cityAdapter.getData().get(cityPosition).getChildren().size() > 0) {
                            districtAdapter.getData().addAll(cityAdapter.getData().get(cityPosition).getChildren());

                            districtPosition = 0;
                            for (int i = 0; i < districtAdapter.getData().size(); i++) {
                                if (SystemScopeUtil.getDistrictCode().equals(String.valueOf(districtAdapter.getData().get(i).getCityCode()))) {
                                    districtPosition = i;
                                }
                            }
                        }
                    }

                    // A single refresh per list, run after all lists and positions are set, so
                    // each list draws its final selection.
                    provinceAdapter.notifyDataSetChanged();
                    cityAdapter.notifyDataSetChanged();
                    districtAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the adapters' lists and drops every held reference when the popup is destroyed;
        // each null check makes a repeat call harmless.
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
        if (districtAdapter != null) {
            districtAdapter.getData().clear();
            districtAdapter = null;
        }
        if (commonStores != null) {
            commonStores = null;
        }
        if (popupListener != null) {
            popupListener = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout becomes the first child of attachPopupContainer, which is the view onCreate
        // binds.
        return R.layout.popup_select_area;
    }

    /**
     * Receives the final pick: the code and name for each level, plus the district's id string.
     */
    public interface PopupListener {
        void onSure(long provinceCode, String provinceName, long cityCode, String cityName, long districtCode, String districtName, String districtId);
    }

}
