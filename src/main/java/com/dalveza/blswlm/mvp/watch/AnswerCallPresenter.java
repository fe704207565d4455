/*
 * Implements the answer-call requests. Both methods build a signed parameter map keyed by the
 * view's IMEI, subscribe through addSubscription, and forward results to the view. getCallInfo
 * treats a null payload as a failure. hangUp treats any reply that reaches onSuccess as done,
 * without inspecting it.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.entity.CallActiveInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class AnswerCallPresenter extends BasePresenter<AnswerCallCovenant.MvpView, AnswerCallCovenant.MvpStores> implements AnswerCallCovenant.Presenter {
    private static String TAG = AnswerCallPresenter.class.getSimpleName();

    public AnswerCallPresenter(AnswerCallCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void getCallInfo() {
        addSubscription(appStores.getCallInfo(ParamsMap.create()
                .putParam("imei", mvpView.getCallImei())
                .sign()), new ApiCallback<BaseModel<CallActiveInfo>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<CallActiveInfo> result) {
                if (result.getData() != null) {
                    mvpView.onGetCallInfoSuccess(result.getData());
                } else {
                    // A reply without data is routed to onGetCallInfoFailure with code -800 rather
                    // than reported as success.
                    onFailure(-800, "暂无数据");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onGetCallInfoFailure(code, msg);
            }
        });
    }

    @Override
    public void hangUp() {
        // The generic endpoint takes the target command address in the url field beside the IMEI,
        // so one store path can carry different commands.
        addSubscription(appStores.hangUp(ParamsMap.create()
                .putParam("url", "http://watch-service.example/dmp/watch/v1.0/hangUpVideo")
                .putParam("imei", mvpView.getCallImei())
                .sign()), new ApiCallback<BaseModel>(mvpView) {

            @Override
            public void onSuccess(BaseModel result) {
                // The response body is not read; success depends only on ApiCallback calling
                // onSuccess.
                mvpView.onHangUpSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onHangUpFailure(code, msg);
            }
        });
    }
}
