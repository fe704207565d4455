/*
 * Loads one page of courses for the home list. It builds a map from the view's department id, the
 * system city code and the requested page, signs it, and posts it through appStores.getList.
 * Non-empty results go to onGetListSuccess. Null or empty data and request errors both end in
 * onGetListFailure.
 */
package com.dalveza.blswlm.mvp.course;

import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBottomCourseListPresenter extends BasePresenter<HomeBottomCourseListCovenant.MvpView, HomeBottomCourseListCovenant.MvpStores> implements HomeBottomCourseListCovenant.Presenter {


    public HomeBottomCourseListPresenter(HomeBottomCourseListCovenant.MvpView view) {
        attachView(view);
    }


    @Override
    public void getList(int pageIndex) {
        Map<String, Object> param = new HashMap<>();
        // departmentId is added only when the view returns non-blank text; otherwise the key is
        // absent from the map.
        if (!StringUtils.isTrimEmpty(mvpView.getDeptId())) {
            param.put("departmentId", mvpView.getDeptId());
        }

        param.put("cityCode", SystemScopeUtil.getCityCode());
        param.put("pageIndex", pageIndex);
        // The page size is fixed at 10 and pageIndex is passed through unchanged, so the caller
        // decides which index is the first page.
        param.put("pageSize", 10);
        addSubscription(appStores.getList(ParamsMap.of(param).sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> model) {

                        // A null model, null data or an empty list is reported as failure -800, so
                        // an empty page reaches the view through onGetListFailure rather than as
                        // an empty list.
                        if (model == null || model.getData() == null || model.getData().size() <= 0) {
                            onFailure(-800, "暂无课程");
                        } else {

                            mvpView.onGetListSuccess(model.getData());
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.onGetListFailure(code, message);
                    }
                });
    }
}
