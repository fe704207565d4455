/*
 * Submits an account cancellation request once the view confirms the agreement. It shows a loading
 * dialog while the signed, otherwise empty form is posted, then reports success or failure to the
 * view.
 */
package com.dalveza.blswlm.mvp.login;

import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.customer.ParamsMap;

import java.util.Map;

public class LogoutPresenter extends BasePresenter<LogoutCovenant.MvpView, LogoutCovenant.MvpStores> implements LogoutCovenant.Presenter {
    public LogoutPresenter(LogoutCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void logout() {
        // Without acceptance, only a toast is shown and no request is made.
        if (!mvpView.isReadScheme()) {
            mvpView.showToast("同意《守未联盟帐号注销协议》");
            return;
        }

        mvpView.showLoading("正在申请");
        Map<String, Object> map = ParamsMap.create().sign();
        addSubscription(appStores.logout(map), new ApiCallback<BaseModel>(mvpView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The response body is not read; reaching onSuccess is enough to report success.
                mvpView.hide();
                mvpView.onLogoutSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hide();
                mvpView.onLogoutFailure(code, msg);
            }

        });
    }


}
