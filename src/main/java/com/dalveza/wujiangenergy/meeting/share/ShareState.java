package com.dalveza.wujiangenergy.meeting.share;

/**
 * 当前分享状态
 */
public enum ShareState {
    /**
     * 没有分享
     */
    NONE,
    /**
     * 分享屏幕
     */
    SCREEN,
    /**
     * 分享图片
     */
    IMAGE,
    /**
     * 分享白板
     */
    WHITEBOARD;
}
