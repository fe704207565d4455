/*
 * Declares the view handles for the circle members screen: a search field, two recycler views each
 * with a heading text, a refresh layout, a select-all row with its check box, and a title bar. A
 * subclass sets the final fields once through the protected constructor. The static inflate and
 * bind factories produce instances for the circle members layout, and the shorter overloads pass
 * the default component.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCircleMembersBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final RecyclerView rvMembers;

  /**
   * rvMembers and rvNormal share a type, so only the constructor argument order tells them apart.
   */
  @NonNull
  public final RecyclerView rvNormal;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvNormal;

  /**
   * Parameters follow alphabetical field order, so rvMembers comes before rvNormal and tvMembers
   * before tvNormal. Swapping either pair would still compile but would expose the wrong views.
   */
  protected ActivityCircleMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAll, EditText etSearch, LinearLayout llCheckAll, RecyclerView rvMembers,
      RecyclerView rvNormal, SmartRefreshLayout srl, TitleBarView titleBar, TextView tvMembers,
      TextView tvNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.etSearch = etSearch;
    this.llCheckAll = llCheckAll;
    this.rvMembers = rvMembers;
    this.rvNormal = rvNormal;
    this.srl = srl;
    this.titleBar = titleBar;
    this.tvMembers = tvMembers;
    this.tvNormal = tvNormal;
  }

  @NonNull
  public static ActivityCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component, which may be null. inflateInternal loads
   * R.layout.activity_circle_members under root.
   */
  @NonNull
  @Deprecated
  public static ActivityCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMembersBinding>inflateInternal(inflater, R.layout.activity_circle_members, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCircleMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCircleMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCircleMembersBinding>inflateInternal(inflater, R.layout.activity_circle_members, null, false, component);
  }

  /**
   * Wraps a view already inflated from the circle members layout, using the default component.
   */
  public static ActivityCircleMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCircleMembersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCircleMembersBinding)bind(component, view, R.layout.activity_circle_members);
  }
}
