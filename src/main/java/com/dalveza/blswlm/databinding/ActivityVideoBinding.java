/*
 * Typed view holder for the activity_video layout, holding the video container, the top and bottom
 * bars with their controls, and the call-wait panel as final fields. A subclass resolves the views
 * and passes them into the protected constructor. Every inflate overload ends in the four-argument
 * form, which inflates the layout through ViewDataBinding.inflateInternal, while bind wraps a root
 * that was inflated earlier. Overloads that take no component argument use DataBindingUtil's
 * default component.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.ClickImageView;
import com.belratro.common.widget.CustomRadiusTextView;

public abstract class ActivityVideoBinding extends ViewDataBinding {

    /**
     * Both background views are typed only as View, so only the base View API is available on
     * them.
     */
    @NonNull
    public final View bgVideoBottom;

    @NonNull
    public final View bgVideoTop;

    @NonNull
    public final ConstraintLayout clCallWaitPanel;

    @NonNull
    public final FrameLayout flVideoContainer;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group groupO2OVideoActionBar;

    @NonNull
    public final ImageView ivCallWaitCloud;

    @NonNull
    public final ClickImageView ivCallWaitHangup;

    @NonNull
    public final ImageView ivCallWaitLoading;

    @NonNull
    public final ClickImageView ivVideoCameraSwitch;

    @NonNull
    public final ClickImageView ivVideoHangup;

    @NonNull
    public final CustomRadiusTextView rtvVideoCameraEnable;

    @NonNull
    public final CustomRadiusTextView rtvVideoCountTime;

    @NonNull
    public final CustomRadiusTextView rtvVideoMicEnable;

    @NonNull
    public final TextView tvCallWaitNumber;

    @NonNull
    public final TextView tvCallWaitTip;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Parameters come in alphabetical order of field name, not layout order. Several neighbours
     * share a type (three CustomRadiusTextView, three TextView, and ClickImageView twice in a
     * row), so a swapped argument still compiles and binds the wrong view.
     */
    protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgVideoBottom
        , View bgVideoTop
        , ConstraintLayout clCallWaitPanel
        , FrameLayout flVideoContainer
        , Group groupO2OVideoActionBar
        , ImageView ivCallWaitCloud
        , ClickImageView ivCallWaitHangup
        , ImageView ivCallWaitLoading
        , ClickImageView ivVideoCameraSwitch
        , ClickImageView ivVideoHangup
        , CustomRadiusTextView rtvVideoCameraEnable
        , CustomRadiusTextView rtvVideoCountTime
        , CustomRadiusTextView rtvVideoMicEnable
        , TextView tvCallWaitNumber
        , TextView tvCallWaitTip
        , TextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgVideoBottom = bgVideoBottom;
        this.bgVideoTop = bgVideoTop;
        this.clCallWaitPanel = clCallWaitPanel;
        this.flVideoContainer = flVideoContainer;
        this.groupO2OVideoActionBar = groupO2OVideoActionBar;
        this.ivCallWaitCloud = ivCallWaitCloud;
        this.ivCallWaitHangup = ivCallWaitHangup;
        this.ivCallWaitLoading = ivCallWaitLoading;
        this.ivVideoCameraSwitch = ivVideoCameraSwitch;
        this.ivVideoHangup = ivVideoHangup;
        this.rtvVideoCameraEnable = rtvVideoCameraEnable;
        this.rtvVideoCountTime = rtvVideoCountTime;
        this.rtvVideoMicEnable = rtvVideoMicEnable;
        this.tvCallWaitNumber = tvCallWaitNumber;
        this.tvCallWaitTip = tvCallWaitTip;
        this.tvVideoTitle = tvVideoTitle;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes on to the two-argument form using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent with attachToRoot false returns a detached root whose XML layout
        // parameters are not resolved against a parent.
        return inflate(inflater,  null, false, bindingComponent);
    }


    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates activity_video and builds the concrete binding keyed by that layout
        // ID, and the result is cast to this type.
        return (ActivityVideoBinding) ViewDataBinding.inflateInternal(inflater, com.dalveza.blswlm.R.layout.activity_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_video rather than inflating it again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityVideoBinding)bind(bindingComponent, view, com.dalveza.blswlm.R.layout.activity_video);
    }
}
