/*
 * Gives final, typed access to six views of R.layout.activity_law_match_answer_question: a
 * LoadingLayout, a ViewPager, three RadiusTextViews and a TitleBarView. The field set matches
 * ActivityLawChallengeQuestionV20Binding, but every factory here uses this layout's own id. The
 * inflate overloads end in ViewDataBinding.inflateInternal, and the bind overloads resolve the
 * binding on an existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityLawMatchAnswerQuestionBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, from the view matched by id.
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
   * The subclass must pass views in this exact order. The three RadiusTextView slots share a type,
   * so a misordering still compiles but swaps the fields. _localFieldCount is the number of
   * observable fields tracked.
   */
  protected ActivityLawMatchAnswerQuestionBinding(Object _bindingComponent, View _root,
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
  public static ActivityLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the root element's layout parameters are applied. attachToRoot true also
    // inserts the view into that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id via inflateInternal and returns the binding typed as this class.
    return ViewDataBinding.<ActivityLawMatchAnswerQuestionBinding>inflateInternal(inflater, R.layout.activity_law_match_answer_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave placement and layout parameters to the caller.
    return ViewDataBinding.<ActivityLawMatchAnswerQuestionBinding>inflateInternal(inflater, R.layout.activity_law_match_answer_question, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout.
   */
  public static ActivityLawMatchAnswerQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLawMatchAnswerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view and casts it to this class.
    return (ActivityLawMatchAnswerQuestionBinding)bind(component, view, R.layout.activity_law_match_answer_question);
  }
}
