/*
 * Typed view holder for the activity_use_guide_home layout, exposing its indicator, title bar and
 * view pager as final fields. Every inflate overload ends in the four-argument form, which
 * inflates the layout through ViewDataBinding.inflateInternal; the bind overloads wrap a root that
 * is already inflated instead. Overloads that take no component argument pass DataBindingUtil's
 * default component, and the overloads that do take one are deprecated.
 */
package com.dalveza.blswlm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUseGuideHomeBinding extends ViewDataBinding {

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicBottomIndicator;

    @NonNull
    public final com.aries.ui.view.title.TitleBarView titleBar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vpBottomPage;

    /**
     * Subclasses pass in the views they resolved; the count of observable local fields goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityUseGuideHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator magicBottomIndicator
        , com.aries.ui.view.title.TitleBarView titleBar
        , androidx.viewpager.widget.ViewPager vpBottomPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicBottomIndicator = magicBottomIndicator;
        this.titleBar = titleBar;
        this.vpBottomPage = vpBottomPage;
    }

    @NonNull
    public static ActivityUseGuideHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUseGuideHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent with attachToRoot false returns a detached root, and the layout
        // parameters of the XML root are not resolved against any parent.
        return inflate(inflater,  null, false, bindingComponent);
    }


    @NonNull
    public static ActivityUseGuideHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUseGuideHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The library inflates the layout and builds the concrete binding keyed by this layout ID,
        // and the result is cast to this type.
        return (ActivityUseGuideHomeBinding) ViewDataBinding.inflateInternal(inflater, com.dalveza.blswlm.R.layout.activity_use_guide_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUseGuideHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUseGuideHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Builds a binding around a view already inflated from activity_use_guide_home rather than
        // inflating it again.
        return (ActivityUseGuideHomeBinding)bind(bindingComponent, view, com.dalveza.blswlm.R.layout.activity_use_guide_home);
    }
}
