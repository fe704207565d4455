/*
 * Exposes the etText, titleBar and tvSure views of the set-introduce layout. It builds bindings
 * either by inflating that layout or by binding an existing root view. Each public factory fills
 * in the default component and forwards to its deprecated twin. The twin passes
 * R.layout.activity_set_introduce to the shared ViewDataBinding helpers.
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

public abstract class ActivitySetIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns the three views from their parameters. An implementation must pass them in this order:
   * etText, titleBar, tvSure.
   */
  protected ActivitySetIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText, TitleBarView titleBar, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivitySetIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through inflateInternal with this layout id makes the result an
    // ActivitySetIntroduceBinding.
    return ViewDataBinding.<ActivitySetIntroduceBinding>inflateInternal(inflater, R.layout.activity_set_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view with no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySetIntroduceBinding>inflateInternal(inflater, R.layout.activity_set_introduce, null, false, component);
  }

  public static ActivitySetIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-specific lookup; view is expected to be the root of
    // activity_set_introduce.
    return (ActivitySetIntroduceBinding)bind(component, view, R.layout.activity_set_introduce);
  }
}
