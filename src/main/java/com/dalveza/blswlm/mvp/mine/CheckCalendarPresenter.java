/*
 * Fetches the points detail for one date and passes it to the view, with a loading indicator shown
 * from the request until its result arrives.
 */
package com.dalveza.blswlm.mvp.mine;

import com.dalveza.blswlm.entity.IntegralDetailEntity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.HashMap;
import java.util.Map;

public class CheckCalendarPresenter extends BasePresenter<CheckCalendarCovenant.MvpView, CheckCalendarCovenant.MvpStores> implements CheckCalendarCovenant.Presenter {

    public CheckCalendarPresenter(CheckCalendarCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void getIntegralDetail(String date) {
        mvpView.showLoading();
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("date",date);
        // The date string is sent exactly as given, with no format check here, inside a signed
        // map.
        addSubscription(appStores.getIntegralDetail(ParamsMap.of(mParams).sign()),
                new ApiCallback<BaseModel<IntegralDetailEntity>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<IntegralDetailEntity> data) {
                        // Success needs a non-null model, non-null data and a non-null list. An
                        // empty but non-null list still counts as success.
                        if (data != null && data.getData() != null && data.getData().getList() != null){
                            mvpView.onIntegralDetailSuccess(data);
                        }else {
                            // Anything else goes through the onFailure below with -800, so the
                            // view receives onIntegralDetailFailure.
                            onFailure(-800,"暂无内容");
                        }
                        // The indicator is hidden after either branch. On the fallback path, hide
                        // runs twice: once inside onFailure and once here.
                        mvpView.hide();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The raw BaseModel built from code and message is what the view's
                        // BaseModel<Object> failure callback receives.
                        mvpView.onIntegralDetailFailure(new BaseModel(code,msg));
                        mvpView.hide();
                    }
                });
    }
}
