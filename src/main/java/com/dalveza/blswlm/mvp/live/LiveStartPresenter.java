/*
 * Fetches the course details for the view's course id, sent as classRoomId, while a loading
 * indicator shows, and hands the course or the failure to the view.
 */
package com.dalveza.blswlm.mvp.live;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class LiveStartPresenter extends BasePresenter<LiveStartCovenant.MvpView, LiveStartCovenant.MvpStores> implements LiveStartCovenant.Presenter {

    public LiveStartPresenter(LiveStartCovenant.MvpView view) {
        super();
        attachView(view);
    }

    @Override
    public void getDetails() {
        mvpView.showLoading("加载中");
        ParamsMap paramMap = ParamsMap.create().putParam("classRoomId", mvpView.getCourseId());
        addSubscription(appStores.getDetails(paramMap.sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> sm) {
                // A reply without data becomes failure -800 with a not-found message, so the
                // view's failure callback covers both server errors and a missing course.
                if (sm.getData() != null) {
                    mvpView.hide();
                    mvpView.onGetDetailsSuccess(sm.getData());
                } else
                    onFailure(-800, "课程不存在或者已删除");
            }

            @Override
            public void onFailure(int code, String msg) {
                // The loading started before the request must end on every exit path, so hide runs
                // here as well as on success.
                mvpView.hide();
                mvpView.onGetDetailsFailure(code, msg);
            }
        });

    }
}
