/*
 * Declares the base binding for the activity_main layout, exposing a FrameLayout, a RadioGroup and
 * six RadioButtons as final fields. Each static inflate or bind goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main and casts
 * the result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Callers reach views directly through the fields, since
 * the binding holds no variables.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton rbTabCircle;

  @NonNull
  public final RadioButton rbTabCode;

  @NonNull
  public final RadioButton rbTabCourse;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabMine;

  @NonNull
  public final RadioButton rbTabNotice;

  /**
   * Holds the six RadioButton fields above, per the mapping in the implementing class.
   */
  @NonNull
  public final RadioGroup rgTab;

  /**
   * Fields are set once from views a subclass has already cast; the parameter order (container,
   * buttons sorted by name, group) must match what the subclass passes.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, RadioButton rbTabCircle, RadioButton rbTabCode,
      RadioButton rbTabCourse, RadioButton rbTabHome, RadioButton rbTabMine,
      RadioButton rbTabNotice, RadioGroup rgTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rbTabCircle = rbTabCircle;
    this.rbTabCode = rbTabCode;
    this.rbTabCourse = rbTabCourse;
    this.rbTabHome = rbTabHome;
    this.rbTabMine = rbTabMine;
    this.rbTabNotice = rbTabNotice;
    this.rgTab = rgTab;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; otherwise root only sets its
    // layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, as needed before a call such as setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Works on a view already inflated from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because R.layout.activity_main picks this layout's concrete class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
