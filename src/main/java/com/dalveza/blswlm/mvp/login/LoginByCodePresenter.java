/*
 * Runs the code-login screen: it checks the mobile number and sends a code, runs the 60-tick
 * countdown, logs in, and fetches a token for the view. Login is two chained steps. The first is
 * the signed server login. Only if checkResponse yields no error does the second run: an
 * external-account login to NemoSDK with a cleaned real name and the user id, which decides
 * whether the server result reaches the view. The SDK outcome is stored through
 * MmkvLoginScopeUtil.setIsXyLogin. Every ApiCallback failure path here calls hide before
 * reporting.
 */
package com.dalveza.blswlm.mvp.login;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.LoginResponseData;
import com.ainemo.sdk.otf.NemoSDK;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginByCodePresenter extends
        BasePresenter<LoginByCodeCovenant.MvpView, LoginByCodeCovenant.MvpStores> implements LoginByCodeCovenant.Presenter {
    public LoginByCodePresenter(LoginByCodeCovenant.MvpView mvpView) {
        super();
        attachView(mvpView);
    }


    @Override
    public void startCodeTimer() {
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
        // Only a minimum length is enforced. "123" is refused, while both a 4-character and a
        // 6-character code pass.
        if (mvpView.getCaptchaText().length() < 4) {
            mvpView.showToast("请输入4位验证码");
            return;
        }
        // The agreement check runs last, so an unaccepted agreement is only reported once the
        // number and code are valid.
        if (!mvpView.isReadScheme()) {
            mvpView.showToast("请您充分阅读并同意《用户协议》及《隐私政策》");
            return;
        }

        mvpView.showLoading("正在登录");
        addSubscription(appStores.login(ParamsMap.create()
                        .putParam("mobile", mvpView.getMobileText())
                        .putParam("registerDevType", 2)
                        .putParam("loginType", "codeLogin")
                        .putParam("code", mvpView.getCaptchaText())
                        .sign())
                        .subscribeOn(Schedulers.io())
                        .flatMap(model -> {
                            // A non-null result from checkResponse ends the chain as an error. The
                            // SDK login is then skipped and the callback's failure path runs with
                            // that exception.
                            Exception exception = checkResponse(model, true);
                            if (exception != null)
                                return Observable.error(exception);
                            // Observable.create wraps the callback-based SDK login, so the server
                            // model is emitted only when the SDK reports success.
                            return Observable.create(emitter -> {
                                String realname = model.getData().getRealname();
                                // A null real name becomes empty, so the cleaning steps below
                                // always work on a string.
                                if (realname == null)
                                    realname = "";
                                // Spaces and hyphens are removed first, then every character in
                                // the class below. For example, "Li-Ming Wang!" becomes
                                // "LiMingWang".
                                realname = realname.replace(" ", "");
                                realname = realname.replace("-", "");
                                String regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]";
                                Pattern p = Pattern.compile(regEx);
                                Matcher m = p.matcher(realname);
                                realname = m.replaceAll("").trim();
                                // The cleaned name and the server user id identify the external
                                // account. The SDK answers through this callback, which either
                                // emits and completes or fails the wrapped Observable.
                                NemoSDK.getInstance().loginExternalAccount(realname, model.getData().getId(), "YOUR_NEMO_EXT_ID", new ConnectNemoCallback() {
                                    @Override
                                    public void onSuccess(LoginResponseData loginResponseData, boolean b) {
                                        // The disposed check stops an SDK answer that arrives
                                        // after the subscription was disposed from emitting into
                                        // it.
                                        if (emitter != null && !emitter.isDisposed()) {
                                            LogUtils.e("LoginResponseData",loginResponseData);
                                            // The flag records whether the SDK login succeeded:
                                            // true here and false in onFailed.
                                            MmkvLoginScopeUtil.setIsXyLogin(true);
                                            emitter.onNext(model);
                                            emitter.onComplete();
                                        }
                                    }

                                    @Override
                                    public void onFailed(String s) {
                                        if (emitter != null && !emitter.isDisposed()) {
                                            MmkvLoginScopeUtil.setIsXyLogin(false);
                                            // The failure reaches the callback's onFailure as code
                                            // -120 with a login-failed message. Calling onComplete
                                            // after onError has no effect on an RxJava emitter.
                                            emitter.onError(new BaseException(-120,"登录失败"));
                                            emitter.onComplete();
                                        }
                                    }

                                    // This callback is empty, so topology detection neither emits
                                    // nor ends the stream.
                                    @Override
                                    public void onNetworkTopologyDetectionFinished(LoginResponseData loginResponseData) {

                                    }
                                });
                            });
                        }),
                new ApiCallback<BaseModel<UserInfo>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<UserInfo> model) {
                        // Missing user data is routed to onFailure with -800, which hides the
                        // loading. On success hide is not called here, so the view receives the
                        // user with the loading state unchanged.
                        if(model.getData() != null){
                            mvpView.onLoginSuccess(model.getData());
                        }else{
                            onFailure(-800,"登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.hide();
                        mvpView.onLoginFailure(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void getRyToken() {
        // The request carries only what sign adds and shows no loading, yet its failure path still
        // calls hide.
        addSubscription(appStores.getRyToken(ParamsMap.create()
                        .sign()),
                new ApiCallback<BaseModel<String>>(mvpView) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        // Null data goes to onFailure with -800 and the same login-failed message
                        // the login call uses, so the view sees it as a token failure.
                        if(model.getData() != null){
                            mvpView.onGetRyTokenSuccess(model.getData());
                        }else{
                            onFailure(-800,"登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.hide();
                        mvpView.onGetRyTokenFailure(errorCode, errorMsg);
                    }
                });
    }
}
