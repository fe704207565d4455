/*
 * Reads the JC call settings from a private SharedPreferences file.
 */
package com.dalveza.blswlm.jc.JCWrapper.Toos;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * JC 通话设置的本地存储，取值类型跟随默认值
 */
public final class SPUtils {

    private static final String FILE_NAME = "jc_share_data";

    private SPUtils() {
    }

    /**
     * 读取 key，类型由默认值决定（Integer 或 String），例如 get(ctx, "RenderMode", 0) 返回 Integer
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Any default that is not an Integer is cast to String, so callers must pass an Integer, a
        // String or null.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
