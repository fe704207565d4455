/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: base of every audio/video stream, local or remote. */
package cn.rongcloud.rtc.base;

public abstract class RCRTCStream {

    private final String mUserId;
    private final RCRTCMediaType mMediaType;
    private final RCRTCType mType;
    private final String mTag;
    protected RCRTCResourceState mResourceState = RCRTCResourceState.NORMAL;

    protected RCRTCStream(String userId, RCRTCMediaType mediaType, RCRTCType type, String tag) {
        mUserId = userId;
        mMediaType = mediaType;
        mType = type;
        mTag = tag;
    }

    public String getUserId() {
        return mUserId;
    }

    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    public RCRTCType getType() {
        return mType;
    }

    public String getTag() {
        return mTag;
    }

    public String getStreamId() {
        return getUserId() + "_" + mTag;
    }

    public RCRTCResourceState getResourceState() {
        return mResourceState;
    }

    public enum RCRTCType {
        DEFAULT,
        LIVE,
        CUSTOMIZED
    }
}
