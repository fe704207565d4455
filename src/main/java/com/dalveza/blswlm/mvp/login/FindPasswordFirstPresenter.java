/*
 * Drives the first recovery step in two ways. It checks the mobile number from the view, posts a
 * signed code request and passes the outcome back. It also runs a 60-tick, one-second countdown
 * whose ticks and completion go to the view. The constructor attaches the view before any call,
 * because both methods read mvpView and register their streams through addSubscription.
 */
package com.dalveza.blswlm.mvp.login;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class FindPasswordFirstPresenter extends
        BasePresenter<FindPasswordFirstCovenant.MvpView, FindPasswordFirstCovenant.MvpStores> implements FindPasswordFirstCovenant.Presenter {
    public FindPasswordFirstPresenter(FindPasswordFirstCovenant.MvpView mvpView) {
        super();
        attachView(mvpView);
    }


    @Override
    public void startCodeTimer() {
        // interval(0, 1, SECONDS).take(60) emits 0 at once, then 1 to 59 a second apart, and then
        // completes. The view therefore sees 60 ticks over about 59 seconds. Each value is the
        // count emitted so far, not the seconds remaining.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(60), new SingleCallback<Long>(mvpView) {

            @Override
            public void onSuccess(Long aLong) {
                mvpView.onCodeTimerNext(aLong);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mvpView.onCodeTimerComplete();
            }
        });
    }

    @Override
    public void sendCaptcha() {
        // The blank check runs before the format check so an empty number gets its own message.
        // Either failure returns before the loading indicator appears.
        if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
            mvpView.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }

        mvpView.showLoading("正在发送验证码");
        addSubscription(appStores.sendCaptcha(ParamsMap.create()
                        .putParam("mobile", mvpView.getMobileText())
                        .sign()),
                new ApiCallback<BaseModel>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel model) {
                        // Both callbacks call hide, so the loading shown before the request is
                        // dismissed whichever way the request ends.
                        mvpView.hide();
                        mvpView.onSendCaptchaSuccess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.hide();
                        mvpView.onSendCaptchaFailure(errorCode, errorMsg);
                    }
                });
    }
}
