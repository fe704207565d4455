/*
 * Provides typed access to the law-challenge question layout: title, image list, option grid, text
 * input, a plain view, an answer row and three answer-related text views. Static inflate overloads
 * inflate R.layout.fragment_law_challenge_question through inflateInternal and return the binding.
 * They either use the caller's parent and attach flag, or no parent. The bind overloads wrap a
 * tree that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.NonScrollRecyclerView;
import com.belratro.common.widget.NonSlidingGridView;
import com.dalveza.blswlm.R;

public abstract class FragmentLawChallengeQuestionBinding extends ViewDataBinding {
  /**
   * Text input in the layout; the subclass maps it to slot 4.
   */
  @NonNull
  public final EditText etUserClassmate;

  /**
   * Container that the subclass maps to slot 6.
   */
  @NonNull
  public final LinearLayout llAnswer;

  /**
   * NonScrollRecyclerView from the layout.
   */
  @NonNull
  public final NonScrollRecyclerView nslvImageList;

  /**
   * NonSlidingGridView from the layout.
   */
  @NonNull
  public final NonSlidingGridView nslvOptionList;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvParsing;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvYourAnswer;

  /**
   * A plain View typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The subclass supplies these nine views already cast, in this parameter order. _localFieldCount
   * tells the base class how many observables to watch.
   */
  protected FragmentLawChallengeQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etUserClassmate, LinearLayout llAnswer,
      NonScrollRecyclerView nslvImageList, NonSlidingGridView nslvOptionList,
      TextView tvCorrectAnswer, TextView tvParsing, TextView tvQuestionTitle, TextView tvYourAnswer,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserClassmate = etUserClassmate;
    this.llAnswer = llAnswer;
    this.nslvImageList = nslvImageList;
    this.nslvOptionList = nslvOptionList;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvParsing = tvParsing;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvYourAnswer = tvYourAnswer;
    this.view = view;
  }

  @NonNull
  public static FragmentLawChallengeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLawChallengeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with LayoutInflater semantics for root and attachToRoot,
    // then builds the matching binding.
    return ViewDataBinding.<FragmentLawChallengeQuestionBinding>inflateInternal(inflater, R.layout.fragment_law_challenge_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLawChallengeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLawChallengeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with its XML layout params unapplied until it is added to a
    // container.
    return ViewDataBinding.<FragmentLawChallengeQuestionBinding>inflateInternal(inflater, R.layout.fragment_law_challenge_question, null, false, component);
  }

  public static FragmentLawChallengeQuestionBinding bind(@NonNull View view) {
    // The parameter named view belongs to this static method; static code cannot reach the
    // instance field of the same name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLawChallengeQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library creates for the view, which is then cast to this
    // type.
    return (FragmentLawChallengeQuestionBinding)bind(component, view, R.layout.fragment_law_challenge_question);
  }
}
