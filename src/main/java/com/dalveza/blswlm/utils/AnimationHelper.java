/*
 * Plays show and hide animations on views. Two methods run slide animations loaded from XML
 * resources. The other two toggle a view between visible and gone while moving it vertically by
 * its own height over 300 ms, and they pick the direction from the current visibility, so repeated
 * calls alternate.
 */
package com.dalveza.blswlm.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.dalveza.blswlm.R;

public class AnimationHelper {
    public static void slideUp(View view, Context context) {
        Animation slidUP = AnimationUtils.loadAnimation(context, R.anim.slid_up);
        view.startAnimation(slidUP);
    }

    public static void slideDown(View view, Context context) {
        Animation slidDown = AnimationUtils.loadAnimation(context, R.anim.slid_down);
        view.startAnimation(slidDown);
    }

    public static void switchDropUpVisible(View view) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the call shows
        // the view.
        boolean show = view.getVisibility() != View.VISIBLE;
        // Y offsets are fractions of the view's height: showing enters from one height below, and
        // hiding exits one height down.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? 1 : 0,
                Animation.RELATIVE_TO_SELF, show ? 0 : 1
        );
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static void switchDropDownVisible(View view) {
        boolean show = view.getVisibility() != View.VISIBLE;
        // Negative offsets mirror the upward toggle: the view enters from one height above and
        // hides by moving up.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? -1 : 0,
                Animation.RELATIVE_TO_SELF, show ? 0 : -1
        );
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
