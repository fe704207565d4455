/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: a remote video stream; the view it is bound to renders nothing here. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RCRTCVideoInputStream extends RCRTCInputStream {

    private RCRTCStreamType mStreamType = RCRTCStreamType.NORMAL;
    private RCRTCVideoView mVideoView;

    public RCRTCVideoInputStream(String userId, RCRTCType type, String tag) {
        super(userId, RCRTCMediaType.VIDEO, type, tag);
    }

    public void setStreamType(RCRTCStreamType streamType) {
        mStreamType = streamType;
    }

    public void setVideoView(RCRTCVideoView videoView) {
        mVideoView = videoView;
    }
}
