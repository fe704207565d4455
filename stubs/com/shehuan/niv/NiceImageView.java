/* Stand-in for NiceImageView (com.shehuan.niv), which no registry here serves: the app only shows
 * images in it (rounded by Glide where wanted), so it is a plain AppCompatImageView. */
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
