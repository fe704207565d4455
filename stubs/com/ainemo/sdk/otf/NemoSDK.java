/* Stand-in for the XYLink SDK (com.ainemo, a vendor aar with native code that nothing here
 * serves). It plays the XYLink cloud and the far end, renders nothing, and calls back on the main
 * thread:
 * - init and loginExternalAccount succeed (the account gets a fixed user id from its external id);
 * - makeCall answers onCallSuccess and CONNECTING, then, when the far end picks up a second later,
 *   CONNECTED and the far end's VideoInfo through onVideoDataSourceChange. An empty number fails
 *   with "XYSDK:919001"; a wrong password for a number given one with setMeetingPassword fails
 *   with "XYSDK:919004";
 * - answerCall(index, true) connects an incoming call, answerCall(index, false) and hangup end the
 *   call: DISCONNECTED with the reason "STATE:200".
 * Entries for the far end's side (tests):
 * - farEndCalls(name, number): a call comes in through the NemoReceivedCallListener;
 * - farEndHangsUp(): the far end ends the current call (DISCONNECTED, "STATE:200");
 * - setMeetingPassword(number, password): the number then takes only that password. */
package com.ainemo.sdk.otf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ainemo.module.call.data.RemoteUri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NemoSDK {

    private static final NemoSDK INSTANCE = new NemoSDK();
    private static final long FAR_END_ANSWER_DELAY = 1000;
    private static final String REASON_HANGUP = "STATE:200";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mMeetingPasswords = new HashMap<>();
    private OnStateChangeListener mOnStateChangeListener;
    private NemoReceivedCallListener mReceivedCallListener;
    private NemoSDKListener mListener;
    private LayoutBuilder mLayoutBuilder;
    private long mUserId;
    private String mUserName;
    private boolean mMicMute;
    private boolean mVideoMute;
    private int mCameraId;
    private int mLastCallIndex;
    /** The current call, 0 when there is none. */
    private int mCallIndex;
    private boolean mRinging;
    private String mFarEndName;
    private String mFarEndNumber;

    public static NemoSDK getInstance() {
        return INSTANCE;
    }

    public static String getLocalVideoStreamID() {
        return "LocalPreviewID";
    }

    public void init(Context context, Settings settings, NemoSDKInitCallBack callBack) {
        mCameraId = settings.defaultCameraId;
        mHandler.post(callBack::nemoSdkInitSuccess);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    public void setNemoReceivedCallListener(NemoReceivedCallListener listener) {
        mReceivedCallListener = listener;
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        mListener = listener;
    }

    public void setLayoutBuilder(LayoutBuilder layoutBuilder) {
        mLayoutBuilder = layoutBuilder;
    }

    public void loginExternalAccount(String displayName, String externalUserId, String extId, ConnectNemoCallback callback) {
        mUserName = displayName;
        mUserId = externalUserId.hashCode() & 0xffffffffL;
        LoginResponseData data = new LoginResponseData(mUserId, displayName);
        mHandler.post(() -> {
            callback.onSuccess(data, false);
            connectStateChanged(true);
        });
    }

    public void logout() {
        mUserName = null;
        mUserId = 0;
    }

    public void reconnect() {
        if (mUserName != null) {
            mHandler.post(() -> connectStateChanged(true));
        }
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void makeCall(String number, String password, MakeCallResponse response) {
        String required = mMeetingPasswords.get(number);
        if (TextUtils.isEmpty(number)) {
            mHandler.post(() -> response.onCallFail("XYSDK:919001", "call number is empty"));
        } else if (required != null && !required.equals(password)) {
            mHandler.post(() -> response.onCallFail("XYSDK:919004", "wrong meeting password"));
        } else {
            int callIndex = startCall(number, number, false);
            mHandler.post(() -> {
                response.onCallSuccess();
                callStateChanged(NemoSDKListener.CallState.CONNECTING, "");
            });
            mHandler.postDelayed(() -> connect(callIndex), FAR_END_ANSWER_DELAY);
        }
    }

    public void answerCall(int callIndex, boolean accept) {
        if (callIndex != mCallIndex || !mRinging) {
            return;
        }
        mRinging = false;
        if (accept) {
            mHandler.post(() -> connect(callIndex));
        } else {
            endCall();
        }
    }

    public void hangup() {
        endCall();
    }

    public void enableMic(boolean mute, boolean notifyOthers) {
        mMicMute = mute;
    }

    public void setVideoMute(boolean mute) {
        mVideoMute = mute;
    }

    public void switchCamera(int cameraId) {
        mCameraId = cameraId;
    }

    /** The far end calls this app; returns the call index the listener is given. */
    public int farEndCalls(String name, String number) {
        int callIndex = startCall(name, number, true);
        mHandler.post(() -> {
            if (mReceivedCallListener != null) {
                mReceivedCallListener.onCallReceive(name, number, callIndex);
            }
        });
        return callIndex;
    }

    public void farEndHangsUp() {
        endCall();
    }

    public void setMeetingPassword(String number, String password) {
        mMeetingPasswords.put(number, password);
    }

    private int startCall(String name, String number, boolean ringing) {
        mCallIndex = ++mLastCallIndex;
        mFarEndName = name;
        mFarEndNumber = number;
        mRinging = ringing;
        return mCallIndex;
    }

    private void connect(int callIndex) {
        if (mCallIndex != callIndex) {
            return;
        }
        callStateChanged(NemoSDKListener.CallState.CONNECTED, "");
        VideoInfo farEnd = new VideoInfo();
        farEnd.setParticipantId(mCallIndex);
        farEnd.setRemoteName(mFarEndName);
        farEnd.setRemoteID(RemoteUri.generateUri(mFarEndNumber, "NEMONO"));
        farEnd.setDataSourceID("FarEnd-" + mCallIndex);
        farEnd.setLayoutVideoState("kLayoutStateReceived");
        NemoSDKListener listener = mListener;
        if (listener != null) {
            listener.onVideoDataSourceChange(Collections.singletonList(farEnd), false);
        }
    }

    private void endCall() {
        if (mCallIndex == 0) {
            return;
        }
        mCallIndex = 0;
        mRinging = false;
        mHandler.post(() -> callStateChanged(NemoSDKListener.CallState.DISCONNECTED, REASON_HANGUP));
    }

    private void callStateChanged(NemoSDKListener.CallState state, String reason) {
        NemoSDKListener listener = mListener;
        if (listener != null) {
            listener.onCallStateChange(state, reason);
        }
    }

    private void connectStateChanged(boolean connected) {
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onConnectStateChanged(connected);
        }
    }

    public interface OnStateChangeListener {

        void onConnectStateChanged(boolean connected);

        void unauthorized();

        void onTokenExpired();
    }
}
