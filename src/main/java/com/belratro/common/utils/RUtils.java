package com.belratro.common.utils;

import android.content.Context;

/**
 * Resources looked up by name, and the name conversion BaseActivity/BaseFragment use to find a
 * binding's layout.
 */
public final class RUtils {

    private RUtils() {
    }

    /**
     * FragmentHome -> fragment_home, ActivityCheckCalendarV20 -> activity_check_calendar_v20.
     */
    public static String camelToUnderline(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 0 when there is no such resource.
     */
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    /**
     * The string resource with that name, or "" when there is none.
     */
    public static String getStringSourceValueBySourceName(Context context, String name) {
        int id = getId(context, name, "string");
        return id == 0 ? "" : context.getString(id);
    }

    /**
     * Text for a hang-up reason of the XYLink SDK (e.g. "STATE:404" reads the string
     * xy_error_state_404); the reason itself when no text exists.
     */
    public static String getXyErrorString(Context context, String reason) {
        if (reason == null) {
            return "";
        }
        String text = getStringSourceValueBySourceName(context,
                "xy_error_" + reason.toLowerCase().replaceAll("[^a-z0-9]", "_"));
        return text.isEmpty() ? reason : text;
    }
}
