package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class SizeConvert {

    private SizeConvert() {
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
