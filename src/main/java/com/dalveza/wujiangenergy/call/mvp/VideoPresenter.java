/*
 * Runs a video call for the view, either answering an incoming call or placing an outgoing one
 * depending on getIntoType. One SimpleNemoSDkListener registered on the NemoSDK singleton forwards
 * SDK events. Call-state changes go through a Handler: CONNECTED starts the timer and video,
 * DISCONNECTED stops the timer and finishes. Video sources, network level and video status are
 * posted to the main thread via RxJava. The one-second timer and the handler share the isConnected
 * and timing fields, and detachView must run when the screen closes so the timer stops, the SDK
 * listener is unset and queued messages are dropped.
 */
package com.dalveza.wujiangenergy.call.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ainemo.sdk.otf.MakeCallResponse;
import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.NemoSDKListener;
import com.ainemo.sdk.otf.SimpleNemoSDkListener;
import com.ainemo.sdk.otf.VideoInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.SimpleDefaultObserver;
import com.belratro.common.customer.TimeDisposableObserver;
import com.belratro.common.dialog.PermissionDialog;
import com.belratro.common.utils.RUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoPresenter extends BasePresenter<VideoCovenant.MvpView, VideoCovenant.MvpStores> implements VideoCovenant.Presenter {
    private static String TAG = VideoPresenter.class.getSimpleName();
    /**
     * Read by the timer's takeWhile on every tick; it is true only between startTiming and
     * stopTiming.
     */
    private boolean isConnected = false;
    /**
     * Elapsed seconds reported to the view; each startTiming resets it to 0.
     */
    private long timing;
    private Disposable timingDisposable;
    /**
     * No-argument Handler bound to the looper of the thread that constructs the presenter; SDK
     * call-state callbacks are funnelled through it as messages 10 and 12.
     */
    private MyHandler pageMainHandler = new MyHandler();

    private class MyHandler extends Handler {

        private WeakReference<VideoPresenter> mWeakReference = new WeakReference<>(VideoPresenter.this);

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://通信挂机
                    // Stops the timer first so no further tick reaches the view once finish is
                    // requested.
                    stopTiming();
                    String reason = msg.getData().getString("reason", "");
                    LogUtils.e("挂断reason", reason);
                    if ("STATE:200".equals(reason)) {
                        mvpView.showToast("已挂断");
                    } else {
                        mvpView.showToast(RUtils.getXyErrorString(mvpView.getMContext(), reason));
                    }
                    mvpView.finish();
                    break;
                // Posted on CONNECTED: the timer restarts from zero and the view begins showing
                // video.
                case 12:
                    startTiming();
                    mvpView.startVideo();
                    break;
            }
        }

    }

    private SimpleNemoSDkListener nemoSDkListener = new SimpleNemoSDkListener() {
        @Override
        public void onCallStateChange(NemoSDKListener.CallState state, String reason) {
            // The same guard opens every callback, so events arriving after the view starts
            // finishing are dropped.
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            LogUtils.i(TAG, "onCallStateChange: " + state + " reason: " + reason);
            switch (state) {
                case CONNECTING:
                    LogUtils.i(TAG, "onCallStateChange: CONNECTING");
                    break;
                case CONNECTED:
                    LogUtils.i(TAG, "onCallStateChange: CONNECTED");
                    pageMainHandler.sendEmptyMessage(12);
                    break;
                case DISCONNECTED:
                    LogUtils.i(TAG, "onCallStateChange: DISCONNECTED");
                    Message message = new Message();
                    message.what = 10;
                    Bundle bundle = new Bundle();
                    bundle.putString("reason", reason);
                    message.setData(bundle);
                    pageMainHandler.sendMessage(message);
                    break;
            }
        }

        @Override
        public void onVideoDataSourceChange(List<VideoInfo> videoInfoList, boolean isDataValid) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            // Observable.just with observeOn moves the list onto the main thread; isDataValid is
            // captured from the callback and passed on as hasVideoContent.
            Observable.just(videoInfoList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleDefaultObserver<List<VideoInfo>>() {
                        @Override
                        public void onNext(List<VideoInfo> data) {
                            mvpView.showVideoDataSourceChange(data, isDataValid);
                        }
                    });
        }

        @Override
        public void onNetworkIndicatorLevel(int level) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            Observable.just(level)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> mvpView.showNetLevel(integer));
        }

        @Override
        public void onVideoStatusChange(int status) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            Observable.just(status)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> mvpView.showVideoStatusChange(integer));
        }
    };

    public VideoPresenter(VideoCovenant.MvpView mvpView) {
        attachView(mvpView);
    }

    public void startTiming() {
        timing = 0;
        isConnected = true;
        // interval(0, 1, SECONDS) emits at once and then every second, and timing is incremented
        // before it is shown. The view therefore gets 1 immediately, 2 after one second and 3
        // after two.
        timingDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(aLong -> isConnected)
                .subscribeWith(new TimeDisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        timing++;
                        mvpView.onCallTiming(timing);
                    }
                });
    }

    public void stopTiming() {
        // Clearing the flag makes takeWhile end the interval on its next tick, even before dispose
        // runs.
        isConnected = false;
        // Null until the first startTiming. The isDisposed check means calling this twice, as the
        // hang-up message and detachView both can, disposes only once.
        if (timingDisposable != null && !timingDisposable.isDisposed()) {
            timingDisposable.dispose();
        }
    }

    @Override
    public void start() {
        // A negative into-type is rejected; 0 answers the incoming call, and any positive value
        // places an outgoing call.
        if (mvpView.getIntoType() < 0) {
            mvpView.showToast("参数异常");
            mvpView.finish();
            return;
        }
        if (mvpView.getIntoType() == 0) {//接通
            // For incoming calls the listener is registered before answering, so the CONNECTED
            // that follows answerCall is observed. For outgoing calls it is registered only in
            // makCall's success path.
            NemoSDK.getInstance().setNemoSDKListener(nemoSDkListener);
            receiveAnswerCall();
        } else {
            mvpView.showVideoPrepare();
            makCall();
        }
    }

    private void makCall() {
        // Wraps the callback-based makeCall in an Observable so addSubscription manages it.
        // Success emits true; failure emits a BaseException carrying code -1001 and the SDK's
        // errorMsg.
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                NemoSDK.getInstance().setVideoMute(true);
                String number = mvpView.getCallNumber();
                NemoSDK.getInstance().makeCall(number, null, new MakeCallResponse() {
                    @Override
                    public void onCallSuccess() {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onCallFail(String errorMsg, String reason) {
                        emitter.onError(new BaseException(-1001, errorMsg));
                        emitter.onComplete();
                    }
                });
            }
        });
        addSubscription(observable, new SingleCallback<Boolean>(mvpView) {
            @Override
            public void onSuccess(Boolean unused) {
                NemoSDK.getInstance().setNemoSDKListener(nemoSDkListener);
                mvpView.showVideoMakeCallSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 0 to 12 are looked up as string resources named
                // nemo_sdk_error_code_<code>; for example, code 3 reads nemo_sdk_error_code_3. A
                // missing or blank result, or any other code, keeps msg as given.
                if (code >= 0 && code <= 12) {
                    String errorStringStr = RUtils.getStringSourceValueBySourceName(mvpView.getMContext(), "nemo_sdk_error_code_" + code);
                    if (!StringUtils.isTrimEmpty(errorStringStr)) {
                        msg = errorStringStr;
                    }
                }
                mvpView.showToast(msg);
                mvpView.finish();
            }
        });
    }

    @Override
    public void receiveAnswerCall() {
        // requestEachCombined emits one Permission summarising all three requests; its granted
        // flag is true only if every permission was granted.
        addSubscription(new RxPermissions((BaseActivity) mvpView.getMContext()).requestEachCombined("android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO"), new SingleCallback<Permission>(mvpView) {
            @Override
            public void onSuccess(Permission permission) {
                if (permission.granted) {
                    // Passes true only when every permission was granted; every denial and failure
                    // path below passes false for the same call index.
                    NemoSDK.getInstance().answerCall(mvpView.getCallIndex(), true);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                    receiveAnswerCall();
                } else {
                    ((PermissionDialog) new XPopup.Builder(mvpView.getMContext())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(new PermissionDialog(mvpView.getMContext(), PermissionDialog.PermissionGroup.CAMERA, PermissionDialog.PermissionGroup.MICROPHONE, PermissionDialog.PermissionGroup.PHONE)).show())
                            .setOnDialogClickListener(new PermissionDialog.OnDialogClickListener() {
                                // Opens the app's permission settings, falling back to a toast if
                                // that throws. It still answers with false right away, without
                                // waiting for the user to return.
                                @Override
                                public void onSure() {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    try {
                                        XXPermissions.startPermissionActivity(mvpView.getMContext());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mvpView.showToast("请前往系统设置开启权限");
                                    }
                                    NemoSDK.getInstance().answerCall(mvpView.getCallIndex(), false);
                                }

                                @Override
                                public void onClose() {
                                    NemoSDK.getInstance().answerCall(mvpView.getCallIndex(), false);
                                }
                            });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed permission request shows its message and answers the call with false.
                mvpView.showToast(msg);
                NemoSDK.getInstance().answerCall(mvpView.getCallIndex(), false);
            }
        });
    }

    @Override
    public void detachView() {
        // Order matters: the timer stops, the SDK singleton's listener is cleared and pending
        // handler messages are removed before the base class detaches the view. This keeps queued
        // hang-up or connect messages from running against the detached view.
        stopTiming();
        if (nemoSDkListener != null) {
            NemoSDK.getInstance().setNemoSDKListener(null);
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

    /**
     * Groups int video-status values. With SOURCE retention, uses of this annotation are dropped
     * at compile time and only the constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoStatus {
        int VIDEO_STATUS_NORMAL = 0;

        int VIDEO_STATUS_LOW_AS_LOCAL_BW = 1;

        int VIDEO_STATUS_LOW_AS_LOCAL_HARDWARE = 2;

        int VIDEO_STATUS_LOW_AS_REMOTE = 3;

        int VIDEO_STATUS_NETWORK_ERROR = 4;

        int VIDEO_STATUS_LOCAL_WIFI_ISSUE = 5;
    }

}
