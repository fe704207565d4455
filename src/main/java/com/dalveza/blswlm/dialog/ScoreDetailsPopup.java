/*
 * Shows a centered popup with a score line and a time line, and passes a tap on the confirm view
 * to the caller's OnClick.
 */
package com.dalveza.blswlm.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.dalveza.blswlm.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ScoreDetailsPopup extends CenterPopupView {

    private String score="";
    private String time="";
    /**
     * When this is 1, the score text is replaced by a fixed two-colour label. Any other value
     * shows the score as given.
     */
    private int type;
    private TextView tvScore, tvTimeCost, tvConfirm;
    private OnClick onClick;

    public ScoreDetailsPopup(Context context,String score,String time,int type,OnClick onClick) {
        super(context);
        this.time = time;
        this.score = score;
        this.type = type;
        this.onClick = onClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvScore = findViewById(R.id.tvScore);
        tvTimeCost = findViewById(R.id.tvTimeCost);
        tvConfirm = findViewById(R.id.tvConfirm);
        // For type 1, the score value itself is never shown, but it must still be non-null for the
        // label to be set. A null score or time leaves that view with whatever text the layout
        // gives it.
        if (type == 1) {
            if (score != null) {
                tvScore.setText(new SpanUtils().append("分数：").setForegroundColor(Color.parseColor("#333333"))
                        .append("批改中").setForegroundColor(Color.parseColor("#FF0000")).create());
            }
        } else {
            if (score != null) {
                tvScore.setText("分数：" + score);
            }
        }
        if (time != null) {
            tvTimeCost.setText("用时：" + time);
        }
        // The tap only calls back, and does nothing when onClick is null. The popup does not
        // dismiss itself here.
        tvConfirm.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.onClick();
            }
        });
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_score_details;
    }

    public interface OnClick{
        void onClick();
    }
}
