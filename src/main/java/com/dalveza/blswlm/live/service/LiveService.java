/*
 * Android bound service that holds one WebSocket connection for a live classroom and relays its
 * events to registered callbacks. The first onBind copies the intent extras and builds the
 * WsManager in init(), and start() then opens the connection. Incoming text frames are parsed in
 * wsStatusListener, routed by messageType, and passed to every callback in callBackList.
 * sendMessage writes JSON only while the socket is connected. A server close, or a "socket closed"
 * failure, stops the service and tells each callback.
 */
package com.dalveza.blswlm.live.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonSyntaxException;
import com.dalveza.blswlm.R;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseService;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.MmkvLoginScopeUtil;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

public class LiveService extends BaseService implements ILiveService {

    public static String TAG = "LiveService";
    /**
     * Created lazily by init() and set to null in onDestroy, so it is null before the first bind
     * and after destruction.
     */
    private WsManager wsManager;
    /**
     * Created in onCreate, which runs before any bind, so addCallBack and the dispatch loops can
     * rely on it being non-null.
     */
    private List<LiveServiceCallBack> callBackList;
    /**
     * Holds a copy of the first bind intent's extras; init() reads the room ids from it and
     * onMessage reads the isHost flag.
     */
    private Intent currentIntent;

    /**
     * Connects if the socket is not open yet; if it is already open, it calls onWebSocketOpen on
     * each callback right away, so a callback added after the real open event still gets the
     * signal.
     */
    @Override
    public void start() {
        if(wsManager==null){
            init();
        }
        if (!wsManager.isWsConnected()) {
            wsManager.startConnect();
        } else {
            for (int i = 0; i < callBackList.size(); i++) {
                callBackList.get(i).onWebSocketOpen();
            }
        }
    }


    /**
     * Fixed text returned for BaseService's notification hooks; the icon hook just below returns
     * the app launcher icon.
     */
    @Override
    public String getNotificationContentText() {
        return "正在直播中";
    }

    @Override
    public int getNotificationSmallIcon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public String getNotificationTicker() {
        return "正在直播中";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        callBackList = new ArrayList<>();
    }

    /**
     * Only the first bind copies its extras, so extras on later bind intents are ignored; init()
     * does nothing once wsManager exists.
     */
    @Override
    public IBinder onBind(Intent intent) {
        if (currentIntent == null) {
            currentIntent = new Intent();
            currentIntent.putExtras(intent);
        }
        init();
        return new LiveBinder();
    }

    /**
     * Builds the WsManager once; the OkHttp client pings every 5 s, allows 5 s for reads and
     * writes and 10 s to connect, and WsManager is set to reconnect.
     */
    private void init() {
        if (wsManager == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                    .pingInterval(5, TimeUnit.SECONDS)  //设置客户端无响应时, 主动发起ping的间隔时间
                    .readTimeout(5, TimeUnit.SECONDS)   //设置读的超时时间
                    .retryOnConnectionFailure(true)  //重试机制
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            String classRoomId = currentIntent.getStringExtra("classRoomId");
            String roomId = currentIntent.getStringExtra("roomId");
            // Path is host/classroom/websocket/live/uid/classRoomId/roomId, so uid 7, classRoom c1
            // and room r2 give ".../classroom/websocket/live/7/c1/r2"; a missing extra appears as
            // the text "null".
            String wsConnectUrl = String.format("%s/classroom/websocket/live/%s/%s/%s", BaseConstants.getWebSocketHost(), MmkvLoginScopeUtil.getUID(), classRoomId,roomId);
            LogUtils.e(TAG, "wsConnectUrl", wsConnectUrl);
            wsManager = new WsManager.Builder(getBaseContext())
                    .client(client)
                    .needReconnect(true)
                    .wsUrl(wsConnectUrl).build();
            //将监听设置进去
            wsManager.setWsStatusListener(wsStatusListener);
        }
    }

    /**
     * Returned from onBind; getService hands out the service as ILiveService, so clients reach it
     * only through that interface.
     */
    public class LiveBinder extends Binder {
        public ILiveService getService() {
            return LiveService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "onDestroy");
        if (wsManager != null) {
            // stopConnect also ends a reconnect in progress; the listener is detached, so late
            // events never reach the callbacks.
            wsManager.stopConnect();
            wsManager.setWsStatusListener(null);
            wsStatusListener = null;
            wsManager = null;
        }
        currentIntent = null;
    }

    @Override
    public void addCallBack(LiveServiceCallBack callBack) {
        callBackList.add(callBack);
    }

    @Override
    public void removeCallBack(LiveServiceCallBack callBack) {
        callBackList.remove(callBack);
    }

    /**
     * Serializes the map with Gson and sends it as one text frame; it returns false and drops the
     * message when the manager is missing or not connected, so nothing is queued.
     */
    @Override
    public boolean sendMessage(ParamsMap paramsMap) {
        if (wsManager != null && wsManager.isWsConnected()) {
            wsManager.sendMessage(GsonUtils.toJson(paramsMap));
            return true;
        }
        return false;
    }

    /**
     * Receives every WsManager event and fans it out over callBackList by index, one callback
     * after another in registration order.
     */
    private WsStatusListener wsStatusListener = new WsStatusListener() {
        @Override
        public void onOpen(Response response) {
            LogUtils.e(TAG, "服务器连接成功");
            showNotification();
            for (int i = 0; i < callBackList.size(); i++) {
                callBackList.get(i).onWebSocketOpen();
            }
        }

        // Empty text, unparseable JSON, or a blank messageType is dropped; for the rest, the frame
        // is parsed once as BaseSocketMsg to read messageType and then parsed again into the
        // type-specific class. For example, {"messageType":"agreeMIC",...} is not an error type
        // and not pushMemberCountAndList, skips the host branch, is not succeedEvent, and so
        // reaches onHostAgreeMicMsgEvent as a FromToUserMsg.
        @Override
        public void onMessage(String text) {
            LogUtils.i(TAG, "onMessage", text);
            if (StringUtils.isEmpty(text)) {
                return;
            }
            try {
                // A JsonSyntaxException here or in any later re-parse is caught below, so a
                // malformed frame is logged and skipped rather than crashing the listener.
                BaseSocketMsg baseSocketMsg = GsonUtils.fromJson(text, BaseSocketMsg.class);
                if (baseSocketMsg == null || StringUtils.isTrimEmpty(baseSocketMsg.getMessageType())) {
                    return;
                }
                //exceptionEvent
                if (baseSocketMsg.getMessageType().equals("squeezeTheLine")
                        || baseSocketMsg.getMessageType().equals("tokenExpiredEvent")
                        || baseSocketMsg.getMessageType().equals("finishedEvent")
                        || baseSocketMsg.getMessageType().equals("paramErrorEvent")
                        || baseSocketMsg.getMessageType().equals("userNotExistsEvent")
                ) {
                    // The error check is a separate if rather than part of the chain below, so
                    // control keeps going; none of the later types match these five, so each frame
                    // still reaches only one handler.
                    for (int i = 0; i < callBackList.size(); i++) {
                        callBackList.get(i).onErrorMsgEvent(baseSocketMsg);
                    }
                }
                //直播间人数列表
                if (baseSocketMsg.getMessageType().equals("pushMemberCountAndList")) {
                    for (int i = 0; i < callBackList.size(); i++) {
                        // The text is parsed again inside the loop, so each callback gets its own
                        // message object instead of a shared one.
                        callBackList.get(i).onPushMemberCountAndListMsgEvent(GsonUtils.fromJson(text, PushMemberCountAndListMsg.class));
                    }
                } else {
                    // applyMIC is delivered only when the bind intent had isHost set to true;
                    // otherwise it matches nothing below and is dropped.
                    if (currentIntent.getBooleanExtra("isHost", false)) {
                        //主播接收到的
                        if (baseSocketMsg.getMessageType().equals("applyMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onApplyMICMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        }
                    }
                    //收到发送成功回复
                    if (baseSocketMsg.getMessageType().equals("succeedEvent")) {
                        // Types not named in this chain, such as any unknown messageType, fall
                        // through without any callback being called.
                        for (int i = 0; i < callBackList.size(); i++) {
                            callBackList.get(i).onSocketMsgSendSuccessEvent(GsonUtils.fromJson(text, SuccessMsg.class));
                        }
                    } else {
                        if (baseSocketMsg.getMessageType().equals("refuseMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onHostRefuseMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("agreeMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onHostAgreeMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("endMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onJoinerEndMicMsgEvent(GsonUtils.fromJson(text, BaseSocketMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("invitationMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onHostInviteMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("refuseInvitationMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onJoinerRefuseInvitationMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("agreeInvitationMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onJoinerAgreeInvitationMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("liverForceMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onHostForceMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("endLive")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onHostEndLiveMsgEvent(GsonUtils.fromJson(text, BaseSocketMsg.class));
                            }
                        } else if (baseSocketMsg.getMessageType().equals("cancelMIC")) {
                            for (int i = 0; i < callBackList.size(); i++) {
                                callBackList.get(i).onJoinerCancelMicMsgEvent(GsonUtils.fromJson(text, FromToUserMsg.class));
                            }
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }

        // Binary frames are ignored; the protocol here uses text frames only.
        @Override
        public void onMessage(ByteString bytes) {

        }

        // Reconnect and closing events are only logged; callbacks learn of the connection state
        // only from onOpen, onClosed and the failure case below.
        @Override
        public void onReconnect() {
            LogUtils.e(TAG, "服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            LogUtils.e(TAG, "服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            LogUtils.e(TAG, "服务器连接已关闭");
            // Stops the service before notifying the callbacks, which receive the server's close
            // code and reason unchanged.
            stopSelf();
            for (int i = 0; i < callBackList.size(); i++) {
                callBackList.get(i).onWebSocketClosed(code, reason);
            }
        }

        // Only a SocketException whose message equals "socket closed", ignoring case, stops the
        // service and reports onWebSocketClosed with code -100; every other failure is only logged
        // and the service keeps running.
        @Override
        public void onFailure(Throwable t, Response response) {
            t.printStackTrace();
            LogUtils.e(TAG, "服务器连接失败");
            if (t instanceof SocketException) {
                if(((SocketException) t).getMessage().equalsIgnoreCase("socket closed")){
                    stopSelf();
                    for (int i = 0; i < callBackList.size(); i++) {
                        callBackList.get(i).onWebSocketClosed(-100, "服务器连接失败");
                    }
                    return;
                }
            }

        }
    };
}
