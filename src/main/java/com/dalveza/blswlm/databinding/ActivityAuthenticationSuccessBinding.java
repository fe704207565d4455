/*
 * Gives typed access to the four views of activity_authentication_success: rtvSubmit as a
 * RadiusTextView, titleBar, tvAuthState and tvtvAuthInfo. Component-less inflate overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated ones, which inflate the layout
 * by id through ViewDataBinding.inflateInternal. bind attaches to an existing tree. The protected
 * constructor takes the views in a fixed order set by subclasses.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityAuthenticationSuccessBinding extends ViewDataBinding {
    @NonNull
    public final RadiusTextView rtvSubmit;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvAuthState;
    @NonNull
    public final TextView tvtvAuthInfo;
    /**
     * tvAuthState and tvtvAuthInfo are both TextViews, so passing them in swapped order compiles
     * but binds each field to the other's view.
     */
    protected ActivityAuthenticationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusTextView rtvSubmit
        , TitleBarView titleBar
        , TextView tvAuthState
        , TextView tvtvAuthInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rtvSubmit = rtvSubmit;
        this.titleBar = titleBar;
        this.tvAuthState = tvAuthState;
        this.tvtvAuthInfo = tvtvAuthInfo;
    }
    @NonNull
    public static ActivityAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root supplies layout parameters; attachToRoot decides whether the inflated
        // tree is also added to it.
        return ViewDataBinding.<ActivityAuthenticationSuccessBinding>inflateInternal(inflater, R.layout.activity_authentication_success, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityAuthenticationSuccessBinding>inflateInternal(inflater, R.layout.activity_authentication_success, null, false, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthenticationSuccessBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast holds only when view is the root of activity_authentication_success.
        return (ActivityAuthenticationSuccessBinding)bind(_bindingComponent, view, R.layout.activity_authentication_success);
    }
}
