/*
 * A thin wrapper for scaled bitmap decoding.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片解码
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 按不超过给定宽高的比例缩小解码
     */
    public static Bitmap getBitmapFromFile(File file, int width, int height) {
        // The fully qualified name is needed because this class has the same simple name as the
        // utilcode one.
        return com.blankj.utilcode.util.ImageUtils.getBitmap(file, width, height);
    }
}
