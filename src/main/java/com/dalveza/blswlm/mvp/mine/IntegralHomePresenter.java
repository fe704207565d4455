/*
 * Loads the points home screen's task list and the user's points info as two separate requests.
 * Neither shows a loading indicator, neither depends on the other, and each reports to its own
 * pair of view callbacks.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.IntegralInfoEntity;
import com.dalveza.blswlm.entity.IntegralTaskBean;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralHomePresenter extends BasePresenter<IntegralHomeCovenant.MvpView, IntegralHomeCovenant.MvpStores> implements IntegralHomeCovenant.Presenter {

    public IntegralHomePresenter(IntegralHomeCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getIntegralTaskList() {
        Map<String,Object> mParams = new HashMap<>();
        // The task list is requested with a fixed status of 1.
        mParams.put("status",1);
        addSubscription(appStores.getIntegralTaskList(ParamsMap.of(mParams).sign()),
                new ApiCallback<BaseModel<List<IntegralTaskBean>>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<List<IntegralTaskBean>> data) {
                        // An empty list is handled like missing data: it goes to onFailure with
                        // -800, so the view has a single path for "nothing to show".
                        if (data != null && data.getData() != null && data.getData().size() > 0){
                            mvpView.onIntegralTaskListSuccess(data);
                        }else {
                            onFailure(-800,"暂无内容");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A raw BaseModel carrying only code and message is built here for the
                        // view's failure callback.
                        mvpView.onIntegralTaskListFailure(new BaseModel(code,msg));
                    }
                });
    }

    @Override
    public void getIntegralInfo() {
        // The info request sends only a signed empty map.
        addSubscription(appStores.getIntegralInfo(ParamsMap.create().sign()),
                new ApiCallback<BaseModel<IntegralInfoEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<IntegralInfoEntity> data) {
                        // Only null checks are made here, because the data is a single object and
                        // not a list.
                        if (data != null && data.getData() != null){
                            mvpView.onIntegalInfoSuccess(data);
                        }else {
                            onFailure(-800,"暂无内容");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.onIntegalInfoFailure(new BaseModel(code,msg));
                    }
                });
    }
}
