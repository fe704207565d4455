/*
 * Provides six final view references for R.layout.activity_law_challenge_question_v20: a
 * LoadingLayout, a ViewPager, three RadiusTextViews and a TitleBarView. It also provides static
 * factories that inflate the layout or bind an existing root. Each inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind path resolves the binding by
 * that id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the views through the protected constructor.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;

public abstract class ActivityLawChallengeQuestionV20Binding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, from the view found by its id.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ViewPager nsvpQuestion;

  @NonNull
  public final RadiusTextView rtvAllQuestion;

  @NonNull
  public final RadiusTextView rtvNextQuestion;

  @NonNull
  public final RadiusTextView rtvPrevQuestion;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * The three RadiusTextView parameters have the same type, so passing them in the wrong order
   * compiles fine and quietly swaps the fields. A subclass must follow this exact order.
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityLawChallengeQuestionV20Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, ViewPager nsvpQuestion,
      RadiusTextView rtvAllQuestion, RadiusTextView rtvNextQuestion, RadiusTextView rtvPrevQuestion,
      TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.nsvpQuestion = nsvpQuestion;
    this.rtvAllQuestion = rtvAllQuestion;
    this.rtvNextQuestion = rtvNextQuestion;
    this.rtvPrevQuestion = rtvPrevQuestion;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityLawChallengeQuestionV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent lets the root's layout parameters be honoured. attachToRoot true also adds
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawChallengeQuestionV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for it as this type.
    return ViewDataBinding.<ActivityLawChallengeQuestionV20Binding>inflateInternal(inflater, R.layout.activity_law_challenge_question_v20, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawChallengeQuestionV20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawChallengeQuestionV20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout parameters stay unapplied until the caller
    // adds the view.
    return ViewDataBinding.<ActivityLawChallengeQuestionV20Binding>inflateInternal(inflater, R.layout.activity_law_challenge_question_v20, null, false, component);
  }

  /**
   * Only a root view inflated from this layout yields this binding.
   */
  public static ActivityLawChallengeQuestionV20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawChallengeQuestionV20Binding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on the view and casts it.
    return (ActivityLawChallengeQuestionV20Binding)bind(component, view, R.layout.activity_law_challenge_question_v20);
  }
}
