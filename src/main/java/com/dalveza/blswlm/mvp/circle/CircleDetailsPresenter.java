/*
 * Loads a circle's detail and its member list for the attached view, reading the circle id from
 * the view at call time. Each load builds a parameter map and sends the result of
 * ParamsMap.of(params).sign(). It registers the request through addSubscription with an
 * ApiCallback bound to the view, whose overrides forward results to the view callbacks.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleDetailEntity;
import com.dalveza.blswlm.entity.CircleMemberInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDetailsPresenter extends BasePresenter<CircleDetailsCovenant.MvpView, CircleDetailsCovenant.MvpStores> implements CircleDetailsCovenant.Presenter {

    public CircleDetailsPresenter(CircleDetailsCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", mvpView.getCircleId());
        addSubscription(appStores.getDetail(mvpView.getCircleId(), ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<CircleDetailEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<CircleDetailEntity> model) {
                        // A reply with null data or a null nested circle counts as a missing
                        // circle. onFailure is called locally with code -800, so the view gets it
                        // through onGetDetailFailure, the same way it gets a server error.
                        if (model != null && model.getData() != null && model.getData().getCircle()!=null) {
                            mvpView.onGetDetailSuccess(model.getData());
                        } else onFailure(-800,"圈子不存在或已删除");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetDetailFailure(code, msg);
                    }
                });
    }

    @Override
    public void getMemberList() {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", mvpView.getCircleId());
        // The member request always asks for the first page: lastId and keyword are empty strings
        // and status is fixed at 2.
        params.put("status", 2);
        params.put("lastId", "");
        params.put("keyword","");
        addSubscription(appStores.getMemberList(ParamsMap.of(params).sign()),
                new ApiCallback<BaseModel<List<CircleMemberInfo>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CircleMemberInfo>> model) {
                        // A null or empty member list produces no view call at all; no failure is
                        // reported for it here.
                        if (model.getData() != null && model.getData().size() > 0){
                            mvpView.onGetMembersSuccess(model.getData());
                        }
                    }
                });
    }
}
