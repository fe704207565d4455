/*
 * Extends the annotation open and pause callbacks with stopping the share and returning to the
 * app, the latter given a Context.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;

/**
 * 屏幕共享的状态
 */
public interface ShareScreenStateChangeListener extends ShareContentStateChangeListener {
    void onStopShare();

    void onBackApp(Context context);
}
