/*
 * Builds the host's grid cell from a LiveUserCellInfo. It inflates the overlay, places the host's
 * video view beneath it, and picks one of three states: host absent, camera on with a loading
 * spinner, or camera off with a notice. A microphone icon shows whenever a video view exists. The
 * info is read only once, in the constructor, and no method later refreshes the cell.
 */
package com.bl.live.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.rongcloud.rtc.api.stream.view.RCRTCRendererEventsListener;

import com.bl.live.R;
import com.lxj.xpopup.widget.LoadingView;

public class HosterCellView extends LiveCellView {

    protected TextView tvStateTip;
    private ConstraintLayout clTipPanel;
    private ImageView ivHosterNotIn;
    protected ImageView ivMicPhoneState;
    protected LoadingView lvLoadView;

    private LiveUserCellInfo liveUserCellInfo;

    @Override
    protected int getMargeLayoutId() {
        return R.layout.item_live_cell_hoster;
    }

    /**
     * liveUserCellInfo must be non-null, because it is dereferenced at once.
     */
    public HosterCellView(Context context, LiveUserCellInfo liveUserCellInfo) {
        super(context);
        this.liveUserCellInfo = liveUserCellInfo;
        View view = margeLayout(context);
        tvStateTip = view.findViewById(R.id.tvStateTip);
        ivMicPhoneState = view.findViewById(R.id.ivMicPhoneState);
        lvLoadView = view.findViewById(R.id.lvLoadView);
        clTipPanel = view.findViewById(R.id.clTipPanel);
        ivHosterNotIn = view.findViewById(R.id.ivHosterNotIn);

        addRtvVideo(this.liveUserCellInfo.getRcrtcVideoView());
        // With no video view, the full tip panel, the host-absent icon and the text cover the
        // cell, and the mic icon is hidden.
        if (this.liveUserCellInfo.getRcrtcVideoView() == null) {
            clTipPanel.setVisibility(VISIBLE);
            tvStateTip.setVisibility(VISIBLE);
            ivHosterNotIn.setVisibility(VISIBLE);
            lvLoadView.setVisibility(GONE);
            ivMicPhoneState.setVisibility(GONE);
            tvStateTip.setText("主持人不在");
        } else {
            ivMicPhoneState.setVisibility(VISIBLE);
            // Camera on: the spinner shows until the first rendered frame, whose callback posts
            // the hide to the UI thread. ivHosterNotIn keeps its layout default here.
            if (this.liveUserCellInfo.isCameraEnable()) {
                clTipPanel.setVisibility(GONE);
                tvStateTip.setVisibility(GONE);
                lvLoadView.setVisibility(VISIBLE);
                this.liveUserCellInfo.getRcrtcVideoView().setRendererEventsListener(new RCRTCRendererEventsListener() {
                    @Override
                    public void onFirstFrame() {
                        HosterCellView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                lvLoadView.setVisibility(GONE);
                            }
                        });
                    }
                });
            } else {
                // Camera off: the video view is still added underneath, but the tip panel covers
                // it with a camera-off message and no absent icon.
                clTipPanel.setVisibility(VISIBLE);
                tvStateTip.setVisibility(VISIBLE);
                ivHosterNotIn.setVisibility(GONE);
                tvStateTip.setText("摄像头已关闭");
                lvLoadView.setVisibility(GONE);
            }

            // The mic icon picks its enabled or disabled image from the flag, in both camera
            // states.
            if (this.liveUserCellInfo.isMicPhoneEnable()) {
                ivMicPhoneState.setImageResource(R.mipmap.ic_live_micphone_enable);
            } else {
                ivMicPhoneState.setImageResource(R.mipmap.ic_live_micphone_disable);
            }
        }
    }

}
