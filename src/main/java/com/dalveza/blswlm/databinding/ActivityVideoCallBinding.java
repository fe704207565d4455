/*
 * Typed view holder for the activity_video_call layout, holding the root, local and remote video
 * containers, title bar, top and bottom controls and the call-wait panel as final fields. A
 * subclass resolves the views and passes them into the protected constructor. The inflate
 * overloads end in the four-argument form, which inflates through ViewDataBinding.inflateInternal,
 * and bind wraps a root that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.ClickImageView;
import com.belratro.common.widget.CustomRadiusTextView;

public abstract class ActivityVideoCallBinding extends ViewDataBinding {

    @NonNull
    public final View bgVideoBottom;

    @NonNull
    public final View bgVideoTop;

    @NonNull
    public final ConstraintLayout clCallWaitPanel;

    /**
     * The layout root itself, exposed because it carries an ID; the concrete binding reads it from
     * slot 0 rather than from its ID map.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * flLocalVideo and flRemoteVideo share the FrameLayout type, so swapping them in the
     * constructor compiles without any error.
     */
    @NonNull
    public final FrameLayout flLocalVideo;

    @NonNull
    public final FrameLayout flRemoteVideo;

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
    public final com.aries.ui.view.title.TitleBarView titleBar;

    @NonNull
    public final TextView tvCallWaitTip;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Arguments come in alphabetical order of field name, not layout order. Same-typed neighbours
     * such as the two View backgrounds, the two ConstraintLayouts, the two FrameLayouts and the
     * three CustomRadiusTextViews mean a swapped argument still compiles.
     */
    protected ActivityVideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgVideoBottom
        , View bgVideoTop
        , ConstraintLayout clCallWaitPanel
        , ConstraintLayout clRoot
        , FrameLayout flLocalVideo
        , FrameLayout flRemoteVideo
        , ImageView ivCallWaitCloud
        , ClickImageView ivCallWaitHangup
        , ImageView ivCallWaitLoading
        , ClickImageView ivVideoCameraSwitch
        , ClickImageView ivVideoHangup
        , CustomRadiusTextView rtvVideoCameraEnable
        , CustomRadiusTextView rtvVideoCountTime
        , CustomRadiusTextView rtvVideoMicEnable
        , com.aries.ui.view.title.TitleBarView titleBar
        , TextView tvCallWaitTip
        , TextView tvVideoTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgVideoBottom = bgVideoBottom;
        this.bgVideoTop = bgVideoTop;
        this.clCallWaitPanel = clCallWaitPanel;
        this.clRoot = clRoot;
        this.flLocalVideo = flLocalVideo;
        this.flRemoteVideo = flRemoteVideo;
        this.ivCallWaitCloud = ivCallWaitCloud;
        this.ivCallWaitHangup = ivCallWaitHangup;
        this.ivCallWaitLoading = ivCallWaitLoading;
        this.ivVideoCameraSwitch = ivVideoCameraSwitch;
        this.ivVideoHangup = ivVideoHangup;
        this.rtvVideoCameraEnable = rtvVideoCameraEnable;
        this.rtvVideoCountTime = rtvVideoCountTime;
        this.rtvVideoMicEnable = rtvVideoMicEnable;
        this.titleBar = titleBar;
        this.tvCallWaitTip = tvCallWaitTip;
        this.tvVideoTitle = tvVideoTitle;
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Goes on to the two-argument form using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent with attachToRoot false returns a detached root whose XML layout
        // parameters are not resolved against a parent.
        return inflate(inflater,  null, false, bindingComponent);
    }


    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates activity_video_call and builds the concrete binding keyed by that
        // layout ID, and the result is cast to this type.
        return (ActivityVideoCallBinding) ViewDataBinding.inflateInternal(inflater, com.dalveza.blswlm.R.layout.activity_video_call, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoCallBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from activity_video_call rather than inflating it again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCallBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityVideoCallBinding)bind(bindingComponent, view, com.dalveza.blswlm.R.layout.activity_video_call);
    }
}
