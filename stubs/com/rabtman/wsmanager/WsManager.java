/* Stand-in for WsManager (com.rabtman.wsmanager:wsmanager), which no registry here serves: a
 * WebSocket client over OkHttp's WebSocket. Events reach the listener on the main thread; with
 * needReconnect a failed socket is opened again after a delay that grows with each try (up to
 * 30 s) until stopConnect. */
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {

    private static final long RECONNECT_INTERVAL = 5000;
    private static final long RECONNECT_MAX_TIME = 30000;

    private final OkHttpClient mClient;
    private final String mWsUrl;
    private final boolean mNeedReconnect;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReconnect = this::connect;
    private WsStatusListener mWsStatusListener;
    private volatile WebSocket mWebSocket;
    private volatile boolean mConnected;
    private volatile boolean mConnecting;
    private boolean mManualClose;
    private int mReconnectCount;

    private WsManager(Builder builder) {
        mClient = builder.mClient != null ? builder.mClient : new OkHttpClient();
        mWsUrl = builder.mWsUrl;
        mNeedReconnect = builder.mNeedReconnect;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        mWsStatusListener = wsStatusListener;
    }

    public boolean isWsConnected() {
        return mConnected;
    }

    public void startConnect() {
        mManualClose = false;
        mMainHandler.removeCallbacks(mReconnect);
        if (!mConnecting && !mConnected) {
            connect();
        }
    }

    public void stopConnect() {
        mManualClose = true;
        mMainHandler.removeCallbacks(mReconnect);
        mReconnectCount = 0;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "normal close");
        }
    }

    public boolean sendMessage(String msg) {
        return mConnected && mWebSocket.send(msg);
    }

    private void connect() {
        mConnecting = true;
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mWsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mConnected = true;
                mConnecting = false;
                mMainHandler.post(() -> {
                    mReconnectCount = 0;
                    if (mWsStatusListener != null) mWsStatusListener.onOpen(response);
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) mWsStatusListener.onMessage(text);
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) mWsStatusListener.onMessage(bytes);
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mConnected = false;
                webSocket.close(code, reason);
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) mWsStatusListener.onClosing(code, reason);
                });
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mConnected = false;
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) mWsStatusListener.onClosed(code, reason);
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket != mWebSocket) {
                    return;
                }
                mConnected = false;
                mConnecting = false;
                mMainHandler.post(() -> {
                    if (mWsStatusListener != null) mWsStatusListener.onFailure(t, response);
                    tryReconnect();
                });
            }
        });
    }

    private void tryReconnect() {
        if (!mNeedReconnect || mManualClose) {
            return;
        }
        if (mWsStatusListener != null) mWsStatusListener.onReconnect();
        mReconnectCount++;
        mMainHandler.postDelayed(mReconnect, Math.min(mReconnectCount * RECONNECT_INTERVAL, RECONNECT_MAX_TIME));
    }

    public static final class Builder {
        private OkHttpClient mClient;
        private String mWsUrl;
        private boolean mNeedReconnect = true;

        /**
         * The context is ignored in this stub, while WsManager keeps it to check for a network
         * before each reconnect, so here a retry is scheduled even when offline.
         */
        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            mClient = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            mNeedReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            mWsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
