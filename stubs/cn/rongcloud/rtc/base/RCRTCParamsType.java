/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: video resolutions (width x height) and frame rates. */
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_240_320(240, 320),
        RESOLUTION_480_640(480, 640),
        RESOLUTION_720_1280(720, 1280),
        RESOLUTION_1080_1920(1080, 1920);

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
        Fps_10(10),
        Fps_15(15),
        Fps_24(24),
        Fps_30(30);

        private final int mFps;

        RCRTCVideoFps(int fps) {
            mFps = fps;
        }

        public int getFps() {
            return mFps;
        }
    }
}
