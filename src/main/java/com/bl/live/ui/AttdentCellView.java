/*
 * Builds a live grid cell around an optional video view. It inflates its overlay layout, puts the
 * video beneath that overlay, and shows either a loading spinner or a host-absent notice. When a
 * video view is present, the spinner stays up until the renderer reports its first frame.
 */
package com.bl.live.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.api.stream.view.RCRTCRendererEventsListener;

import com.bl.live.R;
import com.lxj.xpopup.widget.LoadingView;

public class AttdentCellView extends LiveCellView {

    private ImageView ivHosterNotIn;
    private TextView tvStateTip;
    private ConstraintLayout clTipPanel;

    protected LoadingView lvLoadView;

    @Override
    protected int getMargeLayoutId() {
        return R.layout.item_live_cell_attdent;
    }

    private RCRTCVideoView rcrtcVideoView;

    public AttdentCellView(Context context, RCRTCVideoView rcrtcVideoView) {
        super(context);
        this.rcrtcVideoView = rcrtcVideoView;
        // margeLayout has to run before these lookups, because it attaches the layout that holds
        // these ids.
        View view = margeLayout(context);
        lvLoadView = view.findViewById(R.id.lvLoadView);
        tvStateTip = view.findViewById(R.id.tvStateTip);
        ivHosterNotIn = view.findViewById(R.id.ivHosterNotIn);
        clTipPanel = view.findViewById(R.id.clTipPanel);
        addRtvVideo(this.rcrtcVideoView);
        // The spinner is visible only from construction until the first frame arrives.
        if (this.rcrtcVideoView != null) {
            lvLoadView.setVisibility(VISIBLE);
            tvStateTip.setVisibility(GONE);
            clTipPanel.setVisibility(GONE);
            this.rcrtcVideoView.setRendererEventsListener(new RCRTCRendererEventsListener() {
                @Override
                public void onFirstFrame() {
                    // Posting to this view runs the hide on the view's UI thread, where view
                    // changes belong.
                    AttdentCellView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            lvLoadView.setVisibility(GONE);
                        }
                    });
                }
            });
        } else {
            // With no video view, addRtvVideo added nothing, so the tip panel and its text fill
            // the cell.
            lvLoadView.setVisibility(GONE);
            tvStateTip.setVisibility(VISIBLE);
            clTipPanel.setVisibility(VISIBLE);
            tvStateTip.setText("主持人不在");
        }
    }

}
