/*
 * Declares the typed handle for the live-course introduction layout: one text view plus static
 * ways to get a binding. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_course_live_introduce. They use either the caller's parent and attach flag, or
 * no parent with attach false. bind wraps a view tree that is already inflated. Overloads without
 * a component argument fill it in from DataBindingUtil.getDefaultComponent.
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

import com.dalveza.blswlm.R;

public abstract class FragmentCourseLiveIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIntro;

  /**
   * The subclass supplies the view already cast; _localFieldCount is the number of observable
   * fields it watches.
   */
  protected FragmentCourseLiveIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntro = tvIntro;
  }

  @NonNull
  public static FragmentCourseLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseLiveIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_live_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leads to the null-parent form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root's layout params from XML are not applied until
    // a caller adds it to a parent.
    return ViewDataBinding.<FragmentCourseLiveIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_live_introduce, null, false, component);
  }

  public static FragmentCourseLiveIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseLiveIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this layout; the layout id picks the binding
    // class to create.
    return (FragmentCourseLiveIntroduceBinding)bind(component, view, R.layout.fragment_course_live_introduce);
  }
}
