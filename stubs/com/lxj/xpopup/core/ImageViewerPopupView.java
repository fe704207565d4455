/* Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the full-window image
 * viewer, built in code. It pages through the pictures from the tapped one, loads each through the
 * XPopupImageLoader into a PhotoView (a tap closes the viewer), shows "n/total" for several, a
 * placeholder the size of the source view behind the picture, and a save button that stores the
 * loader's file of the current picture in the album. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView mSrcView;
    private int mPosition;
    private List<?> mUrls = new ArrayList<>();
    private boolean mInfinite, mShowPlaceholder = true, mShowSave;
    private int mPlaceholderColor = 0xFFF1F1F1, mPlaceholderStrokeColor = -1, mPlaceholderRadius = -1;
    private OnSrcViewUpdateListener mSrcViewUpdateListener;
    private XPopupImageLoader mImageLoader;
    private ViewPager mPager;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        mSrcView = srcView;
        mPosition = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        mUrls = urls;
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean infinite) {
        mInfinite = infinite;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        mShowPlaceholder = show;
        return this;
    }

    public ImageViewerPopupView setPlaceholderColor(int color) {
        mPlaceholderColor = color;
        return this;
    }

    /** -1: no outline. */
    public ImageViewerPopupView setPlaceholderStrokeColor(int color) {
        mPlaceholderStrokeColor = color;
        return this;
    }

    /** -1 or 0: square corners. */
    public ImageViewerPopupView setPlaceholderRadius(int radius) {
        mPlaceholderRadius = radius;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        mShowSave = show;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        mSrcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        mImageLoader = loader;
        return this;
    }

    @Override
    protected void place(LayoutParams box) {
        box.width = LayoutParams.MATCH_PARENT;
        box.height = LayoutParams.MATCH_PARENT;
    }

    private int real(int page) {
        return page % mUrls.size();
    }

    /**
     * Here the viewer only fades in and out, as set by its base class. In XPopup, the picture
     * instead zooms out of the source view's place on screen when the viewer opens, and back into
     * it when the viewer closes.
     */
    @Override
    protected void onCreate() {
        int dp = (int) getResources().getDisplayMetrics().density;
        FrameLayout box = getBox();
        box.setBackgroundColor(Color.BLACK);
        if (mShowPlaceholder && mSrcView != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(mPlaceholderColor);
            if (mPlaceholderStrokeColor != -1) {
                shape.setStroke(dp, mPlaceholderStrokeColor);
            }
            if (mPlaceholderRadius > 0) {
                shape.setCornerRadius(mPlaceholderRadius);
            }
            View placeholder = new View(getContext());
            placeholder.setBackground(shape);
            box.addView(placeholder, new LayoutParams(mSrcView.getWidth(), mSrcView.getHeight(), Gravity.CENTER));
        }
        mPager = new ViewPager(getContext());
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mInfinite ? Integer.MAX_VALUE : mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                PhotoView photo = new PhotoView(container.getContext());
                photo.setOnViewTapListener((view, x, y) -> dismiss());
                mImageLoader.loadImage(real(page), mUrls.get(real(page)), photo);
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        box.addView(mPager);
        TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(mUrls.size() > 1 ? VISIBLE : GONE);
        box.addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        ((LayoutParams) indicator.getLayoutParams()).bottomMargin = 30 * dp;
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                indicator.setText((real(page) + 1) + "/" + mUrls.size());
                if (mSrcViewUpdateListener != null) {
                    mSrcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, real(page));
                }
            }
        });
        if (mShowSave) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setTextSize(16);
            save.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
            save.setOnClickListener(v -> save(mUrls.get(real(mPager.getCurrentItem()))));
            box.addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.RIGHT));
            ((LayoutParams) save.getLayoutParams()).bottomMargin = 22 * dp;
        }
        // An endless pager starts far from both ends, on the tapped picture.
        int first = mInfinite ? mUrls.size() * 10000 + mPosition : mPosition;
        mPager.setCurrentItem(first, false);
        indicator.setText((mPosition + 1) + "/" + mUrls.size());
    }

    /**
     * Here the current picture's file is written to the album straight away on an IO thread, and
     * the result is shown in a toast. In XPopup, the save button first asks for storage permission
     * and saves only once the permission is granted.
     */
    private void save(Object url) {
        Context context = getContext();
        Schedulers.io().scheduleDirect(() -> {
            File file = mImageLoader.getImageFile(context, url);
            File saved = file == null ? null : ImageUtils.save2Album(ImageUtils.getBitmap(file), Bitmap.CompressFormat.JPEG);
            AndroidSchedulers.mainThread().scheduleDirect(() -> Toast.makeText(context, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        });
    }
}
