/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: a remote user's stream (or the room's merged live stream) as the room hands it out. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStream;

public class RCRTCInputStream extends RCRTCStream {

    private static int sLastSsrc;

    private final String mSsrc;

    public RCRTCInputStream(String userId, RCRTCMediaType mediaType, RCRTCType type, String tag) {
        super(userId, mediaType, type, tag);
        synchronized (RCRTCInputStream.class) {
            mSsrc = String.valueOf(++sLastSsrc);
        }
    }

    public String getSsrc() {
        return mSsrc;
    }
}
