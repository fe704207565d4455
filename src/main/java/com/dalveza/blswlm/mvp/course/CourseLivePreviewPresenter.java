/*
 * Shows a live class before it starts and lets the user reserve it or cancel a reservation, with
 * each request keyed by the view's course id. The detail request reports only through the view's
 * detail callbacks, with no dialog. Each reservation request shows a loading dialog, hides it on
 * either outcome, shows a fixed success toast or the server's failure message, and then notifies
 * the view.
 */
package com.dalveza.blswlm.mvp.course;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class CourseLivePreviewPresenter extends BasePresenter<CourseLivePreviewCovenant.MvpView, CourseLivePreviewCovenant.MvpStores> implements CourseLivePreviewCovenant.Presenter {

    public CourseLivePreviewPresenter(CourseLivePreviewCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetails() {
        addSubscription(appStores.getDetails(ParamsMap.create()
                .putParam("classRoomId", mvpView.getCourseId())
                .sign()), new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<CourseEntity> model) {
                // Null data from a successful call is turned into a -800 failure, so the view
                // handles a missing class the same way as a failed request.
                if (model.getData() != null){
                    mvpView.onGetDetailsSuccess(model.getData());
                }else {
                    onFailure(-800,"课程不存在或者已删除");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetDetailsFailure(code,msg);
            }
        });
    }



    @Override
    public void reserveAdd() {

        mvpView.showLoading("正在预约");
        // The add request carries type 1 alongside the class id, while the cancel request sends
        // only the class id.
        addSubscription(appStores.reserveAdd(ParamsMap.create()
                .putParam("classRoomId", mvpView.getCourseId())
                .putParam("type", 1)
                .sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                // The success toast uses fixed text and ignores the server message. Failures show
                // the server's message instead.
                mvpView.showToast("已预约");
                mvpView.onReserveAddSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }

    @Override
    public void reserveCancel() {

        mvpView.showLoading("正在取消预约");
        addSubscription(appStores.reserveCancel(ParamsMap.create()
                .putParam("classRoomId", mvpView.getCourseId())
                .sign()), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                mvpView.hide();
                mvpView.showToast("已取消预约");
                mvpView.onReserveCancelSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.showToast(msg);
            }
        });
    }
}
