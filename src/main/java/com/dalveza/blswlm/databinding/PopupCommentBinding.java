/*
 * Binds the popup_comment layout and exposes its EditText etComment and TextView tvSend as public
 * final fields. Callers either inflate the layout through an inflate overload or wrap an existing
 * view with bind. Each overload lacking a component forwards with the default component from
 * DataBindingUtil. The library then builds whichever subclass it maps to this layout id and
 * returns it cast to this type.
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

import com.dalveza.blswlm.R;

public abstract class PopupCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvSend;

  protected PopupCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, TextView tvSend) {
    // The superclass constructor must run before the two view fields can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.tvSend = tvSend;
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root use the parent's layout params. attachToRoot decides whether
    // the tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popup_comment and creates its binding in one step.
    return ViewDataBinding.<PopupCommentBinding>inflateInternal(inflater, R.layout.popup_comment, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent, so the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<PopupCommentBinding>inflateInternal(inflater, R.layout.popup_comment, null, false, component);
  }

  public static PopupCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from popup_comment, since the binding is found by that
    // layout id.
    return (PopupCommentBinding)bind(component, view, R.layout.popup_comment);
  }
}
