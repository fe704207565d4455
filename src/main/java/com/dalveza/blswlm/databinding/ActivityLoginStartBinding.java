/*
 * Declares the base binding for the activity_login_start layout, with three view fields: an
 * account EditText, a RadiusTextView and the title bar. The static inflate overloads create the
 * view tree from R.layout.activity_login_start through ViewDataBinding.inflateInternal. bind wraps
 * a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityLoginStartBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputAccount;

  @NonNull
  public final RadiusTextView rtvGetCode;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only a subclass calls this, passing views it has already cast; after super has recorded the
   * root, each view is assigned exactly once into a final field.
   */
  protected ActivityLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputAccount, RadiusTextView rtvGetCode, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccount = etInputAccount;
    this.rtvGetCode = rtvGetCode;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application registered one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root only shapes its
    // layout params.
    return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach.
    return ViewDataBinding.<ActivityLoginStartBinding>inflateInternal(inflater, R.layout.activity_login_start, null, false, component);
  }

  public static ActivityLoginStartBinding bind(@NonNull View view) {
    // Expects a view whose root came from activity_login_start.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared result; the layout id passed here picks the concrete class, so this cast
    // matches.
    return (ActivityLoginStartBinding)bind(component, view, R.layout.activity_login_start);
  }
}
