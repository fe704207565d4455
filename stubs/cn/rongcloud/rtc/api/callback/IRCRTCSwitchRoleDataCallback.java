/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves. */
package cn.rongcloud.rtc.api.callback;

public abstract class IRCRTCSwitchRoleDataCallback<T> extends IRCRTCResultDataCallback<T> {
    public abstract void onKicked();
}
