/*
 * Gives typed access to the single VideoCellLayout of the fragment_one_to_one_video layout and
 * offers static factories that inflate that layout or bind a tree already inflated from it. Every
 * inflate overload reaches ViewDataBinding.inflateInternal and every bind overload reaches
 * ViewDataBinding.bind, always with R.layout.fragment_one_to_one_video. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveza.blswlm.R;
import com.dalveza.wujiangenergy.meeting.view.VideoCellLayout;

public abstract class FragmentOneToOneVideoBinding extends ViewDataBinding {
  @NonNull
  public final VideoCellLayout o2oVideoView;

  /**
   * Stores the one view handed over by a subclass; the field is final and set only here.
   */
  protected FragmentOneToOneVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoCellLayout o2oVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.o2oVideoView = o2oVideoView;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root only informs the top view's layout
   * parameters.
   */
  @NonNull
  public static FragmentOneToOneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneToOneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOneToOneVideoBinding>inflateInternal(inflater, R.layout.fragment_one_to_one_video, root, attachToRoot, component);
  }

  /**
   * Inflating with no parent leaves the top view's layout_ attributes unapplied until it is added
   * to a container.
   */
  @NonNull
  public static FragmentOneToOneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOneToOneVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOneToOneVideoBinding>inflateInternal(inflater, R.layout.fragment_one_to_one_video, null, false, component);
  }

  /**
   * The view must stem from fragment_one_to_one_video so that the result can be cast to this type.
   */
  public static FragmentOneToOneVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOneToOneVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOneToOneVideoBinding)bind(component, view, R.layout.fragment_one_to_one_video);
  }
}
