/*
 * Runs the in-call video screen. initView loads the SDK's active call item through updateJCCallUI,
 * closes if there is none, and otherwise answers it with the item's own video flag, then starts
 * the presenter's call-info request and call timer. updateJCCallUI keeps the mic and camera
 * buttons and the local and remote video views in step with that item, and it runs again on each
 * CALL_UPDATE event. The buttons hang up through the presenter, switch cameras, toggle video
 * upload and toggle mute. Hang-up results, LOGOUT and CALL_REMOVE all close the screen.
 */
package com.dalveza.blswlm.ui.activity.watch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityVideoCallBinding;
import com.dalveza.blswlm.entity.CallActiveInfo;
import com.dalveza.blswlm.jc.JCWrapper.JCEvent.JCEvent;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.jc.JCWrapper.Toos.SPUtils;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.blswlm.mvp.watch.VideoCallCovenant;
import com.dalveza.blswlm.mvp.watch.VideoCallPresenter;
import com.dalveza.blswlm.utils.FormatUtils;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.belratro.common.base.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 视频通话界面
 */
public class VideoCallActivity extends BaseMvpActivity<ActivityVideoCallBinding,
        VideoCallPresenter> implements VideoCallCovenant.MvpView,View.OnClickListener {
    /**
     * Read from the "isAnswerCall" extra; SendCallActivity starts this screen with false.
     */
    private boolean isAnswerCall;
    private CallActiveInfo callActiveInfo;
    /**
     * Item whose video is currently shown; updateJCCallUI compares it by reference with the SDK's
     * active item to notice when the call changes.
     */
    private JCCallItem mActiveCallItem = null;
    /**
     * Set when a self-video view is added to flLocalVideo and cleared when that frame is emptied,
     * so non-null means a local preview is on screen.
     */
    private JCMediaDeviceVideoCanvas mCallLocalCanvas;
    private JCMediaDeviceVideoCanvas mCallRemoteCanvas;
    private SoundPoolVibratorManager soundPoolVibratorManager;
    private boolean canClick = false;
    /**
     * Local guess at mic state that starts as open; the button's label is instead drawn from the
     * SDK's mute flag.
     */
    private boolean isOpenMic = true;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        isAnswerCall = getIntent().getBooleanExtra("isAnswerCall", false);
        Window window = getWindow();
        // Same window flags as the outgoing screen: no screenshots, show over the lock screen, and
        // keep the display on.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mActiveCallItem is only assigned in updateJCCallUI
        updateJCCallUI();
        if (mActiveCallItem == null) {
            finish();
            return;
        }
        // Answers with the item's own video flag; the title shows the SDK display name until
        // onGetCallInfoSuccess supplies the student name.
        JCManager.getInstance().call.answer(mActiveCallItem, mActiveCallItem.getVideo());
        viewBinding.tvVideoTitle.setText(mActiveCallItem.getDisplayName());
        mvpPresenter.getCallInfo();
        // Each timer tick arrives in onIntervalTimer as the elapsed span.
        mvpPresenter.startTimer();
        viewBinding.ivVideoHangup.setOnClickListener(this);
        viewBinding.ivVideoCameraSwitch.setOnClickListener(this);
        viewBinding.rtvVideoMicEnable.setOnClickListener(this);
        viewBinding.rtvVideoCameraEnable.setOnClickListener(this);
    }

    private  void updateJCCallUI() {
        JCCallItem activeCallItem = null;
        // Defaults used when the SDK is not initialised or has no items: with state 0 and video
        // false, both the talking and video branches are skipped, the active item stays null and
        // initView closes the screen.
        int state = 0;
        boolean video = false;
        if (JCManager.getInstance().isInited() && JCManager.getInstance().call.getCallItems().size() > 0) {
            activeCallItem = JCManager.getInstance().call.getActiveCallItem();
            state = activeCallItem.getState();
            video = activeCallItem.getVideo();
        }
        // 3: talking
        if (state == 3) {
            canClick = true;
            // Label and icon follow the SDK's mute flag, so they are correct whatever isOpenMic
            // holds.
            if (activeCallItem.getMicrophoneMute()) {
                this.viewBinding.rtvVideoMicEnable.setText("麦克风");
                viewBinding.rtvVideoMicEnable.getDelegate()
                        .setTopDrawable(R.mipmap.ic_hkm_voice_close);
            } else {
                this.viewBinding.rtvVideoMicEnable.setText("静音");
                viewBinding.rtvVideoMicEnable.getDelegate()
                        .setTopDrawable(R.mipmap.ic_hkm_voice_open);
            }
        } else {
            canClick = false;
        }
        // When the SDK's active item differs from the one on screen, the old item's video is
        // stopped and both frames are emptied before switching, so no canvas stays attached to a
        // previous item.
        if (mActiveCallItem != activeCallItem) {
            if (mCallLocalCanvas != null) {
                mActiveCallItem.stopSelfVideo();
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }
            if (mCallRemoteCanvas != null) {
                mActiveCallItem.stopOtherVideo();
                viewBinding.flRemoteVideo.removeAllViews();
                mCallRemoteCanvas = null;
            }
            mActiveCallItem = activeCallItem;
        }
        if (video) {
            viewBinding.rtvVideoCameraEnable.setEnabled(true);
            // The camera button follows getUploadVideoStreamSelf, which the camera-enable tap
            // toggles through enableUploadVideoStream.
            if (activeCallItem.getUploadVideoStreamSelf()) {
                viewBinding.rtvVideoCameraEnable.setText("关闭摄像头");
                viewBinding.rtvVideoCameraEnable.getDelegate()
                        .setTopDrawable(R.mipmap.ic_hkm_camera_open);
            } else {
                viewBinding.rtvVideoCameraEnable.setText("摄像头");
                viewBinding.rtvVideoCameraEnable.getDelegate()
                        .setTopDrawable(R.mipmap.ic_hkm_camera_close);
            }
            // A preview is started only when none exists, self upload is on and the media device
            // is not playing a video file; the render mode comes from SPUtils "RenderMode",
            // default 1.
            if (mCallLocalCanvas == null && activeCallItem.getUploadVideoStreamSelf()
                    && !JCManager.getInstance().mediaDevice.isVideoFileOpen()) {
                mCallLocalCanvas = activeCallItem.startSelfVideo((Integer) SPUtils.get(this, "RenderMode",
                        1));
                viewBinding.flLocalVideo.addView(mCallLocalCanvas.getVideoView(),
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT));
            } else if (mCallLocalCanvas != null && !activeCallItem.getUploadVideoStreamSelf()) {
                activeCallItem.stopSelfVideo();
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }
            // Remote video is started or stopped only while the state is 3; in other states an
            // existing remote view is left as it is.
            if (activeCallItem.getState() == 3) {
                if (mCallRemoteCanvas == null && activeCallItem.getUploadVideoStreamOther()) {
                    mCallRemoteCanvas = activeCallItem.startOtherVideo((Integer) SPUtils.get(this,
                            "RenderMode", 1));
                    viewBinding.flRemoteVideo.addView(mCallRemoteCanvas.getVideoView(),
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT));
                } else if (mCallRemoteCanvas != null && !activeCallItem.getUploadVideoStreamOther()) {
                    activeCallItem.stopOtherVideo();
                    viewBinding.flRemoteVideo.removeAllViews();
                    mCallRemoteCanvas = null;
                }
            }
        } else {
            // For an audio-only item the camera button is disabled and both frames are emptied
            // along with their canvas references.
            viewBinding.rtvVideoCameraEnable.setEnabled(false);
            if (mCallLocalCanvas != null) {
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }
            if (mCallRemoteCanvas != null) {
                viewBinding.flRemoteVideo.removeAllViews();
                mCallRemoteCanvas = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivVideoHangup) {
            viewBinding.ivVideoHangup.setEnabled(false);
            mvpPresenter.hangUp();
        } else if (v.getId() == R.id.ivVideoCameraSwitch) {
            // Switches the capture camera on the media device; the existing canvases are left in
            // place.
            JCManager.getInstance().mediaDevice.switchCamera();
            return;
        } else if (v.getId() == R.id.rtvVideoCameraEnable) {
            JCCallItem callItem = JCManager.getInstance().call.getActiveCallItem();
            if (callItem != null) {
                // The label is not changed here; it is redrawn the next time updateJCCallUI runs.
                JCManager.getInstance().call.enableUploadVideoStream(callItem);
            }
            return;
        } else if (v.getId() == R.id.rtvVideoMicEnable) {
            // The flag flips on every tap, starting from true, and is passed inverted: the first tap
            // mutes.
            isOpenMic = !isOpenMic;
            JCManager.getInstance().call
                    .muteMicrophone(JCManager.getInstance().call.getActiveCallItem(), !isOpenMic);
        }
    }

    @Override
    public void onIntervalTimer(long timeSpan) {
        // FormatUtils turns the elapsed span from the presenter's timer into the on-screen text.
        viewBinding.rtvVideoCountTime.setText(FormatUtils.formatTimeSpan(timeSpan));
    }

    @Override
    public void onGetCallInfoSuccess(CallActiveInfo entity) {
        viewBinding.tvVideoTitle.setText(entity.getStudentName());
    }

    @Override
    public void onGetCallInfoFailure(int errorCode, String errorMsg) {
        // Falls back to the SDK display name when an active item is still present.
        if (mActiveCallItem != null) {
            // Only the title is touched on failure; nothing else in the screen depends on the call
            // info.
            viewBinding.tvVideoTitle.setText(mActiveCallItem.getDisplayName());
        }
    }

    @Override
    public void onHangUpSuccess() {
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
    public String getCallImei() {
        if (mActiveCallItem != null) {
            // Gives the presenter the SDK user id of the current item, or an empty string once
            // there is none.
            return mActiveCallItem.getUserId();
        } else {
            return "";
        }
    }

    @Override
    protected VideoCallPresenter createPresenter() {
        return new VideoCallPresenter(this);
    }

    @Subscribe
    public void onEvent(JCEvent event) {
        if (event.getEventType() == JCEvent.EventType.LOGOUT) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_REMOVE) {
            // Both frames are emptied before finishing so the video views are detached from the
            // layout.
            viewBinding.flLocalVideo.removeAllViews();
            viewBinding.flRemoteVideo.removeAllViews();
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_UPDATE) {
            // Only CALL_UPDATE refreshes this screen; CALL_ADD and CLIENT_STATE_CHANGE, which the
            // outgoing screen reacts to, are ignored here.
            updateJCCallUI();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key press is swallowed so the call cannot be left without hanging up.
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
        // Called after super.finish() so the closing animation is suppressed too.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Only references are dropped here; streams are stopped in updateJCCallUI when the item
        // changes or upload is turned off.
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

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

}
