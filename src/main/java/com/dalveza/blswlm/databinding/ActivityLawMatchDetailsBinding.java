/*
 * Holds twelve final view references for R.layout.activity_law_match_details: two
 * ConstraintLayouts, three ImageViews, a LoadingLayout, two RadiusTextViews, a TitleBarView and
 * three TextViews. Its static factories either inflate the layout through
 * ViewDataBinding.inflateInternal with this layout id or bind a root view that already exists.
 * When a component is left out, DataBindingUtil.getDefaultComponent() fills it in. The concrete
 * subclass finds each view and passes all twelve, in order, to the protected constructor, which is
 * the only place the fields are set.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;

public abstract class ActivityLawMatchDetailsBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, from the view the subclass located by id.
   */
  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clHasMediaPanel;

  @NonNull
  public final ImageView ivActionCjcxView;

  @NonNull
  public final ImageView ivActionHjmdView;

  @NonNull
  public final ImageView ivMatchThumb;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RadiusTextView rtvMatchTime;

  @NonNull
  public final RadiusTextView rtvStartAnswer;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMatchContent;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMatchTitle;

  /**
   * Several parameters share a type: two ConstraintLayouts, three ImageViews, two RadiusTextViews
   * and three TextViews. Passing two of the same type in swapped positions would still compile but
   * bind the wrong fields, so a subclass must follow this order exactly. _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected ActivityLawMatchDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomContainer, ConstraintLayout clHasMediaPanel,
      ImageView ivActionCjcxView, ImageView ivActionHjmdView, ImageView ivMatchThumb,
      LoadingLayout loadingLayout, RadiusTextView rtvMatchTime, RadiusTextView rtvStartAnswer,
      TitleBarView titleBar, TextView tvMatchContent, TextView tvMatchTime, TextView tvMatchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomContainer = clBottomContainer;
    this.clHasMediaPanel = clHasMediaPanel;
    this.ivActionCjcxView = ivActionCjcxView;
    this.ivActionHjmdView = ivActionHjmdView;
    this.ivMatchThumb = ivMatchThumb;
    this.loadingLayout = loadingLayout;
    this.rtvMatchTime = rtvMatchTime;
    this.rtvStartAnswer = rtvStartAnswer;
    this.titleBar = titleBar;
    this.tvMatchContent = tvMatchContent;
    this.tvMatchTime = tvMatchTime;
    this.tvMatchTitle = tvMatchTitle;
  }

  @NonNull
  public static ActivityLawMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's layout parameters be applied. attachToRoot true also adds the
    // inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityLawMatchDetailsBinding>inflateInternal(inflater, R.layout.activity_law_match_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root and its layout parameters are not
    // applied yet.
    return ViewDataBinding.<ActivityLawMatchDetailsBinding>inflateInternal(inflater, R.layout.activity_law_match_details, null, false, component);
  }

  /**
   * Works only on the root view of a tree inflated from this layout.
   */
  public static ActivityLawMatchDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawMatchDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the view and casts it to this class.
    return (ActivityLawMatchDetailsBinding)bind(component, view, R.layout.activity_law_match_details);
  }
}
