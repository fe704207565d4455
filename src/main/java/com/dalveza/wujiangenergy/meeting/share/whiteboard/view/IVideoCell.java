/*
 * Contract for a video tile: it exposes its views, id and SDK layout info, and takes lifecycle
 * calls for pause, resume and destroy.
 */
package com.dalveza.wujiangenergy.meeting.share.whiteboard.view;

import android.view.View;

import com.ainemo.module.call.data.SDKLayoutInfo;

public interface IVideoCell {
    View getVideoView();

    View getCellLayout();

    boolean isCamera();

    int getViewId();

    SDKLayoutInfo getLayoutInfo();

    void setLayoutInfo(SDKLayoutInfo info);

    void onDestory();

    void onPause();

    void onResume();

    void setEnableCellRect(boolean enabel);

}
