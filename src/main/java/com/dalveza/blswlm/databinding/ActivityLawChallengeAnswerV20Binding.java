/*
 * Exposes six views of R.layout.activity_law_challenge_answer_v20 as final, typed fields: a
 * RecyclerView, an ImageView, a TitleBarView and three TextViews. It also supplies the factories
 * that create the binding. The four inflate overloads delegate to ViewDataBinding.inflateInternal
 * with this layout id, and the two bind overloads attach to an existing root view. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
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

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityLawChallengeAnswerV20Binding extends ViewDataBinding {
  /**
   * Set only by the constructor, from the view that the concrete subclass found by id.
   */
  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvChallengeSuccess;

  @NonNull
  public final TextView tvObtain;

  @NonNull
  public final TextView tvShutDown;

  /**
   * Views arrive in the order of this parameter list, which a subclass must follow even when its
   * lookup slots differ. _localFieldCount is the number of observable fields the base class will
   * track.
   */
  protected ActivityLawChallengeAnswerV20Binding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView answerList, ImageView iv, TitleBarView titleBar,
      TextView tvChallengeSuccess, TextView tvObtain, TextView tvShutDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerList = answerList;
    this.iv = iv;
    this.titleBar = titleBar;
    this.tvChallengeSuccess = tvChallengeSuccess;
    this.tvObtain = tvObtain;
    this.tvShutDown = tvShutDown;
  }

  @NonNull
  public static ActivityLawChallengeAnswerV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets the root element's layout parameters be applied. attachToRoot true
    // also adds the result to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawChallengeAnswerV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id through inflateInternal and returns the matching binding, typed as
    // this class.
    return ViewDataBinding.<ActivityLawChallengeAnswerV20Binding>inflateInternal(inflater, R.layout.activity_law_challenge_answer_v20, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawChallengeAnswerV20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawChallengeAnswerV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller decides where the root view goes and
    // its layout parameters are not applied yet.
    return ViewDataBinding.<ActivityLawChallengeAnswerV20Binding>inflateInternal(inflater, R.layout.activity_law_challenge_answer_v20, null, false, component);
  }

  /**
   * The argument must be the root of a tree inflated from this layout.
   */
  public static ActivityLawChallengeAnswerV20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawChallengeAnswerV20Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id on the view and casts it to this class.
    return (ActivityLawChallengeAnswerV20Binding)bind(component, view, R.layout.activity_law_challenge_answer_v20);
  }
}
