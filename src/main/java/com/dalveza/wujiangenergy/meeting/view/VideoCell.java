/*
 * Builds one participant tile in code: a full-size view the SDK renders into, with a centred state
 * label and a bottom-start name label layered above it. The name is rebuilt from the layout info's
 * remote name and the audio-mute flag whenever either changes. The lifecycle callbacks are empty.
 */
package com.dalveza.wujiangenergy.meeting.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ainemo.module.call.data.SDKLayoutInfo;
import com.dalveza.wujiangenergy.meeting.share.whiteboard.view.IVideoCell;

/**
 * 一路视频的画面格：画面区域、左下角名字、居中的状态提示（如摄像头已关闭）
 */
public class VideoCell extends FrameLayout implements IVideoCell {

    private final boolean isCamera;
    private final View videoView;
    private final TextView nameTv;
    private final TextView stateTv;
    private SDKLayoutInfo layoutInfo;
    /**
     * Kept so the name can be rebuilt when layout info arrives after the mute flag.
     */
    private boolean audioMute;

    /**
     * @param isCamera true 为本地摄像头画面
     */
    public VideoCell(Context context, boolean isCamera) {
        super(context);
        this.isCamera = isCamera;
        setBackgroundColor(Color.parseColor("#2A2A2A"));
        // The SDK draws the stream into this view; the stand-in SDK draws nothing.
        videoView = new View(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Children are added video first, so both labels draw on top of it.
        stateTv = new TextView(context);
        stateTv.setTextColor(Color.WHITE);
        stateTv.setTextSize(13);
        stateTv.setVisibility(GONE);
        addView(stateTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        nameTv = new TextView(context);
        nameTv.setTextColor(Color.WHITE);
        nameTv.setTextSize(12);
        nameTv.setSingleLine();
        // 6dp converted to pixels and truncated, e.g. 18px at density 3.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        nameTv.setPadding(padding, padding, padding, padding);
        addView(nameTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    @Override
    public View getCellLayout() {
        return this;
    }

    @Override
    public boolean isCamera() {
        return isCamera;
    }

    @Override
    public int getViewId() {
        // Returns the plain View id, which is NO_ID unless one was set on this cell.
        return getId();
    }

    @Override
    public SDKLayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    @Override
    public void setLayoutInfo(SDKLayoutInfo info) {
        layoutInfo = info;
        showName();
    }

    /**
     * 居中提示文字，null 或空为不显示
     */
    public void setStateText(String text) {
        stateTv.setText(text);
        stateTv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setAudioMute(boolean mute) {
        audioMute = mute;
        showName();
    }

    private void showName() {
        // Falls back to an empty name when there is no layout info or no remote name, so the mute
        // suffix can appear alone.
        String name = layoutInfo == null || layoutInfo.getRemoteName() == null ? "" : layoutInfo.getRemoteName();
        nameTv.setText(audioMute ? name + "（已静音）" : name);
    }

    /**
     * Frames reach videoView from the SDK's renderer; the stand-in SDK sends none, so there is
     * nothing to release, pause or resume here.
     */
    @Override
    public void onDestory() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    /**
     * 是否画出画面格的边框（小窗时用）
     */
    @Override
    public void setEnableCellRect(boolean enable) {
        if (enable) {
            GradientDrawable border = new GradientDrawable();
            // The border is 1dp truncated to whole pixels, e.g. density 2.75 gives 2px. As a
            // foreground it draws above the video and labels.
            border.setStroke((int) getResources().getDisplayMetrics().density, Color.WHITE);
            setForeground(border);
        } else {
            setForeground(null);
        }
    }
}
