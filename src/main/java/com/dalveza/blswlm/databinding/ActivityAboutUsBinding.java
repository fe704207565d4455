/*
 * Data binding class for the about page layout. It holds typed, non-null references to nine views
 * and offers static inflate and bind factories. Each factory ends in ViewDataBinding, either
 * inflating activity_about_us or binding an existing view of it. The overloads without a component
 * pass DataBindingUtil's default component. ActivityAboutUsBindingImpl extends this class and
 * supplies the view references through the constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it always refers to the view
   * found at bind time.
   */
  @NonNull
  public final ConstraintLayout clCheckVersion;

  @NonNull
  public final RadiusTextView rtvNewVersion;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUerPrivate;

  @NonNull
  public final TextView tvUerScheme;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityAboutUsBindingImpl passes 0.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCheckVersion, RadiusTextView rtvNewVersion, TitleBarView titleBar,
      TextView tvAppName, TextView tvIntro, TextView tvUerPrivate, TextView tvUerScheme,
      TextView tvVersion, TextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckVersion = clCheckVersion;
    this.rtvNewVersion = rtvNewVersion;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvIntro = tvIntro;
    this.tvUerPrivate = tvUerPrivate;
    this.tvUerScheme = tvUerScheme;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the root only supplies layout params and the new view is
    // not added to it.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the fuller overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's top view gets no layout params from a parent and stays
    // detached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // Works on a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what the cast to this type relies on.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
