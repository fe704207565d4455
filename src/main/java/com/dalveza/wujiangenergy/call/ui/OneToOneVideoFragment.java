/*
 * Wraps a one-to-one video view, o2oVideoView, in a fragment. The local and remote VideoInfo
 * values are cached in fields and pushed to the view when set, if it exists. initView pushes them
 * again, so values set before the view is created still take effect. Gestures from the view pass
 * through a listener to an optional O2OVideoCallback, and a confirmed single tap also locks the
 * layout to the tapped participant. Rendering starts on resume and pauses when the fragment
 * becomes invisible. On destroy the view is destroyed and the cached references are cleared.
 */
package com.dalveza.wujiangenergy.call.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ainemo.sdk.otf.VideoInfo;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.FragmentOneToOneVideoBinding;
import com.dalveza.wujiangenergy.meeting.view.VideoCell;
import com.dalveza.wujiangenergy.meeting.view.VideoCellLayout;
import com.belratro.common.base.BaseFragment;

import java.util.List;

/**
 * 一对一视频页面
 * <p>
 */
public class OneToOneVideoFragment extends BaseFragment<FragmentOneToOneVideoBinding> {
    /**
     * Only setRemoteVideoInfo writes this field within this class.
     */
    protected boolean hasContent;
    protected VideoInfo localVideoInfo;
    private List<VideoInfo> mRemoteVideoInfos;
    protected O2OVideoCallback videoCallback;

    /**
     * Each handler forwards to videoCallback. With no callback set, the boolean handlers return
     * false, reporting the gesture as not consumed, and the others do nothing.
     */
    private VideoCellLayout.SimpleVideoCellListener videoCellListener = new VideoCellLayout.SimpleVideoCellListener() {
        @Override
        public void onLongPress(MotionEvent e, VideoCell videoCell) {
            if (videoCallback != null) {
                videoCallback.onO2OVideoLongPress(e, videoCell);
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e, VideoCell videoCell) {
            if (videoCallback != null) {
                return videoCallback.onO2OVideoDoubleTap(e, videoCell);
            }
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e, VideoCell videoCell) {
            if (videoCallback != null) {
                // Locks the layout on the tapped cell's participant id before forwarding. It is
                // skipped when the binding, the view or the cell is null, but the tap is still
                // forwarded.
                if (viewBinding != null && viewBinding.o2oVideoView != null && videoCell != null) {
                    viewBinding.o2oVideoView.lockLayout(videoCell.getLayoutInfo().getParticipantId());
                }
                return videoCallback.onO2OVideoSingleTapConfirmed(e, videoCell);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, VideoCell videoCell) {
            if (videoCallback != null) {
                return videoCallback.onO2OVideoScroll(e1, e2, distanceX, distanceY, videoCell);
            }
            return false;
        }

        @Override
        public void onFullScreenChanged(VideoCell videoCell) {
            if (videoCallback != null) {
                videoCallback.onO2OVideoFullScreenChanged(videoCell);
            }
        }

        @Override
        public void onVideoCellGroupClicked(View view) {
            if (videoCallback != null) {
                videoCallback.onO2OVideoCellGroupClicked(view);
            }
        }
    };

    public interface O2OVideoCallback {
        void onO2OVideoLongPress(MotionEvent e, VideoCell videoCell);

        boolean onO2OVideoDoubleTap(MotionEvent e, VideoCell videoCell);

        boolean onO2OVideoSingleTapConfirmed(MotionEvent e, VideoCell videoCell);

        boolean onO2OVideoScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, VideoCell videoCell);

        void onO2OVideoFullScreenChanged(VideoCell videoCell);

        void onO2OVideoCellGroupClicked(View view);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Applies any values cached by the setters before the view existed.
        viewBinding.o2oVideoView.setLocalVideoInfo(localVideoInfo);
        viewBinding.o2oVideoView.setRemoteVideoInfos(mRemoteVideoInfos);
        viewBinding.o2oVideoView.setOnVideoCellListener(videoCellListener);
        // Starts with picture-in-picture shown, local video on and local video not muted.
        viewBinding.o2oVideoView.setShowingPip(true);
        viewBinding.o2oVideoView.setLocalVideoState(true);
        viewBinding.o2oVideoView.setMuteLocalVideo(false, getString(R.string.call_video_mute));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only pauses here. Rendering restarts through onResume or startRender.
        if (!isVisibleToUser && viewBinding != null) {
            viewBinding.o2oVideoView.pauseRender();
        }
    }

    /**
     * Returns 0 when the view binding is gone.
     */
    public int getLockedPid() {
        if (viewBinding != null) {
            return viewBinding.o2oVideoView.getLockedPid();
        }
        return 0;
    }

    public void startRender() {
        // No null check, so this must only be called while the view binding exists. The same holds
        // for unlockLayout, setAudioOnlyMode, isShowingPip and setShowingPip.
        viewBinding.o2oVideoView.startRender();
    }

    public void unlockLayout() {
        viewBinding.o2oVideoView.unlockLayout();
    }

    public void setVideoMute(boolean muteLocalVideo) {
        if (viewBinding != null) {
            viewBinding.o2oVideoView.setMuteLocalVideo(muteLocalVideo, getString(R.string.call_video_mute));
        }
    }

    public void setAudioOnlyMode(boolean isAudioOnly, boolean isReconnecting) {
        viewBinding.o2oVideoView.setAudioOnlyMode(isAudioOnly, isReconnecting);
    }

    public void setLocalVideoInfo(VideoInfo videoInfo) {
        this.localVideoInfo = videoInfo;
        if (viewBinding != null) {
            viewBinding.o2oVideoView.setLocalVideoInfo(videoInfo);
        }
    }

    public void changePipTop() {

    }

    public void setMicMute(boolean isMicMute) {
        if (viewBinding != null) {
            viewBinding.o2oVideoView.setMuteLocalAudio(isMicMute);
        }
    }

    /**
     * 设置对端视频信息列表
     *
     * @param videoInfos 视频源列表
     * @param hasContent 是否有辅流
     */
    public void setRemoteVideoInfo(List<VideoInfo> videoInfos, boolean hasContent) {
        // The list is stored even without a view, so initView can apply it later.
        mRemoteVideoInfos = videoInfos;
        this.hasContent = hasContent;
        if (viewBinding != null) {
            viewBinding.o2oVideoView.setRemoteVideoInfos(videoInfos);
        }
    }


    public boolean isShowingPip() {
        return viewBinding.o2oVideoView.isShowingPip();
    }

    public void setShowingPip(boolean isShowingPip) {
        viewBinding.o2oVideoView.setShowingPip(isShowingPip);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rendering restarts on every resume, undoing the pause from setUserVisibleHint.
        viewBinding.o2oVideoView.startRender();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is destroyed first, then references are cleared. A null callback makes any
        // later gestures return false or do nothing.
        viewBinding.o2oVideoView.destroy();
        mRemoteVideoInfos = null;
        localVideoInfo = null;
        videoCallback = null;
    }

    public O2OVideoCallback getVideoCallback() {
        return videoCallback;
    }

    public void setVideoCallback(O2OVideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

}
