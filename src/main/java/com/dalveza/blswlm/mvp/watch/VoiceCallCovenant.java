/*
 * Declares the contract for an active voice call with a watch: look up the bound user by IMEI,
 * hang up, and run a call timer. The view provides the IMEI and receives success and failure
 * callbacks per request, plus onIntervalTimer on each timer tick.
 */
package com.dalveza.blswlm.mvp.watch;

import com.dalveza.blswlm.entity.CallActiveInfo;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VoiceCallCovenant {

    interface MvpStores {
        //按手表imei获取绑定用户信息
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/getBundUserInfoByIMEI")
        Observable<BaseModel<CallActiveInfo>> getCallInfo(@FieldMap Map<String, Object> params);

        //挂断
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/commonInterface")
        Observable<BaseModel> hangUp(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getCallImei();

        void onGetCallInfoSuccess(CallActiveInfo callActiveInfo);

        void onGetCallInfoFailure(int code, String msg);

        void onHangUpSuccess();

        void onHangUpFailure(int code, String msg);

        /**
         * Receives the running tick count from the presenter's one-second timer, starting at 0.
         */
        void onIntervalTimer(long value);
    }

    interface Presenter {
        void getCallInfo();

        void hangUp();

        void startTimer();
    }
}
