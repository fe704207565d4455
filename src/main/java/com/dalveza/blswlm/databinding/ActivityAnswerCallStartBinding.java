/*
 * Holds typed references to the views of the activity_answer_call_start layout and offers static
 * ways to create or attach a binding for it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which inflate the
 * layout through ViewDataBinding.inflateInternal. bind wraps a tree that is already inflated.
 * Subclasses supply the views through the protected constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;
import com.belratro.common.widget.ClickImageView;
import com.shehuan.niv.NiceImageView;

public abstract class ActivityAnswerCallStartBinding extends ViewDataBinding {
    @NonNull
    public final ClickImageView ivCallIncomingAnswer;
    @NonNull
    public final ClickImageView ivCallIncomingHangup;
    @NonNull
    public final NiceImageView nivCallerAvatar;
    @NonNull
    public final TextView tvCallerName;
    @NonNull
    public final TextView tvCallerState;
    @NonNull
    public final Guideline viewCallPanelHorizontalLine1;
    @NonNull
    public final Guideline viewCallPanelHorizontalLine2;
    @NonNull
    public final Guideline viewCallPanelVerticalLine1;
    /**
     * Parameter order is fixed, with ivCallIncomingAnswer first and viewCallPanelVerticalLine1
     * last. Several parameters share a type, so swapping two of them still compiles but wires the
     * wrong view, for example the hangup view into ivCallIncomingAnswer.
     */
    protected ActivityAnswerCallStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClickImageView ivCallIncomingAnswer
        , ClickImageView ivCallIncomingHangup
        , NiceImageView nivCallerAvatar
        , TextView tvCallerName
        , TextView tvCallerState
        , Guideline viewCallPanelHorizontalLine1
        , Guideline viewCallPanelHorizontalLine2
        , Guideline viewCallPanelVerticalLine1
    ) {
        // _localFieldCount sizes the base class's table of observed fields;
        // ActivityAnswerCallStartBindingImpl passes 0 because it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCallIncomingAnswer = ivCallIncomingAnswer;
        this.ivCallIncomingHangup = ivCallIncomingHangup;
        this.nivCallerAvatar = nivCallerAvatar;
        this.tvCallerName = tvCallerName;
        this.tvCallerState = tvCallerState;
        this.viewCallPanelHorizontalLine1 = viewCallPanelHorizontalLine1;
        this.viewCallPanelHorizontalLine2 = viewCallPanelHorizontalLine2;
        this.viewCallPanelVerticalLine1 = viewCallPanelVerticalLine1;
    }
    @NonNull
    public static ActivityAnswerCallStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through DataBindingUtil, or null if none
        // was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnswerCallStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root lends its layout parameters to the inflated tree and, when attachToRoot is true,
        // becomes its parent.
        return ViewDataBinding.<ActivityAnswerCallStartBinding>inflateInternal(inflater, R.layout.activity_answer_call_start, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivityAnswerCallStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnswerCallStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent and no attaching, the returned tree stands alone and gets no parent
        // layout parameters.
        return ViewDataBinding.<ActivityAnswerCallStartBinding>inflateInternal(inflater, R.layout.activity_answer_call_start, null, false, _bindingComponent);
    }
    @NonNull
    public static ActivityAnswerCallStartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerCallStartBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // view is expected to be the root of activity_answer_call_start; the base bind looks up
        // the binding for that layout id, and the result is cast to this type.
        return (ActivityAnswerCallStartBinding)bind(_bindingComponent, view, R.layout.activity_answer_call_start);
    }
}
