/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the state of a published resource (DISABLED once muted). */
package cn.rongcloud.rtc.base;

public enum RCRTCResourceState {
    NORMAL,
    DISABLED
}
