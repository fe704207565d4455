/*
 * Drives the registration screen by reading phone, captcha, two passwords and the agreement flag
 * from the attached view, checking them, and reporting each outcome through view callbacks.
 * sendCaptcha and getRyToken send signed requests through appStores, startCodeTimer runs the
 * resend countdown, and register sends nothing itself but opens WebViewActivity on an H5 page that
 * carries the entered values.
 */
package com.dalveza.blswlm.mvp.login;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.Md5Util;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RegisterPresenter extends BasePresenter<RegisterCovenant.MvpView, RegisterCovenant.MvpStores>
		implements RegisterCovenant.Presenter{


	public RegisterPresenter(RegisterCovenant.MvpView mvpView) {
		attachView(mvpView);
	}

	@Override
	public void startCodeTimer() {
		// interval(0, 1s) emits 0 at once and then one value per second, and take(60) stops after
		// 60 values, so the view gets 0 through 59 and then onCodeTimerComplete.
		addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(60),
				new SingleCallback<Long>(mvpView) {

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
		// Checks stop at the first failure with a toast and no loading indicator: blank or
		// whitespace-only input first, then a number rejected by RegexUtils.isMobileSimple.
		if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
			mvpView.showToast("请输入手机号");
			return;
		} else if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
			mvpView.showToast("请输入正确的手机号");
			return;
		}
		mvpView.showLoading("正在发送验证码");
		addSubscription(appStores.sendCaptcha(ParamsMap.create()
						.putParam("mobile", mvpView.getMobileText())
						.sign()),
				new ApiCallback<BaseModel>(mvpView) {

					@Override
					public void onSuccess(BaseModel data) {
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
	public void register() {
		//验证数据
		if (StringUtils.isTrimEmpty(mvpView.getMobileText())) {
			mvpView.showToast("请输入手机号");
			return;
		} else if (!RegexUtils.isMobileSimple(mvpView.getMobileText())) {
			mvpView.showToast("请输入正确的手机号");
			return;
		} else if (StringUtils.isTrimEmpty(mvpView.getCaptchaText())) {
			mvpView.showToast("请输入验证码");
			return;
		} else if (mvpView.getCaptchaText().length() < 4) {
			// Only a minimum is enforced, so a 5-character captcha passes.
			mvpView.showToast("请输入4位验证码");
			return;
		} else if (StringUtils.isTrimEmpty(mvpView.getPasswordText1())) {
			mvpView.showToast("请输入密码");
			return;
		} else if (mvpView.getPasswordText1().length() < 6 || mvpView.getPasswordText1().length() > 16) {
			mvpView.showToast("请输入6-16位密码");
			return;
		} else if (StringUtils.isTrimEmpty(mvpView.getPasswordText2())) {
			mvpView.showToast("请再次输入密码");
			return;
		} else if (!mvpView.getPasswordText1().equals(mvpView.getPasswordText2())) {
			mvpView.showToast("两次密码不一致");
			return;
		} else if (!mvpView.isReadScheme()){
			mvpView.showToast("请您充分阅读并同意《用户协议》及《隐私政策》");
			return;
		}


		// The H5 host, phone, captcha and Md5Util.md5 of the first password are formatted into one
		// query string passed as the "url" extra; registerDevType is fixed at 2.
		ActivityUtils.startActivity(new Intent(mvpView.getMContext(), WebViewActivity.class)
				.putExtra("url", String.format("%s/pages/login/regist_user?phone=%s&code=%s&password=%s&registerDevType=2", BaseConstants.getAppH5Host(), mvpView.getMobileText(), mvpView.getCaptchaText(), Md5Util.md5(mvpView.getPasswordText1())))
		);

	}

	@Override
	public void getRyToken() {
		addSubscription(appStores.getRyToken(ParamsMap.create().sign()),
				new ApiCallback<BaseModel<String>>(mvpView) {

					@Override
					public void onSuccess(BaseModel<String> data) {
						// A response without data is rerouted to this callback's own onFailure as
						// -800, so the view sees a single failure path.
						if (data.getData() != null) {
							mvpView.onGetRyTokenSuccess(data.getData());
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
