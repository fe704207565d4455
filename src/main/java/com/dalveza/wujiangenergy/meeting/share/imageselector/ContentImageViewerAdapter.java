/*
 * Builds one zoomable image page per entry for a ViewPager. setData turns ContentImageParams into
 * ImageViewerModel entries and sets count. instantiateItem then inflates a page, finds its image
 * and progress views through tags and loads the picture. Large files are decoded straight from
 * disk at half their stored size; the others go through ImageLoader, whose listener hides the
 * progress bar once the bitmap is ready. Taps on a page go to the listener passed in by the
 * activity.
 */
package com.dalveza.wujiangenergy.meeting.share.imageselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalveza.blswlm.R;
import com.lxj.xpopup.photoview.OnViewTapListener;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContentImageViewerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final int type;
    private final ImageLoader imgLoader;
    private final OnViewTapListener clickHideListener;

    private int count;
    private List<ImageViewerModel> data;

    public ContentImageViewerAdapter(Context context, int type, OnViewTapListener clickHideListener) {
        inflater = LayoutInflater.from(context);
        this.type = type;
        // Both accepted types use the same loader; any other value fails here.
        if(type == ContentImageViewerActivity.TYPE_LOCAL) {
            imgLoader = ImageLoader.getInstance();
        } else if(type == ContentImageViewerActivity.TYPE_HTTP){
            imgLoader = ImageLoader.getInstance();
        } else {
            throw new IllegalArgumentException("not http or local");
        }
        this.clickHideListener = clickHideListener;
    }

    @Override
    public int getCount() {
        // Stays 0 until setData runs, so the pager shows no pages before then.
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Caches the child under its own id as a tag, so instantiateItem gets it with getTag.
     */
    private static void setViewTag (View view, int id) {
        view.setTag(id, view.findViewById(id));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(container);
        final ProgressBar progress = (ProgressBar) view.getTag(com.bl.live.R.id.progress);
        progress.setVisibility(View.VISIBLE);
        final PhotoView imageView = (PhotoView) view.getTag(R.id.image_view);
        imageView.setOnViewTapListener(clickHideListener);

        // position stays below count, which setData makes equal to data's size.
        ImageViewerModel model = data.get(position);
        // setData passes null thumbnails, so models it builds skip this.
        if (model.thumbnail != null) {
            imgLoader.load(model.thumbnail, imageView);
        }

        // 只读取尺寸：超大图片直接按一半尺寸解码，其余交给 Glide 加载
        final BitmapFactory.Options outMetrics = new BitmapFactory.Options();
        // Only the stored width and height are read; no pixels are decoded here.
        outMetrics.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(model.uri, outMetrics);

        // Example: a 3000 wide by 5000 high file (height above 4128) goes to ImageUtils with 2500
        // and 1500 and is shown at once. A 2000 by 3000 file goes to ImageLoader.
        if( outMetrics.outHeight > 4128 || outMetrics.outWidth > 2322) {
            imageView.setImageBitmap(ImageUtils.getBitmapFromFile(new File(model.uri), (outMetrics.outHeight/2), (outMetrics.outWidth/2)));
            progress.setVisibility(View.INVISIBLE);
        } else {
            imgLoader.load(model.uri, imageView, R.color.transparent, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    // Returning false leaves failure handling to Glide; the progress bar stays
                    // visible.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    progress.setVisibility(View.INVISIBLE);
                    // Returning false lets Glide set the bitmap on the view as usual.
                    return false;
                }
            });
        }

        // The same view is added and returned so isViewFromObject matches it and destroyItem can
        // remove it.
        container.addView(view);
        return view;
    }

    private View createItemView(ViewGroup container) {
        View view = inflater.inflate(R.layout.item_image_viewer, container, false);
        setViewTag(view, R.id.image_view);
        setViewTag(view, com.bl.live.R.id.progress);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    public void setData(List<ContentImageParams> list) {
        // A null list or a TYPE_HTTP adapter leaves data and count unchanged.
        if(type == ContentImageViewerActivity.TYPE_LOCAL) {
            if(list == null) {
                return;
            }
            List<ImageViewerModel> d = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                // index is 1-based and totle is the list size, so three images give 1 of 3, 2 of 3
                // and 3 of 3; the path becomes the uri.
                d.add(new ImageViewerModel(
                        null,
                        list.get(i).getImageParams().path,
                        i + 1,
                        list.size(),
                        null
                ));
            }
            this.data = d;
            this.count = list.size();
        }
    }


    static class ImageViewerModel {

        final String thumbnail;

        final String uri;

        final int index;

        final int totle;

        final String desc;

        ImageViewerModel(String thumbnail, String uri, int index, int totle, String desc) {
            this.thumbnail = thumbnail;
            this.uri = uri;
            this.index = index;
            this.totle = totle;
            this.desc = desc;
        }
    }
}
