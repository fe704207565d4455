/*
 * Declares the contract for registration with an SMS code. The view supplies the phone, the code,
 * two password entries and the agreement flag, and it receives countdown ticks plus results for
 * code sending, registration and token fetching. Its three endpoints reuse the code-send, sign-in
 * and token paths declared by the other contracts in this package.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterCovenant {

    interface MvpView extends BaseView {

        String getMobileText();

        String getCaptchaText();

        String getPasswordText1();

        String getPasswordText2();

        boolean isReadScheme();

        /**
         * Receives each tick of the resend countdown started by startCodeTimer, followed by
         * onCodeTimerComplete once the countdown ends.
         */
        void onCodeTimerNext(long num);

        void onCodeTimerComplete();

        /**
         * Registration results arrive through the login callbacks, which matches register posting
         * to the registerUserOrLogin path and returning UserInfo.
         */
        void onLoginSuccess(UserInfo data);

        void onLoginFailure(int code, String msg);

        void onSendCaptchaSuccess();

        void onSendCaptchaFailure(int code, String msg);

        void onGetRyTokenSuccess(String data);

        void onGetRyTokenFailure(int code, String msg);
    }

    interface MvpStores {

        /**
         * 发送验证码
         */
        @FormUrlEncoded
        @POST("/common-api/user/getCode")
        Observable<BaseModel> sendCaptcha(@FieldMap Map<String, Object> params);

        /**
         * 注册
         */
        @FormUrlEncoded
        @POST("/common-api/shouwei/userAdd/registerUserOrLogin")
        Observable<BaseModel<UserInfo>> register(@FieldMap Map<String, Object> params);

        /**
         * 获取融云token
         */
        @FormUrlEncoded
        @POST("/common-api/classroom/getToken")
        Observable<BaseModel<String>> getRyToken(@FieldMap Map<String, Object> params);
    }

    interface Presenter {

        /**
         * 开始倒计时
         */
        void startCodeTimer();

        /**
         * 发送验证码
         */
        void sendCaptcha();

        /**
         * 注册
         */
        void register();

        /**
         * @description 获取融云token
         */
        void getRyToken();
    }
}
