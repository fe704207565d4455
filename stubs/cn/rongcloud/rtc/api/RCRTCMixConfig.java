/* Stand-in for RongCloud RTC (cn.rongcloud.sdk:rtc_lib), a native WebRTC SDK that no registry here serves: the layout of the merged live stream; it only holds what it is given. */
package cn.rongcloud.rtc.api;

/**
 * Nothing reads these settings back, so no merged stream is laid out from them, unlike the real
 * SDK, which sends the layout to its server for mixing.
 */
public class RCRTCMixConfig {

    private MediaConfig mMediaConfig;

    public void setMediaConfig(MediaConfig mediaConfig) {
        mMediaConfig = mediaConfig;
    }

    public enum VideoRenderMode {
        WHOLE
    }

    public static class MediaConfig {
        private VideoConfig mVideoConfig;

        public void setVideoConfig(VideoConfig videoConfig) {
            mVideoConfig = videoConfig;
        }

        public static class VideoConfig {
            private VideoLayout mVideoLayout;
            private VideoExtend mExtend;

            public void setVideoLayout(VideoLayout videoLayout) {
                mVideoLayout = videoLayout;
            }

            public void setExtend(VideoExtend extend) {
                mExtend = extend;
            }

            public static class VideoLayout {
                private int mWidth;
                private int mHeight;
                private int mFps;

                public void setWidth(int width) {
                    mWidth = width;
                }

                public void setHeight(int height) {
                    mHeight = height;
                }

                public void setFps(int fps) {
                    mFps = fps;
                }
            }

            public static class VideoExtend {
                private final VideoRenderMode mRenderMode;

                public VideoExtend(VideoRenderMode renderMode) {
                    mRenderMode = renderMode;
                }
            }
        }
    }
}
