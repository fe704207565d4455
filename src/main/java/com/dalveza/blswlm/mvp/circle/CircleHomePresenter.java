/*
 * Fetches the circle list and routes the result to the view, turning an empty reply into a
 * failure.
 */
package com.dalveza.blswlm.mvp.circle;

import com.dalveza.blswlm.entity.CircleEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class CircleHomePresenter extends BasePresenter<CircleHomeCovenant.MvpView, CircleHomeCovenant.MvpStores> implements CircleHomeCovenant.Presenter {

    public CircleHomePresenter(CircleHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCircleList() {

        // The request body comes from ParamsMap.create().sign(); no fields are added here.
        addSubscription(appStores.getCircleList(ParamsMap.create().sign()),
                new ApiCallback<BaseModel<List<CircleEntity>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<CircleEntity>> model) {
                        // A null or empty list becomes a local onFailure with code -800 and a
                        // fixed message. As a result, every reply that reaches onSuccess ends in
                        // exactly one view callback.
                        if (model.getData() != null && model.getData().size() > 0) {
                            mvpView.onGetCircleListSuccess(model.getData());
                        }else onFailure(-800,"暂无圈子");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onGetCircleListFailure(code, msg);
                    }
                });
    }
}
