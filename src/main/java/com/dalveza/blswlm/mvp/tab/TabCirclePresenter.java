/*
 * Loads the circle list once for each getCircleList call. It forwards a non-empty list to the
 * view's success callback and turns an empty or missing list into a failure.
 */
package com.dalveza.blswlm.mvp.tab;

import com.dalveza.blswlm.entity.CircleEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.List;

public class TabCirclePresenter extends BasePresenter<TabCircleCovenant.MvpView, TabCircleCovenant.MvpStores> implements TabCircleCovenant.Presenter {
    public TabCirclePresenter(TabCircleCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getCircleList() {
        // No extra fields are set; the request carries only what ParamsMap.create().sign()
        // produces.
        addSubscription(appStores.getCircleList(ParamsMap.create().sign()), new ApiCallback<BaseModel<List<CircleEntity>>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<List<CircleEntity>> response) {
                // A null or zero-size list is reported as failure code -800 through the onFailure
                // override below, which passes it on to onGetCircleListFailure.
                if (response.getData() != null && response.getData().size() > 0) {
                    mvpView.onGetCircleListSuccess(response.getData());
                } else {
                    onFailure(-800, "暂无圈子");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCircleListFailure(code, msg);
            }
        });
    }
}
