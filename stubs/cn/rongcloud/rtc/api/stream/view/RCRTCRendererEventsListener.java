/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: renderer events of a video view (never raised here, as nothing renders). */
package cn.rongcloud.rtc.api.stream.view;

public interface RCRTCRendererEventsListener {
    void onFirstFrame();
}
