/*
 * Gives typed access to eleven views of the popup_reply_comment layout. These include a title bar,
 * the sender's avatar, name, content and time, a RadiusTextView next to them, a LoadingLayout, a
 * SmartRefreshLayout with its RecyclerView, and a bottom ConstraintLayout panel holding a second
 * RadiusTextView. inflate builds the layout and bind wraps one already inflated. The overloads
 * without a component use DataBindingUtil's default component. All paths reach ViewDataBinding's
 * inflateInternal or bind with this layout id, which returns the concrete binding that fills every
 * field.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.belratro.common.widget.LoadingLayout;
import com.dalveza.blswlm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PopupReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomInputPanel;

  @NonNull
  public final ImageView ivSendUserAvatar;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvComment;

  @NonNull
  public final RadiusTextView rtvItemZan;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvSendUserName;

  /**
   * The parameters are alphabetical, not in layout order. The concrete binding supplies them from
   * slots 10, 2, 7, 9, 8, 11, 6, 1, 4, 5 and 3 in turn. Adding a view means updating that mapping
   * in step with this list, or a cast fails or a field receives the wrong view.
   */
  protected PopupReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomInputPanel, ImageView ivSendUserAvatar, LoadingLayout loadingLayout,
      RecyclerView recycler, SmartRefreshLayout refreshLayout, RadiusTextView rtvComment,
      RadiusTextView rtvItemZan, TitleBarView titleBar, TextView tvContent, TextView tvSendTime,
      TextView tvSendUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomInputPanel = clBottomInputPanel;
    this.ivSendUserAvatar = ivSendUserAvatar;
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.rtvComment = rtvComment;
    this.rtvItemZan = rtvItemZan;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvSendTime = tvSendTime;
    this.tvSendUserName = tvSendUserName;
  }

  @NonNull
  public static PopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout params,
    // and the view is not added to it.
    return ViewDataBinding.<PopupReplyCommentBinding>inflateInternal(inflater, R.layout.popup_reply_comment, root, attachToRoot, component);
  }

  @NonNull
  public static PopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout params on the root element are not resolved against a
    // container.
    return ViewDataBinding.<PopupReplyCommentBinding>inflateInternal(inflater, R.layout.popup_reply_comment, null, false, component);
  }

  public static PopupReplyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupReplyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind selects the binding class by this layout id, so the cast holds only for a view inflated
    // from popup_reply_comment.
    return (PopupReplyCommentBinding)bind(component, view, R.layout.popup_reply_comment);
  }
}
