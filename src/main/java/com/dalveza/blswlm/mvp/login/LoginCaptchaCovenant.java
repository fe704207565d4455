/*
 * Defines the contract for a captcha login screen. It has the same three signed form posts as the
 * code-login contract: send a code, log in through the register-or-login endpoint returning
 * UserInfo, and fetch a String token. Unlike that contract, its view has no agreement check. It
 * takes only the mobile number and code as inputs, plus countdown and result callbacks.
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

public interface LoginCaptchaCovenant {

    interface Presenter {
        //启动验证码窗口期
        void startCodeTimer();

        //发送验证码
        void sendCaptcha();

        //登录
        void login();

        //获取token
        void getRyToken();

    }

    /**
     * These endpoint paths match LoginByCodeCovenant.MvpStores, so both contracts reach the same
     * server calls.
     */
    interface MvpStores {
        //获取验证码
        @FormUrlEncoded
        @POST("/common-api/user/getCode")
        Observable<BaseModel> sendCaptcha(@FieldMap Map<String, Object> params);

        //登录
        @FormUrlEncoded
        @POST("/common-api/shouwei/userAdd/registerUserOrLogin")
        Observable<BaseModel<UserInfo>> login(@FieldMap Map<String, Object> params);

        //获取token
        @FormUrlEncoded
        @POST("/common-api/classroom/getToken")
        Observable<BaseModel<String>> getRyToken(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getMobileText();

        String getCaptchaText();

        void onCodeTimerNext(long num);

        void onCodeTimerComplete();

        void onSendCaptchaSuccess();

        void onSendCaptchaFailure(int code, String message);

        void onLoginSuccess(UserInfo userInfo);

        void onLoginFailure(int code, String message);

        void onGetRyTokenSuccess(String token);

        void onGetRyTokenFailure(int code, String message);
    }
}
