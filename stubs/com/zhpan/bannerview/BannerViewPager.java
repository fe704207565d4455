/* Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: a ViewPager2
 * showing the adapter's pages, turning to the next page every interval while resumed, with a row
 * of round-rect marks at the bottom (the current one wider and in the checked colour). */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private final ViewPager2 mViewPager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // From the last page this scrolls back across every page to the first, while
            // BannerViewPager, which loops by default, keeps moving forward.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getItemCount());
            postDelayed(this, mInterval);
        }
    };
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mDisallowParentIntercept;
    private int mInterval = 3000;
    private int mIndicatorGravity;
    private int mIndicatorHeight;
    private int mIndicatorGap;
    private int mNormalColor = 0x88FFFFFF;
    private int mCheckedColor = 0xFFFFFFFF;
    private int mNormalWidth;
    private int mCheckedWidth;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = mIndicatorGap = mNormalWidth = mCheckedWidth = (int) (8 * density);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Shows the adapter's pages and starts turning them. */
    public BannerViewPager<T> create() {
        mAdapter.mPageClickListener = mPageClickListener;
        mViewPager.setAdapter(mAdapter);
        startLoop();
        return this;
    }

    /** Shows these pages from the first one on. */
    public void refreshData(List<T> data) {
        mAdapter.mData.clear();
        mAdapter.mData.addAll(data);
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0, false);
        startLoop();
        invalidate();
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.mPageClickListener = listener;
        }
        return this;
    }

    /** true: a touch on the banner keeps the parent from taking the gesture over. */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        mDisallowParentIntercept = disallow;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** ViewPager2 keeps its own page scroll speed, so this has nothing to set. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    /** The banner pauses, resumes and stops with this lifecycle. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();
            }
        });
        return this;
    }

    /** 0 centre, 2 start, 4 end. */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    /** The marks are always drawn as round rects. */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    /** The marks switch at once when the page changes. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mIndicatorGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        return this;
    }

    public void onResume() {
        startLoop();
    }

    public void onPause() {
        removeCallbacks(mLoop);
    }

    public void onDestroy() {
        removeCallbacks(mLoop);
    }

    private void startLoop() {
        removeCallbacks(mLoop);
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            postDelayed(mLoop, mInterval);
        }
    }

    /**
     * Unlike BannerViewPager, which stops turning while a finger is down and restarts on release,
     * this stub leaves the timer running during a touch, so a page can turn mid-drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDisallowParentIntercept && ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        if (count < 2) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        float width = mCheckedWidth + (count - 1) * (mNormalWidth + mIndicatorGap);
        float x = mIndicatorGravity == 2 ? mIndicatorGap
                : mIndicatorGravity == 4 ? getWidth() - width - mIndicatorGap : (getWidth() - width) / 2;
        float bottom = getHeight() - 10 * getResources().getDisplayMetrics().density;
        float radius = mIndicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            int w = i == current ? mCheckedWidth : mNormalWidth;
            mRect.set(x, bottom - mIndicatorHeight, x + w, bottom);
            mPaint.setColor(i == current ? mCheckedColor : mNormalColor);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x += w + mIndicatorGap;
        }
    }
}
