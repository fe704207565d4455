/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: capture settings of the default video stream (defaults 480x640, 15 fps). */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * Settings are only stored: nothing captures video here, so resolution, frame rate and bitrate
 * limits have no effect, unlike the real SDK.
 */
public class RCRTCVideoStreamConfig {

    private RCRTCParamsType.RCRTCVideoResolution mVideoResolution = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
    private RCRTCParamsType.RCRTCVideoFps mVideoFps = RCRTCParamsType.RCRTCVideoFps.Fps_15;
    private int mMinRate;
    private int mMaxRate;

    public RCRTCParamsType.RCRTCVideoFps getVideoFps() {
        return mVideoFps;
    }

    public static class Builder {
        private final RCRTCVideoStreamConfig mConfig = new RCRTCVideoStreamConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setVideoResolution(RCRTCParamsType.RCRTCVideoResolution resolution) {
            mConfig.mVideoResolution = resolution;
            return this;
        }

        public Builder setVideoFps(RCRTCParamsType.RCRTCVideoFps fps) {
            mConfig.mVideoFps = fps;
            return this;
        }

        public Builder setMinRate(int minRate) {
            mConfig.mMinRate = minRate;
            return this;
        }

        public Builder setMaxRate(int maxRate) {
            mConfig.mMaxRate = maxRate;
            return this;
        }

        public RCRTCVideoStreamConfig build() {
            return mConfig;
        }
    }
}
