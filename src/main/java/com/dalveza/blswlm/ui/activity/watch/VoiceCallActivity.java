/*
 * Shows an answered voice call from the call SDK, keeps the screen lit and shown over the lock
 * screen, and drives the mute, speaker and hang-up buttons. On start, initView fills
 * mActiveCallItem through updateJCCallUI, answers that item and asks the presenter for caller
 * details and a running timer whose ticks land in onIntervalTimer. Later CALL_UPDATE events re-run
 * updateJCCallUI, which enables the mute and speaker buttons only while the call is in the talking
 * state, and LOGOUT or CALL_REMOVE events close the screen. Hang-up goes through the presenter,
 * and both its success and failure callbacks end any active call item locally before finishing.
 */
package com.dalveza.blswlm.ui.activity.watch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityVoiceCallBinding;
import com.dalveza.blswlm.entity.CallActiveInfo;
import com.dalveza.blswlm.jc.JCWrapper.JCEvent.JCEvent;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.blswlm.mvp.watch.VoiceCallCovenant;
import com.dalveza.blswlm.mvp.watch.VoiceCallPresenter;
import com.dalveza.blswlm.utils.FormatUtils;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;

import org.greenrobot.eventbus.Subscribe;

public class VoiceCallActivity extends BaseMvpActivity<ActivityVoiceCallBinding, VoiceCallPresenter> implements VoiceCallCovenant.MvpView,
        View.OnClickListener {

    /**
     * Read from the launching intent in beforeSetView; false when the extra is absent.
     */
    private boolean isAnswerCall;

    private JCMediaDeviceVideoCanvas mCallLocalCanvas;
    private JCMediaDeviceVideoCanvas mCallRemoteCanvas;
    private JCCallItem mActiveCallItem = null;

    /**
     * Gate for the speaker and mute buttons; set only by updateJCCallUI, true while the call state
     * is 3.
     */
    private boolean canClick = false;
    /**
     * Local copy of the microphone state flipped by the mute button; it starts true, so the first
     * tap mutes.
     */
    private boolean isOpenMic = true;
    private SoundPoolVibratorManager soundPoolVibratorManager;
    private CallActiveInfo callActiveInfo;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        isAnswerCall = getIntent().getBooleanExtra("isAnswerCall", false);

        Window window = getWindow();
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Lets a call take over a locked or sleeping device: the window shows above the keyguard,
        // dismisses a non-secure keyguard, turns the screen on and keeps it on.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the null check because it is what fills mActiveCallItem; with the SDK
        // not initialised or no call items it stays null and the screen closes at once.
        updateJCCallUI();
        if (mActiveCallItem == null) {
            finish();
            return;
        }
        // Answers with the item's own video flag.
        JCManager.getInstance().call.answer(mActiveCallItem, mActiveCallItem.getVideo());
        // The SDK display name shows until onGetCallInfoSuccess replaces it with the student name.
        viewBinding.tvCallerName.setText(mActiveCallItem.getDisplayName());

        mvpPresenter.getCallInfo();
        mvpPresenter.startTimer();

        viewBinding.ivCallOutHangup.setOnClickListener(this);
        viewBinding.ivCallOutVoice.setOnClickListener(this);
        viewBinding.ivCallOutSound.setOnClickListener(this);
    }

    private void updateJCCallUI() {
        JCCallItem callItem = null;
        int state = 0;
        // state stays 0 unless the SDK is initialised and holds at least one call item, so the
        // talking branch below never runs with a null item.
        if (JCManager.getInstance().isInited()) {
            if (JCManager.getInstance().call.getCallItems().size() > 0) {
                callItem = JCManager.getInstance().call.getActiveCallItem();
                state = callItem.getState();
                callItem.getVideo();
            }
        }
        // 3: call is talking
        if (state == 3) {
            canClick = true;
            // Label and icon follow the item's real mute flag as reported by the SDK, not
            // isOpenMic.
            if (callItem.getMicrophoneMute()) {
                viewBinding.ivCallOutVoice.setText("麦克风");
                viewBinding.ivCallOutVoice.getDelegate().setTopDrawable(R.mipmap.ic_hk_call_voice_off);
            } else {
                viewBinding.ivCallOutVoice.setText("静音");
                viewBinding.ivCallOutVoice.getDelegate().setTopDrawable(R.mipmap.ic_hk_call_voice_on);
            }
        } else {
            canClick = false;
        }
        // Keeps the latest item, which is null once no call items remain; getCallImei and
        // onGetCallInfoFailure read it.
        if (mActiveCallItem != callItem) {
            mActiveCallItem = callItem;
        }
    }

    @Override
    public void onClick(View v) {
        // Hang-up is checked before canClick so it works in any call state; disabling the button
        // stops a second request while the presenter works.
        if (v.getId() == R.id.ivCallOutHangup) {
            viewBinding.ivCallOutHangup.setEnabled(false);
            mvpPresenter.hangUp();
        } else if (!canClick) {
            return;
        } else if (v.getId() == R.id.ivCallOutSound) {
            // Flips the speaker, then reads the state back from the device to choose the label and
            // icon.
            JCManager.getInstance().mediaDevice.enableSpeaker(!JCManager.getInstance().mediaDevice.isSpeakerOn());
            if (JCManager.getInstance().mediaDevice.isSpeakerOn()) {
                viewBinding.ivCallOutSound.setText("扬声器");
                viewBinding.ivCallOutSound.getDelegate().setTopDrawable(R.mipmap.ic_hk_call_sound_on);
            } else {
                viewBinding.ivCallOutSound.setText("听筒");
                viewBinding.ivCallOutSound.getDelegate().setTopDrawable(R.mipmap.ic_hk_call_sound_off2);
            }
        } else if (v.getId() == R.id.ivCallOutVoice) {
            isOpenMic = !isOpenMic;
            // Mutes the SDK's current active item; the label and icon are not changed here,
            // updateJCCallUI sets them from the item's mute flag when it next runs.
            JCManager.getInstance().call.muteMicrophone(JCManager.getInstance().call.getActiveCallItem(), !isOpenMic);
        }
    }

    @Override
    public void onIntervalTimer(long timeSpan) {
        // timeSpan comes from the presenter timer started in initView.
        viewBinding.tvCallerState.setText(FormatUtils.formatTimeSpan(timeSpan));
    }

    @Override
    public void onGetCallInfoSuccess(CallActiveInfo callActiveInfo) {
        viewBinding.tvCallerName.setText(callActiveInfo.getStudentName());
        GlideUtil.loadImageViewCircleCrop(mContext, callActiveInfo.getHeaderUrl(),
                viewBinding.nivCallerAvatar,
                R.mipmap.ic_temp_user,
                R.mipmap.ic_temp_user);
    }

    @Override
    public void onGetCallInfoFailure(int statusCode, String error) {
        // Falls back to the SDK display name, guarded because the call item may already be gone.
        if (mActiveCallItem != null) {
            viewBinding.tvCallerName.setText(mActiveCallItem.getDisplayName());
        }
    }

    @Override
    public void onHangUpSuccess() {
        // Ends whichever item is active now, not the stored one, with reason code 0.
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null) {
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        }
        finish();
    }

    @Override
    public void onHangUpFailure(int statusCode, String error) {
        // Even when the hang-up request fails, the local call is ended and the screen closed.
        showToast(error);
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null) {
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        }
        finish();
    }

    @Override
    public String getCallImei() {
        // Gives the presenter the remote user id of the held call, or an empty string when none is
        // held.
        return mActiveCallItem != null ? mActiveCallItem.getUserId() : "";
    }

    @Override
    protected VoiceCallPresenter createPresenter() {
        return new VoiceCallPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Required for onEvent to receive JCEvent posts.
        return true;
    }

    @Subscribe
    public void onEvent(JCEvent event) {
        if (event.getEventType() == JCEvent.EventType.LOGOUT) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_REMOVE) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_UPDATE) {
            updateJCCallUI();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so the screen closes only through hang-up or a call-ending event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation resources make the call screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mCallLocalCanvas != null) {
            mCallLocalCanvas = null;
        }
        if (mCallRemoteCanvas != null) {
            mCallRemoteCanvas = null;
        }
        if (mActiveCallItem != null) {
            mActiveCallItem = null;
        }
        super.onDestroy();

        if (soundPoolVibratorManager != null) {
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
            soundPoolVibratorManager = null;
        }
    }
}
