/*
 * Presenter for the parents' meeting screen. It pages meetings across the view's circle ids, asks
 * whether the user administers the current circle, and deletes a meeting with a loading indicator.
 * Each request is signed and registered with addSubscription. An empty list becomes a -800
 * failure, and any admin-check problem becomes false.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CourseEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolParentsMeetingPresenter extends BasePresenter<SchoolParentsMeetingCovenant.MvpView, SchoolParentsMeetingCovenant.MvpStores>
        implements SchoolParentsMeetingCovenant.Presenter {
    public SchoolParentsMeetingPresenter(SchoolParentsMeetingCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getList(String lastId) {
        Map<String, Object> params = new HashMap<>();
        // type is always 0 here. lastId is whatever the caller passes for paging, and it goes into
        // the map even when null.
        params.put("type", 0);
        params.put("circleIdList", mvpView.getCircleIds());
        params.put("lastId", lastId);
        addSubscription(appStores.getList(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<CourseEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CourseEntity>> model) {
                        // Both a null model and an empty list end in onGetListFailure with -800,
                        // the same path as a server error.
                        if (model != null && model.getData() != null && model.getData().size() > 0)
                            mvpView.onGetListSuccess(model.getData());
                        else
                            onFailure(-800, "暂无家长会");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetListFailure(code, msg);
                    }
                });
    }

    @Override
    public void checkIsAdmin() {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", mvpView.getCircleId());
        params.put("userId", mvpView.getUserId_2());
        addSubscription(appStores.checkIsAdmin(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<Boolean>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<Boolean> model) {
                        // A null flag from the server is reported as false, so the view always
                        // gets a non-null Boolean from this path.
                        if (model.getData() != null)
                            mvpView.onCheckIsAdmin(model.getData());
                        else
                            mvpView.onCheckIsAdmin(false);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Errors are not passed to the view as errors. It only ever sees
                        // onCheckIsAdmin, here with false.
                        mvpView.onCheckIsAdmin(false);
                    }
                });
    }

    @Override
    public void deleteMeeting(int position, String id) {
        // The loading indicator is shown before the request starts and is hidden in both
        // callbacks, so each outcome closes it.
        mvpView.showLoading("正在删除");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        addSubscription(appStores.deleteMeeting(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        // position is captured from the method argument and returned untouched.
                        // The presenter does not check that it still matches id.
                        mvpView.onDeleteMeetingSuccess(position);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hide();
                        mvpView.onDeleteMeetingFailure(code, msg);
                    }
                });
    }
}
