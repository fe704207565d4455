/*
 * Drives a phone-number and SMS-code sign-in screen. It validates the view's input, builds a
 * signed parameter map with ParamsMap, and hands each store Observable to addSubscription together
 * with a callback that reports the outcome back through view methods. A 60-tick resend countdown
 * runs on its own, apart from the requests. The constructor attaches the view, which every method
 * then reads through mvpView.
 */
package com.dalveza.blswlm.mvp.login;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginCaptchaPresenter extends BasePresenter<LoginCaptchaCovenant.MvpView, LoginCaptchaCovenant.MvpStores> implements LoginCaptchaCovenant.Presenter {
    public LoginCaptchaPresenter(LoginCaptchaCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void startCodeTimer() {
        // interval(0, 1, SECONDS) fires at once and then once a second, and take(60) stops it
        // after the 60th tick. The view therefore sees 0, 1, …, 59 over about 59 seconds, followed
        // by onComplete.
        Observable<Long> intervalObservable = Observable.interval(0, 1, TimeUnit.SECONDS).take(60);
        addSubscription(intervalObservable, new SingleCallback<Long>(mvpView) {
            @Override
            public void onSuccess(Long aLong) {
                mvpView.onCodeTimerNext(aLong);
            }

            @Override
            public void onComplete() {
                // The base callback's completion handling runs before the view is told the
                // countdown has ended.
                super.onComplete();
                mvpView.onCodeTimerComplete();
            }
        });
    }

    @Override
    public void sendCaptcha() {
        // Checks run in order and each returns on failure, so at most one toast appears and
        // nothing is sent for a blank or non-mobile number.
        if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
            mvpView.showToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }


        mvpView.showLoading("正在发送验证码");
        // The chain ends with sign(), which produces the Map that the store posts as form fields.
        Map<String, Object> map = ParamsMap.create().putParam("mobile", mvpView.getMobileText())
                .sign();
        addSubscription(appStores.sendCaptcha(map), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Both outcomes close the loading dialog opened above before the view is notified.
                mvpView.hide();
                mvpView.onSendCaptchaSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onSendCaptchaFailure(code, msg);
            }
        });
    }

    @Override
    public void login() {
        if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
            mvpView.showToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }

        if (StringUtils.isTrimEmpty(mvpView.getCaptchaText())) {
            mvpView.showToast("请输入验证码");
            return;
        }

        // Only a minimum length is enforced: "12345" is rejected, while any code of six or more
        // characters passes.
        if (mvpView.getCaptchaText().length() < 6) {
            mvpView.showToast("请输入6位验证码");
            return;
        }


        mvpView.showLoading("正在登录");
        // registerDevType is sent as the string "2" and loginType as "codeLogin", with the entered
        // SMS code under "code".
        Map<String, Object> map = ParamsMap.create().putParam("mobile", mvpView.getMobileText())
                .putParam("registerDevType", "2")
                .putParam("loginType", "codeLogin")
                .putParam("code", mvpView.getCaptchaText())
                .sign();
        addSubscription(appStores.login(map), new ApiCallback<BaseModel<UserInfo>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<UserInfo> model) {
                // A success reply without data becomes a failure with code -800, so the view gets
                // onLoginFailure and onFailure hides the loading dialog.
                if (model.getData() != null) {
                    mvpView.onLoginSuccess(model.getData());
                } else {
                    onFailure(-800, "登录失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onLoginFailure(code, msg);
            }

        });
    }

    @Override
    public void getRyToken() {
        // The token request carries no fields of its own, only the result of sign() on an empty
        // map, and it shows no loading dialog.
        Map<String, Object> map = ParamsMap.create()
                .sign();
        addSubscription(appStores.getRyToken(map), new ApiCallback<BaseModel<String>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getData() != null) {
                    mvpView.onGetRyTokenSuccess(model.getData());
                } else {
                    // Missing data is reported as code -800 through the same failure path.
                    onFailure(-800, "登录失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onGetRyTokenFailure(code, msg);
            }

        });
    }
}
