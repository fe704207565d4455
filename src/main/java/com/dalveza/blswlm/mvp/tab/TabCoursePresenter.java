/*
 * Drives the three course tab requests, each on its own subscription, with no state shared between
 * them, so each call's result reaches the view only through its own callbacks. Each callback
 * treats a missing or empty list as failure code -800 with a fixed message. The view's failure
 * handler therefore also covers the no-data case.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.entity.DeptEntity;
import com.dalveza.blswlm.entity.SpecialSubjectEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabCoursePresenter extends BasePresenter<TabCourseCovenant.MvpView, TabCourseCovenant.MvpStores> implements TabCourseCovenant.Presenter {
    public TabCoursePresenter(TabCourseCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDeptList() {
        // The department request adds no fields; only the signed base parameters from ParamsMap
        // are sent.
        addSubscription(appStores.getDeptList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<DeptEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<DeptEntity>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetDeptListSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无部门");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetDeptListFailure(code, msg);
            }
        });
    }

    @Override
    public void getSpecialList() {
        // The parameters are fixed: type 0, page 1 and page size 2, so each call asks for the
        // first two special subjects.
        addSubscription(appStores.getSpecialList(ParamsMap.create().putParam("type", 0).putParam("pageIndex", 1).putParam("pageSize", 2).sign()), new ApiCallback<BaseModel<List<SpecialSubjectEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<SpecialSubjectEntity>> response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetSpecialListSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无专题课程");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetSpecialListFailure(code, msg);
            }
        });
    }

    @Override
    public void getList(int pageIndex) {
        // The fields are built as a plain map and then wrapped by ParamsMap.of, so cityCode,
        // pageIndex and pageSize all go into the same signed form.
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", SystemScopeUtil.getCityCode());
        map.put("pageIndex", pageIndex);
        // The page size is fixed at 10 whatever pageIndex the caller passes.
        map.put("pageSize", 10);
        addSubscription(appStores.getList(ParamsMap.of(map).sign()), new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<CourseEntity>> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // pageIndex is captured from the enclosing call, so the view receives the page
                    // this batch belongs to, for example 2 for a second call with pageIndex 2.
                    mvpView.onGetListSuccess(pageIndex, response.getData());
                } else {
                    // An empty page also lands here, so a page past the last results shows up as
                    // onGetListFailure(-800, ...) instead of an empty success.
                    onFailure(-800, "暂无课程");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetListFailure(code, msg);
            }
        });
    }
}
