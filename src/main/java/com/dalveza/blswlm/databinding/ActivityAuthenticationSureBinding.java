/*
 * Holds typed references to the views of activity_authentication_sure (two EditTexts, rtvSubmit
 * and the title bar) and offers static inflate and bind factories. Overloads without a component
 * take DataBindingUtil.getDefaultComponent() and forward to deprecated versions that inflate the
 * layout id through ViewDataBinding.inflateInternal. bind covers a view that is already inflated,
 * and the protected constructor receives the views from a subclass.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityAuthenticationSureBinding extends ViewDataBinding {
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etRealName;
    @NonNull
    public final TextView rtvSubmit;
    @NonNull
    public final TitleBarView titleBar;
    /**
     * etIdCard and etRealName share the EditText type, so the compiler does not check their order
     * here; swapping them would wire each field to the other input.
     */
    protected ActivityAuthenticationSureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etIdCard
        , EditText etRealName
        , TextView rtvSubmit
        , TitleBarView titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdCard = etIdCard;
        this.etRealName = etRealName;
        this.rtvSubmit = rtvSubmit;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityAuthenticationSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityAuthenticationSureBinding>inflateInternal(inflater, R.layout.activity_authentication_sure, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationSureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAuthenticationSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With no parent, the tree is inflated detached and without parent layout parameters.
        return ViewDataBinding.<ActivityAuthenticationSureBinding>inflateInternal(inflater, R.layout.activity_authentication_sure, null, false, _bindingComponent);
    }
    @NonNull
    public static ActivityAuthenticationSureBinding bind(@NonNull View view) {
        // The default component comes from DataBindingUtil and is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAuthenticationSureBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityAuthenticationSureBinding)bind(_bindingComponent, view, R.layout.activity_authentication_sure);
    }
}
