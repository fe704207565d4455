/*
 * A standard video controller with an added playback control bar whose full-screen button only
 * calls the control wrapper's toggleFullScreen.
 */
package com.dalveza.blswlm.customer;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;

/**
 * 列表视频的控制器：点全屏按钮时只把播放器铺满，保持竖屏不旋转
 */
public class PortraitWhenFullScreenController extends StandardVideoController {

    public PortraitWhenFullScreenController(@NonNull Context context) {
        super(context);
        VodControlView vodControlView = new VodControlView(context);
        // The stock button also sets the activity orientation; this one only toggles full screen.
        vodControlView.findViewById(R.id.fullscreen).setOnClickListener(v -> {
            // Clicks while no wrapper is set do nothing.
            if (mControlWrapper != null) {
                mControlWrapper.toggleFullScreen();
            }
        });
        // Only the added bar carries the rewired button.
        addControlComponent(vodControlView);
    }
}
