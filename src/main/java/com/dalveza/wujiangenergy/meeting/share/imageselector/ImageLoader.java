/*
 * A stateless singleton that loads a local file path into a PhotoView through Glide, tying each
 * request to the view.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * 用 Glide 把本地图片加载到 PhotoView
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(String path, PhotoView imageView) {
        Glide.with(imageView).load(new File(path)).into(imageView);
    }

    /**
     * Decodes as a Bitmap so the listener is typed to Bitmap. placeholder is a drawable resource
     * id shown until the load finishes.
     */
    public void load(String path, PhotoView imageView, int placeholder, RequestListener<Bitmap> listener) {
        Glide.with(imageView).asBitmap().load(new File(path)).placeholder(placeholder).listener(listener).into(imageView);
    }
}
