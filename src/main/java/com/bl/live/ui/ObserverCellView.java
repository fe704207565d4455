/*
 * Builds an observer's grid cell from a LiveUserCellInfo. It inflates the overlay, places the
 * observer's video view beneath it, and shows one of three states: temporarily away, camera on
 * with a loading spinner, or camera off with a notice. Unlike the host cell, the layout has no tip
 * panel or absent icon, only the text.
 */
package com.bl.live.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rongcloud.rtc.api.stream.view.RCRTCRendererEventsListener;

import com.bl.live.R;
import com.lxj.xpopup.widget.LoadingView;

public class ObserverCellView extends LiveCellView {

    protected TextView tvStateTip;
    protected ImageView ivMicPhoneState;
    protected LoadingView lvLoadView;

    @Override
    protected int getMargeLayoutId() {
        return R.layout.item_live_cell_observer;
    }

    private LiveUserCellInfo liveUserCellInfo;

    /**
     * liveUserCellInfo must be non-null. Its flags are read only here, so the cell must be rebuilt
     * to reflect later changes.
     */
    public ObserverCellView(Context context, LiveUserCellInfo liveUserCellInfo) {
        super(context);
        this.liveUserCellInfo = liveUserCellInfo;
        View view = margeLayout(context);
        tvStateTip = view.findViewById(R.id.tvStateTip);
        ivMicPhoneState = view.findViewById(R.id.ivMicPhoneState);
        lvLoadView = view.findViewById(R.id.lvLoadView);
        addRtvVideo(this.liveUserCellInfo.getRcrtcVideoView());
        // With no video view, only the away text shows, and the spinner and mic icon are hidden.
        if (this.liveUserCellInfo.getRcrtcVideoView() == null) {
            tvStateTip.setVisibility(VISIBLE);
            lvLoadView.setVisibility(GONE);
            ivMicPhoneState.setVisibility(GONE);
            tvStateTip.setText("暂时离开");
        } else {
            ivMicPhoneState.setVisibility(VISIBLE);
            // Camera on: the spinner stays until the first frame, and the posted runnable hides it
            // on the UI thread.
            if (this.liveUserCellInfo.isCameraEnable()) {
                tvStateTip.setVisibility(GONE);
                lvLoadView.setVisibility(VISIBLE);
                this.liveUserCellInfo.getRcrtcVideoView().setRendererEventsListener(new RCRTCRendererEventsListener() {
                    @Override
                    public void onFirstFrame() {
                        ObserverCellView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                lvLoadView.setVisibility(GONE);
                            }
                        });
                    }
                });
            } else {
                // Camera off: the video view stays underneath, and the camera-off text sits over
                // it without a spinner.
                tvStateTip.setVisibility(VISIBLE);
                tvStateTip.setText("摄像头已关闭");
                lvLoadView.setVisibility(GONE);
            }

            // The mic image follows the microphone flag in both camera states.
            if (this.liveUserCellInfo.isMicPhoneEnable()) {
                ivMicPhoneState.setImageResource(R.mipmap.ic_live_micphone_enable);
            } else {
                ivMicPhoneState.setImageResource(R.mipmap.ic_live_micphone_disable);
            }
        }
    }

}
