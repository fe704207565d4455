/*
 * Places and ends calls to a watch and loads the user bound to it. Each method reads the IMEI from
 * the view when it runs, signs a parameter map, and subscribes through addSubscription; replies go
 * to the matching view callback. Only getCallInfo checks the payload, turning null data into a
 * failure with code -800. The call and hang-up requests report success for any reply ApiCallback
 * passes to onSuccess.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.entity.CallActiveInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

public class SendCallPresenter  extends BasePresenter<SendCallCovenant.MvpView, SendCallCovenant.MvpStores> implements SendCallCovenant.Presenter {
    private static String TAG = SendCallPresenter.class.getSimpleName();

    public SendCallPresenter(SendCallCovenant.MvpView view) {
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
                    // Null data is reported through onGetCallInfoFailure with code -800 instead of
                    // as a success.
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
        // The url field names the hang-up command for the generic endpoint, and the IMEI selects
        // which watch it applies to.
        addSubscription(appStores.hangUp(ParamsMap.create()
                .putParam("url", "http://watch-service.example/dmp/watch/v1.0/hangUpVideo")
                .putParam("imei", mvpView.getCallImei())
                .sign()), new ApiCallback<BaseModel>(mvpView) {

            @Override
            public void onSuccess(BaseModel result) {
                mvpView.onHangUpSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onHangUpFailure(code, msg);
            }
        });
    }

    @Override
    public void sendCall() {
        // Adds the call type from isVideo as the video field, beside the url, IMEI and ticket
        // fields, before the map is signed.
        addSubscription(appStores.hangUp(ParamsMap.create()
                .putParam("url", "http://watch-service.example/dmp/watch/v1.0/callVideo")
                .putParam("imei", mvpView.getCallImei())
                .putParam("video", mvpView.isVideo())
                .putParam("ticket", "1234567")
                .sign()), new ApiCallback<BaseModel>(mvpView) {

            @Override
            public void onSuccess(BaseModel result) {
                // Success means only that ApiCallback accepted the reply; the response body is not
                // read.
                mvpView.onSendCallSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onSendCallFailure(code, msg);
            }
        });
    }
}
