/*
 * Checks the two password fields from the view. If they pass, it posts the mobile number, fixed
 * device and login type values, the password digest and the code, then reports success or failure
 * to the view. Only the passwords are checked here; the mobile number and code are sent as the
 * view returns them.
 */
package com.dalveza.blswlm.mvp.login;

import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.Md5Util;

public class FindPasswordSecondPresenter extends
        BasePresenter<FindPasswordSecondCovenant.MvpView, FindPasswordSecondCovenant.MvpStores> implements FindPasswordSecondCovenant.Presenter {
    public FindPasswordSecondPresenter(FindPasswordSecondCovenant.MvpView mvpView) {
        super();
        attachView(mvpView);
    }


    @Override
    public void submit() {
        if (StringUtils.isTrimEmpty(mvpView.getPasswordText1())) {
            mvpView.showToast("请输入密码");
            return;
        }
        // Length is measured on the untrimmed text, so spaces count. With 6 to 16 inclusive,
        // "12345" is refused and "123456" is accepted.
        if (mvpView.getPasswordText1().length() < 6
                || mvpView.getPasswordText1().length() > 16) {
            mvpView.showToast("请输入6-16位密码");
            return;
        }
        if (StringUtils.isTrimEmpty(mvpView.getPasswordText2())) {
            mvpView.showToast("请再次输入密码");
            return;
        }
        // Only the first entry is length-checked. Requiring an exact match means the second entry
        // falls in the same 6 to 16 range.
        if (!mvpView.getPasswordText1().equals(mvpView.getPasswordText2())) {
            mvpView.showToast("两次密码不一致");
            return;
        }

        mvpView.showLoading("正在提交");
        // The password is sent as its MD5 digest from Md5Util, not as typed. Each failure check
        // above returns before this loading call.
        addSubscription(appStores.submit(ParamsMap.create()
                        .putParam("mobile", mvpView.getMobileText())
                        .putParam("registerDevType", "2")
                        .putParam("loginType", "registerLogin")
                        .putParam("password", Md5Util.md5(mvpView.getPasswordText1()))
                        .putParam("code", mvpView.getCaptchaText())
                        .sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        mvpView.hide();
                        mvpView.onSubmitSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.hide();
                        mvpView.onSubmitFailure(errorCode, errorMsg);
                    }
                });
    }
}
