/*
 * Holds the five RadiusTextView buttons of popup_competition_type as public final fields. Three of
 * them, rtvMeetingNotStart, rtvMeetingStarted and rtvMeetingEnded, are named for states; the other
 * two are named for reset and confirm actions. An instance is made by inflating the layout or by
 * binding a view inflated from it. The component-less overloads forward the library default to the
 * deprecated overloads. Whichever path is used, the data binding library creates the concrete
 * subclass tied to this layout id, and that subclass supplies the views. The fields are final, so
 * they point at the same views for the binding's lifetime.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.dalveza.blswlm.R;

public abstract class PopupCompetitionTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvConfirmSelect;

  @NonNull
  public final RadiusTextView rtvMeetingEnded;

  @NonNull
  public final RadiusTextView rtvMeetingNotStart;

  @NonNull
  public final RadiusTextView rtvMeetingStarted;

  @NonNull
  public final RadiusTextView rtvResetSelect;

  protected PopupCompetitionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvConfirmSelect, RadiusTextView rtvMeetingEnded,
      RadiusTextView rtvMeetingNotStart, RadiusTextView rtvMeetingStarted,
      RadiusTextView rtvResetSelect) {
    // ViewDataBinding is initialised first; the five buttons are stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvConfirmSelect = rtvConfirmSelect;
    this.rtvMeetingEnded = rtvMeetingEnded;
    this.rtvMeetingNotStart = rtvMeetingNotStart;
    this.rtvMeetingStarted = rtvMeetingStarted;
    this.rtvResetSelect = rtvResetSelect;
  }

  @NonNull
  public static PopupCompetitionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the popup is added to root. A null root means its XML layout params
    // are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCompetitionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_competition_type and returns the binding created for it.
    return ViewDataBinding.<PopupCompetitionTypeBinding>inflateInternal(inflater, R.layout.popup_competition_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCompetitionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCompetitionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated popup has no parent until the caller adds getRoot() to one.
    return ViewDataBinding.<PopupCompetitionTypeBinding>inflateInternal(inflater, R.layout.popup_competition_type, null, false, component);
  }

  public static PopupCompetitionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCompetitionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from popup_competition_type, since the lookup is keyed on
    // that layout id.
    return (PopupCompetitionTypeBinding)bind(component, view, R.layout.popup_competition_type);
  }
}
