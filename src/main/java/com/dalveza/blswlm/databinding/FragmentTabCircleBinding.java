/*
 * Declares the binding type for the fragment_tab_circle layout and exposes ten of its views as
 * final public fields. These include a title bar, a refresh layout, a RecyclerView, a
 * MagicIndicator, a ViewPager, and several text and image views. A subclass locates the views and
 * passes them to the constructor, which only stores them. Inflation goes through inflateInternal
 * with this layout id, and bind wraps an existing view; the overloads without a component use
 * DataBindingUtil's default.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTabCircleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitlePanel;

  @NonNull
  public final ImageView ivTitleSend;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvTitleSearch;

  @NonNull
  public final RecyclerView rvMyCircle;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCircleMore;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Each view parameter is stored unchanged in the field of the same name. The fields are marked
   * non-null, so every argument is expected to be a real view from the layout.
   */
  protected FragmentTabCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitlePanel, ImageView ivTitleSend, MagicIndicator magicBottomIndicator,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvTitleSearch, RecyclerView rvMyCircle,
      TitleBarView titleBar, TextView tvCircleMore, TextView tvCircleTitle,
      ViewPager vpBottomPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitlePanel = clTitlePanel;
    this.ivTitleSend = ivTitleSend;
    this.magicBottomIndicator = magicBottomIndicator;
    this.refreshLayout = refreshLayout;
    this.rtvTitleSearch = rtvTitleSearch;
    this.rvMyCircle = rvMyCircle;
    this.titleBar = titleBar;
    this.tvCircleMore = tvCircleMore;
    this.tvCircleTitle = tvCircleTitle;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root was inflated from fragment_tab_circle, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentTabCircleBinding>inflateInternal(inflater, R.layout.fragment_tab_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTabCircleBinding>inflateInternal(inflater, R.layout.fragment_tab_circle, null, false, component);
  }

  public static FragmentTabCircleBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component, rather than
    // inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result to this binding type.
    return (FragmentTabCircleBinding)bind(component, view, R.layout.fragment_tab_circle);
  }
}
