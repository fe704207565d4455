/*
 * Runs the video call screen's two requests and its call timer. The timer and both requests are
 * registered through addSubscription, so they share the base class's subscription handling.
 * getCallInfo and hangUp read the IMEI from the view at call time and report back to it. Only
 * getCallInfo checks for missing data.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.entity.CallActiveInfo;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

public class VideoCallPresenter extends BasePresenter<VideoCallCovenant.MvpView, VideoCallCovenant.MvpStores> implements VideoCallCovenant.Presenter {

    private static String TAG = VideoCallPresenter.class.getSimpleName();

    public VideoCallPresenter(VideoCallCovenant.MvpView view) {
        attachView(view);
    }

    @Override
    public void startTimer() {
        // Flowable.interval emits 0, 1, 2 and so on one second apart, with the first value after
        // one second. So after 5 seconds the view has received 0 through 4. The timer does not
        // complete by itself.
        addSubscription(Flowable.interval(1, TimeUnit.SECONDS).toObservable(), new SingleCallback<Long>(mvpView) {
            @Override
            public void onSuccess(Long result) {
                mvpView.onIntervalTimer(result);
            }
        });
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
                    // Null data becomes onGetCallInfoFailure with code -800.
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
        // The url field carries the hang-up command for the generic endpoint, with the IMEI
        // choosing the watch.
        addSubscription(appStores.hangUp(ParamsMap.create()
                .putParam("url", "http://watch-service.example/dmp/watch/v1.0/hangUpVideo")
                .putParam("imei", mvpView.getCallImei())
                .sign()), new ApiCallback<BaseModel>(mvpView) {

            @Override
            public void onSuccess(BaseModel result) {
                // Any reply that reaches onSuccess counts as hung up; its body is not read.
                mvpView.onHangUpSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.onHangUpFailure(code, msg);
            }
        });
    }
}
