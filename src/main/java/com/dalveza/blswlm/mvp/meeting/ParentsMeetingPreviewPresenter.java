/*
 * Loads one course for a meeting preview screen and lets the user book or cancel a booking for it.
 * Each method sends classRoomId, read from mvpView.getCourseId(), in a signed ParamsMap, passes
 * the store's Observable to addSubscription with an ApiCallback bound to the view, and reports the
 * result through view callbacks. The constructor attaches the view, so that happens before any
 * request method can run. The booking and cancel calls show a loading indicator first and hide it
 * in both the success and the failure callback.
 */
package com.dalveza.blswlm.mvp.meeting;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class ParentsMeetingPreviewPresenter extends BasePresenter<ParentsMeetingPreviewCovenant.MvpView, ParentsMeetingPreviewCovenant.MvpStores> implements ParentsMeetingPreviewCovenant.Presenter {
    public ParentsMeetingPreviewPresenter(ParentsMeetingPreviewCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetails() {
        addSubscription(appStores.getDetails(ParamsMap.create()
                        .putParam("classRoomId", mvpView.getCourseId())
                        .sign()),
                new ApiCallback<BaseModel<CourseEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CourseEntity> data) {
                        // A success reply with null data counts as a failure, so
                        // onGetDetailsSuccess only ever gets a non-null course. The code -800 and
                        // the message reach the view through the same onGetDetailsFailure path as
                        // a server error.
                        if (data.getData() != null) {
                            mvpView.onGetDetailsSuccess(data.getData());
                        } else {
                            // This calls the onFailure of this anonymous callback, the override
                            // just below, so the view is notified in one place.
                            onFailure(-800, "课程不存在或者已删除");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDetailsFailure(code, msg);
                    }
                });
    }

    @Override
    public void reserveAdd() {

        // The indicator is hidden in both callbacks, so it does not stay on screen after the
        // request ends either way.
        mvpView.showLoading("正在预约");
        // Booking sends classRoomId plus a fixed type of 1; cancelling sends classRoomId alone.
        addSubscription(appStores.reserveAdd(ParamsMap.create()
                        .putParam("classRoomId", mvpView.getCourseId())
                        .putParam("type", 1)
                        .sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        // The loading indicator is hidden before the toast and before the view is
                        // told the booking succeeded.
                        mvpView.hide();
                        mvpView.showToast("已预约");
                        mvpView.onReserveAddSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed booking only hides the indicator and shows the server message;
                        // the view gets no failure callback, so its booking state is left as it
                        // was.
                        mvpView.hide();
                        mvpView.showToast( msg);
                    }
                });

    }

    @Override
    public void reserveCancel() {
        // This follows the same show, request, hide sequence as reserveAdd, with its own loading
        // text and toast.
        mvpView.showLoading("正在取消预约");
        addSubscription(appStores.reserveCancel(ParamsMap.create()
                        .putParam("classRoomId", mvpView.getCourseId())
                        .sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        mvpView.hide();
                        mvpView.showToast("已取消预约");
                        mvpView.onReserveCancelSuccess();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.showToast( msg);
                    }
                });

    }

}
