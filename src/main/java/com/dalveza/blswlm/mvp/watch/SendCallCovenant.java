/*
 * Declares the contract for placing a call to a watch. The view supplies the IMEI and whether the
 * call is video. The presenter uses them to look up the bound user, start the call and hang up.
 * sendCall and hangUp share the same generic endpoint path, so the command is chosen by the form
 * fields sent, not by the path.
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

public interface SendCallCovenant {

    interface MvpStores {

        //watch呼叫个人信息 发送watch的imei
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/getBundUserInfoByIMEI")
        Observable<BaseModel<CallActiveInfo>> getCallInfo(@FieldMap Map<String, Object> params);

        //呼叫
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/commonInterface")
        Observable<BaseModel> sendCall(@FieldMap Map<String, Object> params);

        //挂断
        @FormUrlEncoded
        @POST("/common-api/shouwei/watch/commonInterface")
        Observable<BaseModel> hangUp(@FieldMap Map<String, Object> params);
    }

    interface MvpView extends BaseView {

        /**
         * Read fresh for every request, so it must hold the target watch's IMEI before any
         * presenter method runs.
         */
        String getCallImei();

        /**
         * Sent as the video form field when the call is started.
         */
        boolean isVideo();

        void onGetCallInfoSuccess(CallActiveInfo callActiveInfo);

        void onGetCallInfoFailure(int code, String msg);

        void onSendCallSuccess();

        void onSendCallFailure(int code, String msg);

        void onHangUpSuccess();

        void onHangUpFailure(int code, String msg);
    }

    interface Presenter {
        void getCallInfo();

        void sendCall();

        void hangUp();
    }
}
