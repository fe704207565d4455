/*
 * Declares the contract for answering a watch call. The view supplies the watch IMEI, and the
 * presenter uses it to look up the bound user and to send a hang-up. The view gets a success or
 * failure callback for each. Both store calls post form fields and return Observables.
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

public interface AnswerCallCovenant {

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

        /**
         * Read by the presenter each time a request is built, so it must return the current IMEI
         * before getCallInfo or hangUp is called.
         */
        String getCallImei();

        void onGetCallInfoSuccess(CallActiveInfo callActiveInfo);

        void onGetCallInfoFailure(int code, String msg);

        void onHangUpSuccess();

        void onHangUpFailure(int code, String msg);
    }

    interface Presenter {
        void getCallInfo();

        void hangUp();
    }
}
