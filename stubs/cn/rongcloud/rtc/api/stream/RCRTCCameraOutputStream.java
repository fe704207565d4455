/*
 * Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the engine's default video stream. There is no camera: starting, stopping and switching
 * succeed and only change the state kept here.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

public class RCRTCCameraOutputStream extends RCRTCVideoOutputStream {

    private RCRTCVideoStreamConfig mVideoConfig = RCRTCVideoStreamConfig.Builder.create().build();
    private boolean mCameraStarted;
    private boolean mFrontCamera = true;

    public RCRTCCameraOutputStream(String tag) {
        super(tag);
    }

    public RCRTCVideoStreamConfig getVideoConfig() {
        return mVideoConfig;
    }

    public void setVideoConfig(RCRTCVideoStreamConfig videoConfig) {
        mVideoConfig = videoConfig;
    }

    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        mCameraStarted = true;
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void stopCamera() {
        mCameraStarted = false;
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        mFrontCamera = !mFrontCamera;
        handler.onCameraSwitchDone(mFrontCamera);
    }
}
