/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: how to join a room (type, live role, user data). */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

import java.util.Map;

public class RCRTCRoomConfig {

    RCRTCRoomType mRoomType;
    RCRTCLiveRole mLiveRole;
    Map<String, String> mUserDatas;

    public static class Builder {
        private final RCRTCRoomConfig mConfig = new RCRTCRoomConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder setRoomType(RCRTCRoomType roomType) {
            mConfig.mRoomType = roomType;
            return this;
        }

        public Builder setLiveRole(RCRTCLiveRole liveRole) {
            mConfig.mLiveRole = liveRole;
            return this;
        }

        public Builder setUserDatas(Map<String, String> userDatas) {
            mConfig.mUserDatas = userDatas;
            return this;
        }

        public RCRTCRoomConfig build() {
            return mConfig;
        }
    }
}
