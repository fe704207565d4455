/*
 * Drives the screen shown while an incoming call is being set up. start shows the view, looks up
 * the caller, registers a call-state listener on the shared NemoSDK singleton, then enables
 * hang-up. On DISCONNECTED the listener packs the reason into a Message for its Handler, which
 * shows a toast and finishes the view. detachView drops the listener field and clears queued
 * messages and the handler before the base class detaches the view.
 */
package com.dalveza.wujiangenergy.call.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKListener;
import com.ainemo.sdk.otf.SimpleNemoSDkListener;
import com.blankj.utilcode.util.LogUtils;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.RUtils;

import java.lang.ref.WeakReference;

public class AnswerCallStartPresenter extends BasePresenter<AnswerCallStartCovenant.MvpView, AnswerCallStartCovenant.MvpStores> implements AnswerCallStartCovenant.Presenter {
    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * constructs the presenter.
     */
    private MyHandler pageMainHandler = new MyHandler();

    private class MyHandler extends Handler {

        private WeakReference<AnswerCallStartPresenter> mWeakReference = new WeakReference<>(AnswerCallStartPresenter.this);

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://通信挂机
                    String reason = msg.getData().getString("reason", "");
                    LogUtils.e("挂断reason", reason);
                    // "STATE:200" is treated as a normal hang-up. Any other reason, including the
                    // empty default when the bundle lacks one, is turned into display text by
                    // RUtils.getXyErrorString.
                    if ("STATE:200".equals(reason)) {
                        mvpView.showToast("已挂断");
                    } else {
                        mvpView.showToast(RUtils.getXyErrorString(mvpView.getMContext(), reason));
                    }
                    mvpView.finish();
                    break;
            }
        }

    }

    private SimpleNemoSDkListener nemoSDkListener = new SimpleNemoSDkListener() {
        @Override
        public void onCallStateChange(NemoSDKListener.CallState state, String reason) {
            // Skips events once the view is gone or finishing, so nothing is queued for a closing
            // screen.
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            switch (state) {
                case DISCONNECTED:
                    Message message = new Message();
                    message.what = 10;
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", reason);
                    message.setData(bundle);
                    pageMainHandler.sendMessage(message);
                    break;
            }
        }
    };

    public AnswerCallStartPresenter(AnswerCallStartCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    @Override
    public void start() {
        mvpView.showCallStartView();

        getCallUser();

        NemoSDK.getInstance().setNemoSDKListener(nemoSDkListener);

        mvpView.enableHangupView();
    }

    @Override
    public void getCallUser() {
        String number = mvpView.getCallNumber();
        // The backend is queried without the country prefix, e.g. "+86-123" becomes "123"; replace
        // removes every occurrence, not only a leading one.
        if (number.contains("+86-")) {
            number = number.replace("+86-", "");
        }
        addSubscription(appStores.getCallUser(number), new ApiCallback<BaseModel<UserInfo>>(mvpView) {
            @Override
            public void onSuccess(BaseModel<UserInfo> model) {
                mvpView.onGetCallUser(model.getData());
            }

            // Failures are ignored, so on error the view never receives onGetCallUser.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void detachView() {
        if (nemoSDkListener != null) {
            nemoSDkListener = null;
        }
        if (pageMainHandler != null) {
            pageMainHandler.removeCallbacksAndMessages(null);
            if (pageMainHandler.mWeakReference != null) {
                pageMainHandler.mWeakReference.clear();
                pageMainHandler.mWeakReference = null;
            }
            pageMainHandler = null;
        }
        super.detachView();
    }
}
