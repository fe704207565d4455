/*
 * Loads the department list with a signed parameter map that holds no other entries, and passes it
 * to the view. A null or empty result becomes failure code -800 with a no-department message, so
 * onGetDeptListSuccess is only called with a non-empty list.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.DeptEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class CourseHomePresenter extends BasePresenter<CourseHomeCovenant.MvpView, CourseHomeCovenant.MvpStores>
        implements CourseHomeCovenant.Presenter {

    public CourseHomePresenter(CourseHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDeptList() {
        addSubscription(
                appStores.getDeptList(ParamsMap.create()
                        .sign()),
                new ApiCallback<BaseModel<List<DeptEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<DeptEntity>> model) {
                        if(model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetDeptListSuccess(model.getData());
                        }else {
                            // This calls the onFailure override below, so the message reaches
                            // onGetDeptListFailure.
                            onFailure(-800, "暂无部门");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDeptListFailure(code, msg);
                    }
                });
    }

}
