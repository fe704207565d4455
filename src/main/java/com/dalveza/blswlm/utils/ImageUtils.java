/*
 * Maps a task flag id to the mipmap drawable shown for it.
 */
package com.dalveza.blswlm.utils;

import com.dalveza.blswlm.R;

/**
 * 图片工具类
 **/
public class ImageUtils {

    /**
     * Ids 1 to 12 each select an icon; any other value, such as 0, a negative number or 13, skips
     * every case.
     */
    public static int getTaskFlagId(int flagid) {
        switch (flagid) {
            case 1:
                return R.mipmap.icon_in_task_flagid_1;
            case 2:
                return R.mipmap.icon_in_task_flagid_2;
            case 3:
                return R.mipmap.icon_in_task_flagid_3;
            case 4:
                return R.mipmap.icon_in_task_flagid_4;
            case 5:
                return R.mipmap.icon_in_task_flagid_5;
            case 6:
                return R.mipmap.icon_in_task_flagid_6;
            case 7:
                return R.mipmap.icon_in_task_flagid_7;
            case 8:
                return R.mipmap.icon_in_task_flagid_8;
            case 9:
            // Falls through, so 9 and 10 return the same shared icon.
            case 10:
                return R.mipmap.icon_in_task_flagid_9_10;
            case 11:
                return R.mipmap.icon_in_task_flagid_11;
            case 12:
                return R.mipmap.icon_in_task_flagid_12;
        }
        // Fallback for unmatched ids: the app logo.
        return R.mipmap.ic_logo;

    }

}
