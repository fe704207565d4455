/*
 * Fetches a page of courses by cursor. The view's page type and the caller's nextPage go into a
 * map, which is signed and posted through appStores.getList. Non-empty results reach
 * onGetListSuccess, while null or empty data and request errors both reach onGetListFailure.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseListPresenter extends BasePresenter<MyCourseListCovenant.MvpView, MyCourseListCovenant.MvpStores> implements MyCourseListCovenant.Presenter {


    public MyCourseListPresenter(MyCourseListCovenant.MvpView view) {
        attachView(view);
    }


    @Override
    public void getList(String nextPage) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", mvpView.getPageType());
        // nextPage is stored as lastId unchanged, and a null value is also put into the map, which
        // a HashMap allows.
        param.put("lastId", nextPage);
        addSubscription(appStores.getList(ParamsMap.of(param).sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> model) {

                        // An empty list is reported as failure -800 rather than as an empty
                        // success.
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
