/*
 * Holds typed references to the views of activity_authentication_edit, among them two ImageViews,
 * the title bar, four example TextViews and rtvSubmit. It also gives static ways to make a binding
 * for that layout. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated ones that call
 * ViewDataBinding.inflateInternal with the layout id. bind wraps a view tree that already exists,
 * and a subclass passes the views through the protected constructor in its fixed order.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityAuthenticationEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIdcardNegative;
    @NonNull
    public final ImageView ivIdcardPositive;
    /**
     * Typed as a plain TextView, so callers get only TextView methods on it without a cast.
     */
    @NonNull
    public final TextView rtvSubmit;
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView tvExample1;
    @NonNull
    public final TextView tvExample2;
    @NonNull
    public final TextView tvExample3;
    @NonNull
    public final TextView tvExample4;
    /**
     * Order matters because most parameters share a type: swapping tvExample1 and tvExample2 would
     * still compile but put each view into the other's field.
     */
    protected ActivityAuthenticationEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIdcardNegative
        , ImageView ivIdcardPositive
        , TextView rtvSubmit
        , TitleBarView titleBar
        , TextView tvExample1
        , TextView tvExample2
        , TextView tvExample3
        , TextView tvExample4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIdcardNegative = ivIdcardNegative;
        this.ivIdcardPositive = ivIdcardPositive;
        this.rtvSubmit = rtvSubmit;
        this.titleBar = titleBar;
        this.tvExample1 = tvExample1;
        this.tvExample2 = tvExample2;
        this.tvExample3 = tvExample3;
        this.tvExample4 = tvExample4;
    }
    @NonNull
    public static ActivityAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root provides layout parameters for the inflated tree and, if attachToRoot is true,
        // receives it as a child.
        return ViewDataBinding.<ActivityAuthenticationEditBinding>inflateInternal(inflater, R.layout.activity_authentication_edit, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityAuthenticationEditBinding>inflateInternal(inflater, R.layout.activity_authentication_edit, null, false, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthenticationEditBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // view should be the root of activity_authentication_edit; the base bind resolves a
        // binding for that layout id, and the cast narrows it to this type.
        return (ActivityAuthenticationEditBinding)bind(_bindingComponent, view, R.layout.activity_authentication_edit);
    }
}
