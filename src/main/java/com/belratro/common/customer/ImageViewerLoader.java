package com.belratro.common.customer;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Loads the image viewer's pictures with Glide, at full size so they can be zoomed.
 */
public class ImageViewerLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    /**
     * The picture's file in Glide's cache (downloaded if needed), or null when it cannot be had.
     */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
