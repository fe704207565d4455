/*
 * Binding type for the popup_tip_join_circle layout that exposes thirteen views as public final
 * fields: a title, a RadioGroup holding two RadiusRadioButtons, two ConstraintLayout panels and
 * the TextViews for method texts, tips, applying and confirming. The static inflate overloads call
 * inflateInternal with R.layout.popup_tip_join_circle, and the overloads without a component
 * supply DataBindingUtil's default component. The bind overloads wrap a view that was already
 * inflated. Fields are set only once, in the protected constructor that the concrete subclass
 * calls.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRadioButton;
import com.dalveza.blswlm.R;

public abstract class PopupTipJoinCircleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentsTypeTipPanel;

  @NonNull
  public final ConstraintLayout clWorksTypeTipPanel;

  @NonNull
  public final RadioGroup rgCheckType;

  @NonNull
  public final RadiusRadioButton rrbCheckParents;

  @NonNull
  public final RadiusRadioButton rrbCheckWorker;

  @NonNull
  public final TextView tvApplyWatch;

  @NonNull
  public final TextView tvMethod1;

  @NonNull
  public final TextView tvMethod2;

  @NonNull
  public final TextView tvMethodTip1;

  @NonNull
  public final TextView tvMethodTip2;

  @NonNull
  public final TextView tvSureNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkTip1;

  /**
   * Parameters are ordered by field name, not by layout position. Nine of them are TextViews, so a
   * caller that passes them in the wrong order still compiles and silently mislabels the views;
   * subclasses must match each position exactly.
   */
  protected PopupTipJoinCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentsTypeTipPanel, ConstraintLayout clWorksTypeTipPanel,
      RadioGroup rgCheckType, RadiusRadioButton rrbCheckParents, RadiusRadioButton rrbCheckWorker,
      TextView tvApplyWatch, TextView tvMethod1, TextView tvMethod2, TextView tvMethodTip1,
      TextView tvMethodTip2, TextView tvSureNow, TextView tvTitle, TextView tvWorkTip1) {
    // _localFieldCount is passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentsTypeTipPanel = clParentsTypeTipPanel;
    this.clWorksTypeTipPanel = clWorksTypeTipPanel;
    this.rgCheckType = rgCheckType;
    this.rrbCheckParents = rrbCheckParents;
    this.rrbCheckWorker = rrbCheckWorker;
    this.tvApplyWatch = tvApplyWatch;
    this.tvMethod1 = tvMethod1;
    this.tvMethod2 = tvMethod2;
    this.tvMethodTip1 = tvMethodTip1;
    this.tvMethodTip2 = tvMethodTip2;
    this.tvSureNow = tvSureNow;
    this.tvTitle = tvTitle;
    this.tvWorkTip1 = tvWorkTip1;
  }

  @NonNull
  public static PopupTipJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so it gives the same result as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTipJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<PopupTipJoinCircleBinding>inflateInternal(inflater, R.layout.popup_tip_join_circle, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTipJoinCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTipJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view comes back detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<PopupTipJoinCircleBinding>inflateInternal(inflater, R.layout.popup_tip_join_circle, null, false, component);
  }

  public static PopupTipJoinCircleBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTipJoinCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from popup_tip_join_circle, because bind looks up the binding by that
    // layout ID; the cast narrows the base ViewDataBinding result.
    return (PopupTipJoinCircleBinding)bind(component, view, R.layout.popup_tip_join_circle);
  }
}
