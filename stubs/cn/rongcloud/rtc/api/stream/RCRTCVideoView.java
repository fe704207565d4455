/*
 * Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the video surface. A real SurfaceView that renders nothing: no frame ever arrives, so the
 * frame size stays 0x0 and the size and first-frame listeners are kept but never called.
 */
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.view.SurfaceView;

import cn.rongcloud.rtc.api.stream.view.RCRTCRendererEventsListener;
import cn.rongcloud.rtc.core.RendererCommon;

public class RCRTCVideoView extends SurfaceView {

    public int rotatedFrameWidth;
    public int rotatedFrameHeight;

    private OnSizeChangedListener mOnSizeChangedListener;
    private RCRTCRendererEventsListener mRendererEventsListener;
    private RendererCommon.ScalingType mScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public Size getSize() {
        return new Size(rotatedFrameWidth, rotatedFrameHeight);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        mOnSizeChangedListener = listener;
    }

    public void setRendererEventsListener(RCRTCRendererEventsListener listener) {
        mRendererEventsListener = listener;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        mScalingType = scalingType;
    }

    public void release() {
        mOnSizeChangedListener = null;
        mRendererEventsListener = null;
    }

    public interface OnSizeChangedListener {
        void onChanged(Size size);
    }

    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }
}
