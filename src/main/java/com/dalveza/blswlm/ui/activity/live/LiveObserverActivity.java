/*
 * Runs a live room for a viewer who can link their mic and take the broadcaster role.
 * beforeSetView checks the course extra and sets the window flags. initView builds the video
 * container, the panel managers and the click handlers, then asks the presenter to start the
 * WebSocket. The presenter reports back through the MvpView callbacks: onOpenObserverSuccess or
 * onOpenLiveSuccess sets role and swaps the action panels, and socket send-success events close
 * the loading dialog or call switchRole. Camera and mic on/off state is kept in the launching
 * Intent's "isOpenCamera" and "isOpenMic" extras, and leaving always runs exitRoom, then
 * exitChatRoom, then finish.
 */
package com.dalveza.blswlm.ui.activity.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import com.aries.ui.util.StatusBarUtil;
import com.bl.live.ui.VideoViewManager;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityLiveObserverBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.live.event.ChatRoomMessageArrivedEvent;
import com.dalveza.blswlm.live.manage.LiveAudienceMemberViewManager;
import com.dalveza.blswlm.live.manage.LiveBeautyViewManage;
import com.dalveza.blswlm.live.manage.LiveExitViewManage;
import com.dalveza.blswlm.live.manage.LiveMessageViewManager;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.dalveza.blswlm.manager.ScreenSwitchManager;
import com.dalveza.blswlm.mvp.live.LiveObserverCovenant;
import com.dalveza.blswlm.mvp.live.LiveObserverPresenter;
import com.dalveza.blswlm.utils.AnimationHelper;
import com.belratro.common.base.ApiCallback;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter-facing MvpView callbacks and handles every button click itself through
 * onClick. The panel managers are fields so that the container tap handler and onClick can both
 * close any open panel.
 */
public class LiveObserverActivity extends BaseMvpActivity<ActivityLiveObserverBinding, LiveObserverPresenter> implements LiveObserverCovenant.MvpView, View.OnClickListener {
    //直播间信息
    private CourseEntity course;
    //主播与观众信息
    private RCRTCLiveRole role = RCRTCLiveRole.AUDIENCE;
    //屏幕旋转控制
    private ScreenSwitchManager screenSwitchManage;
    //摄像头渲染
    private VideoViewManager videoViewManager;
    //切换美颜
    private LiveBeautyViewManage liveBeautyViewManage;
    //退出直播间
    private LiveExitViewManage liveExitViewManage;
    //直播间消息监听与发送
    private LiveMessageViewManager liveMessageViewManage;
    //观众连麦
    private LiveAudienceMemberViewManager liveAudienceMemberViewManager;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isCancelRequestOnClickBack() {
        return false;
    }


    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // A missing course gives a toast and false. Nothing after this re-checks course before
        // calling its getters: initView, showLiveInfo and the mic messages all use it directly.
        course = (CourseEntity) getIntent().getSerializableExtra("course");
        if (course == null) {
            showToast("参数异常");
            return false;
        }
        //禁止转场动画
        overridePendingTransition(0, 0);
        // The flags go on the window before the content view is set, so the first frame is already
        // secure, shown over the lock screen and kept awake.
        Window window = getWindow();
        //禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //锁屏时显示并解除锁屏
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // 点亮并保持屏幕打开
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //修复软键盘内存泄漏
        KeyboardUtils.fixSoftInputLeaks(mContext);
        //修复Android在监听键盘弹出问题
        KeyboardUtils.fixAndroidBug5497(mContext);
        // The course cover fills the background while the loading panel is up and before video
        // renders.
        Glide.with(mContext).load(GlideUtil.getUrl(course.getCoverUrl())).into(viewBinding.ivBgThumb);
        //等待加载View
        viewBinding.flSurfaceContainer.post(new Runnable() {
            public void run() {
                //容器布局完成后按其尺寸创建视频渲染
                videoViewManager = new VideoViewManager(viewBinding.flSurfaceContainer, viewBinding.flSurfaceContainer.getWidth(), viewBinding.flSurfaceContainer.getHeight(), course.getUserId());
            }
        });
        // The loading panel stays up until onOpenObserverSuccess or onOpenLiveSuccess hides it.
        viewBinding.clLoadingPanel.setVisibility(View.VISIBLE);
        // The manager is opened here but only enabled once the room has opened, so rotation is not
        // followed while loading.
        screenSwitchManage = new ScreenSwitchManager(this);
        screenSwitchManage.open();
        screenSwitchManage.setOnOrientationChangedListener(new ScreenSwitchManager.OnOrientationChangedListener() {
            @Override
            public void onOrientationChanged(int orientation, int requestedOrientation) {
                // Applies the orientation the manager picked, which rotates the activity;
                // onConfigurationChanged only calls super.
                setRequestedOrientation(requestedOrientation);
            }
        });
        viewBinding.flSurfaceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until the live service exists and the socket is connected, so
                // the bars cannot be toggled during loading.
                if (mvpPresenter.getLiveService() == null) {
                    return;
                }
                if (!mvpPresenter.isWebSocketConnected()) {
                    return;
                }
                // At most one thing changes per tap, in a fixed order: message, beauty, exit, then
                // member panel. For example, if the message and beauty panels are both visible,
                // the first tap hides only the message panel and the second hides beauty. The bars
                // toggle only when no panel is open.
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
                    liveAudienceMemberViewManager.hideView();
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
        viewBinding.llActionCameraSwitch.setOnClickListener(this);
        viewBinding.llActionCameraOpen.setOnClickListener(this);
        viewBinding.llActionVoice.setOnClickListener(this);
        viewBinding.rtvJoinUserCount.setOnClickListener(this);
        viewBinding.llActionInvite.setOnClickListener(this);
        viewBinding.ivAnchorMemberBack.setOnClickListener(this);
        viewBinding.llActionApplyLive.setOnClickListener(this);
        viewBinding.tvHostInviteRefuse.setOnClickListener(this);
        viewBinding.tvHostInviteAgree.setOnClickListener(this);
        viewBinding.llActionEndMic.setOnClickListener(this);
        viewBinding.llActionMore.setOnClickListener(this);
        viewBinding.llActionMemberList.setOnClickListener(this);
        viewBinding.llActionObserverMessage.setOnClickListener(this);
        viewBinding.llActionHostMessage.setOnClickListener(this);
        viewBinding.ivMessageManageBack.setOnClickListener(this);

        //退出
        liveExitViewManage = new LiveExitViewManage(viewBinding.root, viewBinding.clExitPanel);
        //美颜
        liveBeautyViewManage = new LiveBeautyViewManage(viewBinding.root, viewBinding.clBeautyPanel);
        //消息
        liveMessageViewManage = new LiveMessageViewManager(this, viewBinding.root, viewBinding.clMessageManagePanel, getChatRoomId());
        //连麦
        liveAudienceMemberViewManager = new LiveAudienceMemberViewManager(this, viewBinding.root, viewBinding.clAnchorMemberPanel);

        // The four managers are built before startWebSocket, so presenter callbacks such as
        // onJoinChartRoomSuccess find them ready. The message manager is keyed by getChatRoomId,
        // which is the course room number.
        showLiveInfo();
        mvpPresenter.startWebSocket();
    }


    /**
     * Hides the room info popup, then flips the top and bottom bars together.
     */
    private void switchActionShowOrHide() {
        if (viewBinding.clRoomInfoPanel.getVisibility() == View.VISIBLE) {
            viewBinding.clRoomInfoPanel.setVisibility(View.GONE);
        }
        // Visibility is read before the animation flips it, so a visible top panel (about to hide)
        // hides the status bar, and a hidden one brings it back. Swapping this with the next line
        // would invert the status bar.
        StatusBarUtil.hideStatusBar(mContext, viewBinding.clTopPanel.getVisibility() == View.VISIBLE);
        AnimationHelper.switchDropDownVisible(viewBinding.clTopPanel);
        AnimationHelper.switchDropUpVisible(viewBinding.clBottomPanel);
    }


    @Override
    public void onClick(View v) {
        // A rapid second tap on any button is dropped before the switch.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        switch (v.getId()) {
            // The join-count badge and both action buttons share one path. A second press closes
            // the member panel; otherwise the bars are toggled away and the panel opens in the
            // layout for the current orientation.
            case R.id.rtvJoinUserCount:
            case R.id.llActionMemberList:  //会员列表
            case R.id.llActionInvite: //邀请连麦
                if (viewBinding.clAnchorMemberPanel.getVisibility() == View.VISIBLE) {
                    liveAudienceMemberViewManager.hideView();
                    return;
                }
                switchActionShowOrHide();
                liveAudienceMemberViewManager.showOrHideView(screenSwitchManage.isPortrait());
                break;
            case R.id.ivAnchorMemberBack:
                liveAudienceMemberViewManager.hideView();
                break;
            case R.id.tvLiveTitle:
            case R.id.tvLiveNumber:
                // Both the title and the room number toggle the same room info popup.
                viewBinding.clRoomInfoPanel.setVisibility(viewBinding.clRoomInfoPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvClose://关闭
                // The exit, beauty and message buttons follow the same close-or-open pattern as
                // the member panel.
                if (viewBinding.clExitPanel.getVisibility() == View.VISIBLE) {
                    liveExitViewManage.hideView();
                    return;
                }
                switchActionShowOrHide();
                liveExitViewManage.showOrHideView(screenSwitchManage.isPortrait());
                break;
            case R.id.llActionMore: //美颜
                if (viewBinding.clBeautyPanel.getVisibility() == View.VISIBLE) {
                    liveBeautyViewManage.hideView();
                    return;
                }
                switchActionShowOrHide();
                liveBeautyViewManage.showOrHideView(screenSwitchManage.isPortrait());
                break;
            case R.id.llActionObserverMessage: //消息
            case R.id.llActionHostMessage:
                if (viewBinding.clMessageManagePanel.getVisibility() == View.VISIBLE) {
                    liveMessageViewManage.hideView();
                    return;
                }
                switchActionShowOrHide();
                liveMessageViewManage.showOrHideView(screenSwitchManage.isPortrait());
                break;
            case R.id.ivMessageManageBack:
                liveMessageViewManage.hideView();
                break;
            case R.id.ivExitPanelBack: //取消退出直播间
                liveExitViewManage.hideView();
                break;
            case R.id.llActionApplyLive: //申请连麦
                // Only this case checks for a missing live service. The refuse, agree and end
                // cases below call getLiveService() directly.
                if (mvpPresenter.getLiveService() == null) {
                    showToast("连麦申请失败");
                    return;
                }
                // The loading dialog stays up after a successful send. It closes when
                // onSocketMsgSendSuccessEvent sees "applyMIC", or here right away if sendMessage
                // returns false.
                showLoading("正在发送");
                //判断是否可以连麦
                mvpPresenter.addSubscription(mvpPresenter.getAppStores().getConnectWheatCount(ParamsMap.create().putParam("roomId", getRoomId()).sign()), new ApiCallback<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel result) {
                        // The request goes to the host: fromUserId is this user, userName is the
                        // stored real name, and toUserId is the course owner.
                        if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap()
                                .putParam("fromUserId", getUserId_2())
                                .putParam("userName", MmkvLoginScopeUtil.getUserInfo().getRealname())
                                .putParam("toUserId", course.getUserId())
                                .putParam("messageType", "applyMIC"))) {
                            hide();
                            showToast("连麦申请失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        hide();
                        showToast(msg);
                    }
                });
                break;
            case R.id.tvHostInviteRefuse: //拒绝主持人连麦邀请
                // The loading dialog is shown only after the socket accepts the message. The
                // success event for "refuseInvitationMIC" hides it together with the invite popup.
                if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap()
                        .putParam("fromUserId", getUserId_2())
                        .putParam("userName", MmkvLoginScopeUtil.getUserInfo().getRealname())
                        .putParam("toUserId", course.getUserId())
                        .putParam("messageType", "refuseInvitationMIC"))) {
                    showToast("操作失败，请重试");
                    return;
                }
                showLoading("正在发送");
                break;

            case R.id.tvHostInviteAgree: //同意主持人连麦邀请
                // Same pattern as refuse. The success event for "agreeInvitationMIC" also calls
                // switchRole, which makes this viewer a broadcaster.
                if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap()
                        .putParam("fromUserId", getUserId_2())
                        .putParam("userName", MmkvLoginScopeUtil.getUserInfo().getRealname())
                        .putParam("toUserId", course.getUserId())
                        .putParam("messageType", "agreeInvitationMIC"))) {
                    showToast("操作失败，请重试");
                    return;
                }
                showLoading("正在发送");
                break;
            case R.id.llActionEndMic: //结束连麦
                // Only messageType is sent. The success event for "endMIC" closes loading and
                // calls switchRole.
                if (!mvpPresenter.getLiveService().sendMessage(new ParamsMap()
                        .putParam("messageType", "endMIC"))) {
                    showToast("操作失败，请重试");
                    return;
                }
                showLoading("正在发送");
                break;
            case R.id.tvExitPanelLeaveLive: {
                // Both outcomes leave the chat room and finish, so a failed RTC exit never keeps
                // the user in the room.
                mvpPresenter.exitRoom(new IRCRTCResultCallback() {
                    @Override
                    public void onSuccess() {
                        mvpPresenter.exitChatRoom();
                        finish();
                    }

                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        mvpPresenter.exitChatRoom();
                        finish();
                    }
                });
            }
            break;
            case R.id.llActionCameraSwitch: //切换摄像头
                // A successful switch needs no UI change; only an error string is shown.
                RCRTCEngine.getInstance().getDefaultVideoStream().switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                    @Override
                    public void onCameraSwitchDone(boolean b) {

                    }

                    @Override
                    public void onCameraSwitchError(String s) {
                        showToast(s);
                    }
                });
                break;
            case R.id.llActionCameraOpen: //开启/关闭摄像头
                // The extra defaults to true, so the first tap turns the camera off. Turning it
                // off takes effect at once and updates the icon and flag here. Turning it on is
                // asynchronous, and the icon and flag change only in the success callback. After a
                // failure the flag stays false, so the next tap tries to start the camera again.
                if (getIntent().getBooleanExtra("isOpenCamera", true)) {
                    RCRTCEngine.getInstance().getDefaultVideoStream().stopCamera();
                    viewBinding.ivActionCameraOpen.setImageResource(R.mipmap.ic_live_action_camera_close);
                    getIntent().putExtra("isOpenCamera", false);
                } else {
                    RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(new IRCRTCResultDataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // The callback can arrive after the activity is finishing. The check
                            // skips the UI work, and runOnUiThread moves it off the engine's
                            // thread.
                            if (isFinish()) return;
                            runOnUiThread(() -> {
                                viewBinding.ivActionCameraOpen.setImageResource(R.mipmap.ic_live_action_camera_open);
                                getIntent().putExtra("isOpenCamera", true);
                            });
                        }

                        @Override
                        public void onFailed(RTCErrorCode rtcErrorCode) {
                            showToast("摄像头开启失败");
                        }
                    });
                }
                break;
            case R.id.llActionVoice: //开启/关闭麦克风
                // Mic toggling is synchronous. The icon and the "isOpenMic" extra change in the
                // same branch as the engine call, and onOpenLiveSuccess reads that extra again.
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


        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected LiveObserverPresenter createPresenter() {
        return new LiveObserverPresenter(this);
    }

    /**
     * Delivered on the main thread. The null check covers events that arrive before initView has
     * created the message manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRoomMessageArrivedEvent(ChatRoomMessageArrivedEvent event) {
        if (liveMessageViewManage != null) {
            liveMessageViewManage.onChatRoomMessageArrivedEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        // Each release runs once and the field is cleared. videoViewManager can still be null here
        // if the posted runnable never ran.
        if (screenSwitchManage != null) {
            screenSwitchManage.release();
            screenSwitchManage = null;
        }
        if (videoViewManager != null) {
            videoViewManager.release();
            videoViewManager = null;
        }
        super.onDestroy();
    }

    //显示直播间详细信息
    private void showLiveInfo() {
        viewBinding.tvLiveTitle.setText(course.getName());
        viewBinding.tvLiveNumber.setText(course.getRoomNumber());
        viewBinding.tvDetailsNum.setText(course.getRoomNumber());
        viewBinding.tvDetailsHost.setText(course.getNickName());
        viewBinding.tvDetailsDesc.setText(course.getDesc());
    }

    @Override
    public boolean isHosterRole() {
        // True only after onOpenLiveSuccess, false after onOpenObserverSuccess and at start.
        return role == RCRTCLiveRole.BROADCASTER;
    }

    @Override
    public RCRTCLiveRole getRole() {
        return role;
    }

    @Override
    public String getRoomNumber() {
        // These getters return an empty string when course is missing. getChatRoomId returns the
        // room number, not getRoomId.
        return course != null ? course.getRoomNumber() : "";
    }

    @Override
    public String getRoomId() {
        return course != null ? course.getRoomId() : "";
    }

    @Override
    public String getChatRoomId() {
        return course != null ? course.getRoomNumber() : "";
    }

    @Override
    public CourseEntity getCourse() {
        return course;
    }

    @Override
    public ActivityLiveObserverBinding getViewBinding() {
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


    @Override
    public void onListenerLeaveRoom(int exitCode) {
        // exitCode is not used; the exit runs the same sequence as the leave button.
        mvpPresenter.exitRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                mvpPresenter.exitChatRoom();
                finish();
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                mvpPresenter.exitChatRoom();
                finish();
            }
        });
    }

    @Override
    public void onJoinRoomFailure() {
        // A failed join ends the activity after the toast.
        showToast("加入房间失败");
        finish();
    }


    @Override
    public void onJoinChartRoomSuccess() {
        //加入聊天室后初始化消息界面
        if (liveMessageViewManage != null) {
            liveMessageViewManage.onJoinChartRoomSuccess();
        }
    }

    @Override
    public void onOpenObserverSuccess() {
        LogUtils.e("onOpenObserverSuccess", "onOpenObserverSuccess");
        // Audience state: the loading panel is hidden, rotation is enabled, both bars are shown,
        // and only the observer action panel is visible.
        role = RCRTCLiveRole.AUDIENCE;
        viewBinding.clLoadingPanel.setVisibility(View.GONE);
        screenSwitchManage.enable();
        viewBinding.clBottomPanel.setVisibility(View.VISIBLE);
        viewBinding.clTopPanel.setVisibility(View.VISIBLE);
        viewBinding.clObserverActionPanel.setVisibility(View.VISIBLE);
        viewBinding.clHostActionPanel.setVisibility(View.GONE);
    }

    @Override
    public void onOpenLiveSuccess() {
        LogUtils.e("onOpenLiveSuccess", "onOpenLiveSuccess");
        // Broadcaster state mirrors the audience branch but shows the host action panel instead of
        // the observer one.
        role = RCRTCLiveRole.BROADCASTER;
        viewBinding.clLoadingPanel.setVisibility(View.GONE);
        screenSwitchManage.enable();
        viewBinding.clBottomPanel.setVisibility(View.VISIBLE);
        viewBinding.clTopPanel.setVisibility(View.VISIBLE);
        viewBinding.clObserverActionPanel.setVisibility(View.GONE);
        viewBinding.clHostActionPanel.setVisibility(View.VISIBLE);
        // Each link applies the voice button's stored choice (on by default); only the button
        // changes it.
        if (getIntent().getBooleanExtra("isOpenMic", true)) {
            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(false);
            viewBinding.ivActionVoiceSwitch.setImageResource(R.mipmap.ic_live_action_voice_open);
        } else {
            RCRTCEngine.getInstance().getDefaultAudioStream().setMicrophoneDisable(true);
            viewBinding.ivActionVoiceSwitch.setImageResource(R.mipmap.ic_live_action_voice_close);
        }
    }

    //同意连麦
    @Override
    public void onHostAgreeMicMsgEvent(FromToUserMsg event) {
        showToast("主播同意连麦");
        LogUtils.e("onHostAgreeMicMsgEvent", "主播同意连麦", "switchRole------");
        // Switching role is left to the presenter, which is expected to call onOpenLiveSuccess
        // when the link is up.
        mvpPresenter.switchRole();
    }


    //收到消息发送成功广播
    @Override
    public void onSocketMsgSendSuccessEvent(SuccessMsg event) {
        //消息还担负消息管理界面信息添加
        EventBus.getDefault().post(event);
        // Each branch below checks the message type on its own, and a type matches at most one
        // branch. Any other type only gets the repost and the toast.
        showToast(event.getTip());
        if (event.getMessageTypeName().equals("endMIC")) {
            LogUtils.e("onSocketMsgSendSuccessEvent", "endMIC", "switchRole------");
            // Ending the link closes the loading dialog and switches role back, which is expected
            // to end in onOpenObserverSuccess.
            hide();
            mvpPresenter.switchRole();
        }
        //连麦等待
        if (event.getMessageTypeName().equals("applyMIC")) {
            // After an apply is sent, only the loading dialog closes. The viewer stays an audience
            // member until the host agrees through onHostAgreeMicMsgEvent.
            hide();
        }
        //拒绝连麦
        if (event.getMessageTypeName().equals("refuseInvitationMIC")) {
            // Refusing hides the invite popup and the loading dialog, and the role does not
            // change.
            viewBinding.clHostInvitePopup.setVisibility(View.GONE);
            hide();
        }
        //同意连麦
        if (event.getMessageTypeName().equals("agreeInvitationMIC")) {
            // Agreeing hides the popup and the dialog, then switches role, the same as when the
            // host accepts the viewer's own request.
            viewBinding.clHostInvitePopup.setVisibility(View.GONE);
            hide();
            LogUtils.e("onSocketMsgSendSuccessEvent", "agreeInvitationMIC", "switchRole------");
            mvpPresenter.switchRole();
        }
    }
}
