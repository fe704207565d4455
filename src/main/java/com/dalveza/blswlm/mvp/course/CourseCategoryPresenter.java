/*
 * Fetches the course category list with a signed parameter map that holds no other entries, and
 * reports the result to the view. A null or empty list is sent through onFailure with code -800
 * and a no-category message. The view therefore handles both request errors and empty results in
 * onGetListFailure.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class CourseCategoryPresenter
        extends BasePresenter<CourseCategoryCovenant.MvpView, CourseCategoryCovenant.MvpStores>
        implements CourseCategoryCovenant.Presenter {

    public CourseCategoryPresenter(CourseCategoryCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList() {
        // sign() is applied even though no other parameters are set.
        addSubscription(appStores.getList(ParamsMap.create().sign()),
                new ApiCallback<BaseModel<List<CourseTypeEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseTypeEntity>> model) {
                        if (model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetListSuccess(model.getData());
                        } else {
                            onFailure(-800, "暂无分类数据");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }
}
