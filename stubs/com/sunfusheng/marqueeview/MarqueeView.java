/* Stand-in for MarqueeView (com.sunfusheng.marqueeview), which no registry here serves: a
 * ViewFlipper showing the given texts one after another; a tap reports the text shown. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private OnItemClickListener mListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Replaces the texts, shows the first and flips on while there is more than one. */
    public void startWithList(List<? extends CharSequence> messages) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(messages.get(i));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(0xFF333333);
            tv.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(position, tv);
            });
            addView(tv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        if (messages.size() > 1) {
            startFlipping();
        }
    }
}
