/*
 * Exposes the views of the law match answer question layout: a question title, an image list, an
 * option grid and a text input, along with static factories. The inflate overloads pass
 * R.layout.fragment_law_match_answer_question to inflateInternal. They either use the caller's
 * parent and attach flag, or no parent with attach false. bind wraps a view tree already inflated
 * elsewhere. Component-less overloads use DataBindingUtil.getDefaultComponent.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belratro.common.widget.NonScrollRecyclerView;
import com.belratro.common.widget.NonSlidingGridView;
import com.dalveza.blswlm.R;

public abstract class FragmentLawMatchAnswerQuestionBinding extends ViewDataBinding {
  /**
   * Text input, which the subclass maps to slot 4.
   */
  @NonNull
  public final EditText etUserClassmate;

  /**
   * NonScrollRecyclerView from the layout, in slot 2.
   */
  @NonNull
  public final NonScrollRecyclerView nslvImageList;

  /**
   * NonSlidingGridView from the layout, in slot 3.
   */
  @NonNull
  public final NonSlidingGridView nslvOptionList;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The subclass passes the four views already cast, and _localFieldCount gives how many
   * observables the base class tracks.
   */
  protected FragmentLawMatchAnswerQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etUserClassmate, NonScrollRecyclerView nslvImageList,
      NonSlidingGridView nslvOptionList, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserClassmate = etUserClassmate;
    this.nslvImageList = nslvImageList;
    this.nslvOptionList = nslvOptionList;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @NonNull
  public static FragmentLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation treats root and attachToRoot as LayoutInflater does; the matching binding is then
    // created for the new tree.
    return ViewDataBinding.<FragmentLawMatchAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_law_match_answer_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLawMatchAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the root's XML layout params unapplied and the view
    // unattached.
    return ViewDataBinding.<FragmentLawMatchAnswerQuestionBinding>inflateInternal(inflater, R.layout.fragment_law_match_answer_question, null, false, component);
  }

  public static FragmentLawMatchAnswerQuestionBinding bind(@NonNull View view) {
    // The view should be this layout's root for the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLawMatchAnswerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build before the cast to this type.
    return (FragmentLawMatchAnswerQuestionBinding)bind(component, view, R.layout.fragment_law_match_answer_question);
  }
}
