/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: a local video stream; the view it is bound to renders nothing here. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;

public abstract class RCRTCVideoOutputStream extends RCRTCOutputStream {

    private RCRTCVideoView mVideoView;

    protected RCRTCVideoOutputStream(String tag) {
        super(RCRTCMediaType.VIDEO, tag);
    }

    public void setVideoView(RCRTCVideoView videoView) {
        mVideoView = videoView;
    }
}
