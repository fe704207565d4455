/*
 * Handles password sign-in. login() validates phone, password and agreement in turn, then posts a
 * signed form with the hashed password, while getRyToken() fetches a token string. Both report
 * through the view's success and failure callbacks, and both use code -800 when a success reply
 * carries no data.
 */
package com.dalveza.blswlm.mvp.login;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.Md5Util;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginCovenant.MvpView, LoginCovenant.MvpStores> implements LoginCovenant.Presenter {
    public LoginPresenter(LoginCovenant.MvpView mvpView) {
        attachView(mvpView);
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

        if (StringUtils.isTrimEmpty(mvpView.getPasswordText())) {
            mvpView.showToast("请输入密码");
            return;
        }

        // Length must be 6 to 16 inclusive: 5 or 17 characters are rejected, while 6 and 16 pass.
        if (mvpView.getPasswordText().length() < 6 || mvpView.getPasswordText().length() > 16) {
            mvpView.showToast("请输入6-16位密码");
            return;
        }

        // The agreement is checked only after the fields pass, so an incomplete form shows its
        // field message first.
        if (!mvpView.isReadScheme()) {
            mvpView.showToast("请您充分阅读并同意《用户协议》及《隐私政策》");
            return;
        }
        mvpView.showLoading("正在登录");
        // registerDevType is the int 2 here, unlike the string used by the code login. The
        // password goes out as Md5Util.md5 of the typed text, not the text itself.
        Map<String, Object> map = ParamsMap.create().putParam("mobile", mvpView.getMobileText())
                .putParam("registerDevType", 2)
                .putParam("loginType", "passwordLogin")
                .putParam("password", Md5Util.md5(mvpView.getPasswordText()))
                .sign();
        addSubscription(appStores.login(map), new ApiCallback<BaseModel<UserInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UserInfo> model) {
                // Empty data becomes failure -800 and is routed through onFailure so the loading
                // dialog closes.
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
        // No loading dialog is shown for this request, though a failure still calls hide().
        Map<String, Object> map = ParamsMap.create()
                .sign();
        addSubscription(appStores.getRyToken(map), new ApiCallback<BaseModel<String>>(mvpView) {

            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.getData() != null) {
                    mvpView.onGetRyTokenSuccess(model.getData());
                } else {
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
