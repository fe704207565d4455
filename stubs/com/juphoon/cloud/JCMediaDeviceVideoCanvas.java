/* Stand-in for Juphoon's JCMediaDeviceVideoCanvas (com.juphoon.cloud, vendor SDK that nothing here
 * serves): the view a video renders into; the stand-in renders nothing, so it stays blank. */
package com.juphoon.cloud;

import android.view.View;

public class JCMediaDeviceVideoCanvas {

    private final View mVideoView;

    JCMediaDeviceVideoCanvas(View videoView) {
        mVideoView = videoView;
    }

    public View getVideoView() {
        return mVideoView;
    }
}
