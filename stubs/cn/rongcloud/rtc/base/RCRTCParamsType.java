/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: video resolutions (width x height) and frame rates. */
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_480_640(480, 640);

        private final int mWidth;
        private final int mHeight;

        RCRTCVideoResolution(int width, int height) {
            mWidth = width;
            mHeight = height;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }
    }

    public enum RCRTCVideoFps {
        Fps_15(15);

        private final int mFps;

        RCRTCVideoFps(int fps) {
            mFps = fps;
        }

        public int getFps() {
            return mFps;
        }
    }
}
