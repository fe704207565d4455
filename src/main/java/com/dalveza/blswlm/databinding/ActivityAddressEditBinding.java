/*
 * Declares the typed view handles for the address edit form: three text inputs, a province/city
 * text view, a submit button and a title bar. A subclass constructor fills the final fields once.
 * Callers get an instance either from an inflate overload, which loads the address edit layout, or
 * from bind, which wraps a view already inflated from it. Each overload without a component
 * argument forwards to the matching deprecated one with the library's default component.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddressDetails;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etUserPhone;

  @NonNull
  public final RadiusTextView rtvSubmit;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvProvinceCity;

  /**
   * Only subclasses can call this, and they must pass every view already resolved. Since the
   * fields are final, a view handle cannot be swapped after construction.
   */
  protected ActivityAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddressDetails, EditText etUserName, EditText etUserPhone,
      RadiusTextView rtvSubmit, TitleBarView titleBar, TextView tvProvinceCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddressDetails = etAddressDetails;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.rtvSubmit = rtvSubmit;
    this.titleBar = titleBar;
    this.tvProvinceCity = tvProvinceCity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, null, false, component);
  }

  public static ActivityAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so the view must come from the address edit layout.
   */
  @Deprecated
  public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressEditBinding)bind(component, view, R.layout.activity_address_edit);
  }
}
