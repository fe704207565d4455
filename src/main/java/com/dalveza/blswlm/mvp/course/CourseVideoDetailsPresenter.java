/*
 * Presenter for a course detail screen. It reads the course id, and for saveLook also the room id,
 * from the attached view, sends signed requests through appStores, and reports results back to
 * that view. getDetails passes a found course to onGetDetailsSuccess and sends both a missing
 * payload and request errors to onGetDetailsFailure. saveLook fires a request whose successful
 * response is ignored.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class CourseVideoDetailsPresenter extends BasePresenter<CourseVideoDetailsCovenant.MvpView, CourseVideoDetailsCovenant.MvpStores> implements CourseVideoDetailsCovenant.Presenter {


    public CourseVideoDetailsPresenter(CourseVideoDetailsCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getDetails() {
        // The course id from the view is the only parameter, and sign() is called after it is
        // added.
        addSubscription(appStores.getDetails(ParamsMap.create()
                        .putParam("classRoomId", mvpView.getCourseId())
                        .sign()),
                new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CourseEntity> model) {
                        if (model.getData() != null) {
                            mvpView.onGetDetailsSuccess(model.getData());
                        } else {
                            // A successful response with no data is turned into failure -800 by
                            // calling this callback's own onFailure, so the view gets one failure
                            // path for both cases.
                            onFailure(-800, "课程不存在或者已删除");
                        }


                    }

                    @Override
                    public void onFailure(int code, String message) {
                        mvpView.onGetDetailsFailure(code, message);
                    }
                });
    }

    @Override
    public void saveLook() {
        // Both the room id and the course id are sent, and the empty onSuccess below means a
        // successful response changes nothing on screen.
        addSubscription(appStores.saveLook(ParamsMap.create()
                        .putParam("roomId", mvpView.getRoomId())
                        .putParam("classRoomId", mvpView.getCourseId())
                        .sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {

                    }
                });
    }
}
