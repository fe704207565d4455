/*
 * Runs the outgoing-call screen. sendCall first asks the JC SDK to place the call and opens this
 * activity only if the SDK accepts it. The activity then reads the callee id and call type from
 * the intent, shows the callee and asks the presenter for callee info and to send the call. A
 * successful send starts ringback sound and enables the hang-up button; a failure or hang-up
 * terminates the active SDK call item and closes the screen. SDK events arriving over EventBus
 * re-run updateUi, which either hands off to the video or voice in-call screen or closes.
 */
package com.dalveza.blswlm.ui.activity.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivitySendCallBinding;
import com.dalveza.blswlm.entity.CallActiveInfo;
import com.dalveza.blswlm.entity.WatchHungUpEvent;
import com.dalveza.blswlm.jc.JCWrapper.JCEvent.JCEvent;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.jc.JCWrapper.Toos.SPUtils;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.blswlm.mvp.watch.SendCallCovenant;
import com.dalveza.blswlm.mvp.watch.SendCallPresenter;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallItem;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 呼出界面
 */
public class SendCallActivity extends BaseMvpActivity<ActivitySendCallBinding,
        SendCallPresenter> implements SendCallCovenant.MvpView, View.OnClickListener {
    /**
     * Callee id taken from the "imei" extra; it is shown as a placeholder name and handed to the
     * presenter through getCallImei.
     */
    private String imei;
    private boolean isVideo;
    private SoundPoolVibratorManager soundPoolVibratorManager;

    /**
     * 发起呼叫
     * @param baseActivity
     * @param imei ：呼叫对象的Id，即sdk的userId
     * @param isVideo ：true表示视频呼叫、false表示语音呼叫
     */
    public static void sendCall(BaseActivity baseActivity, String imei, boolean isVideo) {
        // A null caller gets no toast because there is no activity to show one on.
        if (baseActivity == null) {
            return;
        }
        // isTrimEmpty rejects null, empty and whitespace-only ids, so the SDK is never asked to
        // call a blank user.
        if (StringUtils.isTrimEmpty(imei)) {
            baseActivity.showToast("参数错误");
            return;
        }

        // The two branches differ only in the video flag and the "video" or "audio" CallParam
        // label; both read the ticket from SPUtils under "CallTicket", with a fixed default when
        // none is stored.
        if (isVideo) {
            if (JCManager.getInstance().call.call(imei, true,
                    new JCCall.CallParam("video", (String) SPUtils.get(baseActivity, "CallTicket", "1234567")))) {
                // The screen opens only after call() returns true, and the 0, 0 arguments suppress
                // the transition, as finish() does on the way out.
                ActivityUtils.startActivity(new Intent(baseActivity, SendCallActivity.class)
                        .putExtra("isVideo", true)
                        .putExtra("imei", imei), 0, 0);
            } else {
                baseActivity.showToast("呼叫失败");
            }
        } else {
            if (JCManager.getInstance().call.call(imei, false,
                    new JCCall.CallParam("audio",(String) SPUtils.get(baseActivity, "CallTicket", "1234567")))) {
                ActivityUtils.startActivity(new Intent(baseActivity, SendCallActivity.class)
                        .putExtra("isVideo", false)
                        .putExtra("imei", imei), 0, 0);
            } else {
                baseActivity.showToast("呼叫失败");
            }
        }
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        // Extras are read here, before initView, because initView and the presenter depend on imei
        // and isVideo.
        imei = getIntent().getStringExtra("imei");
        isVideo = getIntent().getBooleanExtra("isVideo", false);
        Window window = getWindow();
        // FLAG_SECURE keeps the screen out of screenshots; the other flags let it appear over the
        // lock screen and keep the display on while ringing.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Raw id shown until onGetCallInfoSuccess replaces it with the student name and avatar.
        viewBinding.tvCallerName.setText(imei);
        // Checked once up front in case the call has already changed state before any SDK event
        // reaches this activity.
        updateUi();
        mvpPresenter.getCallInfo();
        mvpPresenter.sendCall();
    }

    @Override
    protected SendCallPresenter createPresenter() {
        return new SendCallPresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.ivCallHangup) {
            // Disabled before the request so a second tap cannot send another hang-up; it is never
            // re-enabled because both presenter outcomes finish the screen.
            viewBinding.ivCallHangup.setEnabled(false);
            this.mvpPresenter.hangUp();
        }
    }

    private void updateUi() {
        // With no initialized SDK, no call items or no active item there is nothing to react to.
        if (!JCManager.getInstance().isInited() || JCManager.getInstance().call.getCallItems().size() <= 0) {
            return;
        }
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem == null) {
            return;
        }
        int state = activeCallItem.getState();
        // State 3 hands off to the in-call screen matching isVideo, passing isAnswerCall false,
        // then closes this one so only the in-call screen remains.
        if (state == 3) {
            if (isVideo) {
                ActivityUtils.startActivity(
                        new Intent(mContext, VideoCallActivity.class)
                                .putExtra("isAnswerCall", false), 0, 0);
            } else {
                ActivityUtils.startActivity(
                        new Intent(mContext, VoiceCallActivity.class)
                                .putExtra("isAnswerCall", false), 0, 0);
            }
            finish();
        } else if (state == 6 || state == 5) {
            finish();
        }
    }

    @Override
    public void onGetCallInfoSuccess(CallActiveInfo entity) {
        viewBinding.tvCallerName.setText(entity.getStudentName());
        GlideUtil.loadImageViewCircleCrop(mContext, entity.getHeaderUrl(),
                viewBinding.nivCallerAvatar,
                R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
    }

    @Override
    public void onGetCallInfoFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void onHangUpSuccess() {
        // The local SDK item is terminated with reason 0 and "term" after the presenter reports
        // success; the null check covers an item the SDK has already removed.
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null) {
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        }
        finish();
    }

    @Override
    public void onHangUpFailure(int errorCode, String errorMsg) {
        showToast(errorMsg);
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null) {
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        }
        finish();
    }

    @Override
    public void onSendCallSuccess() {
        // Created lazily and reused if this callback runs again.
        if (soundPoolVibratorManager == null) {
            soundPoolVibratorManager = new SoundPoolVibratorManager(this);
        }
        soundPoolVibratorManager.startCallOnlySoundPlay();
        // The hang-up listener is attached only here, so the button does nothing until the call
        // has been sent.
        viewBinding.ivCallHangup.setOnClickListener(this);
    }

    @Override
    public void onSendCallFailure(int errorCode, String errorMsg) {
        showToast(errorMsg);
        // Unlike the other handlers, this one checks that the SDK call object exists before asking
        // it for the active item.
        if (JCManager.getInstance().call != null) {
            JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
            if (activeCallItem != null) {
                JCManager.getInstance().call.term(activeCallItem, 0, "term");
            }
        }
        finish();
    }

    @Override
    public String getCallImei() {
        return imei;
    }

    @Override
    public boolean isVideo() {
        return isVideo;
    }

    @Subscribe
    public void onEvent(JCEvent event) {
        // LOGOUT and CALL_REMOVE close the screen, CALL_ADD, CALL_UPDATE and CLIENT_STATE_CHANGE
        // re-evaluate the call state, and other event types are ignored.
        if (event.getEventType() == JCEvent.EventType.LOGOUT) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_REMOVE) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_ADD) {
            updateUi();
        } else if (event.getEventType() == JCEvent.EventType.CALL_UPDATE) {
            updateUi();
        } else if (event.getEventType() == JCEvent.EventType.CLIENT_STATE_CHANGE) {
            updateUi();
        }
    }

    @Subscribe
    public void onHungUpEvent(WatchHungUpEvent event) {
        // A hang-up from the watch side is handled like a local one: terminate the active item if
        // there is one, then close.
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null) {
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        }
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has the base activity register this object with EventBus so the
        // @Subscribe methods receive events.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops the ringback started in onSendCallSuccess; null when the send never succeeded.
        if (soundPoolVibratorManager != null) {
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
            soundPoolVibratorManager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key press is swallowed, so the screen can only be left by hanging up or
            // through call events.
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing animation is suppressed as well.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

}
