/*
 * Lays out all remote tiles plus one local tile: the full-screen tile fills the view and the
 * others stack down the right edge as small windows. Every setter stores its value and calls
 * updateCells. updateCells picks the full tile (a locked participant, else the previous full tile
 * if present, else the first remote, else local), rewrites state texts and visibility, and
 * requests layout. onMeasure and onLayout then size and place tiles from fullScreenCell.
 */
package com.dalveza.wujiangenergy.meeting.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ainemo.sdk.otf.VideoInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话画面布局：一路画面铺满（锁定的参会者，或双击选中的，否则第一路远端，没有远端时为本地），
 * 其余画面作为小窗叠在右上角
 */
public class VideoCellLayout extends ViewGroup {

    /**
     * This layout state means a remote stream is received. Any other non-null state shows the
     * no-video text.
     */
    private static final String STATE_RECEIVED = "kLayoutStateReceived";

    private VideoCell localCell;
    private final List<VideoCell> remoteCells = new ArrayList<>();
    private VideoCell fullScreenCell;
    /**
     * 0 means no lock. Any other value is matched against each tile's participant id.
     */
    private int lockedPid;
    private boolean showingPip = true;
    private boolean localVideoOn = true;
    private boolean muteLocalVideo;
    private String muteLocalVideoText;
    private boolean muteLocalAudio;
    private boolean audioOnly;
    private boolean reconnecting;
    /**
     * Starts as a no-op listener and is called without null checks, so setOnVideoCellListener
     * needs a non-null value.
     */
    private SimpleVideoCellListener listener = new SimpleVideoCellListener();

    public VideoCellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> listener.onVideoCellGroupClicked(v));
    }

    public void setOnVideoCellListener(SimpleVideoCellListener listener) {
        this.listener = listener;
    }

    public void setLocalVideoInfo(VideoInfo info) {
        if (localCell == null) {
            // The local tile is created once and reused for later info updates.
            localCell = createCell(true);
        }
        localCell.setLayoutInfo(info);
        updateCells();
    }

    /**
     * 远端画面列表；同一参会者的画面格复用
     */
    public void setRemoteVideoInfos(List<VideoInfo> infos) {
        // Old tiles are indexed by participant id, and each id found in infos takes its tile out
        // of the map. The tiles left afterwards belong to participants who left. A repeated id in
        // infos gets a fresh tile for its second entry.
        Map<Integer, VideoCell> old = new HashMap<>();
        for (VideoCell cell : remoteCells) {
            // Every remote tile receives layout info when it is added, so getLayoutInfo is
            // non-null here.
            old.put(cell.getLayoutInfo().getParticipantId(), cell);
        }
        remoteCells.clear();
        if (infos != null) {
            for (VideoInfo info : infos) {
                VideoCell cell = old.remove(info.getParticipantId());
                if (cell == null) {
                    cell = createCell(false);
                }
                cell.setLayoutInfo(info);
                remoteCells.add(cell);
            }
        }
        for (VideoCell gone : old.values()) {
            gone.onDestory();
            removeView(gone);
        }
        updateCells();
    }

    /**
     * 本地摄像头是否打开
     */
    public void setLocalVideoState(boolean on) {
        localVideoOn = on;
        updateCells();
    }

    /**
     * 关闭本地画面时在本地画面格上显示 text
     */
    public void setMuteLocalVideo(boolean mute, String text) {
        muteLocalVideo = mute;
        muteLocalVideoText = text;
        updateCells();
    }

    public void setMuteLocalAudio(boolean mute) {
        muteLocalAudio = mute;
        updateCells();
    }

    /**
     * 语音模式（不看画面）；reconnecting 为网络重连中
     */
    public void setAudioOnlyMode(boolean isAudioOnly, boolean isReconnecting) {
        audioOnly = isAudioOnly;
        reconnecting = isReconnecting;
        updateCells();
    }

    public void setShowingPip(boolean isShowingPip) {
        showingPip = isShowingPip;
        updateCells();
    }

    public boolean isShowingPip() {
        return showingPip;
    }

    /**
     * 把该参会者固定为大画面
     */
    public void lockLayout(int participantId) {
        lockedPid = participantId;
        updateCells();
    }

    public void unlockLayout() {
        lockedPid = 0;
        updateCells();
    }

    /**
     * 固定为大画面的参会者，未固定为 0
     */
    public int getLockedPid() {
        return lockedPid;
    }

    public void startRender() {
        for (VideoCell cell : allCells()) {
            cell.onResume();
        }
    }

    public void pauseRender() {
        for (VideoCell cell : allCells()) {
            cell.onPause();
        }
    }

    public void destroy() {
        for (VideoCell cell : allCells()) {
            cell.onDestory();
        }
        // Lock, mute and mode flags survive destroy. A later setLocalVideoInfo builds a fresh
        // local tile.
        removeAllViews();
        localCell = null;
        fullScreenCell = null;
        remoteCells.clear();
    }

    private List<VideoCell> allCells() {
        // Remotes come first and local last. That makes the first remote the default full tile and
        // stacks the local window last.
        List<VideoCell> cells = new ArrayList<>(remoteCells);
        if (localCell != null) {
            cells.add(localCell);
        }
        return cells;
    }

    private VideoCell createCell(boolean isCamera) {
        VideoCell cell = new VideoCell(getContext(), isCamera);
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true lets the touch listener consume ACTION_DOWN, without which the
                // tile would not receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return listener.onSingleTapConfirmed(e, cell);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap puts this cell full screen and drops any lock.
                if (cell != fullScreenCell) {
                    // The lock must be cleared here. updateCells prefers a locked tile and would
                    // otherwise restore it to full screen.
                    lockedPid = 0;
                    fullScreenCell = cell;
                    updateCells();
                    listener.onFullScreenChanged(cell);
                }
                return listener.onDoubleTap(e, cell);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongPress(e, cell);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return listener.onScroll(e1, e2, distanceX, distanceY, cell);
            }
        });
        cell.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        addView(cell);
        return cell;
    }

    private void updateCells() {
        List<VideoCell> cells = allCells();
        VideoCell full = null;
        for (VideoCell cell : cells) {
            // The local tile is included. If several tiles share the locked id, the last one wins.
            if (lockedPid != 0 && cell.getLayoutInfo() != null && cell.getLayoutInfo().getParticipantId() == lockedPid) {
                full = cell;
            }
        }
        // Keeps the previous full tile only while it is still in the list, which also rules out
        // null.
        if (full == null && cells.contains(fullScreenCell)) {
            full = fullScreenCell;
        }
        if (full == null && !cells.isEmpty()) {
            full = cells.get(0);
        }
        // Only a switch between two tiles is reported. The first pick from null is silent, and a
        // double tap has already reported its own switch.
        if (full != fullScreenCell && full != null && fullScreenCell != null) {
            listener.onFullScreenChanged(full);
        }
        fullScreenCell = full;
        for (VideoCell cell : remoteCells) {
            String state = cell.getLayoutInfo().getLayoutVideoState();
            // Priority is reconnecting, then audio only, then a stream not received. With
            // reconnecting and audioOnly false and state STATE_RECEIVED, the text is null and the
            // label hides.
            cell.setStateText(reconnecting ? "网络重连中…" : audioOnly ? "语音通话中"
                    : state != null && !STATE_RECEIVED.equals(state) ? "对方未开启画面" : null);
        }
        if (localCell != null) {
            // A muted or off camera shows the caller's text, which may be null and then hides the
            // label.
            localCell.setStateText(muteLocalVideo || !localVideoOn ? muteLocalVideoText : audioOnly ? "语音通话中" : null);
            localCell.setAudioMute(muteLocalAudio);
        }
        for (VideoCell cell : cells) {
            boolean isFull = cell == fullScreenCell;
            // The full tile stays visible even when small windows are turned off.
            cell.setVisibility(isFull || showingPip ? VISIBLE : GONE);
            cell.setEnableCellRect(!isFull);
            // Raising small windows in Z keeps them above the full tile they overlap, whatever the
            // child order.
            cell.setZ(isFull ? 0 : 1);
        }
        requestLayout();
    }

    /**
     * 小窗宽为布局宽的 1/4，高宽比 4:3
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Example: a width of 1080 gives small windows of 270 by 360 px, while the full tile gets
        // this view's exact size.
        int pipWidth = width / 4;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isFull = child == fullScreenCell;
            child.measure(MeasureSpec.makeMeasureSpec(isFull ? width : pipWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(isFull ? height : pipWidth * 4 / 3, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are local to this view, hence r - l. Each visible small window goes below
        // the previous one with an 8dp gap, e.g. at density 3 the tops are 24 and 408 for 360px
        // windows.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        int top = margin;
        for (VideoCell cell : allCells()) {
            if (cell == fullScreenCell) {
                cell.layout(0, 0, r - l, b - t);
            } else if (cell.getVisibility() != GONE) {
                int right = r - l - margin;
                cell.layout(right - cell.getMeasuredWidth(), top, right, top + cell.getMeasuredHeight());
                top += cell.getMeasuredHeight() + margin;
            }
        }
    }

    /**
     * 画面格手势回调，按需覆盖
     */
    public static class SimpleVideoCellListener {
        public void onLongPress(MotionEvent e, VideoCell cell) {
        }

        /**
         * Its return value becomes the detector's result, and so decides whether the tile's touch
         * listener consumes the event.
         */
        public boolean onDoubleTap(MotionEvent e, VideoCell cell) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e, VideoCell cell) {
            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY, VideoCell cell) {
            return false;
        }

        public void onFullScreenChanged(VideoCell cell) {
        }

        public void onVideoCellGroupClicked(View group) {
        }
    }
}
