/*
 * Holds direct references to the nine views of the fragment_tab_mine layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the matching overload that takes one. Those overloads hand R.layout.fragment_tab_mine to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass supplies the
 * views through the protected constructor, and the final public fields are never reassigned
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers obtain instances through inflate or bind rather than by constructing one
 * directly.
 */
public abstract class FragmentTabMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvAboutMe;

  @NonNull
  public final RecyclerView rvCenterAction;

  @NonNull
  public final RecyclerView rvTopAction;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserIntegral;

  @NonNull
  public final TextView tvUserName;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount is passed
   * unchanged to the base, which uses it to size its tracking of observed fields.
   */
  protected FragmentTabMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserAvatar, SmartRefreshLayout refreshLayout, RadiusTextView rtvAboutMe,
      RecyclerView rvCenterAction, RecyclerView rvTopAction, TitleBarView titleBar,
      TextView tvUserDesc, TextView tvUserIntegral, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserAvatar = ivUserAvatar;
    this.refreshLayout = refreshLayout;
    this.rtvAboutMe = rtvAboutMe;
    this.rvCenterAction = rvCenterAction;
    this.rvTopAction = rvTopAction;
    this.titleBar = titleBar;
    this.tvUserDesc = tvUserDesc;
    this.tvUserIntegral = tvUserIntegral;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the inflated view is
    // not added to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The explicit
    // type argument lets the result be returned without a cast.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, with no layout parameters
    // taken from a container.
    return ViewDataBinding.<FragmentTabMineBinding>inflateInternal(inflater, R.layout.fragment_tab_mine, null, false, component);
  }

  public static FragmentTabMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_tab_mine layout, because the base bind looks
    // up the binding by that layout id.
    return (FragmentTabMineBinding)bind(component, view, R.layout.fragment_tab_mine);
  }
}
