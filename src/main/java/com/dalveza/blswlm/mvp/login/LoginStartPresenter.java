/*
 * Sends a verification code to the entered phone number after rejecting blank or non-mobile input
 * with a toast, then reports the server's answer to the view.
 */
package com.dalveza.blswlm.mvp.login;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.Map;

public class LoginStartPresenter extends BasePresenter<LoginStartCovenant.MvpView, LoginStartCovenant.MvpStores> implements LoginStartCovenant.Presenter {
    public LoginStartPresenter(LoginStartCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void sendCaptcha() {
        if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
            mvpView.showToast("请输入手机号");
            return;
        }

        if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }


        mvpView.showLoading("正在发送验证码");
        // Besides the number, the request carries fixed values: operateSource 3, appVersion
        // "2.0.1" and deviceType 2. LoginCaptchaPresenter's sendCaptcha sends none of these.
        Map<String, Object> map = ParamsMap.create().putParam("mobile", mvpView.getMobileText())
                .putParam("operateSource", 3)
                .putParam("appVersion", "2.0.1")
                .putParam("deviceType", 2)
                .sign();
        addSubscription(appStores.sendCaptcha(map), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Any response that reaches onSuccess counts as sent, since the BaseModel is not
                // inspected. Both paths hide the loading dialog first.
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

}
