/*
 * Runs the host side of a live broadcast: binding to LiveService opens a websocket, and the first
 * socket open joins an RTC live room as broadcaster. After joining it starts the camera, publishes
 * the default live streams, subscribes every remote stream and joins the chat room. RTC room
 * events and socket messages are forwarded to the view, and most RTC events rebuild the video cell
 * list on the main thread. mRtcRoom, mLiveInfo and liveService are shared across these async
 * callbacks. startWebSocket must run first, leaveRoom ends the RTC and chat sessions, and
 * detachView unbinds the service and drops pending main-thread posts.
 */
package com.dalveza.blswlm.mvp.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCLiveInfo;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRemoteUserImpl;

import com.bl.live.AnchorConfig;
import com.bl.live.ui.LiveUserCellInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dalveza.blswlm.App;
import com.dalveza.blswlm.event.LiveUserChangeEvent;
import com.dalveza.blswlm.live.service.BaseSocketMsg;
import com.dalveza.blswlm.live.service.FromToUserMsg;
import com.dalveza.blswlm.live.service.ILiveService;
import com.dalveza.blswlm.live.service.LiveService;
import com.dalveza.blswlm.live.service.LiveServiceCallBack;
import com.dalveza.blswlm.live.service.PushMemberCountAndListMsg;
import com.dalveza.blswlm.live.service.SuccessMsg;
import com.belratro.common.base.BasePresenter;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.chatroom.base.RongChatRoomClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the service callback: LiveService reports socket state and socket messages through
 * the LiveServiceCallBack methods below once the binding registers this presenter.
 */
public class LiveHomePresenter extends BasePresenter<LiveHomeCovenant.MvpView, LiveHomeCovenant.MvpStores> implements LiveHomeCovenant.Presenter, LiveServiceCallBack {
    /**
     * Null until joinRoom succeeds. onWebSocketOpen reads it as an "already live" flag, and
     * subscribeAVStream and updateVideoStream return early while it is null. detachView sets it
     * back to null, but leaveRoom does not.
     */
    private RCRTCRoom mRtcRoom = null;
    /**
     * Set only when publishDefaultLiveStreams succeeds. setMixLayout dereferences it, so in this
     * class setMixLayout runs only from that success callback.
     */
    private RCRTCLiveInfo mLiveInfo = null;
    /**
     * RTC and IM callbacks may arrive off the main thread, so view work and join retries are
     * posted here. detachView empties its queue.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public LiveHomePresenter(LiveHomeCovenant.MvpView view) {
        super();
        attachView(view);
    }
    /**
     * Filled asynchronously in onServiceConnected and cleared on disconnect or detach, so
     * getLiveService can return null before binding completes.
     */
    private ILiveService liveService;

    @Override
    public ILiveService getLiveService() {
        return liveService;
    }

    /**
     * Starts false and changes only in onWebSocketOpen and onWebSocketClosed.
     */
    private boolean isWebSocketConnected;


    @Override
    public boolean isWebSocketConnected() {
        return isWebSocketConnected;
    }


    /**
     * The binder cast to LiveService.LiveBinder only holds for a local, in-process binding.
     */
    private ServiceConnection liveServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LiveService.LiveBinder liveBinder = (LiveService.LiveBinder) iBinder;
            liveService = liveBinder.getService();
            // The callback is registered before start(), so any socket event that start() triggers
            // already reaches this presenter.
            liveService.addCallBack(LiveHomePresenter.this);
            liveService.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped here; isWebSocketConnected keeps its last value.
            liveService = null;
        }
    };


    @Override
    public void startWebSocket() {
        // The service receives the class room id, the room id and isHost=true. BIND_AUTO_CREATE
        // creates the service if it is not running, and liveService is set later in
        // onServiceConnected.
        Intent liveIntent = new Intent(getContext(), LiveService.class);
        liveIntent.putExtra("classRoomId", mvpView.getCourse().getClassRoomId());
        liveIntent.putExtra("roomId", mvpView.getRoomId());
        liveIntent.putExtra("isHost", true);
        getContext().bindService(liveIntent, liveServiceConn, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void leaveRoom() {
        // Teardown order is: unpublish the local live streams, unsubscribe the room's live
        // streams, unregister the listener so no more updates are posted, then leave through the
        // engine. Results are ignored.
        if (mRtcRoom != null) {
            if (mRtcRoom.getLocalUser() != null) {
                mRtcRoom.getLocalUser().unpublishDefaultLiveStreams(null);
                mRtcRoom.getLocalUser().unsubscribeStreams(mRtcRoom.getLiveStreams(), null);
            }
            mRtcRoom.unregisterRoomListener();

            RCRTCEngine.getInstance().leaveRoom(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed(RTCErrorCode errorCode) {

                }
            });
        }

        // Runs even when no RTC room was ever joined.
        exitChatRoom();
    }

    @Override
    public void onWebSocketOpen() {
        isWebSocketConnected = true;
        // Only the first open starts the live session. After a close and reopen, mRtcRoom is
        // already set, so the room is not joined again.
        if(mRtcRoom == null){
            startLive();
        }


    }

    @Override
    public void onWebSocketClosed(int code, String reason) {
        isWebSocketConnected = false;
        // Shows the loading panel over the live view while the socket is down.
        mvpView.getViewBinding().clLoadingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPushMemberCountAndListMsgEvent(PushMemberCountAndListMsg msg) {
        // The label is prefixed to the view count from the member push message.
        mvpView.getViewBinding().rtvJoinUserCount.setText("浏览量：" + msg.getViewCount());
    }

    @Override
    public void onApplyMICMsgEvent(FromToUserMsg msg) {
        mvpView.onApplyMICMsgEvent(msg);
    }

    @Override
    public void onSocketMsgSendSuccessEvent(SuccessMsg msg) {
        mvpView.onSocketMsgSendSuccessEvent(msg);
    }

    @Override
    public void onJoinerRefuseInvitationMicMsgEvent(FromToUserMsg msg) {
        // Shows a toast before the view handles the refusal.
        mvpView.showToast("拒绝连麦");
        mvpView.onJoinerRefuseInvitationMicMsgEvent(msg);
    }

    @Override
    public void onJoinerAgreeInvitationMicMsgEvent(FromToUserMsg msg) {
        mvpView.onJoinerAgreeInvitationMicMsgEvent(msg);
    }

    @Override
    public void onErrorMsgEvent(BaseSocketMsg msg) {
        // squeezeTheLine and tokenExpiredEvent end the session and open the login screen, with a
        // different toast for each. finishedEvent only ends the session. Every other message type
        // is ignored here.
        if (msg.getMessageType().equals("squeezeTheLine") || msg.getMessageType().equals("tokenExpiredEvent")) {

            if (msg.getMessageType().equals("squeezeTheLine")) {
                mvpView.showToast("已在其他终端登录");
            } else {
                mvpView.showToast("登录已过期，请重新登录");
            }
            // leaveRoom runs before finish because exitChatRoom reads the chat room id from the
            // view.
            leaveRoom();
            mvpView.finish();

            // This is an implicit intent; it resolves to whichever activity declares this
            // package-prefixed login action and auth-failure category.
            Intent loginIntent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
            loginIntent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
            ActivityUtils.startActivity(loginIntent);

        } else if (msg.getMessageType().equals("finishedEvent")) {
            mvpView.showToast("会议已结束");
            leaveRoom();
            mvpView.finish();
        }
    }

    private void startLive() {
        // A null default video stream is taken to mean the RTC engine is not initialized. joinRoom
        // dereferences that stream, so initialization must come first.
        if (RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
            App.getInstance().ryRCRTCEngineInit();
        }
        // 初始化 RTC lib 的流配置及设置并加入房间。
        joinRoom();
    }

    /**
     * 加入房间。
     */
    private void joinRoom() {
        // The AnchorConfig resolution, fps and rate limits are applied to the default video stream
        // here, before that stream is published in the join success callback.
        RCRTCVideoStreamConfig.Builder configBuilder = RCRTCVideoStreamConfig.Builder.create();
        configBuilder.setVideoResolution(AnchorConfig.resolution);
        configBuilder.setVideoFps(AnchorConfig.fps);
        configBuilder.setMinRate(AnchorConfig.mixRate);
        configBuilder.setMaxRate(AnchorConfig.maxRate);
        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(configBuilder.build());
        RCRTCEngine.getInstance().enableSpeaker(AnchorConfig.enableSpeaker);

        // 加入房间
        Map<String, String> extra = new HashMap<>();
        // These user data travel with the room join. updateVideoStream logs the extra data that
        // remote users carry.
        extra.put("userId", MmkvLoginScopeUtil.getUID());
        extra.put("userName", MmkvLoginScopeUtil.getUserInfo().getRealname());

        RCRTCRoomConfig config = RCRTCRoomConfig.Builder.create()
                .setRoomType(RCRTCRoomType.LIVE_AUDIO_VIDEO) // 视频直播
                .setLiveRole(RCRTCLiveRole.BROADCASTER)// 主播角色
                .setUserDatas(extra)
                .build();
        LogUtils.e("getRoomNumber", mvpView.getRoomNumber());
        // The RTC room is keyed by the view's room number, not the room id sent to the websocket
        // service.
        RCRTCEngine.getInstance().joinRoom(mvpView.getRoomNumber(), config, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                // The join can finish after the screen has closed. The room is then neither stored
                // nor used.
                if (mvpView == null || mvpView.isFinish()) {
                    return;
                }
                // The room is stored before anything else, because subscribeAVStream and
                // updateVideoStream read mRtcRoom and return early while it is null.
                mRtcRoom = rcrtcRoom;
                mRtcRoom.registerRoomListener(roomEventsListener);

                mMainHandler.post(() -> mvpView.onOpenLiveSuccess());
                // 开始采集摄像头数据，传给 RTC lib
                RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);

                // 发布资源
                mRtcRoom.getLocalUser().publishDefaultLiveStreams(new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
                    @Override
                    public void onSuccess(RCRTCLiveInfo liveInfo) {
                        if (mvpView == null || mvpView.isFinish()) {
                            return;
                        }
                        // mLiveInfo must be set before the post, because setMixLayout dereferences
                        // it. The cells are rebuilt first, then the mix layout is applied for the
                        // current orientation.
                        mLiveInfo = liveInfo;
                        mMainHandler.post(() -> {
                            updateVideoStream();
                            setMixLayout(mvpView.getScreenSwitchManager().isPortrait());
                        });
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        // A failed publish is only logged. mLiveInfo stays null, and the mix
                        // layout is never set.
                        LogUtils.e("RCRTCEngine.getInstance().joinRoom", "rtcErrorCode", errorCode);
                    }
                });
                // Subscribing does not wait for the publish result. It picks up users already in
                // the room, and later publishers arrive through onRemoteUserPublishResource.
                subscribeAVStream();
                joinChatRoom();
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {

                LogUtils.e("joinRoom-onFailed", errorCode.toString());
                // The failure is logged before the view check, so it is recorded even after the
                // screen closes.
                if (mvpView == null || mvpView.isFinish()) {
                    return;
                }
                // Error 50007 re-initializes the engine and calls joinRoom again after 500 ms.
                // Error 50000 reconnects IM and also retries after 500 ms. Any other code reports
                // failure to the view. A pending retry is cancelled by detachView's
                // removeCallbacksAndMessages.
                if (errorCode.getValue() == 50007) {//RongRTC可能异常，需要重新初始化
                    App.getInstance().ryRCRTCEngineInit();
                    //延迟500毫秒，然后再加入房间
                    mMainHandler.postDelayed(() -> joinRoom(), 500);

                } else if (errorCode.getValue() == 50000) {
                    //融云IM未连接
                    RongIMClient.connect(MmkvLoginScopeUtil.getRyToken(), 0, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            LogUtils.e("checkRyConnect ---- onSuccess");
                            // The connect result is only stored in the login-scoped store; the
                            // join retry below does not depend on it.
                            MmkvLoginScopeUtil.setRyConnect(true);
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                            LogUtils.e("checkRyConnect ---- onError" + errorCode);
                            MmkvLoginScopeUtil.setRyConnect(false);
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                        }
                    });
                    //延迟500毫秒，等待融云IM连接成功，然后再加入房间
                    mMainHandler.postDelayed(() -> joinRoom(), 500);

                } else {
                    mMainHandler.post(() -> mvpView.onOpenLiveFailure());
                }

            }
        });
    }

    private void joinChatRoom() {
        // Success notifies the view on the main thread. Errors are only logged, and the RTC room
        // stays joined.
        RongChatRoomClient.getInstance().joinChatRoom(mvpView.getChatRoomId(), 50, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("joinChatRoom-onSuccess");
                mMainHandler.post(() -> mvpView.onJoinChartRoomSuccess());
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                LogUtils.e("joinChatRoom-onError", errorCode.code, errorCode.msg);
            }
        });
    }

    /**
     * Each event checks that the view is still open, then posts updateVideoStream to the main
     * thread. Two handlers differ: a new publish triggers a subscription, which refreshes the
     * cells on success, and onLeaveRoom calls the view directly on the callback thread.
     */
    private IRCRTCRoomEventsListener roomEventsListener = new IRCRTCRoomEventsListener() {
        // 新的远端用户发布资源
        @Override
        public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {
            // No view check is made here; subscribeAVStream checks only that the room exists.
            subscribeAVStream();
        }

        // 远端用户停止发布或者暂停发布音频资源
        @Override
        public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }

        // 远端用户停止发布或者暂停发布视频资源
        @Override
        public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }

        @Override
        public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }

        // 远端用户加入房间回调
        @Override
        public void onUserJoined(RCRTCRemoteUser user) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
                // The join, leave and offline handlers post LiveUserChangeEvent with 0, 1 and 2
                // respectively, after the cells are rebuilt.
                EventBus.getDefault().post(new LiveUserChangeEvent(0));
            });
        }

        // 远端用户离开房间回调
        @Override
        public void onUserLeft(RCRTCRemoteUser user) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
                EventBus.getDefault().post(new LiveUserChangeEvent(1));
            });
        }

        @Override
        public void onUserOffline(RCRTCRemoteUser user) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
                EventBus.getDefault().post(new LiveUserChangeEvent(2));
            });

        }

        // 注册监听以监听房间或其他房间用户开始直播
        @Override
        public void onPublishLiveStreams(List<RCRTCInputStream> streams) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }

        // 注册监听以监听房间或其他房间用户取消直播
        @Override
        public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }

        @Override
        public void onLeaveRoom(int reason) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            // Not posted to mMainHandler, so the view receives this on the thread the SDK uses for
            // the callback.
            mvpView.onListenerLeaveRoom(reason);
        }

        @Override
        public void onSwitchRole(String s, RCRTCLiveRole rcrtcLiveRole) {
            if (mvpView == null || mvpView.isFinish()) {
                return;
            }
            mMainHandler.post(() -> {
                updateVideoStream();
            });
        }
    };

    private void subscribeAVStream() {
        // A local copy is used so that detachView nulling mRtcRoom cannot affect this call partway
        // through.
        RCRTCRoom room = mRtcRoom;
        if (room == null || room.getRemoteUsers() == null) {
            return;
        }
        // Every stream of every remote user is collected and subscribed again, including streams
        // already subscribed. For example, one user with audio and video plus one user with no
        // streams gives a list of two streams.
        List<RCRTCInputStream> subList = new ArrayList<>();
        for (RCRTCRemoteUser remoteUser : room.getRemoteUsers()) {
            if (remoteUser.getStreams().size() == 0) {
                continue;
            }
            List<RCRTCInputStream> streams = remoteUser.getStreams();
            for (RCRTCInputStream inputStream : streams) {
                if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    RCRTCVideoInputStream videoInputStream = ((RCRTCVideoInputStream) inputStream);
                    // The stream type is set before subscribing, so the subscription requests this
                    // type for every remote video stream.
                    videoInputStream.setStreamType(RCRTCStreamType.NORMAL);
                }
            }
            subList.addAll(streams);
        }
        // With no remote streams, the SDK is not called and the cells are not refreshed.
        if (subList.size() == 0) {
            return;
        }
        room.getLocalUser().subscribeStreams(subList, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                mMainHandler.post(() -> {
                    updateVideoStream();
                });
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                LogUtils.e("subscribeStreams-onFailed", errorCode);
                mMainHandler.post(() -> {
                    // The view is checked inside the post, because it may have closed before this
                    // runs.
                    if (mvpView != null && !mvpView.isFinish()) {
                        mvpView.showToast("订阅远端音视频失败");
                    }
                });
            }
        });
    }

    /**
     * Builds a nested mix config: the config holds the media config, which holds the video config,
     * which holds the layout. The layout uses the AnchorConfig width and height and the fps
     * currently set on the default stream, and the render mode is WHOLE. mLiveInfo must already be
     * set, and the result is ignored.
     */
    public void setMixLayout(boolean isPortrait) {
        RCRTCMixConfig mixConfig = new RCRTCMixConfig();
        RCRTCMixConfig.MediaConfig mediaConfig = new RCRTCMixConfig.MediaConfig();
        mixConfig.setMediaConfig(mediaConfig);
        RCRTCMixConfig.MediaConfig.VideoConfig videoConfig =
                new RCRTCMixConfig.MediaConfig.VideoConfig();
        mediaConfig.setVideoConfig(videoConfig);
        RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout videoLayout =
                new RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout();
        videoConfig.setVideoLayout(videoLayout);

        // This reads back the fps that joinRoom applied from AnchorConfig.fps.
        int fps = RCRTCEngine.getInstance().getDefaultVideoStream().getVideoConfig().getVideoFps().getFps();
        int widthSize = AnchorConfig.resolution.getWidth();
        int heightSize = AnchorConfig.resolution.getHeight();

        videoLayout.setWidth(widthSize);
        videoLayout.setHeight(heightSize);
        videoLayout.setFps(fps);

        RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend videoExtend =
                new RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend(RCRTCMixConfig.VideoRenderMode.WHOLE);
        videoConfig.setExtend(videoExtend);
        mLiveInfo.setMixConfig(mixConfig, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
            }
        });
    }

    /**
     * Rebuilds the whole cell list, with a fresh RCRTCVideoView for each video stream. It has one
     * cell per remote user in room order, with the local user last. Every call in this file is
     * posted on mMainHandler.
     */
    private void updateVideoStream() {
        if (mRtcRoom == null) {
            return;
        }
        ArrayList<LiveUserCellInfo> videoCellInfoList = new ArrayList<>();
        if (mRtcRoom.getRemoteUsers() != null) {
            for (RCRTCRemoteUser remoteUser : mRtcRoom.getRemoteUsers()) {
                if (remoteUser instanceof RCRemoteUserImpl) {
                    LogUtils.e("RCRTCRemoteUser", ((RCRemoteUserImpl) remoteUser).getExtra());
                }
                LiveUserCellInfo videoCellInfo = new LiveUserCellInfo();
                videoCellInfo.setUserId(remoteUser.getUserId());
                videoCellInfoList.add(videoCellInfo);
                // The cell is added before the stream check, so a user who publishes nothing still
                // gets an empty cell.
                if (remoteUser.getStreams().size() == 0) {
                    continue;
                }
                List<RCRTCInputStream> streams = remoteUser.getStreams();
                for (RCRTCInputStream inputStream : streams) {
                    if (inputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                        // A default, live, or custom "video"-tagged stream fills the cell only if
                        // no view is set yet. Any other video stream replaces the view and sets
                        // the other-resource flag. Stream order therefore matters. With a default
                        // stream then a custom "screen" stream, the screen view wins. With the
                        // reverse order, the default stream is skipped because a view is already
                        // set.
                        if (inputStream.getType() == RCRTCStream.RCRTCType.DEFAULT || inputStream.getType() == RCRTCStream.RCRTCType.LIVE
                                || (inputStream.getType() == RCRTCStream.RCRTCType.CUSTOMIZED && !StringUtils.isTrimEmpty(inputStream.getTag())
                                && inputStream.getTag().equals("video"))) {
                            if (videoCellInfo.getRcrtcVideoView() == null) {
                                RCRTCVideoInputStream videoInputStream = ((RCRTCVideoInputStream) inputStream);
                                RCRTCVideoView videoView = new RCRTCVideoView(getContext());
                                videoInputStream.setVideoView(videoView);

                                videoCellInfo.setRcrtcVideoView(videoView);
                                videoCellInfo.setCameraEnable(inputStream.getResourceState() == RCRTCResourceState.NORMAL);
                            }
                        } else {
                            RCRTCVideoInputStream videoInputStream = ((RCRTCVideoInputStream) inputStream);
                            RCRTCVideoView videoView = new RCRTCVideoView(getContext());
                            videoInputStream.setVideoView(videoView);
                            videoCellInfo.setRcrtcVideoView(videoView);
                            videoCellInfo.setCameraEnable(true);
                            videoCellInfo.setHasOtherLiveResource(true);
                        }
                    } else if (inputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                        // Microphone state follows the audio stream's resource state; a user with
                        // no audio stream keeps the cell's default.
                        videoCellInfo.setMicPhoneEnable(inputStream.getResourceState() == RCRTCResourceState.NORMAL);
                    }
                }
            }
        }

        // The local cell follows the same rules as remote cells, using output streams.
        LiveUserCellInfo videoCellInfo = new LiveUserCellInfo();
        videoCellInfo.setUserId(mRtcRoom.getLocalUser().getUserId());
        videoCellInfoList.add(videoCellInfo);
        if (mRtcRoom.getLocalUser().getStreams() != null) {
            List<RCRTCOutputStream> streams = mRtcRoom.getLocalUser().getStreams();
            for (RCRTCOutputStream outputStream : streams) {
                if (outputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    if (outputStream.getType() == RCRTCStream.RCRTCType.DEFAULT || outputStream.getType() == RCRTCStream.RCRTCType.LIVE
                            || (outputStream.getType() == RCRTCStream.RCRTCType.CUSTOMIZED && !StringUtils.isTrimEmpty(outputStream.getTag())
                            && outputStream.getTag().equals("video"))) {
                        if (videoCellInfo.getRcrtcVideoView() == null) {
                            RCRTCVideoOutputStream videoOutputStream = ((RCRTCVideoOutputStream) outputStream);
                            RCRTCVideoView videoView = new RCRTCVideoView(getContext());
                            videoOutputStream.setVideoView(videoView);
                            videoCellInfo.setRcrtcVideoView(videoView);
                            videoCellInfo.setCameraEnable(outputStream.getResourceState() == RCRTCResourceState.NORMAL);

                        }
                    } else {
                        RCRTCVideoOutputStream videoOutputStream = ((RCRTCVideoOutputStream) outputStream);
                        RCRTCVideoView videoView = new RCRTCVideoView(getContext());
                        videoOutputStream.setVideoView(videoView);
                        videoCellInfo.setRcrtcVideoView(videoView);
                        videoCellInfo.setCameraEnable(true);
                        videoCellInfo.setHasOtherLiveResource(true);
                    }
                } else if (outputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                    videoCellInfo.setMicPhoneEnable(outputStream.getResourceState() == RCRTCResourceState.NORMAL);
                }
            }
        }
        // The list is handed to the view manager only while the screen is still open.
        if (mvpView != null && !mvpView.isFinish()) {
            mvpView.getVideoViewManager().update(videoCellInfoList);
        }

    }

    @Override
    public void detachView() {
        // The callback is removed before unbinding, so socket events stop reaching this presenter.
        if (liveService != null) {
            liveService.removeCallBack(this);
        }

        // The connection must have been bound by startWebSocket first. On Android, unbindService
        // throws IllegalArgumentException for a connection that was never bound.
        getContext().unbindService(liveServiceConn);
        // Clears every pending post on this presenter's main handler, including delayed join
        // retries and view updates. Posts from other components are not affected.
        mMainHandler.removeCallbacksAndMessages(null);
        super.detachView();
        // The fields are cleared after super.detachView. detachView does not leave the RTC room or
        // the chat room; leaveRoom does that.
        liveService = null;
        mRtcRoom = null;
        mLiveInfo = null;
    }

    @Override
    public void exitChatRoom() {
        // The chat room id comes from the view, so nothing is quit once the view is gone. Quit
        // results are ignored.
        if (mvpView != null) {
            RongChatRoomClient.getInstance().quitChatRoom(mvpView.getChatRoomId(), new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                }
            });
        }
    }
}
