/*
 * Callbacks for when annotation on shared content opens or pauses.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

/**
 * 共享内容的标注状态
 */
public interface ShareContentStateChangeListener {
    void onOpenAnnotation();

    void onPauseAnnotation();
}
