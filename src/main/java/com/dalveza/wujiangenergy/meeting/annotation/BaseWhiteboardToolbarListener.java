/*
 * Annotation events sent by a toolbar: opening, closing, clearing and pen changes, each carrying
 * both pen and colour.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import com.dalveza.wujiangenergy.meeting.share.whiteboard.message.PenType;

/**
 * 标注工具条的操作回调
 */
public interface BaseWhiteboardToolbarListener {
    /**
     * 开始标注，带当前画笔和颜色
     */
    void onOpenMark(PenType penType, int color);

    void onPenStateChanged(PenType penType, int color);

    void onClearAll();

    void onCloseMark();
}
