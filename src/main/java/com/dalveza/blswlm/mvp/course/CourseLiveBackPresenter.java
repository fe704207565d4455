/*
 * Fetches one course's details using the id read from the view, then hands the course to the view.
 * The signed request carries classRoomId. A response with null data becomes failure -800 with a
 * not-found-or-deleted message, so the success callback never receives null.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class CourseLiveBackPresenter extends BasePresenter<CourseLiveBackCovenant.MvpView, CourseLiveBackCovenant.MvpStores>
        implements CourseLiveBackCovenant.Presenter {

    public CourseLiveBackPresenter(CourseLiveBackCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetails() {
        addSubscription(
                appStores.getDetails(ParamsMap.create()
                        .putParam("classRoomId", mvpView.getCourseId())
                        .sign()),
                new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CourseEntity> model) {
                        if(model.getData() != null) {
                            mvpView.onGetDetailsSuccess(model.getData());
                        }else {
                            onFailure(-800, "课程不存在或者已删除");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDetailsFailure(code, msg);
                    }
                });
    }

}
