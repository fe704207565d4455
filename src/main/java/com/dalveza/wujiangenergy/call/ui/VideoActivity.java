/*
 * Runs a full-screen one-to-one video call screen. The static launcher packs the callee details
 * into Intent extras, and initView checks the number and starts the presenter. The presenter then
 * drives the screen through the view callbacks: a waiting panel and ringing tone while dialing,
 * then the video fragment and control bar once the call starts. The Intent extras also hold the
 * mic mute, camera mute and camera index, which each toggle reads and writes back. The control bar
 * auto-hides after a delay, and gestures on the video fragment toggle it through a shared
 * visibility flag.
 */
package com.dalveza.wujiangenergy.call.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentTransaction;

import com.ainemo.module.call.data.RemoteUri;
import com.ainemo.sdk.otf.NemoSDK;
import com.ainemo.sdk.otf.VideoInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityVideoBinding;
import com.dalveza.blswlm.manager.SoundPoolVibratorManager;
import com.dalveza.wujiangenergy.call.mvp.VideoCovenant;
import com.dalveza.wujiangenergy.call.mvp.VideoPresenter;
import com.dalveza.wujiangenergy.meeting.utils.SpeakerLayoutBuilder;
import com.dalveza.wujiangenergy.meeting.view.VideoCell;
import com.belratro.common.base.BaseMvpActivity;
import com.dalveza.blswlm.utils.FormatUtils;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.NoDoubleClickUtils;
import com.belratro.common.utils.RUtils;

import java.util.List;

public class VideoActivity extends BaseMvpActivity<ActivityVideoBinding, VideoPresenter> implements VideoCovenant.MvpView, OneToOneVideoFragment.O2OVideoCallback, View.OnClickListener {

    /**
     * Delay in milliseconds (5 seconds) before the control bar auto-hides after it is shown or
     * touched.
     */
    private static final int O2O_DEFAULT_HIDE_TIME = 5000;
    /**
     * Set only in the intoType-other-than-0 branch of initView; every other read of the number
     * goes through getCallNumber on the Intent.
     */
    private String callNumber;
    /**
     * Created lazily by whichever of showVideoMakeCallSuccess or startVideo runs first; the null
     * checks there keep a second fragment from being added to the container.
     */
    private OneToOneVideoFragment oneToOneVideoFragment;
    /**
     * Null until showVideoMakeCallSuccess creates it, so startVideo and onDestroy both null-check
     * before stopping the tone.
     */
    private SoundPoolVibratorManager soundPoolVibratorManager;

    /**
     * 拨打视频电话
     */
    public static void call(Activity activity, long userId, String callNumber, String username, String avatar) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 新任务启动
        intent.putExtra("avatar", avatar);
        intent.putExtra("userId", userId);
        intent.putExtra("username", username);
        intent.putExtra("callNumber", callNumber);
        // With intoType 1, initView caches the callNumber extra and shows it as the title instead
        // of the username.
        intent.putExtra("intoType", 1);// 通话 0有用户信息， 1无用户信息
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // Suppresses the enter animation; finish does the same for the exit.
        overridePendingTransition(0, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // FLAG_SECURE blocks screenshots and screen recording of the call screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the call screen appear over the lock screen and dismiss the keyguard; the next
        // flags keep the screen on for the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // requestWindowFeature only takes effect before the content view is set, so these window
        // settings must stay in this hook.
        return super.beforeSetView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing intoType reads as -1 and takes the else branch, as does the value 1 set by
        // call().
        if (getIntoType() == 0) {
            if (StringUtils.isTrimEmpty(getCallNumber())) {
                showToast("通话异常");
                finish();
                return;
            } else {
                // The title falls back to the number when the username is blank or whitespace.
                viewBinding.tvVideoTitle.setText(StringUtils.isTrimEmpty(getUserName()) ? getCallNumber() : getUserName());
            }
        } else {
            callNumber = getIntent().getStringExtra("callNumber");
            if (StringUtils.isTrimEmpty(callNumber)) {
                showToast("呼叫号码不能为空");
                finish();
                return;
            } else {
                viewBinding.tvVideoTitle.setText(callNumber);
            }
        }
        // Reached only when validation passed; the early returns finish the activity without ever
        // starting the presenter.
        mvpPresenter.start();
    }

    @Override
    public void startVideo() {
        // 关闭动画
        viewBinding.ivCallWaitLoading.setAnimation(null);
        viewBinding.ivCallWaitLoading.setVisibility(View.GONE);

        // 关闭震动
        if (soundPoolVibratorManager != null) {
            // Stops the ringing tone started in showVideoMakeCallSuccess.
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
        }

        // 显示控制板
        viewBinding.groupO2OVideoActionBar.setVisibility(View.VISIBLE);
        viewBinding.clCallWaitPanel.setVisibility(View.GONE);

        // 显示视频通话就是普通一对一视频界面
        if (oneToOneVideoFragment == null) {
            // The layout builder is set before the fragment is created, and the fragment receives
            // all Intent extras as its arguments.
            NemoSDK.getInstance().setLayoutBuilder(new SpeakerLayoutBuilder());
            oneToOneVideoFragment = new OneToOneVideoFragment();
            oneToOneVideoFragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.flVideoContainer, oneToOneVideoFragment);
            ft.show(oneToOneVideoFragment).commitAllowingStateLoss();
            oneToOneVideoFragment.setLocalVideoInfo(buildLocalLayoutInfo());
        }
        // Set outside the null check so the callback is bound even when showVideoMakeCallSuccess
        // created the fragment.
        oneToOneVideoFragment.setVideoCallback(this);

        // 打开摄像头
        boolean video_mute = getIntent().getBooleanExtra("isVideoMuteVideo", false);
        NemoSDK.getInstance().setVideoMute(video_mute);
        viewBinding.rtvVideoCameraEnable.getDelegate().setSelected(video_mute);
        viewBinding.rtvVideoCameraEnable.getDelegate().init();
        oneToOneVideoFragment.setVideoMute(video_mute);

        // 打开麦克风
        boolean mic_mute = getIntent().getBooleanExtra("isVideoMuteMic", false);
        NemoSDK.getInstance().enableMic(mic_mute, true);
        viewBinding.rtvVideoMicEnable.getDelegate().setSelected(mic_mute);
        viewBinding.rtvVideoMicEnable.getDelegate().init();
        oneToOneVideoFragment.setMicMute(mic_mute);

        // 初始化控制板
        viewBinding.getRoot().postDelayed(mHideO2OActionBarFadeOut, O2O_DEFAULT_HIDE_TIME);
        viewBinding.ivVideoCameraSwitch.setOnClickListener(this);
        viewBinding.ivVideoHangup.setOnClickListener(this);
        viewBinding.rtvVideoMicEnable.setOnClickListener(this);
        viewBinding.rtvVideoCameraEnable.setOnClickListener(this);
    }

    @Override
    public int getIntoType() {
        // Returns -1 when the extra is missing.
        return getIntent().getIntExtra("intoType", -1);
    }

    @Override
    public long getCallUserId() {
        // Returns -1 when the extra is missing.
        return getIntent().getLongExtra("userId", -1);
    }

    @Override
    public String getCallUserAvatar() {
        return getIntent().getStringExtra("avatar");
    }

    @Override
    public String getUserName() {
        return getIntent().getStringExtra("username");
    }

    @Override
    public String getCallNumber() {
        return getIntent().getStringExtra("callNumber");
    }

    @Override
    public int getCallIndex() {
        // Returns 0 when the extra is missing.
        return getIntent().getIntExtra("callIndex", 0);
    }

    @Override
    public void showVideoDataSourceChange(List<VideoInfo> videoInfoList, boolean isP2P) {
        // Video sources that arrive before the fragment exists are dropped.
        if(oneToOneVideoFragment != null) {
            oneToOneVideoFragment.setRemoteVideoInfo(videoInfoList, isP2P);
        }
    }

    @Override
    public void showNetLevel(int level) {
        // The icon is looked up by name, so level 3 resolves to the drawable named
        // ic_hkm_network_state_3.
        viewBinding.rtvVideoCountTime.getDelegate().setTopDrawable(RUtils.getDrawableId(mContext, "ic_hkm_network_state_" + level));
        viewBinding.rtvVideoCountTime.getDelegate().init();
    }

    @Override
    public void showVideoStatusChange(int videoStatus) {
        // Codes 0 to 5 each show a toast; any other value shows nothing.
        if (videoStatus == 0) {
            showToast("网络正常");
        } else if (videoStatus == 1) {
            showToast("本地网络不稳定");
        } else if (videoStatus == 2) {
            showToast("系统忙，视频质量降低");
        } else if (videoStatus == 3) {
            showToast("对方网络不稳定");
        } else if (videoStatus == 4) {
            showToast("网络不稳定，请稍候");
        } else if (videoStatus == 5) {
            showToast("WiFi信号不稳定");
        }
    }

    @Override
    public void onCallTiming(long duration) {
        viewBinding.rtvVideoCountTime.setText(FormatUtils.formatTimeSpan(duration));
    }

    /**
     * 视频中的动作栏显示隐藏监听
     */
    private boolean isO2oActionBarShowed = true;

    /**
     * The caller passes the current visibility. True (shown) hides the bar. False shows it and
     * restarts the countdown. For example, a tap on a visible bar hides it; a second tap shows it
     * again, and it hides 5000 ms later unless touched again.
     */
    private void hideOrShowO2OActionBar(boolean b) {
        if (b) {
            hideO2OVideoActionBar();
        } else {
            if (!isO2oActionBarShowed) {
                viewBinding.groupO2OVideoActionBar.setVisibility(View.VISIBLE);
                isO2oActionBarShowed = true;
            }
            doPostDelayedHideO2OActionBarFadeOut();
        }
    }

    /**
     * Held in one field so removeCallbacks can cancel the pending hide by the same instance.
     */
    private final Runnable mHideO2OActionBarFadeOut = () -> hideO2OVideoActionBar();

    private void hideO2OVideoActionBar() {
        viewBinding.groupO2OVideoActionBar.setVisibility(View.GONE);
        isO2oActionBarShowed = false;
    }

    private void doPostDelayedHideO2OActionBarFadeOut() {
        // Removing before reposting leaves at most one pending hide from here, so each interaction
        // restarts the full 5 second countdown.
        viewBinding.getRoot().removeCallbacks(mHideO2OActionBarFadeOut);
        viewBinding.getRoot().postDelayed(mHideO2OActionBarFadeOut, O2O_DEFAULT_HIDE_TIME);
    }

    @Override
    public void onO2OVideoLongPress(MotionEvent e, VideoCell videoCell) {
        // Long press, double tap, single tap and cell-group clicks toggle the bar; scroll and
        // full-screen changes only hide it.
        hideOrShowO2OActionBar(isO2oActionBarShowed);
    }

    @Override
    public boolean onO2OVideoDoubleTap(MotionEvent e, VideoCell videoCell) {
        hideOrShowO2OActionBar(isO2oActionBarShowed);
        return false;
    }

    @Override
    public boolean onO2OVideoSingleTapConfirmed(MotionEvent e, VideoCell videoCell) {
        hideOrShowO2OActionBar(isO2oActionBarShowed);
        return false;
    }

    @Override
    public boolean onO2OVideoScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, VideoCell videoCell) {
        hideO2OVideoActionBar();
        return false;
    }

    @Override
    public void onO2OVideoFullScreenChanged(VideoCell videoCell) {
        hideO2OVideoActionBar();
    }

    @Override
    public void onO2OVideoCellGroupClicked(View view) {
        hideOrShowO2OActionBar(isO2oActionBarShowed);
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    /**
     * 设置layout
     */
    private VideoInfo buildLocalLayoutInfo() {
        // Describes the local camera stream for the fragment. The participant id is the SDK user
        // id narrowed to int, and the remote id is built from that id.
        VideoInfo info = new VideoInfo();
        info.setLayoutVideoState("kLayoutStateReceived");
        info.setDataSourceID(NemoSDK.getLocalVideoStreamID());
        info.setVideoMuteReason("MuteByUser");
        info.setRemoteName(NemoSDK.getInstance().getUserName());
        info.setParticipantId(((int) NemoSDK.getInstance().getUserId()));
        String uri = RemoteUri.generateUri(String.valueOf(NemoSDK.getInstance().getUserId()), "SOFT");
        info.setRemoteID(uri);
        return info;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because && binds tighter than ||, a back key-down returns true without calling super, so
        // back never leaves the call. Other keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped by the double-click guard.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        int i = v.getId();
        if (i == R.id.rtvVideoMicEnable) {// 麦克风静音
            // 麦克风开关转换
            boolean is_mic_mute = !getIntent().getBooleanExtra("isVideoMuteMic", false);
            NemoSDK.getInstance().enableMic(is_mic_mute, true);
            viewBinding.rtvVideoMicEnable.getDelegate().setSelected(is_mic_mute);
            viewBinding.rtvVideoMicEnable.getDelegate().init();
            oneToOneVideoFragment.setMicMute(is_mic_mute);
            getIntent().putExtra("isVideoMuteMic", is_mic_mute);
        } else if (i == R.id.rtvVideoCameraEnable) {// 关闭摄像头
            boolean is_video_mute = !getIntent().getBooleanExtra("isVideoMuteVideo", false);
            NemoSDK.getInstance().setVideoMute(is_video_mute);
            viewBinding.rtvVideoCameraEnable.getDelegate().setSelected(is_video_mute);
            viewBinding.rtvVideoCameraEnable.getDelegate().init();
            oneToOneVideoFragment.setVideoMute(is_video_mute);
            getIntent().putExtra("isVideoMuteVideo", is_video_mute);
        } else if (i == R.id.ivVideoHangup) {// 结束通话
            // Disabled at once so repeated taps cannot send a second hangup.
            viewBinding.ivVideoHangup.setEnabled(false);
            NemoSDK.getInstance().hangup();
        } else if (i == R.id.ivVideoCameraSwitch) {// 切换摄像头
            // 切换前后摄
            int switchCamera = getIntent().getIntExtra("switchCamera", 1);
            switchCamera = switchCamera == 0 ? 1 : 0;
            NemoSDK.getInstance().switchCamera(switchCamera);
            getIntent().putExtra("switchCamera", switchCamera);
        } else if (i == R.id.ivCallWaitHangup) {// 结束呼叫
            // This listener is attached in showVideoMakeCallSuccess, while the waiting panel is
            // shown.
            viewBinding.ivCallWaitHangup.setEnabled(false);
            NemoSDK.getInstance().hangup();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to suppress the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showVideoPrepare() {
        // 关闭控制板
        viewBinding.groupO2OVideoActionBar.setVisibility(View.GONE);
        viewBinding.clCallWaitPanel.setVisibility(View.VISIBLE);

        // 初始化用户数据
        if (!StringUtils.isTrimEmpty(getIntent().getStringExtra("avatar"))) {
            GlideUtil.loadImageView(mContext,
                    getIntent().getStringExtra("avatar"),
                    viewBinding.ivCallWaitCloud,
                    R.mipmap.ic_temp_avatar,
                    R.mipmap.ic_temp_avatar);
        }
        if (!StringUtils.isTrimEmpty(getIntent().getStringExtra("username"))) {
            viewBinding.tvCallWaitNumber.setText(getIntent().getStringExtra("username"));
        }
    }

    @Override
    public void showVideoMakeCallSuccess() {
        // 正在呼叫
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_hkm_call_loading);
        // The linear interpolator keeps the dialing spinner turning at a constant speed.
        animation.setInterpolator(new LinearInterpolator());
        viewBinding.ivCallWaitLoading.setAnimation(animation);
        viewBinding.ivCallWaitLoading.setVisibility(View.VISIBLE);
        viewBinding.ivCallWaitHangup.setOnClickListener(this);
        viewBinding.tvCallWaitTip.setText("正在呼叫");

        // 呼叫提示音
        soundPoolVibratorManager = new SoundPoolVibratorManager(mContext);
        soundPoolVibratorManager.startCallOnlySoundPlay();

        // 打开摄像头
        NemoSDK.getInstance().setVideoMute(false);

        // 显示视频通话就是普通一对一视频界面
        if (oneToOneVideoFragment == null) {
            NemoSDK.getInstance().setLayoutBuilder(new SpeakerLayoutBuilder());
            oneToOneVideoFragment = new OneToOneVideoFragment();
            oneToOneVideoFragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.flVideoContainer, oneToOneVideoFragment);
            ft.show(oneToOneVideoFragment).commitAllowingStateLoss();
            oneToOneVideoFragment.setLocalVideoInfo(buildLocalLayoutInfo());
            // Builds the fragment as startVideo would, but with the camera unmuted. startVideo
            // then skips creation and only binds the callback.
            oneToOneVideoFragment.setVideoMute(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tone when the screen closes before the call started and startVideo could stop
        // it.
        if (soundPoolVibratorManager != null) {
            soundPoolVibratorManager.stopCallVibratorOrSoundPlay();
            soundPoolVibratorManager = null;
        }
    }

}
