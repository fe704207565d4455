/* Stand-in for Juphoon's JCClient (com.juphoon.cloud, a vendor aar with native code that nothing
 * here serves). It plays the Juphoon cloud: a login succeeds (IDLE -> LOGINING -> LOGINED, then
 * onLogin(true, REASON_NONE)); callbacks come on the main thread. */
package com.juphoon.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JCClient {

    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGINING = 2;
    public static final int STATE_LOGINED = 3;
    public static final int REASON_NONE = 0;

    final Context mContext;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private final JCClientCallback mCallback;
    private int mState = STATE_IDLE;

    private JCClient(Context context, JCClientCallback callback) {
        mContext = context.getApplicationContext();
        mCallback = callback;
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, CreateParam createParam) {
        return new JCClient(context, callback);
    }

    public boolean login(String userId, String password) {
        if (mState != STATE_IDLE) {
            return false;
        }
        setState(STATE_LOGINING);
        mHandler.post(() -> {
            setState(STATE_LOGINED);
            mCallback.onLogin(true, REASON_NONE);
        });
        return true;
    }

    public int getState() {
        return mState;
    }

    private void setState(int state) {
        int oldState = mState;
        mState = state;
        mCallback.onClientStateChange(state, oldState);
    }

    /** Options for create; the stand-in has none to take. */
    public static class CreateParam {
    }
}
