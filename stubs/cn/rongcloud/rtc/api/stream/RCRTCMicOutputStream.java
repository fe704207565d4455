/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the engine's default audio stream; disabling the microphone marks it DISABLED. */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;

public class RCRTCMicOutputStream extends RCRTCOutputStream {

    public RCRTCMicOutputStream(String tag) {
        super(RCRTCMediaType.AUDIO, tag);
    }

    public void setMicrophoneDisable(boolean disable) {
        mResourceState = disable ? RCRTCResourceState.DISABLED : RCRTCResourceState.NORMAL;
    }
}
