/*
 * Arranges up to four live-stream video cells inside one FrameLayout, rebuilding every child view
 * from scratch on each call. update() takes per-user cell data, dedupes it by user id and puts the
 * host's entry first, or a placeholder built from the host id. updateAttdent() lays out raw
 * RCRTCVideoView objects in the order given. The value stored by changeOrientation() picks
 * portrait or landscape only on the next update call. release() frees whichever input list is
 * currently held and empties the container.
 */
package com.bl.live.ui;

import android.content.pm.ActivityInfo;
import android.widget.FrameLayout;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the container, its size and the most recent input list with no synchronization; since
 * every method adds or removes Android views, calls belong on the thread that owns the container.
 */
public class VideoViewManager {
    private final static String TAG = VideoViewManager.class.getSimpleName();
    /**
     * Container whose children are all removed and recreated by each update; every cell view is
     * created with this container's context.
     */
    private FrameLayout flSurfaceContainer;
    /**
     * Sizes as passed to the constructor; every layout method takes the larger of the two as the
     * long side, so either order works there, but cellHeight below uses the height argument as
     * given.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Landscape side-column cell size, fixed at construction: for height 1080, cellHeight = (1080
     * - 20) / 3 = 353 and cellWidth = 353 * 16 / 9 = 627 after integer truncation, giving three
     * 16:9 cells plus two gaps down the right edge.
     */
    private int cellWidth;
    /**
     * Views from the last updateAttdent() call; update() sets this to null, so at most one of the
     * two input lists is held at a time.
     */
    private List<RCRTCVideoView> arrayListVideoView;
    /**
     * Cell data from the last update() call; updateAttdent() sets this to null.
     */
    private List<LiveUserCellInfo> liveUserCellList;
    private int cellHeight;
    /**
     * User id whose entry update() moves to the front of its ordered list; also used to build a
     * placeholder cell when that user has no entry.
     */
    private String hosterId;
    /**
     * Starts at 0, which is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE rather than either portrait
     * constant, so layouts are landscape until changeOrientation() passes a portrait value.
     */
    private int orientation = 0;
    /**
     * Gap in pixels between neighbouring cells; portrait layouts put half of it (5) on each side
     * of the centre lines.
     */
    private int margin = 10;

    public VideoViewManager(FrameLayout fl, int width, int height, String hosterId) {
        this.flSurfaceContainer = fl;
        this.hosterId = hosterId;
        this.mWidth = width;
        this.mHeight = height;
        // Integer division by three leaves room for three stacked cells and the two gaps between
        // them.
        this.cellHeight = (height - margin * 2) / 3;
        this.cellWidth = cellHeight * 16 / 9;
    }

    /**
     * Rebuilds the layout from per-user cell data, storing the given list rather than copying it.
     * Old views and both old lists are discarded first so nothing from an earlier call survives;
     * null or empty input still shows one host placeholder.
     */
    public void update(List<LiveUserCellInfo> liveUserCellListIn) {
        if (flSurfaceContainer != null) {
            flSurfaceContainer.removeAllViews();
        }
        if (arrayListVideoView != null) {
            arrayListVideoView.clear();
            arrayListVideoView = null;
        }
        // The previous list is emptied in place before the reference is replaced, so a caller that
        // kept that list object sees it empty afterwards.
        if (liveUserCellList != null) {
            liveUserCellList.clear();
            liveUserCellList = null;
        }
        this.liveUserCellList = liveUserCellListIn;
        // Only the orientation last given to changeOrientation() decides which layout runs.
        if (isPortrait()) {
            showPortraitView();
        } else {
            showLandscapeView();
        }
    }


    /**
     * Both portrait variants count; every other value, such as the landscape, sensor or
     * unspecified constants, falls through to the landscape layouts.
     */
    private boolean isPortrait() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }


    /**
     * Landscape: the long side is the width. A large main cell fills the left and up to three
     * observer cells stack in a right-hand column, cellWidth wide.
     */
    private void showLandscapeView() {
        int width = Math.max(mWidth, mHeight);
        int height = Math.min(mWidth, mHeight);
        // No data: one full-screen host cell built from hosterId alone.
        if (liveUserCellList == null || liveUserCellList.size() <= 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), new LiveUserCellInfo(hosterId));
            flSurfaceContainer.addView(hosterCellView, params);
            return;
        }
        LiveUserCellInfo hosterUserCell = null;
        // The first cell with a non-null RCRTCVideoView whose isHasOtherLiveResource() is true is
        // shown alone full-screen, and every other cell, the host's included, is left out. The
        // portrait layout has no such step.
        for (int i = 0; i < liveUserCellList.size(); i++) {
            if (liveUserCellList.get(i).getRcrtcVideoView() != null && liveUserCellList.get(i).isHasOtherLiveResource()) {
                hosterUserCell = liveUserCellList.get(i);
                break;
            }
        }
        if (hosterUserCell != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), hosterUserCell);
            flSurfaceContainer.addView(hosterCellView, params);
            return;
        }
        // Insertion-ordered map keyed by user id: a repeated id keeps the slot of its first
        // occurrence but the value of its last, so [A, B, A'] becomes [A', B].
        Map<String, LiveUserCellInfo> treeMap = new LinkedHashMap<>();
        List<LiveUserCellInfo> resultList = new ArrayList<>();
        for (int i = 0; i < liveUserCellList.size(); i++) {
            treeMap.put(liveUserCellList.get(i).getUserId(), liveUserCellList.get(i));
        }
        // The host entry goes first so it gets the main cell; when absent, a new placeholder from
        // hosterId takes that slot, so resultList is never empty from here on.
        hosterUserCell = treeMap.get(hosterId);
        if (hosterUserCell == null) {
            resultList.add(new LiveUserCellInfo(hosterId));
        } else {
            resultList.add(hosterUserCell);
            treeMap.remove(hosterId);
        }
        // Remaining users follow in first-seen order.
        for (Map.Entry<String, LiveUserCellInfo> e1 : treeMap.entrySet()) {
            resultList.add(e1.getValue());
        }

        // Only the host: full screen.
        if (resultList.size() == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);
        } else if (resultList.size() == 2) {
            // Main cell width leaves room for the side column and one gap: with width 1920 and
            // cellWidth 627 it is 1920 - 627 - 10 = 1283, and the column starts at x = 1920 - 627
            // = 1293.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            ObserverCellView observerCellView = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView, paramsObserver);
        } else if (resultList.size() == 3) {
            // Same as two cells, plus a second observer below the first.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            ObserverCellView observerCellView = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView, paramsObserver);

            FrameLayout.LayoutParams paramsObserver2 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver2.leftMargin = width - cellWidth;
            // Each further observer moves down by one cell plus one gap: y = 0, then 353 + 10 =
            // 363, then 2 * 363 = 726 for cellHeight 353.
            paramsObserver2.topMargin = cellHeight + margin;
            ObserverCellView observerCellView2 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(2));
            flSurfaceContainer.addView(observerCellView2, paramsObserver2);
        } else if (resultList.size() >= 4) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            ObserverCellView observerCellView = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView, paramsObserver);

            FrameLayout.LayoutParams paramsObserver2 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver2.leftMargin = width - cellWidth;
            paramsObserver2.topMargin = cellHeight + margin;
            ObserverCellView observerCellView2 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(2));
            flSurfaceContainer.addView(observerCellView2, paramsObserver2);

            FrameLayout.LayoutParams paramsObserver3 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver3.leftMargin = width - cellWidth;
            // For cellHeight 353 this third slot spans y = 726 to 1079, inside a 1080-pixel height
            // when cellHeight came from that same height.
            paramsObserver3.topMargin = (cellHeight + margin) * 2;
            ObserverCellView observerCellView3 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(3));
            flSurfaceContainer.addView(observerCellView3, paramsObserver3);
        }
    }

    /**
     * Portrait: the short side is the width. Dedup by user id and host-first ordering match
     * showLandscapeView(), but there is no full-screen check for a cell with another live
     * resource.
     */
    private void showPortraitView() {
        int width = Math.min(mWidth, mHeight);
        int height = Math.max(mWidth, mHeight);
        // Same host-only fallback as the landscape layout.
        if (liveUserCellList == null || liveUserCellList.size() <= 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), new LiveUserCellInfo(hosterId));
            flSurfaceContainer.addView(hosterCellView, params);
            return;
        }
        Map<String, LiveUserCellInfo> treeMap = new LinkedHashMap<>();
        List<LiveUserCellInfo> resultList = new ArrayList<>();
        for (int i = 0; i < liveUserCellList.size(); i++) {
            treeMap.put(liveUserCellList.get(i).getUserId(), liveUserCellList.get(i));
        }
        LiveUserCellInfo hosterUserCell = treeMap.get(hosterId);
        if (hosterUserCell == null) {
            resultList.add(new LiveUserCellInfo(hosterId));
        } else {
            resultList.add(hosterUserCell);
            treeMap.remove(hosterId);
        }
        for (Map.Entry<String, LiveUserCellInfo> e1 : treeMap.entrySet()) {
            resultList.add(e1.getValue());
        }

        // Only the host: full screen.
        if (resultList.size() == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);
        } else if (resultList.size() == 2) {
            // Two cells split the screen into top and bottom parts. For height 1920 and margin 10,
            // each is 1920 / 2 - 5 = 955 tall, and the second starts at y = 965.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            params1.topMargin = height / 2 + margin / 2;
            ObserverCellView observerCellView2 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView2, params1);
        } else if (resultList.size() == 3) {
            // Three cells: host across the full top half, two observers side by side below it. For
            // width 1080 each lower cell is 1080 / 2 - 5 = 535 wide and the right one starts at x
            // = 545, leaving a 10-pixel gap.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params1.topMargin = height / 2 + margin / 2;
            ObserverCellView observerCellView2 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView2, params1);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params2.leftMargin = width / 2 + margin / 2;
            params2.topMargin = height / 2 + margin / 2;
            ObserverCellView observerCellView3 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(2));
            flSurfaceContainer.addView(observerCellView3, params2);
        } else if (resultList.size() >= 4) {
            // Four or more: a 2 x 2 grid filled top-left (host), top-right, bottom-left,
            // bottom-right; users past the fourth are not shown.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            HosterCellView hosterCellView = new HosterCellView(flSurfaceContainer.getContext(), resultList.get(0));
            flSurfaceContainer.addView(hosterCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params1.leftMargin = width / 2 + margin / 2;
            ObserverCellView observerCellView2 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(1));
            flSurfaceContainer.addView(observerCellView2, params1);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            // Explicit 0 keeps this cell against the left edge.
            params2.leftMargin = 0;
            params2.topMargin = height / 2 + margin / 2;
            ObserverCellView observerCellView3 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(2));
            flSurfaceContainer.addView(observerCellView3, params2);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params3.leftMargin = width / 2 + margin / 2;
            params3.topMargin = height / 2 + margin / 2;
            ObserverCellView observerCellView4 = new ObserverCellView(flSurfaceContainer.getContext(), resultList.get(3));
            flSurfaceContainer.addView(observerCellView4, params3);
        }
    }

    /**
     * Same rebuild as update() but for ready-made video views: no dedup, no host reordering and no
     * full-screen check, so list order is on-screen order. Both lists from earlier calls are
     * dropped first.
     */
    public void updateAttdent(List<RCRTCVideoView> arrayListVideoViewIn) {
        if (flSurfaceContainer != null) {
            flSurfaceContainer.removeAllViews();
        }
        if (arrayListVideoView != null) {
            arrayListVideoView.clear();
            arrayListVideoView = null;
        }
        if (liveUserCellList != null) {
            liveUserCellList.clear();
            liveUserCellList = null;
        }
        // Stored, not copied; release() later calls release() on each view in this list.
        this.arrayListVideoView = arrayListVideoViewIn;
        if (isPortrait()) {
            showPortraitVideoViews();
        } else {
            showLandscapeVideoViews();
        }
    }

    /**
     * Landscape geometry matches showLandscapeView(): main cell on the left, up to three cellWidth
     * x cellHeight cells in the right column, fifth and later views ignored.
     */
    private void showLandscapeVideoViews() {
        int width = Math.max(mWidth, mHeight);
        int height = Math.min(mWidth, mHeight);
        // Null or empty input still adds one full-screen AttdentCellView, built with a null view.
        if (arrayListVideoView == null || arrayListVideoView.size() <= 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), null);
            flSurfaceContainer.addView(attdentCellView, params);
            return;
        }

        // One view fills the screen; with two to four, the first view always takes the main cell.
        if (arrayListVideoView.size() == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);
        } else if (arrayListVideoView.size() == 2) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, paramsObserver);
        } else if (arrayListVideoView.size() == 3) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, paramsObserver);

            FrameLayout.LayoutParams paramsObserver2 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver2.leftMargin = width - cellWidth;
            paramsObserver2.topMargin = cellHeight + margin;
            AttdentCellView attdentCellView3 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(2));
            flSurfaceContainer.addView(attdentCellView3, paramsObserver2);
        } else if (arrayListVideoView.size() >= 4) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width - cellWidth - margin, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);
            FrameLayout.LayoutParams paramsObserver = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver.leftMargin = width - cellWidth;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, paramsObserver);

            FrameLayout.LayoutParams paramsObserver2 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver2.leftMargin = width - cellWidth;
            paramsObserver2.topMargin = cellHeight + margin;
            AttdentCellView attdentCellView3 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(2));
            flSurfaceContainer.addView(attdentCellView3, paramsObserver2);

            FrameLayout.LayoutParams paramsObserver3 = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            paramsObserver3.leftMargin = width - cellWidth;
            paramsObserver3.topMargin = (cellHeight + margin) * 2;
            AttdentCellView attdentCellView4 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(3));
            flSurfaceContainer.addView(attdentCellView4, paramsObserver3);
        }
    }

    /**
     * Portrait geometry matches showPortraitView(): halves for two, a full top half plus two
     * bottom quarters for three, a 2 x 2 grid for four or more.
     */
    private void showPortraitVideoViews() {
        int width = Math.min(mWidth, mHeight);
        int height = Math.max(mWidth, mHeight);
        // Same null-view fallback as the landscape version.
        if (arrayListVideoView == null || arrayListVideoView.size() <= 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), null);
            flSurfaceContainer.addView(attdentCellView, params);
            return;
        }

        if (arrayListVideoView.size() == 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);
        } else if (arrayListVideoView.size() == 2) {
            // Integer halves: for height 2400 each cell is 2400 / 2 - 5 = 1195 tall and the lower
            // one starts at y = 1200 + 5 = 1205.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            params1.topMargin = height / 2 + margin / 2;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, params1);
        } else if (arrayListVideoView.size() == 3) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height / 2 - margin / 2);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params1.topMargin = height / 2 + margin / 2;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, params1);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params2.leftMargin = width / 2 + margin / 2;
            params2.topMargin = height / 2 + margin / 2;
            AttdentCellView attdentCellView3 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(2));
            flSurfaceContainer.addView(attdentCellView3, params2);
        } else if (arrayListVideoView.size() >= 4) {
            // First grid cell has no margins, so it sits at the top-left corner.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            AttdentCellView attdentCellView = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(0));
            flSurfaceContainer.addView(attdentCellView, params);

            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params1.leftMargin = width / 2 + margin / 2;
            AttdentCellView attdentCellView2 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(1));
            flSurfaceContainer.addView(attdentCellView2, params1);

            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params2.leftMargin = 0;
            params2.topMargin = height / 2 + margin / 2;
            AttdentCellView attdentCellView3 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(2));
            flSurfaceContainer.addView(attdentCellView3, params2);

            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width / 2 - margin / 2, height / 2 - margin / 2);
            params3.leftMargin = width / 2 + margin / 2;
            params3.topMargin = height / 2 + margin / 2;
            AttdentCellView attdentCellView4 = new AttdentCellView(flSurfaceContainer.getContext(), arrayListVideoView.get(3));
            flSurfaceContainer.addView(attdentCellView4, params3);
        }
    }

    /**
     * Calls release() on each held LiveUserCellInfo and RCRTCVideoView, then removes all child
     * views. Because each update nulls the other list, only items from the most recent update call
     * are released; the lists themselves are neither cleared nor nulled here.
     */
    public void release() {
        if (liveUserCellList != null && liveUserCellList.size() != 0) {
            for (LiveUserCellInfo liveUserCellInfo : liveUserCellList) {
                liveUserCellInfo.release();
            }
        }

        if (arrayListVideoView != null && arrayListVideoView.size() != 0) {
            for (RCRTCVideoView rcrtcVideoView : arrayListVideoView) {
                rcrtcVideoView.release();
            }
        }

        // The container is emptied last, after every held item has had release() called.
        if (flSurfaceContainer != null) {
            flSurfaceContainer.removeAllViews();
        }
    }

    /**
     * Only records the new value; nothing is redrawn, so the layout changes on the next update()
     * or updateAttdent() call. Passing the current value does nothing.
     */
    public void changeOrientation(int orientationIn) {
        if (orientation == orientationIn) return;
        orientation = orientationIn;
    }
}
