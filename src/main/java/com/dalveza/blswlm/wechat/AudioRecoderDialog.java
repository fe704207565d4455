/*
 * Builds a floating panel in code with the elapsed time, a level bar and a cancel hint. The
 * recorder pushes updates through setLevel and setTime. showAtLocation resets both and dims the
 * host Activity window to mShowAlpha, and dismiss restores full opacity. setShowAlpha takes effect
 * at the next show.
 */
package com.dalveza.blswlm.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 录音中的浮层：显示音量和已录时长，显示时背后的页面变暗
 */
public class AudioRecoderDialog extends PopupWindow {

    private final Context mContext;
    private final ProgressBar mLevelBar;
    private final TextView mTimeText;
    /**
     * 1 means no dimming, so the host page stays unchanged until setShowAlpha lowers it.
     */
    private float mShowAlpha = 1f;

    public AudioRecoderDialog(Context context) {
        super(context);
        mContext = context;
        // Sizes are given in dp and scaled to pixels. For example, 16 dp at density 3 gives 48 px
        // of padding.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        mTimeText = new TextView(context);
        mTimeText.setTextColor(Color.WHITE);
        mTimeText.setTextSize(20);
        mTimeText.setText("00:00");
        root.addView(mTimeText);
        // The loudest input is about 90 dB, see RecorderThread.
        mLevelBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Levels above 90 just fill the bar.
        mLevelBar.setMax(90);
        root.addView(mLevelBar, new LinearLayout.LayoutParams((int) (120 * density), (int) (8 * density)));
        TextView hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(13);
        hint.setText("手指上滑，取消发送");
        root.addView(hint);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null background keeps only the rounded dark shape of the content.
        setBackgroundDrawable(null);
        // The popup does not take focus, so focus and key input stay with the host Activity.
        setFocusable(false);
    }

    /**
     * 显示时背后页面的透明度，1 为不变暗
     */
    public void setShowAlpha(float alpha) {
        mShowAlpha = alpha;
    }

    /**
     * 音量（分贝）
     */
    public void setLevel(int level) {
        mLevelBar.setProgress(level);
    }

    /**
     * 已录时长（毫秒）
     */
    public void setTime(long time) {
        // For example, 75000 ms becomes 75 s and shows "01:15". From 100 minutes on, the minute
        // field grows past two digits.
        long seconds = time / 1000;
        mTimeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Reset on every show, so a new recording never starts with the last level or time.
        mLevelBar.setProgress(0);
        mTimeText.setText("00:00");
        setWindowAlpha(mShowAlpha);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Restores full opacity before dismissing, undoing the dimming from showAtLocation.
        setWindowAlpha(1f);
        super.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // Only an Activity context has a window to dim; any other context shows the popup without
        // dimming.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // This alpha applies to the whole Activity window behind the popup.
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }
}
