/*
 * Typed handle on the activity_dynamic_details layout, holding twenty id'd views. These include a
 * SmartRefreshLayout with a RecyclerView, two LoadingLayouts, a VideoView inside a CardView, a
 * single image and an UltraViewPager banner, counters and the bottom input panel. The static
 * factories either inflate that layout or bind an existing root. Both paths go through
 * ViewDataBinding with R.layout.activity_dynamic_details, so what comes back is the concrete
 * subclass registered for it. The overloads without a component use the default held by
 * DataBindingUtil. The constructor only stores the views it is handed.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import xyz.doikki.videoplayer.player.VideoView;

public abstract class ActivityDynamicDetailsBinding extends ViewDataBinding {
  /**
   * appraiseLoading and loadingLayout are separate views of the same type, matched by their own
   * ids.
   */
  @NonNull
  public final LoadingLayout appraiseLoading;

  @NonNull
  public final ConstraintLayout clBottomInputPanel;

  @NonNull
  public final CardView cvVideoCard;

  /**
   * ivMeZan, ivOnlyImage and ivSendUserAvatar are all ImageViews, told apart only by which
   * argument carries them.
   */
  @NonNull
  public final ImageView ivMeZan;

  @NonNull
  public final ImageView ivOnlyImage;

  @NonNull
  public final ImageView ivSendUserAvatar;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final VideoView player;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rtvComment and rtvImageIndicator share the RadiusTextView type, so a swap between them would
   * compile.
   */
  @NonNull
  public final RadiusTextView rtvComment;

  @NonNull
  public final RadiusTextView rtvImageIndicator;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Six plain TextViews follow; the same swap risk applies among them.
   */
  @NonNull
  public final TextView tvAppraiseCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendUserName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final UltraViewPager uvpMoreImageBanner;

  /**
   * Parameters follow alphabetical field order. Several types repeat: two LoadingLayouts, three
   * ImageViews, two RadiusTextViews and six TextViews. Because of that, a subclass passing views
   * in the wrong position compiles and only shows up as the wrong view being updated at run time.
   */
  protected ActivityDynamicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout appraiseLoading, ConstraintLayout clBottomInputPanel,
      CardView cvVideoCard, ImageView ivMeZan, ImageView ivOnlyImage, ImageView ivSendUserAvatar,
      LoadingLayout loadingLayout, VideoView player, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvComment, RadiusTextView rtvImageIndicator,
      TitleBarView titleBar, TextView tvAppraiseCount, TextView tvContent, TextView tvSendTime,
      TextView tvSendUserName, TextView tvShareCount, TextView tvZanCount,
      UltraViewPager uvpMoreImageBanner) {
    // The root and field count go to the parent before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appraiseLoading = appraiseLoading;
    this.clBottomInputPanel = clBottomInputPanel;
    this.cvVideoCard = cvVideoCard;
    this.ivMeZan = ivMeZan;
    this.ivOnlyImage = ivOnlyImage;
    this.ivSendUserAvatar = ivSendUserAvatar;
    this.loadingLayout = loadingLayout;
    this.player = player;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvComment = rtvComment;
    this.rtvImageIndicator = rtvImageIndicator;
    this.titleBar = titleBar;
    this.tvAppraiseCount = tvAppraiseCount;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
    this.tvSendUserName = tvSendUserName;
    this.tvShareCount = tvShareCount;
    this.tvZanCount = tvZanCount;
    this.uvpMoreImageBanner = uvpMoreImageBanner;
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root keeps no parent layout params and stays unattached.
    return ViewDataBinding.<ActivityDynamicDetailsBinding>inflateInternal(inflater, R.layout.activity_dynamic_details, null, false, component);
  }

  public static ActivityDynamicDetailsBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; otherwise the cast or the lookup by layout id fails.
    return (ActivityDynamicDetailsBinding)bind(component, view, R.layout.activity_dynamic_details);
  }
}
