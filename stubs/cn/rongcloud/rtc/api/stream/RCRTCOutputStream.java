/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: a local stream; it belongs to the user IM is connected as. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

import io.rong.imlib.RongIMClient;

public abstract class RCRTCOutputStream extends RCRTCStream {

    protected RCRTCOutputStream(RCRTCMediaType mediaType, String tag) {
        super(null, mediaType, RCRTCType.DEFAULT, tag);
    }

    @Override
    public String getUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }
}
