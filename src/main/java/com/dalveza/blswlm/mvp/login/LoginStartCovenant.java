/*
 * Declares the contract for the first sign-in step, where the view gives a phone number and the
 * presenter asks the server to send a verification code to it.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginStartCovenant {

    interface MvpView extends BaseView {
        String getMobileText();

        void onSendCaptchaSuccess();

        void onSendCaptchaFailure(int code, String msg);

    }

    /**
     * Posts to the same path as RegisterCovenant.sendCaptcha, and the reply body is left untyped.
     */
    interface MvpStores {

        /**
         * 发送验证码
         */
        @FormUrlEncoded
        @POST("/common-api/user/getCode")
        Observable<BaseModel> sendCaptcha(@FieldMap Map<String, Object> params);
    }


    interface Presenter {

        /**
         * 发送验证码
         */
        void sendCaptcha();
    }
}
