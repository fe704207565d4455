/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then rounds
 * its corners. The radius is converted from dp to pixels once, in the constructor.
 */
package com.belratro.common.customer;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to fill the target, then rounds every corner by radiusDp.
 */
public class GlideCustomRoundTransform extends BitmapTransformation {
    private static final String ID = "com.belratro.common.customer.GlideCustomRoundTransform";
    private final int mRadius;

    public GlideCustomRoundTransform(Context context, int radiusDp) {
        mRadius = SizeUtils.dp2px(radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool,
                TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), mRadius);
    }

    /**
     * Glide compares transformations when it builds memory-cache keys, so two instances with the
     * same pixel radius count as equal and share cached results.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCustomRoundTransform && ((GlideCustomRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the disk-cache key. With a 4 dp radius on a density-2 screen, this hashes ID
        // followed by 8, so a change of radius gives a new cache entry.
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
