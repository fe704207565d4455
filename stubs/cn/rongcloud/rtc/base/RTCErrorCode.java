/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves. The stand-in's only failure: joining a room while IM is not connected. */
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    // The app answers 50000 by connecting IM and joining again.
    IM_NOT_CONNECTED(50000, "IM 未连接");

    private final int mValue;
    private final String mReason;

    RTCErrorCode(int value, String reason) {
        mValue = value;
        mReason = reason;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue + ":" + mReason;
    }
}
