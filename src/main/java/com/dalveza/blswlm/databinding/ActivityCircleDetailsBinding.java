/*
 * Abstract binding for the activity_circle_details layout. It gives callers typed, final access to
 * nineteen views, including a loading layout, a SmartRefreshLayout, an app bar with avatar and
 * name fields, member counts, a member RecyclerView, a MagicIndicator and a ViewPager. Instances
 * come only from the static inflate and bind methods. These pass R.layout.activity_circle_details
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library then builds the concrete
 * subclass, which locates the views and passes them to the protected constructor. Overloads that
 * omit the component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCircleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coorContainer;

  @NonNull
  public final ImageView ivCircleAvatar;

  /**
   * Backed by the view whose id is ll_tvCircleContent. The underscore in the id does not appear in
   * the field name.
   */
  @NonNull
  public final LinearLayout llTvCircleContent;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final RecyclerView nsgvCircleMemberGrid;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvCircleJoinButton;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCircleContent;

  @NonNull
  public final TextView tvCircleDynamicCount;

  @NonNull
  public final TextView tvCircleLeader;

  @NonNull
  public final TextView tvCircleMeetingCount;

  @NonNull
  public final TextView tvCircleMemberCount;

  @NonNull
  public final TextView tvCircleMemberNumber;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvUnfold;

  @NonNull
  public final ViewPager vpContentPage;

  /**
   * The nineteen views are taken in alphabetical field order, which differs from the slot numbers
   * the subclass uses, so the argument list and the field list must stay aligned. Several
   * neighbouring parameters share the TextView type. If two of them were swapped, the code would
   * still compile, but text meant for one view would land in another.
   */
  protected ActivityCircleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coorContainer,
      ImageView ivCircleAvatar, LinearLayout llTvCircleContent, LoadingLayout loadingLayout,
      MagicIndicator magicBottomIndicator, RecyclerView nsgvCircleMemberGrid,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvCircleJoinButton, TitleBarView titleBar,
      TextView tvCircleContent, TextView tvCircleDynamicCount, TextView tvCircleLeader,
      TextView tvCircleMeetingCount, TextView tvCircleMemberCount, TextView tvCircleMemberNumber,
      TextView tvCircleName, TextView tvUnfold, ViewPager vpContentPage) {
    // The base class receives the component, the root and the number of observable fields to watch
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coorContainer = coorContainer;
    this.ivCircleAvatar = ivCircleAvatar;
    this.llTvCircleContent = llTvCircleContent;
    this.loadingLayout = loadingLayout;
    this.magicBottomIndicator = magicBottomIndicator;
    this.nsgvCircleMemberGrid = nsgvCircleMemberGrid;
    this.refreshLayout = refreshLayout;
    this.rtvCircleJoinButton = rtvCircleJoinButton;
    this.titleBar = titleBar;
    this.tvCircleContent = tvCircleContent;
    this.tvCircleDynamicCount = tvCircleDynamicCount;
    this.tvCircleLeader = tvCircleLeader;
    this.tvCircleMeetingCount = tvCircleMeetingCount;
    this.tvCircleMemberCount = tvCircleMemberCount;
    this.tvCircleMemberNumber = tvCircleMemberNumber;
    this.tvCircleName = tvCircleName;
    this.tvUnfold = tvUnfold;
    this.vpContentPage = vpContentPage;
  }

  @NonNull
  public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params, and the returned root view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_circle_details through the library, which creates the concrete binding for
    // that layout id.
    return ViewDataBinding.<ActivityCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view has no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityCircleDetailsBinding>inflateInternal(inflater, R.layout.activity_circle_details, null, false, component);
  }

  public static ActivityCircleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed here selects the binding class. The view
    // itself must come from activity_circle_details for the id lookups to find its children.
    return (ActivityCircleDetailsBinding)bind(component, view, R.layout.activity_circle_details);
  }
}
