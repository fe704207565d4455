/*
 * Base class for live grid cells. A subclass names its overlay layout, inflates that layout into
 * the cell with margeLayout, and then places a video view with addRtvVideo, which puts the video
 * at the bottom of the child order.
 */
package com.bl.live.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.RendererCommon;

public abstract class LiveCellView extends RelativeLayout {

    public LiveCellView(Context context) {
        super(context);

    }

    protected abstract int getMargeLayoutId();

    /**
     * Inflating with this cell as root attaches the layout and returns the cell itself, so
     * findViewById on the result searches the whole cell.
     */
    protected View margeLayout(Context context) {
        return LayoutInflater.from(context)
                .inflate(getMargeLayoutId(), this);
    }

    private RCRTCVideoView rcrtcVideoView;

    public void addRtvVideo(RCRTCVideoView rcrtcVideoView) {
        this.rcrtcVideoView = rcrtcVideoView;
        if (this.rcrtcVideoView != null) {
            // Removing the view from its current parent first lets it be added here without an
            // existing-parent error, whether that parent is this cell or a different one.
            if (this.rcrtcVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.rcrtcVideoView.getParent()).removeView(this.rcrtcVideoView);
            }
            // Adding at index 0 makes the video the first child drawn, so overlay views inflated
            // earlier stay on top. A null argument adds nothing.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.rcrtcVideoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            this.addView(this.rcrtcVideoView, 0, layoutParams);
        }
    }

}
