/*
 * Defines the contract for the first password-recovery step. The screen supplies the mobile number
 * and receives countdown ticks and the result of sending a code. The presenter starts the
 * countdown and requests the code, and the store posts that request as a form.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindPasswordFirstCovenant {

    interface Presenter {
        //启动验证码窗口期
        void startCodeTimer();

        //发送验证码
        void sendCaptcha();

    }

    interface MvpStores {
        //获取验证码
        @FormUrlEncoded
        @POST("/common-api/user/getCode")
        Observable<BaseModel> sendCaptcha(@FieldMap Map<String, Object> params);

    }

    interface MvpView extends BaseView {

        String getMobileText();

        String getCaptchaText();

        void onCodeTimerNext(long num);

        void onCodeTimerComplete();

        void onSendCaptchaSuccess();

        void onSendCaptchaFailure(int code, String message);
    }
}
