/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: what publishing live streams returns; it keeps the mix layout it is given. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.RCRTCMixConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;

public class RCRTCLiveInfo {

    private RCRTCMixConfig mMixConfig;

    public void setMixConfig(RCRTCMixConfig config, IRCRTCResultCallback callback) {
        mMixConfig = config;
        callback.onSuccess();
    }
}
