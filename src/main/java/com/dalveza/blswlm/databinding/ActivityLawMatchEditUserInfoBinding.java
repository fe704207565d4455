/*
 * Gives typed access to the 22 views of the activity_law_match_edit_user_info layout, along with
 * static factories that inflate that layout or wrap a view already inflated from it. The views are
 * eight EditTexts, three RadioButtons, six rounded linear layouts, three rounded text views, a
 * scroll LinearLayout and a title bar. The overloads without a component fill in DataBindingUtil's
 * default component and forward the call. The overloads that take a component pass the layout
 * resource id to ViewDataBinding, which builds the concrete binding. Each view field is final and
 * is set once, through the protected constructor, by the subclass.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

/**
 * Callers see only these fields and factories. The concrete subclass finds the views by id and
 * tracks whether a binding pass is pending.
 */
public abstract class ActivityLawMatchEditUserInfoBinding extends ViewDataBinding {
  /**
   * Each view field below is annotated non-null. Each is filled once, in the constructor, from a
   * view the subclass looked up by id.
   */
  @NonNull
  public final EditText etPosition;

  @NonNull
  public final EditText etTeacherName;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final EditText etUserClassmate;

  @NonNull
  public final EditText etUserCourse;

  @NonNull
  public final EditText etUserIdcard;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final LinearLayout llScrollContainer;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbStudent;

  @NonNull
  public final RadioButton rbTeacher;

  @NonNull
  public final RadiusLinearLayout rlPosition;

  @NonNull
  public final RadiusLinearLayout rlSchoolName;

  @NonNull
  public final RadiusLinearLayout rlTeacherName;

  @NonNull
  public final RadiusLinearLayout rlUnit;

  @NonNull
  public final RadiusLinearLayout rlUserClassmate;

  @NonNull
  public final RadiusLinearLayout rlUserCourse;

  @NonNull
  public final RadiusTextView rtvSave;

  @NonNull
  public final RadiusTextView rtvSchoolName;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RadiusTextView tvAddress;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. Many parameters share a type, so passing views out of this exact order still compiles but
   * puts the wrong view into a field.
   */
  protected ActivityLawMatchEditUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPosition, EditText etTeacherName, EditText etUnit,
      EditText etUserClassmate, EditText etUserCourse, EditText etUserIdcard, EditText etUserName,
      EditText etUserPhone, LinearLayout llScrollContainer, RadioButton rbOther,
      RadioButton rbStudent, RadioButton rbTeacher, RadiusLinearLayout rlPosition,
      RadiusLinearLayout rlSchoolName, RadiusLinearLayout rlTeacherName,
      RadiusLinearLayout rlUnit, RadiusLinearLayout rlUserClassmate,
      RadiusLinearLayout rlUserCourse, RadiusTextView rtvSave, RadiusTextView rtvSchoolName,
      TitleBarView titleBar, RadiusTextView tvAddress) {
    // Java requires the base constructor to run first; it records the binding component and the
    // root view before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPosition = etPosition;
    this.etTeacherName = etTeacherName;
    this.etUnit = etUnit;
    this.etUserClassmate = etUserClassmate;
    this.etUserCourse = etUserCourse;
    this.etUserIdcard = etUserIdcard;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.llScrollContainer = llScrollContainer;
    this.rbOther = rbOther;
    this.rbStudent = rbStudent;
    this.rbTeacher = rbTeacher;
    this.rlPosition = rlPosition;
    this.rlSchoolName = rlSchoolName;
    this.rlTeacherName = rlTeacherName;
    this.rlUnit = rlUnit;
    this.rlUserClassmate = rlUserClassmate;
    this.rlUserCourse = rlUserCourse;
    this.rtvSave = rtvSave;
    this.rtvSchoolName = rtvSchoolName;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
  }

  /**
   * Takes the default component from DataBindingUtil, which is null unless one was installed, then
   * uses the four-argument overload.
   */
  @NonNull
  public static ActivityLawMatchEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root. When attachToRoot is true the new hierarchy is added to root;
   * otherwise root only supplies layout parameters. The library then constructs the binding
   * registered for this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_law_match_edit_user_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root has no parent layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static ActivityLawMatchEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityLawMatchEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLawMatchEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_law_match_edit_user_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityLawMatchEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library can create the matching binding. The cast assumes the view
   * really came from this layout.
   */
  @Deprecated
  public static ActivityLawMatchEditUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLawMatchEditUserInfoBinding)bind(component, view, R.layout.activity_law_match_edit_user_info);
  }
}
