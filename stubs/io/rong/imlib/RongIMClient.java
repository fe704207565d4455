/*
 * Stand-in for RongCloud IMLib's RongIMClient (cn.rongcloud.sdk:im_lib), a native SDK that no
 * registry here serves. No network; callbacks run on the calling thread.
 * - init succeeds. The state (connection, listeners, messages) belongs to the application that
 *   initialised it: an init from another application (a new process) starts afresh.
 * - connect(token, ...) succeeds at once with the user id taken from the token:
 *   the part before the first '@' (the whole token if it has none), so a token "<uid>@..." logs in
 *   as <uid>. A blank token fails with RC_CONN_TOKEN_INCORRECT. On success the connection-status
 *   listener hears CONNECTED before the callback's onSuccess.
 * - sendMessage stores the message as sent by the connected user and reports success with it;
 *   getHistoryMessages reads a conversation back, newest first.
 * - Stand-in entry (not in the real SDK): receiveMessage(senderUserId, message) is how a message
 *   another member sent into a conversation (e.g. a chat room) arrives. It is stored like a sent
 *   one and, unless the sender is the connected user, handed to every listener added with
 *   RongCoreClient.addOnReceiveMessageListener.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient sInstance = new RongIMClient();
    private static ConnectionStatusListener sStatusListener;
    private static Context sApp;

    private String mUserId;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        if (context.getApplicationContext() != sApp) {
            sApp = context.getApplicationContext();
            sInstance.mUserId = null;
            RongCoreClient.reset();
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sStatusListener = listener;
    }

    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        int at = token.indexOf('@');
        sInstance.mUserId = at < 0 ? token : token.substring(0, at);
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        if (sStatusListener != null) {
            sStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        callback.onSuccess(sInstance.mUserId);
    }

    /**
     * The connected user's id, null while not connected.
     */
    public String getCurrentUserId() {
        return mUserId;
    }

    public void disconnect(boolean isReceivePush) {
        mUserId = null;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongCoreClient.store(message, mUserId);
        callback.onAttached(message);
        callback.onSuccess(message);
    }

    /**
     * Up to count messages older than oldestMessageId (-1: from the newest), newest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> all = RongCoreClient.messages(type, targetId);
        List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) {
                result.add(all.get(i));
            }
        }
        callback.onSuccess(result);
    }

    /**
     * Stand-in entry: a message that member senderUserId sent into message's conversation arrives.
     */
    public void receiveMessage(String senderUserId, Message message) {
        RongCoreClient.store(message, senderUserId);
        if (!senderUserId.equals(mUserId)) {
            RongCoreClient.dispatch(message);
        }
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED("连接成功"),
            UNCONNECTED("未连接"),
            TOKEN_INCORRECT("Token 无效"),
            KICKED_OFFLINE_BY_OTHER_CLIENT("已在其他设备登录"),
            CONN_USER_BLOCKED("用户已被封禁");

            private final String mMessage;

            ConnectionStatus(String message) {
                mMessage = message;
            }

            public String getMessage() {
                return mMessage;
            }
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /**
     * Sending and reading history always succeed here, so no error is ever produced.
     */
    public enum ErrorCode {
        ;
        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }
}
