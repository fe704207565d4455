package com.belratro.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.belratro.common.base.BaseConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Glide loading for the whole app. Placeholder and error are drawable resources; urls are loaded
 * as given (callers pass server paths through getUrl).
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /**
     * Full addresses are kept; a relative path (as the server stores uploaded files) gets the file
     * host in front; null becomes "".
     */
    public static String getUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        if (url.contains("://")) {
            return url;
        }
        return BaseConstants.getFileUploadHost() + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * A frame of a video stored on Alibaba OSS, as a jpg of the given size.
     */
    public static String getRemoteVideoSnapshot(String videoUrl, int width, int height) {
        return videoUrl + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_" + width + ",h_" + height + ",m_fast";
    }

    /**
     * source is a url or a drawable resource id.
     */
    public static void loadImageView(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void loadImageView(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImageViewCrop(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void loadImageViewCrop(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadImageViewCircleCrop(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).transform(new CenterCrop(), new CircleCrop())
                .placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Rounded corners of radiusDp, cropped to fill.
     */
    public static void loadImageViewRoundCrop(Context context, String url, int radiusDp, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radiusDp)))
                .placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Rounded corners of radiusDp, fitted inside.
     */
    public static void loadImageViewRoundFit(Context context, String url, int radiusDp, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).transform(new FitCenter(), new RoundedCorners(SizeUtils.dp2px(radiusDp)))
                .placeholder(placeholder).error(error).into(imageView);
    }

    /**
     * Cropped to fill, with only the chosen corners rounded by radius (px).
     */
    public static void loadImageViewCustomerRoundCrop(Context context, String url, ImageView imageView, int placeholder, int error,
                                                      boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new GranularRoundedCorners(
                        topLeft ? radius : 0, topRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0))
                .placeholder(placeholder).error(error).into(imageView);
    }
}
