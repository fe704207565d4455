/*
 * Extra callbacks that ShareScreenMarkToolbar fires only when its listener implements this
 * interface.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

/**
 * 屏幕共享标注工具条的回调，比普通工具条多了停止共享和返回应用
 */
public interface ShareScreenToolbarListener extends BaseWhiteboardToolbarListener {
    void onStopShare();

    void onBackApp();
}
