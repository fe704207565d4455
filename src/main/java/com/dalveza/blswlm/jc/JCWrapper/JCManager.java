/*
 * Wraps the Juphoon JC SDK as one process-wide singleton. initialize creates the client, media
 * device and call objects in that order and logs in with the stored user id and token. The SDK
 * then calls back into this same object, which posts a JCEvent on the default EventBus for
 * login-state and call changes. An incoming call also opens AnswerCallActivity. The public client,
 * mediaDevice and call fields are null until initialize has run, so callers should check isInited
 * first.
 */
package com.dalveza.blswlm.jc.JCWrapper;

import android.content.Context;
import android.content.Intent;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.dalveza.blswlm.jc.JCWrapper.JCEvent.JCEvent;
import com.dalveza.blswlm.ui.activity.watch.AnswerCallActivity;
import com.juphoon.cloud.JCCall;
import com.juphoon.cloud.JCCallCallback;
import com.juphoon.cloud.JCCallItem;
import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCClientCallback;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 菊风（JC）SDK 封装：持有 client、mediaDevice、call，把 SDK 回调转成 EventBus 的 JCEvent；
 * 来电时打开接听页面
 */
public class JCManager implements JCClientCallback, JCCallCallback, JCMediaDeviceCallback {

    private static final String APP_KEY = "YOUR_JC_APP_KEY";
    /**
     * Eagerly created, so getInstance never returns null and needs no locking.
     */
    private static final JCManager INSTANCE = new JCManager();

    private Context mContext;
    public JCClient client;
    public JCMediaDevice mediaDevice;
    public JCCall call;

    private JCManager() {
    }

    public static JCManager getInstance() {
        return INSTANCE;
    }

    /**
     * 创建 SDK 对象并以当前用户登录（手表按用户 id 呼叫）；已初始化时不再重复
     */
    public void initialize(Context context) {
        // A second call, for example from a recreated MainActivity, returns here and keeps the
        // existing SDK objects and login.
        if (isInited()) {
            return;
        }
        // The application context is kept because this singleton outlives any Activity passed in.
        // It is also the context used later to start the answer screen.
        mContext = context.getApplicationContext();
        client = JCClient.create(mContext, APP_KEY, this, null);
        // The media device is built on the client, and the call object needs both, so these three
        // lines must keep this order.
        mediaDevice = JCMediaDevice.create(client, this);
        call = JCCall.create(client, mediaDevice, this);
        client.login(MmkvLoginScopeUtil.getUID(), MmkvLoginScopeUtil.getToken());
    }

    public boolean isInited() {
        // True only when all three SDK objects exist.
        return client != null && mediaDevice != null && call != null;
    }

    @Override
    public void onLogin(boolean result, int reason) {
    }

    @Override
    public void onLogout(int reason) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.LOGOUT));
    }

    @Override
    public void onClientStateChange(int state, int oldState) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CLIENT_STATE_CHANGE));
    }

    @Override
    public void onCallItemAdd(JCCallItem item) {
        // An incoming call opens the answer screen; outgoing calls are shown by SendCallActivity.
        if (item.getDirection() == JCCall.DIRECTION_IN) {
            Intent intent = new Intent(mContext, AnswerCallActivity.class);
            // The start comes from the application context rather than an Activity, and Android
            // requires NEW_TASK for that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        // Posted for both directions, after the answer screen has been started for incoming calls.
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CALL_ADD));
    }

    @Override
    public void onCallItemRemove(JCCallItem item, int reason, String description) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CALL_REMOVE));
    }

    @Override
    public void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CALL_UPDATE));
    }
}
