/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: engine settings. */
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    private boolean mHardwareDecoder;
    private boolean mHardwareEncoder;

    public static class Builder {
        private final RCRTCConfig mConfig = new RCRTCConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder enableHardwareDecoder(boolean enable) {
            mConfig.mHardwareDecoder = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            mConfig.mHardwareEncoder = enable;
            return this;
        }

        public RCRTCConfig build() {
            return mConfig;
        }
    }
}
