/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: another member of the room and the streams they publish. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RCRTCRemoteUser {

    private final String mUserId;
    final List<RCRTCInputStream> mStreams = new CopyOnWriteArrayList<>();

    protected RCRTCRemoteUser(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public List<RCRTCInputStream> getStreams() {
        return new ArrayList<>(mStreams);
    }
}
