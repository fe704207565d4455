/*
 * Runs a live-room screen in which the local user joins an RTC live room as audience and can later
 * be switched to broadcaster. startWebSocket binds LiveService. Once the service connects, this
 * presenter registers as its callback and starts it. onWebSocketOpen then calls joinRoom, after an
 * IM connect if one is needed. joinRoom joins the RTC room, registers roomEventsListener, shows
 * the host or observer layout and joins the chat room. Socket messages arrive through the
 * LiveServiceCallBack methods and either update the view or leave the room. mRtcRoom and mLiveInfo
 * are shared by the stream, layout and role-switch methods. Most view work is posted to
 * mainHandler, so detachView can drop pending work before it clears that state.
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
import cn.rongcloud.rtc.api.callback.IRCRTCSwitchRoleCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCSwitchRoleDataCallback;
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
import cn.rongcloud.rtc.core.RendererCommon;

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
import com.belratro.common.customer.ParamsMap;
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
 * Acts both as the MVP presenter for the live screen and as the callback the bound live service
 * reports socket events to, so view state, RTC room state and socket state all meet here.
 */
public class LiveObserverPresenter extends BasePresenter<LiveObserverCovenant.MvpView, LiveObserverCovenant.MvpStores> implements LiveObserverCovenant.Presenter, LiveServiceCallBack {

    /**
     * Set only in onServiceConnected and cleared on disconnect and in detachView; code that sends
     * socket messages through it has to run after the binding has completed.
     */
    private ILiveService liveService;

    /**
     * Assigned only when the RTC join succeeds, so null means "not in a room": exitRoom then just
     * reports success and both updateVideoStream overloads return early.
     */
    private RCRTCRoom mRtcRoom = null;
    /**
     * Filled when publishing the default live streams succeeds; setMixLayout dereferences it, so
     * the mix layout can only be applied after that publish.
     */
    private RCRTCLiveInfo mLiveInfo = null;

    /**
     * True between onWebSocketOpen and onWebSocketClosed; only read back through
     * isWebSocketConnected.
     */
    private boolean isWebSocketConnected;

    // Main-thread handler for this presenter's own posts, so detachView drops only these.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the binder requested in startWebSocket; the cast assumes the service returns a
     * LiveService.LiveBinder.
     */
    private ServiceConnection liveServiceConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LiveService.LiveBinder binder = (LiveService.LiveBinder) service;
            liveService = binder.getService();
            // The callback is added before start so this presenter is already registered when the
            // service begins its work.
            liveService.addCallBack(LiveObserverPresenter.this);
            liveService.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the reference is dropped here; the callback registration is removed separately
            // in detachView.
            liveService = null;
        }
    };

    /**
     * Attaching in the constructor makes mvpView usable by every later method, including the
     * binding started from startWebSocket.
     */
    public LiveObserverPresenter(LiveObserverCovenant.MvpView mvpView) {
        this.attachView(mvpView);
    }

    @Override
    public ILiveService getLiveService() {
        return liveService;
    }

    @Override
    public boolean isWebSocketConnected() {
        return isWebSocketConnected;
    }

    @Override
    public void startWebSocket() {
        // Passes the course's class room id and room id with isHost fixed to true;
        // BIND_AUTO_CREATE creates the service if needed, and the result comes back through
        // liveServiceConn.
        Intent intent = new Intent(getContext(), LiveService.class);
        intent.putExtra("classRoomId", mvpView.getCourse().getClassRoomId());
        intent.putExtra("roomId", mvpView.getCourse().getRoomId());
        intent.putExtra("isHost", true);
        getContext().bindService(intent, liveServiceConn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void exitRoom(IRCRTCResultCallback callback) {
        // When a local user exists, it issues an unsubscribe of the live streams and an unpublish
        // of the default streams (both only logged), unregisters the listener and leaves. The
        // leave request is sent right after those two without waiting for their results.
        if (null != mRtcRoom) {
            if (mRtcRoom.getLocalUser() != null) {
                mRtcRoom.getLocalUser().unsubscribeStreams(mRtcRoom.getLiveStreams(), new IRCRTCResultCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("exitRoom-unsubscribeStreams", "onSuccess");
                    }

                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        LogUtils.e("exitRoom-unsubscribeStreams", "onFailed", rtcErrorCode);
                    }
                });

                mRtcRoom.getLocalUser().unpublishDefaultLiveStreams(new IRCRTCResultCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("exitRoom-unpublishDefaultLiveStreams", "onSuccess");
                    }

                    @Override
                    public void onFailed(RTCErrorCode rtcErrorCode) {
                        LogUtils.e("unpublishDefaultLiveStreams", "onFailed", rtcErrorCode);
                    }
                });
                // Unregistering before leaving keeps room events raised during teardown away from
                // roomEventsListener.
                mRtcRoom.unregisterRoomListener();
                RCRTCEngine.getInstance().leaveRoom(callback);
            } else {
                // No local user means nothing was published or subscribed, so only the listener is
                // removed before leaving.
                LogUtils.e("exitRoom-无用户信息", "直接退出");
                mRtcRoom.unregisterRoomListener();
                RCRTCEngine.getInstance().leaveRoom(callback);
            }

        } else if (callback != null) {
            // Without a room there is nothing to leave, so the caller is told success at once; a
            // null callback, as passed from detachView, is simply skipped.
            callback.onSuccess();
        }
    }

    @Override
    public void exitChatRoom() {
        // Leaves the chat room named by the view; the result is ignored, and nothing happens once
        // the view is detached.
        if (mvpView != null) {
            RongChatRoomClient.getInstance().quitChatRoom(mvpView.getChatRoomId(), new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {

                }
            });
        }
    }


    @Override
    public void onWebSocketOpen() {
        // The flag stored in MmkvLoginScopeUtil decides the path: when it is set the room is
        // joined directly, otherwise connectRy joins after a successful IM connect.
        isWebSocketConnected = true;
        if (MmkvLoginScopeUtil.isRyConnect()) {
            joinRoom();
        } else {
            connectRy();
        }
    }

    private void connectRy() {
        // Connects the IM client with the stored token and records the outcome in the shared
        // connect flag, which onWebSocketOpen reads on the next socket open.
        RongIMClient.connect(MmkvLoginScopeUtil.getRyToken(), 0, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtils.e("connectRy-checkRyConnect ---- onSuccess");
                MmkvLoginScopeUtil.setRyConnect(true);
                // Joining only after a successful connect is what links the IM login to the RTC
                // room join.
                joinRoom();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                LogUtils.e("connectRy-checkRyConnect ---- onError" + errorCode);
                MmkvLoginScopeUtil.setRyConnect(false);
                // Token errors are not retried. Other errors retry after 500 ms while the view is
                // still open, until a connect succeeds and joinRoom runs.
                if (errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                        && errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE
                        && mvpView != null && !mvpView.isFinish()) {
                    mainHandler.postDelayed(LiveObserverPresenter.this::connectRy, 500L);
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
    }

    @Override
    public void onWebSocketClosed(int code, String reason) {
        // Only the flag and the loading panel change here; no reconnect is started from this
        // method.
        isWebSocketConnected = false;
        mvpView.getViewBinding().clLoadingPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPushMemberCountAndListMsgEvent(PushMemberCountAndListMsg msg) {
        // Replaces the count label with the prefix plus the message's view count each time the
        // service pushes one.
        mvpView.getViewBinding().rtvJoinUserCount.setText("浏览量：" + msg.getViewCount());
    }

    @Override
    public void onHostAgreeMicMsgEvent(FromToUserMsg msg) {
        // Forwarded unchanged; the view decides how to react to the host agreeing to a mic
        // request.
        mvpView.onHostAgreeMicMsgEvent(msg);
    }

    @Override
    public void onSocketMsgSendSuccessEvent(SuccessMsg msg) {
        mvpView.onSocketMsgSendSuccessEvent(msg);
    }

    @Override
    public void onHostInviteMicMsgEvent(FromToUserMsg msg) {
        // An audience member gets the invite popup with the host's name. A user who is not
        // audience answers at once through the service with an agreeInvitationMIC message
        // addressed to the course's user id, so liveService must be connected.
        if (mvpView.getRole() == RCRTCLiveRole.AUDIENCE) {
            mvpView.getViewBinding().clHostInvitePopup.setVisibility(View.VISIBLE);
            mvpView.getViewBinding().tvHostInvitePopupTip.setText(String.format("主播%s\n邀请你连麦", msg.getUserName()));
        } else {
            liveService.sendMessage(new ParamsMap()
                    .putParam("fromUserId", mvpView.getUserId_2())
                    .putParam("userName", MmkvLoginScopeUtil.getUserInfo().getRealname())
                    .putParam("toUserId", mvpView.getCourse().getUserId())
                    .putParam("messageType", "agreeInvitationMIC")
            );
        }
    }

    @Override
    public void onHostForceMicMsgEvent(FromToUserMsg msg) {
        // Only a broadcaster reacts. It shows a toast, posts LiveUserChangeEvent(0) and calls
        // switchRole, which for a host unpublishes and turns the user back into audience.
        if (mvpView.getRole() == RCRTCLiveRole.BROADCASTER) {
            mvpView.showToast("您已被主持人强制下麦");
            EventBus.getDefault().post(new LiveUserChangeEvent(0));
            LogUtils.e("onHostForceMicMsgEvent", "switchRole------");
            switchRole();
        }
    }

    @Override
    public void onHostEndLiveMsgEvent(BaseSocketMsg msg) {
        // Both callbacks finish the view, so the screen closes whether or not leaving the RTC room
        // succeeds.
        exitRoom(new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
                mvpView.finish();
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                mvpView.finish();
            }
        });
    }

    @Override
    public void onErrorMsgEvent(BaseSocketMsg msg) {
        // The two forced-logout types differ only in their toast. After exitRoom, in either
        // outcome, the screen finishes and the login screen is opened. finishedEvent just finishes
        // the screen, and every other message type is ignored.
        if (msg.getMessageType().equals("squeezeTheLine") || msg.getMessageType().equals("tokenExpiredEvent")) {
            if (msg.getMessageType().equals("squeezeTheLine")) {
                mvpView.showToast("已在其他终端登录");
            } else {
                mvpView.showToast("登录已过期，请重新登录");
            }
            exitRoom(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    mvpView.finish();
                    // The login screen is reached through an implicit intent whose action and
                    // category are built from the app's package name, so it resolves to whichever
                    // activity declares that filter.
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    mvpView.finish();
                    Intent intent = new Intent(AppUtils.getAppPackageName() + ".action.LOGIN");
                    intent.addCategory(AppUtils.getAppPackageName() + ".category.AUTH_FAILURE");
                    ActivityUtils.startActivity(intent);
                }
            });
        } else if (msg.getMessageType().equals("finishedEvent")) {
            mvpView.showToast("会议已结束");
            exitRoom(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    mvpView.finish();
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    mvpView.finish();
                }
            });
        }
    }


    /**
     * Applies the stream settings, then always joins as AUDIENCE with user data holding the uid
     * and real name; whether the user then publishes depends on isHosterRole in the success
     * callback.
     */
    private void joinRoom() {
        //动态码率的设置
        if (RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
            // A missing default video stream is treated as an uninitialised engine; if it is still
            // null after the re-init, the video config step is skipped.
            App.getInstance().ryRCRTCEngineInit();
        }
        if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
            RCRTCVideoStreamConfig.Builder builder = RCRTCVideoStreamConfig.Builder.create();
            builder.setVideoResolution(AnchorConfig.resolution);
            builder.setVideoFps(AnchorConfig.fps);
            //mix_rate 混流最低码率
            builder.setMinRate(AnchorConfig.mixRate);
            builder.setMaxRate(AnchorConfig.maxRate);
            RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(builder.build());
        }
        RCRTCEngine.getInstance().enableSpeaker(AnchorConfig.enableSpeaker);

        // 支持用户自定义房间类型，目前支持音视频直播
        // 通过 setLiveRole 来设置直播角色， BROADCASTER 主播， AUDIENCE 观众
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MmkvLoginScopeUtil.getUID());
        map.put("userName", MmkvLoginScopeUtil.getUserInfo().getRealname());
        RCRTCRoomConfig config = RCRTCRoomConfig.Builder
                .create()
                .setRoomType(RCRTCRoomType.LIVE_AUDIO_VIDEO)
                .setUserDatas(map)
                .setLiveRole(RCRTCLiveRole.AUDIENCE)
                .build();
        // On success it stores the room and registers the listener before the layout is chosen, so
        // stream events that arrive during showHostLive or showObserver are not lost, and only
        // then joins the chat room.
        RCRTCEngine.getInstance().joinRoom(mvpView.getRoomNumber(), config, new IRCRTCResultDataCallback<RCRTCRoom>() {
            @Override
            public void onSuccess(RCRTCRoom rcrtcRoom) {
                // The join can complete after the screen has closed; returning here keeps a
                // finished screen from getting a room or a listener.
                if (mvpView == null || mvpView.isFinish()) {
                    return;
                }
                mRtcRoom = rcrtcRoom;
                rcrtcRoom.registerRoomListener(roomEventsListener);
                if (mvpView.isHosterRole()) {
                    showHostLive();
                } else {
                    showObserver();
                }
                joinChatRoom();
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                LogUtils.e("onJoinRoomFailure", rtcErrorCode);
                if (mvpView == null || mvpView.isFinish()) {
                    return;
                }
                // Two specific codes are retried after 500 ms, either after re-initialising the
                // engine or after a fresh IM connect; any other code reports failure to the view.
                // Retries go through mainHandler, so detachView cancels them, and the guard above
                // stops them once the view is finished.
                if (rtcErrorCode.getValue() == 50007) {
                    App.getInstance().ryRCRTCEngineInit();
                    mainHandler.postDelayed(LiveObserverPresenter.this::joinRoom, 500L);
                } else if (rtcErrorCode.getValue() == 50000) {
                    RongIMClient.connect(MmkvLoginScopeUtil.getRyToken(), 0, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            LogUtils.e("checkRyConnect ---- onSuccess");
                            MmkvLoginScopeUtil.setRyConnect(true);
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                            LogUtils.e("checkRyConnect ---- onError" + errorCode);
                            MmkvLoginScopeUtil.setRyConnect(false);
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                        }
                    });
                    // The retry is scheduled without waiting for the IM connect started just
                    // above, so the next join attempt may run before that connect finishes.
                    mainHandler.postDelayed(LiveObserverPresenter.this::joinRoom, 500L);
                } else {
                    // Posted because the view is updated and this callback is not guaranteed to
                    // run on the main thread.
                    mainHandler.post(() -> ((LiveObserverCovenant.MvpView) mvpView).onJoinRoomFailure());
                }
            }
        });
    }

    private void joinChatRoom() {
        // Only the success path reaches the view, on the main thread; a failed chat-room join is
        // only logged and leaves the RTC session running.
        RongChatRoomClient.getInstance().joinChatRoom(mvpView.getChatRoomId(), 50, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("joinChatRoom-onSuccess");
                mainHandler.post(() -> ((LiveObserverCovenant.MvpView) mvpView).onJoinChartRoomSuccess());
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                LogUtils.e("joinChatRoom-onError", e.code, e.msg);
            }
        });
    }

    @Override
    public void showObserver() {
        LogUtils.e("showObserver", "onOpenObserverSuccess");
        // The view switch and the subscription run in one posted block, so the observer view
        // exists before subscribeObserverAVStream posts its own updates.
        mainHandler.post(() -> {
            ((LiveObserverCovenant.MvpView) mvpView).onOpenObserverSuccess();
            subscribeObserverAVStream();
        });
    }

    @Override
    public void showHostLive() {
        LogUtils.e("showHostLive", "onOpenLiveSuccess");
        // Camera start, publish and remote subscription all follow right after this post without
        // waiting for the view change.
        mainHandler.post(() -> ((LiveObserverCovenant.MvpView) mvpView).onOpenLiveSuccess());
        RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);
        // When publish succeeds the live info is stored, then on the main thread the grid is
        // rebuilt and the mix layout applied, which is the only point where mLiveInfo is known to
        // be set.
        mRtcRoom.getLocalUser().publishDefaultLiveStreams(new IRCRTCResultDataCallback<RCRTCLiveInfo>() {
            @Override
            public void onSuccess(RCRTCLiveInfo rcrtcLiveInfo) {
                if (mvpView == null || mvpView.isFinish()) {
                    return;
                }
                mLiveInfo = rcrtcLiveInfo;
                mainHandler.post(() -> {
                    updateVideoStream();
                    setMixLayout(mvpView.getScreenSwitchManager().isPortrait());
                });
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                LogUtils.e("RCRTCEngine.getInstance().joinRoom", "rtcErrorCode", rtcErrorCode);
            }
        });
        // Subscribes to remote users' streams in parallel with the publish above rather than after
        // it.
        subscribeHostAVStream();
    }

    @Override
    public void switchRole() {
        LogUtils.e("switchRole------");
        // Returns without changes unless a room, its remote-user list and a local user exist, for
        // example when called before joinRoom has succeeded.
        if (null == mRtcRoom || mRtcRoom.getRemoteUsers() == null) {
            return;
        }
        if (mRtcRoom.getLocalUser() == null) {
            return;
        }
        if (mvpView.isHosterRole()) {
            mvpView.showLoading("切换中");
            // Host to audience: the unpublish and unsubscribe results are only logged, and
            // switchToAudience is issued right after them. Every outcome hides the loading dialog,
            // and success rebuilds the observer view.
            mRtcRoom.getLocalUser().unpublishDefaultLiveStreams(new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("unpublishDefaultLiveStreams-onSuccess", "取消本地推流成功");
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    LogUtils.e("unpublishDefaultLiveStreams-onFailed", "取消本地推流失败" + rtcErrorCode);
                }
            });
            mRtcRoom.getLocalUser().unsubscribeStreams(mRtcRoom.getLiveStreams(), new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("unsubscribeStreams-onSuccess", "取消订阅远端成功");
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    LogUtils.e("unsubscribeStreams-onFailed", "取消订阅远端失败" + rtcErrorCode);
                }
            });
            mRtcRoom.getLocalUser().switchToAudience(new IRCRTCSwitchRoleCallback() {
                @Override
                public void onKicked() {
                    mvpView.hide();
                }

                @Override
                public void onSuccess() {
                    LogUtils.e("switchToAudience onSuccess");
                    mvpView.hide();
                    showObserver();
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    LogUtils.e("switchToAudience onFailed", rtcErrorCode);
                    mvpView.hide();
                    mvpView.showToast("切换失败");
                }
            });
        } else {
            mvpView.showLoading("切换中");
            // Audience to broadcaster: the same engine check and video config as in joinRoom are
            // applied again before the camera starts.
            if (RCRTCEngine.getInstance().getDefaultVideoStream() == null) {
                App.getInstance().ryRCRTCEngineInit();
            }
            if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
                RCRTCVideoStreamConfig.Builder builder = RCRTCVideoStreamConfig.Builder.create();
                builder.setVideoResolution(AnchorConfig.resolution);
                builder.setVideoFps(AnchorConfig.fps);
                //mix_rate 混流最低码率
                builder.setMinRate(AnchorConfig.mixRate);
                builder.setMaxRate(AnchorConfig.maxRate);
                RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(builder.build());
            }
            // Default video then default audio stream; these are the resources published when
            // switching to broadcaster.
            List<RCRTCOutputStream> streams = new ArrayList(); //streams 指发布资源列表
            streams.add(RCRTCEngine.getInstance().getDefaultVideoStream());
            streams.add(RCRTCEngine.getInstance().getDefaultAudioStream());
            RCRTCEngine.getInstance().getDefaultVideoStream().startCamera(null);
            // The switch goes through the engine's current room, not mRtcRoom; on success
            // showHostLive publishes and subscribes as a host.
            RCRTCEngine.getInstance().getRoom().getLocalUser().switchToBroadcaster(streams, new IRCRTCSwitchRoleDataCallback<RCRTCLiveInfo>() {
                @Override
                public void onKicked() {
                    mvpView.hide();
                }

                @Override
                public void onSuccess(RCRTCLiveInfo rcrtcLiveInfo) {
                    LogUtils.e("switchToBroadcaster onSuccess");
                    mvpView.hide();
                    showHostLive();
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {
                    LogUtils.e("switchToBroadcaster onFailed", rtcErrorCode);
                    mvpView.hide();
                    mvpView.showToast("切换失败");
                }
            });
        }
    }

    private void subscribeHostAVStream() {
        // Gathers the streams of every remote user that has any and sets each video stream to
        // NORMAL type before subscribing. If nothing is found it returns without a request. A
        // successful subscribe rebuilds the host grid on the main thread, and failure is ignored.
        if (null != mRtcRoom && mRtcRoom.getRemoteUsers() != null) {
            List<RCRTCInputStream> streams = new ArrayList<RCRTCInputStream>();
            for (RCRTCRemoteUser remoteUser : mRtcRoom.getRemoteUsers()) {
                if (remoteUser.getStreams().size() == 0) {
                    continue;
                }
                List<RCRTCInputStream> remoteUserStreams = remoteUser.getStreams();
                for (RCRTCInputStream stream : remoteUserStreams) {
                    //设置是否需要大流通过 RCRTCStreamType 来控制开关
                    if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
                        ((RCRTCVideoInputStream) stream).setStreamType(RCRTCStreamType.NORMAL);
                    }
                }
                streams.addAll(remoteUserStreams);
            }

            if (streams.size() == 0) {
                return;
            }

            mRtcRoom.getLocalUser().subscribeStreams(streams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    mainHandler.post(() -> updateVideoStream());
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {

                }
            });
        }
    }

    private void subscribeObserverAVStream() {
        if (null != mRtcRoom && mRtcRoom.getRemoteUsers() != null) {
            // The observer view is emptied first, then refilled with the room's live streams only
            // after the subscribe succeeds.
            mainHandler.post(() -> updateVideoStream(null));
            List<RCRTCInputStream> streams = mRtcRoom.getLiveStreams();
            mRtcRoom.getLocalUser().subscribeStreams(streams, new IRCRTCResultCallback() {
                @Override
                public void onSuccess() {
                    mainHandler.post(() -> updateVideoStream(streams));
                }

                @Override
                public void onFailed(RTCErrorCode rtcErrorCode) {

                }
            });
        }
    }

    /**
     * Builds a mix config with a custom layout sized to AnchorConfig's resolution, the fps of the
     * default stream's current config and WHOLE render mode, then applies it to mLiveInfo. Both
     * mLiveInfo and the default video stream must be non-null.
     */
    public void setMixLayout(boolean isPortrait) {
        RCRTCMixConfig config = new RCRTCMixConfig();
        //目前支持音视频混合输出
        RCRTCMixConfig.MediaConfig mediaConfig = new RCRTCMixConfig.MediaConfig();
        config.setMediaConfig(mediaConfig);
        RCRTCMixConfig.MediaConfig.VideoConfig videoConfig = new RCRTCMixConfig.MediaConfig.VideoConfig();
        mediaConfig.setVideoConfig(videoConfig);
        //视频布局类型暂时只支持自定义布局模式
        RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout videoLayout = new RCRTCMixConfig.MediaConfig.VideoConfig.VideoLayout();
        videoConfig.setVideoLayout(videoLayout);
        // Fps comes from the stream's live config, not from AnchorConfig, so a later change to the
        // stream config shows up in the next mix layout.
        int fps = RCRTCEngine.getInstance().getDefaultVideoStream().getVideoConfig().getVideoFps().getFps();
        int width = AnchorConfig.resolution.getWidth();
        int height = AnchorConfig.resolution.getHeight();
        videoLayout.setWidth(width);
        videoLayout.setHeight(height);
        videoLayout.setFps(fps);
        //目前只支持原始比例的填充
        videoConfig.setExtend(new RCRTCMixConfig.MediaConfig.VideoConfig.VideoExtend(RCRTCMixConfig.VideoRenderMode.WHOLE));

        mLiveInfo.setMixConfig(config, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {

            }
        });
    }

    /**
     * Builds one LiveUserCellInfo per remote user in room order, then one for the local user last,
     * and hands the list to the view manager. Every call creates new RCRTCVideoView instances for
     * the video streams it attaches.
     */
    private void updateVideoStream() {
        if (mRtcRoom == null) {
            return;
        }
        ArrayList<LiveUserCellInfo> list = new ArrayList<LiveUserCellInfo>();
        // 远端
        if (mRtcRoom.getRemoteUsers() != null) {
            for (RCRTCRemoteUser remoteUser : mRtcRoom.getRemoteUsers()) {
                if (remoteUser instanceof RCRemoteUserImpl) {
                    LogUtils.e("RCRTCRemoteUser", ((RCRemoteUserImpl) remoteUser).getExtra());
                }
                LiveUserCellInfo userCellInfo = new LiveUserCellInfo();
                userCellInfo.setUserId(remoteUser.getUserId());
                list.add(userCellInfo);
                // A remote user with no streams still gets a cell, just without a video view or
                // mic and camera state.
                if (remoteUser.getStreams().size() == 0) {
                    continue;
                }
                for (RCRTCInputStream in : remoteUser.getStreams()) {
                    LogUtils.e("RCRTCRemoteUser",
                            remoteUser.getUserId(), in.getUserId(), in.getTag()
                            , in.getMediaType(), in.getType(), in.getResourceState(), in.getSsrc()
                            , in.getStreamId()
                            , in.getUserId()
                    );
                    if (in.getMediaType() == RCRTCMediaType.VIDEO) {
                        // DEFAULT, LIVE, and CUSTOMIZED tagged "video" count as the main camera.
                        // Any other video stream takes the cell's view and marks
                        // hasOtherLiveResource. If a user has a CUSTOMIZED "screen" stream and
                        // then a DEFAULT one, the screen stream keeps the view. If DEFAULT comes
                        // first, the screen stream replaces it.
                        if (in.getType() == RCRTCStream.RCRTCType.DEFAULT
                                || in.getType() == RCRTCStream.RCRTCType.LIVE
                                || (in.getType() == RCRTCStream.RCRTCType.CUSTOMIZED
                                && !StringUtils.isTrimEmpty(in.getTag())
                                && in.getTag().equals("video"))
                        ) {
                            if (userCellInfo.isHasOtherLiveResource() == false) {
                                RCRTCVideoInputStream stream = (RCRTCVideoInputStream) in;
                                RCRTCVideoView view = new RCRTCVideoView(getContext());
                                stream.setVideoView(view);
                                userCellInfo.setRcrtcVideoView(view);
                                // The camera counts as on only while the stream's resource state
                                // is NORMAL, so a muted video still gets a view but is flagged
                                // off.
                                userCellInfo.setCameraEnable(in.getResourceState() == RCRTCResourceState.NORMAL);
                            }

                        } else {
                            RCRTCVideoInputStream stream = (RCRTCVideoInputStream) in;
                            RCRTCVideoView view = new RCRTCVideoView(getContext());
                            stream.setVideoView(view);
                            userCellInfo.setRcrtcVideoView(view);
                            userCellInfo.setCameraEnable(true);
                            userCellInfo.setHasOtherLiveResource(true);
                        }

                    } else if (in.getMediaType() == RCRTCMediaType.AUDIO) {
                        // The mic state is taken from the audio stream's resource state the same
                        // way; with no audio stream the cell keeps its default.
                        userCellInfo.setMicPhoneEnable(in.getResourceState() == RCRTCResourceState.NORMAL);
                    }
                }
            }
        }
        // 本地
        LiveUserCellInfo userCellInfo = new LiveUserCellInfo();
        // The local cell is built from the local user's output streams and always added, even when
        // it has none.
        userCellInfo.setUserId(mRtcRoom.getLocalUser().getUserId());
        list.add(userCellInfo);
        if (null != mRtcRoom.getLocalUser().getStreams()) {
            for (RCRTCOutputStream outputStream : mRtcRoom.getLocalUser().getStreams()) {
                if (outputStream.getMediaType() == RCRTCMediaType.VIDEO) {
                    if (outputStream.getType() == RCRTCStream.RCRTCType.DEFAULT
                            || outputStream.getType() == RCRTCStream.RCRTCType.LIVE
                            || (outputStream.getType() == RCRTCStream.RCRTCType.CUSTOMIZED
                            && !StringUtils.isTrimEmpty(outputStream.getTag())
                            && outputStream.getTag().equals("video"))) {
                        // Here the guard is "no view yet" instead of the other-resource flag: the
                        // first main video stream wins, and a non-main video stream always takes
                        // the view.
                        if (null == userCellInfo.getRcrtcVideoView()) {
                            RCRTCVideoOutputStream stream = (RCRTCVideoOutputStream) outputStream;
                            RCRTCVideoView view = new RCRTCVideoView(getContext());
                            stream.setVideoView(view);
                            userCellInfo.setRcrtcVideoView(view);
                            userCellInfo.setCameraEnable(outputStream.getResourceState() == RCRTCResourceState.NORMAL);
                        }

                    } else {
                        RCRTCVideoOutputStream stream = (RCRTCVideoOutputStream) outputStream;
                        RCRTCVideoView view = new RCRTCVideoView(getContext());
                        stream.setVideoView(view);
                        userCellInfo.setRcrtcVideoView(view);
                        userCellInfo.setCameraEnable(true);
                        userCellInfo.setHasOtherLiveResource(true);
                    }
                } else if (outputStream.getMediaType() == RCRTCMediaType.AUDIO) {
                    userCellInfo.setMicPhoneEnable(outputStream.getResourceState() == RCRTCResourceState.NORMAL);
                }
            }
        }
        // The view manager gets remote cells first and the local cell last.
        mvpView.getVideoViewManager().update(list);
    }

    /**
     * Observer rendering shows at most one view: the first video stream in the list, aspect-fit
     * scaled. For streams [audio, video A, video B] only A gets a view. A null or video-free list
     * passes an empty list to updateAttdent.
     */
    private void updateVideoStream(List<RCRTCInputStream> streams) {
        if (mRtcRoom == null) {
            return;
        }
        ArrayList<RCRTCVideoView> list = new ArrayList<RCRTCVideoView>();
        List<RCRTCVideoInputStream> liveItemList = new ArrayList<>();
        if (streams != null) {
            for (RCRTCInputStream in : streams) {
                if (in.getMediaType() == RCRTCMediaType.VIDEO) {
                    liveItemList.add((RCRTCVideoInputStream) in);
                    // The break keeps liveItemList to one entry, so only one video view is ever
                    // built from a stream list.
                    break;
                }
            }
            if (streams.size() > 0) {
                for (RCRTCVideoInputStream videoInputStream : liveItemList) {
                    RCRTCVideoView view = new RCRTCVideoView(getContext());
                    view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                    videoInputStream.setVideoView(view);
                    list.add(view);
                }

            }
        }
        mvpView.getVideoViewManager().updateAttdent(list);
    }

    /**
     * Host-side events rebuild the grid or resubscribe to remote streams. Audience-side code only
     * reacts to live-stream publish and unpublish, by resubscribing to the room's live streams.
     * Grid rebuilds are posted to mainHandler because they create views.
     */
    private IRCRTCRoomEventsListener roomEventsListener = new IRCRTCRoomEventsListener() {

        @Override
        public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser,
                                                List<RCRTCInputStream> streams) {
            // Resubscribing to all remote streams also rebuilds the grid, through
            // subscribeHostAVStream's success callback.
            if (mvpView.isHosterRole()) {
                subscribeHostAVStream();
            }
        }

        @Override
        public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser,
                                          RCRTCInputStream stream, boolean mute) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> updateVideoStream());
            }
        }

        @Override
        public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser,
                                          RCRTCInputStream stream,
                                          boolean mute) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> updateVideoStream());
            }
        }

        @Override
        public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser,
                                                  List<RCRTCInputStream> streams) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> updateVideoStream());
            }
        }

        @Override
        public void onUserJoined(RCRTCRemoteUser remoteUser) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> {
                    updateVideoStream();
                    // A join posts LiveUserChangeEvent(0), a leave 1 and an offline 2; a role
                    // change posts 0 or 1, and a forced mic-off also posts 0.
                    EventBus.getDefault().post(new LiveUserChangeEvent(0));
                });
            }
        }

        @Override
        public void onUserLeft(RCRTCRemoteUser remoteUser) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }

            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> {
                    updateVideoStream();
                    EventBus.getDefault().post(new LiveUserChangeEvent(1));
                });
            }
        }

        @Override
        public void onUserOffline(RCRTCRemoteUser remoteUser) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }

            if (mvpView.isHosterRole()) {
                // Unlike onUserLeft, going offline posts the event but does not rebuild the grid.
                mainHandler.post(() -> EventBus.getDefault().post(new LiveUserChangeEvent(2)));
            }
        }

        @Override
        public void onLeaveRoom(int i) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                // For a host, being removed from the room is handled by switchRole, which returns
                // early if the room or local user is already gone; the int argument is not used.
                switchRole();
            }
        }

        @Override
        public void onSwitchRole(String userId, RCRTCLiveRole role) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (mvpView.isHosterRole()) {
                mainHandler.post(() -> {
                    updateVideoStream();
                    // A switch to BROADCASTER maps to event 0 and any other role to 1, matching
                    // the join and leave codes above.
                    EventBus.getDefault().post(new LiveUserChangeEvent(role == RCRTCLiveRole.BROADCASTER
                            ? 0
                            : 1));
                });
            }
        }

        @Override
        public void onPublishLiveStreams(List<RCRTCInputStream> streams) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            // Publish and unpublish both resubscribe, because subscribeObserverAVStream rebuilds
            // from the room's current live streams instead of from this event's list.
            if (!mvpView.isHosterRole()) {
                subscribeObserverAVStream();
            }
        }

        @Override
        public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {
            if (null == mvpView || mvpView.isFinish()) {
                return;
            }
            if (!mvpView.isHosterRole()) {
                subscribeObserverAVStream();
            }
        }

    };

    @Override
    public void detachView() {
        // Leaves the room with no callback, then removes the service callback and unbinds.
        // unbindService expects the connection bound in startWebSocket; Android throws
        // IllegalArgumentException for one that was never bound.
        exitRoom(null);
        if (liveService != null) {
            liveService.removeCallBack(LiveObserverPresenter.this);
        }
        getContext().unbindService(liveServiceConn);
        // Cancels pending connectRy and joinRoom retries and queued view updates before
        // super.detachView, so none of them run against a detached view.
        mainHandler.removeCallbacksAndMessages(null);
        super.detachView();
        // The references are cleared last, after every step that still needs them.
        liveService = null;
        mRtcRoom = null;
        mLiveInfo = null;
    }

}
