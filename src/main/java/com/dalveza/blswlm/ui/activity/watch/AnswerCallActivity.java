/*
 * The incoming-call screen for the active call held by JCManager. Window flags let it appear over
 * the lock screen, wake the screen and block screenshots. On creation it syncs with the SDK's
 * active call, closes if there is none, shows the caller id and asks the presenter for caller
 * info. Both presenter callbacks attach the button listeners and start ringing and vibration.
 * Answering opens the video or voice call screen according to the call type; hanging up goes
 * through the presenter, and the SDK call is then terminated whether that request succeeds or
 * fails. JCEvent messages either refresh the screen or close it.
 */
package com.dalveza.blswlm.ui.activity.watch;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityAnswerCallBinding;
import com.dalveza.blswlm.entity.CallActiveInfo;
import com.dalveza.blswlm.jc.JCWrapper.JCEvent.JCEvent;
import com.dalveza.blswlm.jc.JCWrapper.JCManager;
import com.dalveza.blswlm.jc.JCWrapper.Toos.SPUtils;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.blswlm.mvp.watch.AnswerCallCovenant;
import com.dalveza.blswlm.mvp.watch.AnswerCallPresenter;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 来电呼叫界面
 */
public class AnswerCallActivity extends BaseMvpActivity<ActivityAnswerCallBinding, AnswerCallPresenter> implements AnswerCallCovenant.MvpView, View.OnClickListener {
    /**
     * Kept in step with JCManager's active call by updateUi. A null value means there is no call
     * to show.
     */
    private JCCallItem mActiveCallItem = null;
    /**
     * Non-null only while its video view sits in flLocalVideo.
     */
    private JCMediaDeviceVideoCanvas mCallLocalCanvas;
    /**
     * Created by the first presenter callback. It is stopped and nulled when the user answers or
     * the screen is destroyed.
     */
    private SoundPoolVibratorManager soundPoolVibratorManager;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Together with the override in finish, this makes the screen appear and vanish without
        // animation.
        overridePendingTransition(0, 0);
        Window window = getWindow();
        /**
         * FLAG_SECURE
         * FLAG_DISMISS_KEYGUARD和FLAG_SHOW_WHEN_LOCKED FLAG_DISMISS_KEYGUARD这个需要和FLAG_SHOW_WHEN_LOCKED配合使用
         * FLAG_TURN_SCREEN_ON和FLAG_KEEP_SCREEN_ON
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must run first so that mActiveCallItem is set. With no calls, updateUi has already
        // called finish, and the null check then stops before any view is touched.
        updateUi();
        if (mActiveCallItem == null) {
            finish();
            return;
        }
        viewBinding.tvCallerName.setText(mActiveCallItem.getUserId());
        viewBinding.tvCallerState.setText("来电");
        mvpPresenter.getCallInfo();
    }

    /**
     * 更新UI页面
     */
    private void updateUi() {
        boolean video = false;
        int callItemSize = 0;
        JCCallItem itemToSet = null;
        // If the SDK is not initialised or holds no calls, itemToSet stays null and video stays
        // false. That path clears the preview and finishes.
        if (JCManager.getInstance().isInited()) {
            callItemSize = JCManager.getInstance().call.getCallItems().size();
            if (callItemSize > 0) {
                itemToSet = JCManager.getInstance().call.getActiveCallItem();
                video = itemToSet.getVideo();
            }
        }
        //更新当前的通话数据
        if (mActiveCallItem != itemToSet) {
            if (mCallLocalCanvas != null) {
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }

            mActiveCallItem = itemToSet;
        }

        if (video) {
            // The self preview starts only while the call uploads its own stream and no video file
            // is open. RenderMode comes from preferences, defaulting to 0. If uploading stops, the
            // preview is stopped and removed.
            if (mCallLocalCanvas == null && itemToSet.getUploadVideoStreamSelf() && !JCManager.getInstance().mediaDevice.isVideoFileOpen()) {
                mCallLocalCanvas = itemToSet.startSelfVideo(((int) SPUtils.get(this, "RenderMode", 0)));
                viewBinding.flLocalVideo.addView(mCallLocalCanvas.getVideoView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (mCallLocalCanvas != null && !itemToSet.getUploadVideoStreamSelf()) {
                itemToSet.stopSelfVideo();
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }
        } //音频通话时
        else {
            if (mCallLocalCanvas != null) {
                viewBinding.flLocalVideo.removeAllViews();
                mCallLocalCanvas = null;
            }
        }
        if (callItemSize <= 0)
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so the user must answer or hang up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected AnswerCallPresenter createPresenter() {
        return new AnswerCallPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if (mCallLocalCanvas != null) {
            mCallLocalCanvas = null;
        }

        if (mActiveCallItem != null) {
            mActiveCallItem = null;
        }

        super.onDestroy();
        // This runs after super.onDestroy, so ringing stops even when the screen closes through
        // finish or an event.
        if (soundPoolVibratorManager != null) {
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
            soundPoolVibratorManager = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);//界面切换动画，0表示无动画
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps arriving too quickly after the previous one are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.ivCallIncomingHangup/*挂断或取消*/) {
            // Both buttons are disabled until the presenter replies, which prevents a second
            // hang-up or an answer during the request.
            viewBinding.ivCallIncomingHangup.setEnabled(false);
            viewBinding.ivCallIncomingAnswer.setEnabled(false);
            mvpPresenter.hangUp();
        } else if (id == R.id.ivCallIncomingAnswer/*接听*/) {
            if (soundPoolVibratorManager != null) {
                soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
                soundPoolVibratorManager = null;
            }
            // The active call is read fresh from JCManager rather than from mActiveCallItem. The
            // screen finishes even when no call is found.
            JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
            if (activeCallItem != null) {
                //先移除原来通话的布局
                viewBinding.flLocalVideo.removeAllViews();
                if (activeCallItem.getVideo())
                    //跳转视频通话界面
                    ActivityUtils.startActivity(new Intent(mContext, VideoCallActivity.class).putExtra("isAnswerCall", true), 0, 0);
                else
                    //跳转音频通话界面
                    ActivityUtils.startActivity(new Intent(mContext, VoiceCallActivity.class).putExtra("isAnswerCall", true), 0, 0);
            }
            finish();
        }
    }

    @Override
    public void onGetCallInfoSuccess(CallActiveInfo response) {
        viewBinding.ivCallIncomingHangup.setOnClickListener(this);
        viewBinding.ivCallIncomingAnswer.setOnClickListener(this);
        if (soundPoolVibratorManager == null)
            soundPoolVibratorManager = new SoundPoolVibratorManager(this);
        soundPoolVibratorManager.startCallVibratorAndSoundPlay();
        GlideUtil.loadImageViewCircleCrop(mContext, response.getHeaderUrl(), viewBinding.nivCallerAvatar, R.mipmap.ic_temp_user, R.mipmap.ic_temp_user);
        viewBinding.tvCallerName.setText(mActiveCallItem.getUserId());
        // The state line becomes the student name followed by 来电, replacing the plain 来电 set in
        // initView.
        viewBinding.tvCallerState.setText(response.getStudentName() + "来电");
    }

    @Override
    public void onGetCallInfoFailure(int code, String msg) {
        // On failure the default texts from initView stay, but the buttons and ringing still work.
        viewBinding.ivCallIncomingHangup.setOnClickListener(this);
        viewBinding.ivCallIncomingAnswer.setOnClickListener(this);
        if (soundPoolVibratorManager == null)
            soundPoolVibratorManager = new SoundPoolVibratorManager(this);
        soundPoolVibratorManager.startCallVibratorAndSoundPlay();
    }

    @Override
    public void onHangUpSuccess() {
        // The SDK call is ended with reason 0 and "term", the local preview is stopped, and the
        // screen closes. onHangUpFailure does the same after showing a toast.
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null)
            JCManager.getInstance().call.term(activeCallItem, 0, "term");
        if (mActiveCallItem != null) {
            mActiveCallItem.stopSelfVideo();
            viewBinding.flLocalVideo.removeAllViews();
        }
        finish();
    }

    @Override
    public void onHangUpFailure(int code, String msg) {
        showToast(msg);
        JCCallItem activeCallItem = JCManager.getInstance().call.getActiveCallItem();
        if (activeCallItem != null)
            JCManager.getInstance().call.term(activeCallItem, 0, "term");

        if (mActiveCallItem != null) {
            mActiveCallItem.stopSelfVideo();
            viewBinding.flLocalVideo.removeAllViews();
        }

        finish();
    }

    @Override
    public String getCallImei() {
        // Returns the caller's user id, or an empty string when there is no call item.
        return mActiveCallItem != null ? mActiveCallItem.getUserId() : "";
    }

    @Subscribe
    public void onEvent(JCEvent event) {
        // LOGOUT and CALL_REMOVE close the screen. CALL_UPDATE reruns updateUi, which also
        // finishes when no calls remain.
        if (event.getEventType() == JCEvent.EventType.LOGOUT) {
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_REMOVE) {
            viewBinding.flLocalVideo.removeAllViews();
            finish();
        } else if (event.getEventType() == JCEvent.EventType.CALL_UPDATE) {
            updateUi();
        }
    }


}
