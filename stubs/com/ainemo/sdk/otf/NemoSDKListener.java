/* Stand-in for XYLink's NemoSDKListener (com.ainemo, vendor SDK that nothing here serves): the
 * events of the current call. */
package com.ainemo.sdk.otf;

import java.util.List;

public interface NemoSDKListener {

    enum CallState {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    void onCallStateChange(CallState state, String reason);

    /** The far end's streams; hasVideoContent: one of them is shared content. */
    void onVideoDataSourceChange(List<VideoInfo> videoInfos, boolean hasVideoContent);

    void onNetworkIndicatorLevel(int level);

    void onVideoStatusChange(int videoStatus);
}
