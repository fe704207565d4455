/* Stand-in for XYLink's SimpleNemoSDkListener (com.ainemo, vendor SDK that nothing here serves):
 * a NemoSDKListener that ignores every event, for overriding the ones wanted. */
package com.ainemo.sdk.otf;

import java.util.List;

public class SimpleNemoSDkListener implements NemoSDKListener {

    @Override
    public void onCallStateChange(CallState state, String reason) {
    }

    @Override
    public void onVideoDataSourceChange(List<VideoInfo> videoInfos, boolean hasVideoContent) {
    }

    @Override
    public void onNetworkIndicatorLevel(int level) {
    }

    @Override
    public void onVideoStatusChange(int videoStatus) {
    }
}
