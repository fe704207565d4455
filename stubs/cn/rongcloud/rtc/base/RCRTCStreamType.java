/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: which video layer a subscriber asks for. */
package cn.rongcloud.rtc.base;

public enum RCRTCStreamType {
    NORMAL
}
