/*
 * Shows a bottom sheet where the user picks an area from a three-level province, city and district
 * tree, plus a department, and reports both through PopupListener.onSure. onCreate wires four
 * lists that share one row layout, then fetches the area tree and prepends to each child list an
 * entry that stands for its whole parent. The department list is fetched only after a non-empty
 * tree arrives. The selected positions, the cityQuan flag and the department id and name are state
 * shared by all handlers: click handlers rewrite it, adapters read it when redrawing rows, and the
 * confirm button uses it to decide which list's entry to report.
 */
package com.dalveza.blswlm.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupChooseAreaDeptBinding;
import com.dalveza.blswlm.entity.CityEntity;
import com.dalveza.blswlm.entity.DeptEntity;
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
import com.belratro.common.utils.SystemScopeUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDeptPopup extends BottomPopupView {

    private BasePresenter basePresenter;
    private BaseView baseView;
    private PopupChooseAreaDeptBinding viewBinding;
    private RecyclerCommonAdapter<CityEntity> provinceAdapter;
    private RecyclerCommonAdapter<CityEntity> cityAdapter;
    private RecyclerCommonAdapter<CityEntity> dictAdapter;
    private RecyclerCommonAdapter<DeptEntity> deptAdapter;
    /**
     * Highlighted province index; stays -1 until the area tree loads.
     */
    private int provincePosition = -1;
    /**
     * Highlighted city-list index; after loading, 0 is the prepended entry standing for the whole
     * province.
     */
    private int cityPosition = -1;
    /**
     * Highlighted district index; reset to -1 whenever the district list is hidden or cleared, and
     * 0 is the prepended whole-city entry.
     */
    private int dictPosition = -1;
    /**
     * cityQuan is true when the answer comes from the city list (the whole-province entry is
     * picked) and false when it comes from the district list; dictQuan is never read here.
     */
    private boolean cityQuan, dictQuan;
    /**
     * Both stay null until the department list loads, so confirm refuses to proceed before then.
     */
    private String departmentId, departmentName;
    private PopupListener popupListener;

    private CommonStores commonStores;

    /**
     * The popup's context comes from the view; the presenter owns the network subscriptions, and
     * the view supplies toasts and the API callbacks.
     */
    public ChooseAreaDeptPopup(BasePresenter basePresenter,
                               BaseView baseView,
                               PopupListener popupListener) {
        super(baseView.getMContext());
        this.basePresenter = basePresenter;
        this.baseView = baseView;
        this.popupListener = popupListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the content view that the base popup inflated from getImplLayoutId into its
        // container, so the binding is only usable from onCreate onwards.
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
                // departmentId is blank until loadDeptData succeeds, which also covers an empty
                // area tree, because departments are then never requested.
                if (StringUtils.isTrimEmpty(departmentId)){
                    baseView.showToast("请选择");
                    return;
                }
                if (popupListener != null){
                    // Example: provinces [A, B]; tapping B gives the city list [A-whole entry
                    // replaced by B-whole, B1, B2] with cityPosition 0 and cityQuan true, so this
                    // reports B's own code and suffixed name; tapping B1 instead sets cityQuan
                    // false and reports the district entry at dictPosition.
                    if (cityQuan) {
                        popupListener.onSure(cityAdapter.getData()
                                .get(cityPosition)
                                .getCityCode(),
                                cityAdapter.getData().get(cityPosition).getName(),
                                departmentId,
                                departmentName);
                    } else {
                        popupListener.onSure(dictAdapter.getData().get(dictPosition).getCityCode(),
                                dictAdapter.getData().get(dictPosition).getName(),
                                departmentId,
                                departmentName);
                    }
                    // Dismissal happens only inside the listener check, so without a listener the
                    // confirm button leaves the popup open.
                    dismiss();
                }
            }
        });
        viewBinding.rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 10dp above the first row and 1dp below every row; the city, district and department
        // lists repeat this decoration.
        viewBinding.rvProvince.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                return position == 0 ? SizeUtils.dp2px(10f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvProvince.setAdapter(provinceAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity model, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(model.getName());
                if (provincePosition == position) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        provinceAdapter.setOnItemClickListener((v, holder, position) -> {
            // Re-tapping the current province is ignored, so the lower levels are not reset.
            if (provincePosition == position) return;
            provincePosition = position;
            provinceAdapter.notifyDataSetChanged();

            cityAdapter.getData().clear();
            // Child lists already start with the whole-province entry added on load, so index 0
            // always exists and cityPosition 0 picks the province itself.
            cityAdapter.getData().addAll(provinceAdapter.getData().get(position).getChildren());
            cityPosition = 0;
            cityAdapter.notifyDataSetChanged();

            // Picking a province selects the province as a whole, so the district level is cleared
            // and hidden.
            cityQuan = true;
            dictPosition = -1;
            dictAdapter.getData().clear();
            dictAdapter.notifyDataSetChanged();

            viewBinding.rvDict.setVisibility(View.GONE);
            viewBinding.dictLine.setVisibility(View.GONE);

            // The department list is the same for every area, so changing area just resets the
            // selection to its first department; the redraw moves the bold highlight.
            if (deptAdapter.getItemCount() > 0) {
                departmentId = deptAdapter.getData().get(0).getId();
                departmentName = deptAdapter.getData().get(0).getName();
                deptAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvCity.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                return position == 0 ? SizeUtils.dp2px(10f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvCity.setAdapter(cityAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity model, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(model.getName());
                if (cityPosition == position) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        // Each city tap first clears the district list and resets the department, then decides
        // whether a district level is needed.
        cityAdapter.setOnItemClickListener((v, holder, position) -> {
            if (cityPosition == position) return;
            cityPosition = position;
            cityAdapter.notifyDataSetChanged();

            dictPosition = -1;
            dictAdapter.getData().clear();
            dictAdapter.notifyDataSetChanged();

            if (deptAdapter.getItemCount() > 0) {
                departmentId = deptAdapter.getData().get(0).getId();
                departmentName = deptAdapter.getData().get(0).getName();
                deptAdapter.notifyDataSetChanged();
            }

            // Position 0 is the whole-province entry, which has no districts of its own.
            if (cityPosition == 0) {
                cityQuan = true;
                viewBinding.rvDict.setVisibility(View.GONE);
                viewBinding.dictLine.setVisibility(View.GONE);
            } else {
                cityQuan = false;
                // Index 0 of the district list is the whole-city entry prepended on load, so
                // choosing a city defaults to the city as a whole.
                dictPosition = 0;
                viewBinding.rvDict.setVisibility(View.VISIBLE);
                viewBinding.dictLine.setVisibility(View.VISIBLE);
                dictAdapter.getData().addAll(cityAdapter.getData().get(cityPosition).getChildren());
                dictAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.rvDict.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvDict.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                return position == 0 ? SizeUtils.dp2px(10f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvDict.setAdapter(dictAdapter = new RecyclerCommonAdapter<CityEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, CityEntity model, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(model.getName());
                if (dictPosition == position) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        dictAdapter.setOnItemClickListener((v, holder, position) -> {
            // Only the highlight and the department reset change here; cityQuan is already false
            // while the district list is visible.
            if (dictPosition == position) return;
            dictPosition = position;
            dictAdapter.notifyDataSetChanged();

            if (deptAdapter.getItemCount() > 0) {
                departmentId = deptAdapter.getData().get(0).getId();
                departmentName = deptAdapter.getData().get(0).getName();
                deptAdapter.notifyDataSetChanged();
            }
        });

        viewBinding.rvDept.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.rvDept.addItemDecoration(new SpacesItemDecoration() {
            @Override
            public int getSpaceTop(int position, int childCount) {
                return position == 0 ? SizeUtils.dp2px(10f) : 0;
            }

            @Override
            public int getSpaceBottom(int position, int childCount) {
                return SizeUtils.dp2px(1f);
            }
        });
        viewBinding.rvDept.setAdapter(deptAdapter = new RecyclerCommonAdapter<DeptEntity>(getContext(), R.layout.item_choose_area, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, DeptEntity model, int position) {
                TextView tvItemName = holder.getView(R.id.tvItemName);
                tvItemName.setText(model.getName());
                // The department highlight is matched by id rather than position, so it follows
                // departmentId however it was set.
                if (!StringUtils.isTrimEmpty(departmentId) && departmentId.equals(model.getId())) {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                } else {
                    tvItemName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvItemName.setTextColor(ContextCompat.getColor(getContext(), R.color.color666666));
                }
            }
        });
        deptAdapter.setOnItemClickListener((v, holder, position) -> {
            // Tapping the department that is already selected does nothing.
            if (!StringUtils.isTrimEmpty(departmentId) && departmentId.equals(deptAdapter.getData().get(position).getId())) return;
            departmentId = deptAdapter.getData().get(position).getId();
            departmentName = deptAdapter.getData().get(position).getName();
            deptAdapter.notifyDataSetChanged();
        });

        // Requests the whole area tree once per onCreate with a signed, otherwise empty parameter
        // map.
        basePresenter.addSubscription(commonStores.getCityTree(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<CityEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CityEntity>> response) {
                // The response can arrive after the popup closed; it is dropped then so no views
                // are touched.
                if (isDismiss()) return;

                if (response.getData() != null && response.getData().size() > 0) {
                    provinceAdapter.getData().addAll(response.getData());
                    provincePosition = 0;
                    provinceAdapter.notifyDataSetChanged();

                    // Prepend an entry standing for the whole parent level to each child list
                    for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                        // Cities are processed before the province gets its own entry at index 0;
                        // reversing the order would make the inner loop also visit, and prefix,
                        // the new whole-province entry.
                        CityEntity model = provinceAdapter.getData().get(i);
                        for (int j = 0; j < provinceAdapter.getData().get(i).getChildren().size(); j++) {
                            CityEntity child = provinceAdapter.getData().get(i).getChildren().get(j);
                            // The new entry copies the city's id and code with its name plus a
                            // suffix, and the trailing true flag marks it as a whole-level entry;
                            // it sits at index 0 of the city's district list.
                            child.getChildren().add(0, new CityEntity(child.getId(), child.getName() + "级",child.getCityCode(), true));
                        }
                        model.getChildren().add(0, new CityEntity(model.getId(), model.getName() + "级", model.getCityCode(), true));
                    }

                    // The first province starts selected with its whole-province entry
                    // highlighted, matching the state a province tap produces.
                    cityAdapter.getData().addAll(provinceAdapter.getData().get(0).getChildren());
                    cityPosition = 0;
                    cityQuan = true;
                    cityAdapter.notifyDataSetChanged();

                    dictPosition = -1;
                    dictAdapter.getData().clear();
                    dictAdapter.notifyDataSetChanged();

                    viewBinding.rvDict.setVisibility(View.GONE);
                    viewBinding.dictLine.setVisibility(View.GONE);

                    // Departments are requested only here, after the tree is shown, so confirm
                    // stays blocked if the tree comes back empty.
                    loadDeptData();
                }
            }
        });
    }

    /**
     * Fetches departments for the area id held by SystemScopeUtil, not for the area chosen in this
     * popup, and preselects the first one.
     */
    private void loadDeptData() {
        basePresenter.addSubscription(commonStores.getDeptList(ParamsMap.create()
                .putParam("areaId", SystemScopeUtil.getAreaId())
                .sign()), new ApiCallback<BaseModel<List<DeptEntity>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<DeptEntity>> response) {
                if (isDismiss()) return;

                // An empty or null result leaves the department state and list untouched, so
                // departmentId stays blank.
                if (response.getData() != null && response.getData().size() > 0){
                    departmentId = response.getData().get(0).getId();
                    departmentName = response.getData().get(0).getName();

                    deptAdapter.getData().clear();
                    deptAdapter.getData().addAll(response.getData());
                    deptAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Callback that receives the confirmed area's city code and name together with the chosen
     * department's id and name.
     */
    public interface PopupListener {
        void onSure(long areaId, String areaName, String departmentId, String departmentName);
    }

    /**
     * Drops the references to the binding, presenter, view, service, listener and the province and
     * city adapters, clearing those two adapters' lists, once the popup is destroyed.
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

    /**
     * The base popup inflates this layout into its container before onCreate binds it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_area_dept;
    }
}
