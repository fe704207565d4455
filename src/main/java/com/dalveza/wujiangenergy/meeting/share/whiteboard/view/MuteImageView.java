/*
 * An image view that switches between a mute and an unmute drawable: setMuted stores the flag and
 * shows the matching icon, and the icons come either from constructor arguments or from XML styled
 * attributes read in init.
 */
package com.dalveza.wujiangenergy.meeting.share.whiteboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalveza.blswlm.R;

public class MuteImageView extends AppCompatImageView {
    /**
     * Volatile, so isMuted sees the latest flag from any thread; setImageDrawable still belongs on
     * the UI thread.
     */
    private volatile boolean isMuted = false;
    private Drawable mMuteDrawable = null;
    private Drawable mUnmuteDrawable = null;

    /**
     * Both drawables stay null here, so setMuted clears the image whichever state is chosen.
     */
    public MuteImageView(Context context) {
        super(context);
    }

    public MuteImageView(Context context, Drawable muteDrawable,
    		Drawable unmuteDrawable) {
        super(context);
        mMuteDrawable = muteDrawable;
        mUnmuteDrawable = unmuteDrawable;
    }

    public MuteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MuteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MuteImageView);
        // indices into the MuteImageView styleable: 0 muted flag, 1 mute icon, 2 unmute icon
        mMuteDrawable = a.getDrawable(1);
        mUnmuteDrawable = a.getDrawable(2);
        // Runs after both drawables are read, so the initial state shows the right icon; the flag
        // defaults to unmuted.
        setMuted(a.getBoolean(0, false));
        a.recycle();
    }

    public boolean isMuted() {
        return isMuted;
    }

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
        Drawable icon = isMuted ? mMuteDrawable : mUnmuteDrawable;
        setImageDrawable(icon);
    }
}
