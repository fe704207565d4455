/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the remote users a room hands out, with the extra their join carried. */
package cn.rongcloud.rtc.center;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;

public class RCRemoteUserImpl extends RCRTCRemoteUser {

    private final String mExtra;

    public RCRemoteUserImpl(String userId, String extra) {
        super(userId);
        mExtra = extra;
    }

    public String getExtra() {
        return mExtra;
    }
}
