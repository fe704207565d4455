/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the loading popup, a dark
 * box with a spinner and its title, built in code. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.widget.LoadingView;

/**
 * Builds its dark box in code rather than from XPopup's layout; the title is fixed at
 * construction, with no setTitle to change it later.
 */
public class LoadingPopupView extends CenterPopupView {
    private final CharSequence mTitle;

    public LoadingPopupView(@NonNull Context context, CharSequence title) {
        super(context);
        mTitle = title;
    }

    @Override
    protected void onCreate() {
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth(100 * dp);
        box.setPadding(20 * dp, 20 * dp, 20 * dp, 20 * dp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        box.addView(new LoadingView(getContext()), new LinearLayout.LayoutParams(32 * dp, 32 * dp));
        if (!TextUtils.isEmpty(mTitle)) {
            TextView title = new TextView(getContext());
            title.setText(mTitle);
            title.setTextColor(Color.WHITE);
            title.setTextSize(14);
            title.setPadding(0, 12 * dp, 0, 0);
            box.addView(title);
        }
        centerPopupContainer.addView(box);
        super.onCreate();
    }
}
