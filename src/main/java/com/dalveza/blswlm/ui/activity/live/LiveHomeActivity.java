/*
 * Runs the host's screen of a live room. It reads a CourseEntity from the launching intent, builds
 * a video surface and four slide-in panels (exit, beauty, chat messages, member list), then asks
 * LiveHomePresenter to open the web socket while a loading panel is shown. Presenter callbacks
 * through the MvpView interface move the screen forward: success reveals the action bars and
 * enables orientation switching, while failure or a leave-room notice leaves the room and
 * finishes. Taps and EventBus mic events become socket messages sent through the presenter's live
 * service, and send-success replies are posted back out on EventBus.
 */
package com.dalveza.blswlm.ui.activity.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import com.aries.ui.util.StatusBarUtil;
import com.bl.live.ui.VideoViewManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLiveHomeBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.event.HostAgreeMicEvent;
import com.dalveza.blswlm.event.HostForceMicEvent;
import com.dalveza.blswlm.event.HostInviteMicEvent;
import com.dalveza.blswlm.event.HostRefuseMicEvent;
import com.dalveza.blswlm.event.JoinerAgreeInvitationEvent;
import com.dalveza.blswlm.event.JoinerRefuseInvitationEvent;
import com.dalveza.blswlm.live.event.ChatRoomMessageArrivedEvent;
import com.dalveza.blswlm.live.manage.LiveAnchorMemberViewManager;
import com.dalveza.blswlm.live.manage.LiveBeautyViewManage;
import com.dalveza.blswlm.live.manage.LiveExitViewManage;
import com.dalveza.blswlm.live.manage.LiveMessageViewManager;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.dalveza.blswlm.manager.ScreenSwitchManager;
import com.dalveza.blswlm.mvp.live.LiveHomeCovenant;
import com.dalveza.blswlm.mvp.live.LiveHomePresenter;
import com.dalveza.blswlm.utils.AnimationHelper;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveHomeActivity extends BaseMvpActivity<ActivityLiveHomeBinding, LiveHomePresenter> implements LiveHomeCovenant.MvpView, View.OnClickListener {
    /**
     * Set in beforeSetView from the "course" extra, which rejects a missing value, so later code
     * treats it as non-null. Supplies the cover, room number, room id and the texts shown by
     * showLiveInfo.
     */
    private CourseEntity course;
    private LiveAnchorMemberViewManager liveAnchorMemberViewManager;
    private LiveMessageViewManager liveMessageViewManage;
    private LiveExitViewManage liveExitViewManage;
    private LiveBeautyViewManage liveBeautyViewManage;
    private ScreenSwitchManager screenSwitchManage;
    /**
     * Created only in a runnable posted to the surface container, so it stays null until the first
     * layout pass and getVideoViewManager can return null before then.
     */
    private VideoViewManager videoViewManager;

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A launch without a course extra is rejected with a toast and a false return. Otherwise
        // the open animation is suppressed and the window flags below are added.
        course = (CourseEntity) getIntent().getSerializableExtra("course");
        if (course == null) {
            showToast("参数异常");
            return false;
        }
        overridePendingTransition(0, 0);
        Window window = getWindow();
        // FLAG_SECURE keeps the window's content out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Lets the live window appear over the lock screen and dismiss the keyguard, while the
        // next flags keep the screen on and wake it.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyboardUtils.fixSoftInputLeaks(mContext);
        KeyboardUtils.fixAndroidBug5497(mContext);
        // The IM client is initialised with the app key before the message panel manager is built
        // further down with the chat room id.
        RongIMClient.init(this, BaseConstants.getRyAppKey(), true);
        Glide.with(mContext).load(GlideUtil.getUrl(course.getCoverUrl()))
                .into(viewBinding.ivBgThumb);
        // Posting defers construction until after layout, so getWidth and getHeight return the
        // container's measured size instead of 0. The video view is sized to the container and
        // bound to the course's user id.
        viewBinding.flSurfaceContainer.post(new Runnable() {
            @Override
            public void run() {
                videoViewManager = new VideoViewManager(viewBinding.flSurfaceContainer,
                        viewBinding.flSurfaceContainer.getWidth(),
                        viewBinding.flSurfaceContainer.getHeight(), course.getUserId());
            }
        });
        screenSwitchManage = new ScreenSwitchManager(this);
        // The manager is opened here, but enable() is only called in onOpenLiveSuccess, after the
        // live stream is up.
        screenSwitchManage.open();
        screenSwitchManage.setOnOrientationChangedListener(new ScreenSwitchManager.OnOrientationChangedListener() {
            @Override
            public void onOrientationChanged(int oldOrientation, int newOrientation) {
                setRequestedOrientation(newOrientation);
            }
        });
        // Taps on the video are ignored until the live service exists and the socket is connected.
        // After that, a tap closes the first visible panel in the order message, beauty, exit,
        // member, and returns. Only when no panel is open does it toggle the top and bottom bars.
        // For example, with both the beauty and exit panels open, one tap hides only the beauty
        // panel.
        viewBinding.flSurfaceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mvpPresenter.getLiveService() == null) {
                    return;
                }
                if (!mvpPresenter.isWebSocketConnected()) {
                    return;
                }
                if (viewBinding.clMessageManagePanel.getVisibility() == View.VISIBLE) {
                    liveMessageViewManage.hideView();
                    return;
                }
                if (viewBinding.clBeautyPanel.getVisibility() == View.VISIBLE) {
                    liveBeautyViewManage.hideView();
                    return;
                }
                if (viewBinding.clExitPanel.getVisibility() == View.VISIBLE) {
                    liveExitViewManage.hideView();
                    return;
                }
                if (viewBinding.clAnchorMemberPanel.getVisibility() == View.VISIBLE) {
                    liveAnchorMemberViewManager.hideView();
                    return;
                }
                switchActionShowOrHide();
            }
        });
        viewBinding.tvLiveTitle.setOnClickListener(this);
        viewBinding.tvLiveNumber.setOnClickListener(this);
        viewBinding.tvClose.setOnClickListener(this);
        viewBinding.ivExitPanelBack.setOnClickListener(this);
        viewBinding.tvExitPanelLeaveLive.setOnClickListener(this);
        viewBinding.tvExitPanelCloseLive.setOnClickListener(this);
        viewBinding.llActionCameraSwitch.setOnClickListener(this);
        viewBinding.llActionCameraOpen.setOnClickListener(this);
        viewBinding.llActionVoice.setOnClickListener(this);
        viewBinding.llActionInvite.setOnClickListener(this);
        viewBinding.ivAnchorMemberBack.setOnClickListener(this);
        viewBinding.llActionMore.setOnClickListener(this);
        viewBinding.llActionHostMessage.setOnClickListener(this);
        viewBinding.ivMessageManageBack.setOnClickListener(this);
        showLiveInfo();
        // The panel managers are built after the surface click handler is installed. That handler
        // returns early until the socket started below connects, so it never reaches these fields
        // while they are still null.
        liveExitViewManage = new LiveExitViewManage(viewBinding.root, viewBinding.clExitPanel);
        liveBeautyViewManage = new LiveBeautyViewManage(viewBinding.root, viewBinding.clBeautyPanel);
        liveMessageViewManage = new LiveMessageViewManager(this, viewBinding.root, viewBinding.clMessageManagePanel, getChatRoomId());
        liveAnchorMemberViewManager = new LiveAnchorMemberViewManager(this, viewBinding.root, viewBinding.clAnchorMemberPanel);
        // The loading panel stays up until onOpenLiveSuccess or onOpenLiveFailure hides it.
        viewBinding.clLoadingPanel.setVisibility(View.VISIBLE);
        mvpPresenter.startWebSocket();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps for every view routed through this handler.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvLiveTitle:
            case R.id.tvLiveNumber:
                viewBinding.clRoomInfoPanel.setVisibility(viewBinding.clRoomInfoPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvClose:
                // Each panel toggle follows one pattern. If the panel is open, it is closed.
                // Otherwise the action bars are toggled away first, and then the panel is shown in
                // the layout for the current orientation.
                if (viewBinding.clExitPanel.getVisibility() == View.VISIBLE) {
                    liveExitViewManage.hideView();
                } else {
                    switchActionShowOrHide();
                    liveExitViewManage.showOrHideView(screenSwitchManage.isPortrait());
                }
                break;
            case R.id.ivExitPanelBack:
                liveExitViewManage.hideView();
                break;
            case R.id.tvExitPanelCloseLive:
                // Only the endLive request is sent here. A false return from sendMessage toasts a
                // retry hint, and a true return shows a loading state. The actual leave and finish
                // happen when the success reply arrives in onSocketMsgSendSuccessEvent.
                if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap().putParam("messageType", "endLive"))) {
                    showToast("结束失败，请重试");
                } else {
                    showLoading("正在结束");
                }
                break;
            case R.id.tvExitPanelLeaveLive:
                // Leaves the room without sending endLive, then closes the screen.
                mvpPresenter.leaveRoom();
                finish();
                break;
            case R.id.llActionCameraSwitch:
                // Flips between cameras on the default video stream. Success needs no UI change;
                // an error description is shown as a toast.
                RCRTCEngine.getInstance().getDefaultVideoStream().switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean isFrontCamera) {
                    }

                    @Override
                    public void onCameraSwitchError(String errorDescription) {
                        showToast(errorDescription);
                    }
                });
                break;
            case R.id.llActionCameraOpen:
                // Camera state lives in the activity's own intent extra, which defaults to true,
                // so the first tap stops the camera. Stopping updates the icon and flag at once.
                // Starting updates them only in the success callback, on the UI thread, and is
                // skipped if the activity is finishing.
                if (getIntent().getBooleanExtra("isOpenCamera", true)) {
                    RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera();
                    viewBinding.ivActionCameraOpen.setImageResource(R.mipmap.ic_live_action_camera_close);
                    getIntent().putExtra("isOpenCamera", false);
                } else {
                    RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(new IRCRTCResultDataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (isFinish()) {
                                return;
                            }
                            runOnUiThread(() -> {
                                viewBinding.ivActionCameraOpen.setImageResource(R.mipmap.ic_live_action_camera_open);
                                getIntent().putExtra("isOpenCamera", true);
                            });
                        }

                        @Override
                        public void onFailed(RTCErrorCode errorCode) {
                            // On failure the flag stays false, so the next tap tries to start the
                            // camera again.
                            showToast("摄像头开启失败");
                        }
                    });
                }
                break;
            case R.id.llActionVoice:
                // The mic is toggled synchronously, with its state kept in the isOpenMic extra
                // (default true). The icon and extra change together with the disable call.
                if (getIntent().getBooleanExtra("isOpenMic", true)) {
                    RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
                    viewBinding.ivActionVoiceSwitch.setImageResource(R.mipmap.ic_live_action_voice_close);
                    getIntent().putExtra("isOpenMic", false);
                } else {
                    RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
                    viewBinding.ivActionVoiceSwitch.setImageResource(R.mipmap.ic_live_action_voice_open);
                    getIntent().putExtra("isOpenMic", true);
                }
                break;
            case R.id.llActionInvite:
            case R.id.rtvJoinUserCount:
                // Opens or closes the member panel, where mic requests are answered and
                // invitations are sent.
                if (viewBinding.clAnchorMemberPanel.getVisibility() == View.VISIBLE) {
                    liveAnchorMemberViewManager.hideView();
                } else {
                    switchActionShowOrHide();
                    liveAnchorMemberViewManager.showOrHideView(screenSwitchManage.isPortrait());
                }
                break;
            case R.id.ivAnchorMemberBack:
                liveAnchorMemberViewManager.hideView();
                break;
            case R.id.llActionMore:
                if (viewBinding.clBeautyPanel.getVisibility() == View.VISIBLE) {
                    liveBeautyViewManage.hideView();
                } else {
                    switchActionShowOrHide();
                    liveBeautyViewManage.showOrHideView(screenSwitchManage.isPortrait());
                }
                break;
            case R.id.llActionHostMessage:
                if (viewBinding.clMessageManagePanel.getVisibility() == View.VISIBLE) {
                    liveMessageViewManage.hideView();
                } else {
                    switchActionShowOrHide();
                    liveMessageViewManage.showOrHideView(screenSwitchManage.isPortrait());
                }
                break;
            case R.id.ivMessageManageBack:
                liveMessageViewManage.hideView();
                break;
        }
    }

    /**
     * Closes the room-info panel, then toggles both action bars. The status bar call reads the top
     * panel's visibility before the animation flips it, so it is based on the state the bars are
     * leaving.
     */
    private void switchActionShowOrHide() {
        if (viewBinding.clRoomInfoPanel.getVisibility() == View.VISIBLE) {
            viewBinding.clRoomInfoPanel.setVisibility(View.GONE);
        }
        StatusBarUtil.hideStatusBar(mContext, viewBinding.clTopPanel.getVisibility() == View.VISIBLE);
        AnimationHelper.switchDropDownVisible(viewBinding.clTopPanel);
        AnimationHelper.switchDropUpVisible(viewBinding.clBottomPanel);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void showLiveInfo() {
        // Title and both room-number views come from the course. The number appears twice: once in
        // the top bar and once in the room-info details panel.
        viewBinding.tvLiveTitle.setText(course.getName());
        viewBinding.tvLiveNumber.setText(course.getRoomNumber());
        viewBinding.tvDetailsNum.setText(course.getRoomNumber());
        viewBinding.tvDetailsHost.setText(course.getNickName());
        viewBinding.tvDetailsDesc.setText(course.getDesc());
    }

    /**
     * Answers a joiner's mic request with agreeMIC, addressed from getUserId_2 to the event's uid.
     * A missing live service or a false return from sendMessage both show the same failure toast.
     */
    @Subscribe
    public void onHostAgreeMicEvent(HostAgreeMicEvent event) {
        if (mvpPresenter.getLiveService() == null) {
            showToast("同意连麦失败");
            return;
        }
        if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap().putParam("fromUserId", getUserId_2())
                .putParam("toUserId", event.getUid()).putParam("messageType", "agreeMIC"))) {
            showToast("同意连麦失败");
        }
    }

    /**
     * Same flow as agreeing, but sends refuseMIC. The badge update for both replies happens when
     * the success reply arrives.
     */
    @Subscribe
    public void onHostRefuseMicEvent(HostRefuseMicEvent event) {
        if (mvpPresenter.getLiveService() == null) {
            showToast("拒绝连麦失败");
            return;
        }
        if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap().putParam("fromUserId", getUserId_2())
                .putParam("toUserId", event.getUid()).putParam("messageType", "refuseMIC"))) {
            showToast("拒绝连麦失败");
        }
    }

    /**
     * Invitations also carry the logged-in user's real name from MmkvLoginScopeUtil as userName.
     */
    @Subscribe
    public void onHostInviteMicEvent(HostInviteMicEvent event) {
        if (mvpPresenter.getLiveService() == null) {
            showToast("邀请连麦失败");
            return;
        }
        if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap().putParam("fromUserId", getUserId_2())
                .putParam("userName",MmkvLoginScopeUtil.getUserInfo().getRealname())
                .putParam("toUserId", event.getUid()).putParam("messageType", "invitationMIC"))) {
            showToast("邀请连麦失败");
        }
    }

    /**
     * Sends liverForceMIC with the host's real name to take the given uid off the mic. A missing
     * service or a false send return toasts a failure.
     */
    @Subscribe
    public void onHostForceMicEvent(HostForceMicEvent event) {
        if (mvpPresenter.getLiveService() == null) {
            showToast("强制下麦失败");
            return;
        }
        if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap().putParam("fromUserId", getUserId_2())
                .putParam("userName",MmkvLoginScopeUtil.getUserInfo().getRealname())
                .putParam("toUserId", event.getUid()).putParam("messageType", "liverForceMIC"))) {
            showToast("强制下麦失败");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the room listener before leaving, so no room callbacks reach this activity
        // during teardown. Leaving is skipped when the engine has no room.
        if (RCRTCEngine.getInstance().getRoom() != null) {
            RCRTCEngine.getInstance().getRoom().unregisterRoomListener();
            RCRTCEngine.getInstance().leaveRoom(null);
        }
        super.onDestroy();
        if (screenSwitchManage != null) {
            screenSwitchManage.release();
            screenSwitchManage = null;
        }
        // A null check is needed because the posted runnable may not have run if the activity is
        // destroyed before its first layout.
        if (videoViewManager != null) {
            videoViewManager.release();
            videoViewManager = null;
        }
    }

    @Override
    protected LiveHomePresenter createPresenter() {
        return new LiveHomePresenter(this);
    }

    @Override
    public String getRoomNumber() {
        // Returns an empty string rather than null when no course is set.
        return course != null ? course.getRoomNumber() : "";
    }

    @Override
    public String getRoomId() {
        return course != null ? course.getRoomId() : "";
    }

    /**
     * The chat room id is the course's room number, not its room id; the message panel joins the
     * chat room under this value.
     */
    @Override
    public String getChatRoomId() {
        return course != null ? course.getRoomNumber() : "";
    }

    @Override
    public CourseEntity getCourse() {
        return course;
    }

    @Override
    public ActivityLiveHomeBinding getViewBinding() {
        return viewBinding;
    }

    @Override
    public ScreenSwitchManager getScreenSwitchManager() {
        return screenSwitchManage;
    }

    @Override
    public VideoViewManager getVideoViewManager() {
        return videoViewManager;
    }

    /**
     * Any leave reason is handled the same way: leave through the presenter and finish.
     */
    @Override
    public void onListenerLeaveRoom(int reason) {
        mvpPresenter.leaveRoom();
        finish();
    }

    /**
     * The live stream is up. The loading panel is hidden, orientation switching begins, and both
     * action bars appear.
     */
    @Override
    public void onOpenLiveSuccess() {
        viewBinding.clLoadingPanel.setVisibility(View.GONE);
        screenSwitchManage.enable();
        viewBinding.clBottomPanel.setVisibility(View.VISIBLE);
        viewBinding.clTopPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenLiveFailure() {
        // Hides the loading panel, leaves the room and finishes, so a failed start never leaves a
        // half-open screen.
        viewBinding.clLoadingPanel.setVisibility(View.GONE);
        mvpPresenter.leaveRoom();
        finish();
    }

    /**
     * Passes the request to the member panel and shows the pending-request badge. It toasts the
     * requester's name only if the name is not blank.
     */
    @Override
    public void onApplyMICMsgEvent(FromToUserMsg fromToUserMsg) {
        if (liveAnchorMemberViewManager != null) {
            liveAnchorMemberViewManager.onApplyMICMsgEvent(fromToUserMsg);
        }
        viewBinding.rtvHasInviteMsg.setVisibility(View.VISIBLE);
        if (!StringUtils.isTrimEmpty(fromToUserMsg.getUserName())) {
            showToast(fromToUserMsg.getUserName() + "申请连麦");
        }
    }

    @Override
    public void onSocketMsgSendSuccessEvent(SuccessMsg msg) {
          // Every send-success reply is toasted first. An endLive reply hides the loading state,
          // leaves and finishes, returning before anything is posted.
          showToast(msg.getTip());
          if (msg.getMessageTypeName().equals("endLive")) {
              hide();
              mvpPresenter.leaveRoom();
              finish();
              return;
          } else if (msg.getMessageTypeName().equals("agreeMIC") || msg.getMessageTypeName().equals("refuseMIC")) {
              // The badge count subtracts one for the request just answered. For example, 1
              // pending becomes 0 and hides the badge, while 3 becomes 2 and keeps it shown. When
              // the member panel manager is null, the count starts at 0, becomes -1 and hides the
              // badge.
              int inviteMsgCount = liveAnchorMemberViewManager != null ? liveAnchorMemberViewManager.getApplyMicCount() : 0;
              inviteMsgCount = inviteMsgCount - 1;
              viewBinding.rtvHasInviteMsg.setVisibility(inviteMsgCount <= 0 ? View.GONE : View.VISIBLE);
          }
        // Replies other than endLive, including agreeMIC and refuseMIC, are re-posted so
        // subscribers elsewhere can react to them.
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onJoinerRefuseInvitationMicMsgEvent(FromToUserMsg fromToUserMsg) {
          // Re-posts a joiner's refusal of an invitation as an EventBus event for the panels to
          // handle.
          EventBus.getDefault().post(new JoinerRefuseInvitationEvent(fromToUserMsg));
    }

    @Override
    public void onJoinerAgreeInvitationMicMsgEvent(FromToUserMsg fromToUserMsg) {
          // Re-posts a joiner's acceptance of an invitation the same way.
          EventBus.getDefault().post(new JoinerAgreeInvitationEvent(fromToUserMsg));
    }

    @Override
    public void onJoinChartRoomSuccess() {
        // Lets the message panel start its chat room work once the join succeeds; before the panel
        // exists, the call is skipped.
        if (liveMessageViewManage != null) {
            liveMessageViewManage.onJoinChartRoomSuccess();
        }
    }

    /**
     * MAIN thread mode delivers chat messages on the UI thread, so the message panel can update
     * its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomMessageArrivedEvent(ChatRoomMessageArrivedEvent event) {
        if (liveMessageViewManage != null) {
            liveMessageViewManage.onChatRoomMessageArrivedEvent(event);
        }
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }
}
