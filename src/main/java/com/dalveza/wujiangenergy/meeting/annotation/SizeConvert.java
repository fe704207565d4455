/*
 * Converts dp to pixels through SizeUtils. The context argument is not used.
 */
package com.dalveza.wujiangenergy.meeting.annotation;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸换算
 */
public final class SizeConvert {

    private SizeConvert() {
    }

    public static int dp2px(Context context, int dp) {
        return SizeUtils.dp2px(dp);
    }
}
