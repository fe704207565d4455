/*
 * Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves. No media: init makes the default camera and mic streams (unInit drops them, so
 * getDefaultVideoStream is null until the next init); joinRoom succeeds with a room whose local
 * user is the user IM is connected as, in the role given (while IM is not connected it fails with
 * 50000, as the real SDK does); leaveRoom succeeds. Callbacks run on the calling thread. Other
 * members are reported through the entries on RCRTCRoom (getRoom()).
 */
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import io.rong.imlib.RongIMClient;

public class RCRTCEngine {

    // Tag of the default streams.
    static final String TAG = "RongCloudRTC";

    private static final RCRTCEngine sInstance = new RCRTCEngine();

    private RCRTCConfig mConfig;
    private RCRTCCameraOutputStream mDefaultVideoStream;
    private RCRTCMicOutputStream mDefaultAudioStream;
    private boolean mSpeakerOn;
    private RCRTCRoom mRoom;

    public static RCRTCEngine getInstance() {
        return sInstance;
    }

    public void init(Context context, RCRTCConfig config) {
        mConfig = config;
        mDefaultVideoStream = new RCRTCCameraOutputStream(TAG);
        mDefaultAudioStream = new RCRTCMicOutputStream(TAG);
    }

    public void unInit() {
        mConfig = null;
        mDefaultVideoStream = null;
        mDefaultAudioStream = null;
        mRoom = null;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return mDefaultVideoStream;
    }

    public RCRTCMicOutputStream getDefaultAudioStream() {
        return mDefaultAudioStream;
    }

    public void enableSpeaker(boolean enable) {
        mSpeakerOn = enable;
    }

    public RCRTCRoom getRoom() {
        return mRoom;
    }

    public void joinRoom(String roomId, RCRTCRoomConfig config, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        String userId = RongIMClient.getInstance().getCurrentUserId();
        if (userId == null) {
            callback.onFailed(RTCErrorCode.IM_NOT_CONNECTED);
            return;
        }
        mRoom = new RCRTCRoom(roomId, new RCRTCLocalUser(userId, config.mLiveRole));
        callback.onSuccess(mRoom);
    }

    public void leaveRoom(IRCRTCResultCallback callback) {
        mRoom = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
