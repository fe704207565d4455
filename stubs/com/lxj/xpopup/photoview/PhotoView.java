/* Stand-in for XPopup's PhotoView (com.lxj:xpopup), which no registry here serves: an ImageView
 * that reports single taps with their position. */
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this stub cannot zoom or pan: a touch only feeds tap detection.
 */
public class PhotoView extends AppCompatImageView {
    private OnViewTapListener mTapListener;
    private final GestureDetector mDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mTapListener != null) {
                mTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
            }
            return true;
        }
    });

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        return true;
    }
}
