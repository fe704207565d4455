/*
 * Shows one video view centred at the full container height, with its width taken from the frame's
 * rotated aspect ratio. addView stores the view and screen size, attaches the view with computed
 * params and registers this layout as the view's size listener. Each later size event re-adds the
 * view with freshly computed params.
 */
package com.bl.live.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.blankj.utilcode.util.LogUtils;

public class ContainerLayout extends RelativeLayout implements RCRTCVideoView.OnSizeChangedListener {

    private static final String TAG = "ContainerLayout";

    private int screenWidth;
    private int screenHeight;
    private RCRTCVideoView videoView;

    public ContainerLayout(Context context) {
        super(context, null);
    }

    public void addView(RCRTCVideoView videoView, int screenWidth, int screenHeight) {
        this.videoView = videoView;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        LogUtils.e(TAG, "addView", screenWidth, screenHeight, videoView.getSize());
        super.addView(videoView, getBigContainerParams());
        videoView.setOnSizeChangedListener(this);
    }

    // width follows the frame's aspect ratio at full height, capped at the screen width
    private LayoutParams getBigContainerParams() {
        int wRealWidth;
        // A zero frame dimension would break the division, so the width falls back to
        // WRAP_CONTENT.
        if (videoView.rotatedFrameWidth == 0 || videoView.rotatedFrameHeight == 0) {
            wRealWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // For a 1080x1920 screen, a 720x1280 frame gives 1920*720/1280 = 1080, which is kept.
            // A 1280x720 frame gives 3413, which is capped to 1080.
            int w = screenHeight * videoView.rotatedFrameWidth / videoView.rotatedFrameHeight;
            wRealWidth = w > screenWidth ? screenWidth : screenHeight * videoView.rotatedFrameWidth / videoView.rotatedFrameHeight;
        }
        LayoutParams params = new LayoutParams(wRealWidth, screenHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onChanged(RCRTCVideoView.Size size) {
        // Ignores size events until addView has stored a view, and also while the view belongs to
        // another parent.
        if (videoView == null) return;
        if (videoView.getParent() != null && videoView.getParent() != this) return;
        // The view is removed first because it cannot be added while it already has this parent.
        removeView(videoView);
        addView(videoView, getBigContainerParams());

    }
}
