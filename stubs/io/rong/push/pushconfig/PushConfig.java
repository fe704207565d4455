/* Stand-in for RongCloud Push's PushConfig (cn.rongcloud.sdk:push), native and served by no registry: which vendor channels are on, with their keys. */
package io.rong.push.pushconfig;

/**
 * Holds which vendor push channels are on and their keys; the builder fills one instance and
 * build() returns that instance.
 */
public class PushConfig {

    private boolean mHWPush;
    private String mMiAppId;
    private String mMiAppKey;
    private String mOppoAppKey;
    private String mOppoAppSecret;
    private boolean mVivoPush;

    public static class Builder {
        private final PushConfig mConfig = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            mConfig.mHWPush = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            mConfig.mMiAppId = appId;
            mConfig.mMiAppKey = appKey;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            mConfig.mOppoAppKey = appKey;
            mConfig.mOppoAppSecret = appSecret;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            mConfig.mVivoPush = enable;
            return this;
        }

        public PushConfig build() {
            return mConfig;
        }
    }
}
