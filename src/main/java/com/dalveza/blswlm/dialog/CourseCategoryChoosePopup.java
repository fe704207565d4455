/*
 * Drop-down list of course training types that begins with a local all-types row and appends the
 * types fetched from the server when the popup is created. Tapping a row reports its id and name
 * to PopupListener and then dismisses. The request is added to the presenter's subscriptions, and
 * its result is ignored if the popup has already closed. onDestroy drops the references the popup
 * holds.
 */
package com.dalveza.blswlm.dialog;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCourseCategoryChooseBinding;
import com.dalveza.blswlm.entity.CourseTypeEntity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程：培训类型筛选
 */
public class CourseCategoryChoosePopup extends PartShadowPopupView {

    /**
     * Holds the subscription of the type request started in onCreate.
     */
    private BasePresenter basePresenter;
    /**
     * Provides the popup's context and is passed to ApiCallback.
     */
    private BaseView baseView;
    private PopupCourseCategoryChooseBinding viewBinding;
    private PopupListener popupListener;

    public interface PopupListener {
        /**
         * caId is the empty string for the all-types row.
         */
        void onSure(String caId, String caName);
    }

    public CourseCategoryChoosePopup(BasePresenter basePresenter, BaseView baseView, PopupListener listener) {
        super(baseView.getMContext());
        this.basePresenter = basePresenter;
        this.baseView = baseView;
        this.popupListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_course_category_choose;
    }

    private CommonStores commonStores;
    private RecyclerCommonAdapter<CourseTypeEntity> typeAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));
        commonStores = AppClient.getAppRetrofit().create(CommonStores.class);
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Position 0 is always the local entry with id "", and server types follow it. The
        // ArrayList wrapper is needed because singletonList cannot grow and onSuccess appends to
        // this list.
        viewBinding.recycler.setAdapter(typeAdapter = new RecyclerCommonAdapter<CourseTypeEntity>(getContext(), R.layout.item_course_home_sort, new ArrayList<>(Collections.singletonList(new CourseTypeEntity("", "全部类型")))) {
            @Override
            protected void convert(RecyclerViewHolder holder, CourseTypeEntity entity, int position) {
                ((TextView) holder.getView(R.id.tvItemName)).setText(entity.getName());
            }
        });
        // Id and name are read by position. With three fetched types, rows 1 to 3 report those,
        // and row 0 reports ("", "全部类型"). The listener fires before dismiss.
        typeAdapter.setOnItemClickListener((view, holder, position) -> {
            if (popupListener != null) {
                popupListener.onSure(typeAdapter.getData().get(position).getId(), typeAdapter.getData().get(position).getName());
            }
            dismiss();
        });
        // The request runs on each onCreate with signed parameters.
        basePresenter.addSubscription(commonStores.getCourseType(ParamsMap.create().sign()),
                new ApiCallback<BaseModel<List<CourseTypeEntity>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseTypeEntity>> model) {
                        // A response that arrives after the popup has closed is discarded.
                        if (isDismiss()) {
                            return;
                        }
                        // Null or empty data leaves only the all-types row.
                        if (model.getData() != null && model.getData().size() > 0) {
                            typeAdapter.getData().addAll(model.getData());
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears each held reference after the library's own teardown in super.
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
        if (typeAdapter != null) {
            typeAdapter.getData().clear();
            typeAdapter = null;
        }
        if (commonStores != null) {
            commonStores = null;
        }
        if (popupListener != null) {
            popupListener = null;
        }
    }
}
