/*
 * Declares typed view fields for R.layout.activity_live_home and the factory methods that produce
 * a binding for it. A subclass passes views it has already found to the protected constructor,
 * which stores each one in the public final field of the same name. Callers get a binding either
 * by inflating the layout through an inflate overload or by wrapping an existing view with bind.
 * The shorter inflate and bind forms fill in DataBindingUtil's default component and forward to
 * the deprecated forms that take it explicitly.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.tab.CommonTabLayout;
import com.aries.ui.view.tab.SlidingTabLayout;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.lxj.xpopup.widget.LoadingView;
import com.belratro.common.widget.ClickImageView;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract: the concrete subclass decides how views are located, and ViewDataBinding supplies the
 * rebinding machinery.
 */
public abstract class ActivityLiveHomeBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so a binding exposes the same view
   * instances for its whole lifetime. The eight cl fields are separate ConstraintLayout
   * sub-containers, each reachable without a findViewById call.
   */
  public final ConstraintLayout clAnchorMemberPanel;

  public final ConstraintLayout clBeautyPanel;

  public final ConstraintLayout clBottomPanel;

  public final ConstraintLayout clExitPanel;

  public final ConstraintLayout clLoadingPanel;

  public final ConstraintLayout clMessageManagePanel;

  public final ConstraintLayout clRoomInfoPanel;

  public final ConstraintLayout clTopPanel;

  public final CommonTabLayout ctlBeautyTypeTab;

  public final FrameLayout flSurfaceContainer;

  public final ImageView ivActionCameraOpen;

  public final ImageView ivActionCameraSwitch;

  public final ImageView ivActionHostMessage;

  public final ImageView ivActionInvite;

  public final ImageView ivActionMore;

  public final ImageView ivActionVoiceSwitch;

  public final ImageView ivAnchorMemberBack;

  public final ImageView ivBgThumb;

  public final ImageView ivExitPanelBack;

  public final ImageView ivMessageManageBack;

  public final ClickImageView ivMini;

  /**
   * ClickImageView and LoadingView come from libraries outside the Android framework, so code that
   * uses these fields needs those types on its classpath.
   */
  public final LoadingView ivWaiting;

  /**
   * A Guideline is a zero-size ConstraintLayout helper used only for positioning; it is exposed
   * here like any other view with an id.
   */
  public final Guideline line1;

  public final LinearLayout llActionCameraOpen;

  public final LinearLayout llActionCameraSwitch;

  public final LinearLayout llActionHostMessage;

  public final LinearLayout llActionInvite;

  public final LinearLayout llActionMore;

  public final LinearLayout llActionVoice;

  /**
   * The four message fields come from adjacent slots 61 to 64 in ActivityLiveHomeBindingImpl.
   */
  public final LoadingLayout messageLoading;

  public final RecyclerView messageRecycler;

  public final SmartRefreshLayout messageRefresh;

  public final ClassicsFooter messageRefreshFooter;

  /**
   * The four rb fields and rgBeautyFilterGroup are plain view references; which button is checked
   * is read from the views themselves and is not tracked by this class.
   */
  public final RadioButton rbBeautyFilterLangMan;

  public final RadioButton rbBeautyFilterQingxi;

  public final RadioButton rbBeautyFilterWeiMei;

  public final RadioButton rbBeautyFilterYuanTu;

  public final RadiusEditText retMessageInput;

  public final RadioGroup rgBeautyFilterGroup;

  /**
   * Typed as ConstraintLayout, unlike ViewDataBinding.getRoot(), which returns the View handed to
   * the constructor. ActivityLiveHomeBindingImpl fills this field from slot 0, the layout's top
   * view.
   */
  public final ConstraintLayout root;

  public final RadiusTextView rtvHasInviteMsg;

  public final RadiusTextView rtvJoinUserCount;

  /**
   * sbBeautyParamProgress and tvBeautyParamValue are separate fields, and nothing in this class
   * keeps the text in step with the seek bar position.
   */
  public final SeekBar sbBeautyParamProgress;

  /**
   * stlAnchorMemberTab and vpAnchorMemberPager are independent fields; linking the tab strip to
   * the pager is left to the code that uses them.
   */
  public final SlidingTabLayout stlAnchorMemberTab;

  public final TitleBarView titleBar;

  public final TextView tvActionCameraSwitch;

  public final TextView tvActionHostMessage;

  public final TextView tvActionInvite;

  public final TextView tvActionMore;

  public final TextView tvActionScreenSwitch;

  public final TextView tvActionVoiceSwitch;

  public final TextView tvBeautyParamValue;

  public final TextView tvClose;

  public final TextView tvDetailsDesc;

  public final TextView tvDetailsDescPre;

  public final TextView tvDetailsHost;

  public final TextView tvDetailsHostPre;

  public final TextView tvDetailsNum;

  /**
   * Typed RadiusTextView rather than plain TextView like tvExitPanelLeaveLive, so radius-specific
   * methods are available without a cast.
   */
  public final RadiusTextView tvExitPanelCloseLive;

  public final TextView tvExitPanelLeaveLive;

  public final TextView tvExitPanelTitle;

  public final TextView tvLiveNumber;

  public final TextView tvLiveTitle;

  public final TextView tvMessageManageTitle;

  public final TextView tvWaitLiveTip;

  public final ViewPager vpAnchorMemberPager;

  /**
   * Parameters arrive sorted by field name, not in layout order, so a subclass must pass views in
   * exactly this sequence. _root is the View given to ViewDataBinding, while root is a separate
   * ConstraintLayout argument stored in the field of that name.
   */
  protected ActivityLiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnchorMemberPanel, ConstraintLayout clBeautyPanel,
      ConstraintLayout clBottomPanel, ConstraintLayout clExitPanel, ConstraintLayout clLoadingPanel,
      ConstraintLayout clMessageManagePanel, ConstraintLayout clRoomInfoPanel,
      ConstraintLayout clTopPanel, CommonTabLayout ctlBeautyTypeTab, FrameLayout flSurfaceContainer,
      ImageView ivActionCameraOpen, ImageView ivActionCameraSwitch, ImageView ivActionHostMessage,
      ImageView ivActionInvite, ImageView ivActionMore, ImageView ivActionVoiceSwitch,
      ImageView ivAnchorMemberBack, ImageView ivBgThumb, ImageView ivExitPanelBack,
      ImageView ivMessageManageBack, ClickImageView ivMini, LoadingView ivWaiting, Guideline line1,
      LinearLayout llActionCameraOpen, LinearLayout llActionCameraSwitch,
      LinearLayout llActionHostMessage, LinearLayout llActionInvite, LinearLayout llActionMore,
      LinearLayout llActionVoice, LoadingLayout messageLoading, RecyclerView messageRecycler,
      SmartRefreshLayout messageRefresh, ClassicsFooter messageRefreshFooter,
      RadioButton rbBeautyFilterLangMan, RadioButton rbBeautyFilterQingxi,
      RadioButton rbBeautyFilterWeiMei, RadioButton rbBeautyFilterYuanTu,
      RadiusEditText retMessageInput, RadioGroup rgBeautyFilterGroup, ConstraintLayout root,
      RadiusTextView rtvHasInviteMsg, RadiusTextView rtvJoinUserCount,
      SeekBar sbBeautyParamProgress, SlidingTabLayout stlAnchorMemberTab, TitleBarView titleBar,
      TextView tvActionCameraSwitch, TextView tvActionHostMessage, TextView tvActionInvite,
      TextView tvActionMore, TextView tvActionScreenSwitch, TextView tvActionVoiceSwitch,
      TextView tvBeautyParamValue, TextView tvClose, TextView tvDetailsDesc,
      TextView tvDetailsDescPre, TextView tvDetailsHost, TextView tvDetailsHostPre,
      TextView tvDetailsNum, RadiusTextView tvExitPanelCloseLive, TextView tvExitPanelLeaveLive,
      TextView tvExitPanelTitle, TextView tvLiveNumber, TextView tvLiveTitle,
      TextView tvMessageManageTitle, TextView tvWaitLiveTip, ViewPager vpAnchorMemberPager) {
    // super must run first; _localFieldCount sizes the base class's table of observed fields, and
    // the assignments below cannot be moved ahead of it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a parameter into the field of the same name. Swapping two parameters
    // of the same type would still compile but would wire the wrong views.
    this.clAnchorMemberPanel = clAnchorMemberPanel;
    this.clBeautyPanel = clBeautyPanel;
    this.clBottomPanel = clBottomPanel;
    this.clExitPanel = clExitPanel;
    this.clLoadingPanel = clLoadingPanel;
    this.clMessageManagePanel = clMessageManagePanel;
    this.clRoomInfoPanel = clRoomInfoPanel;
    this.clTopPanel = clTopPanel;
    this.ctlBeautyTypeTab = ctlBeautyTypeTab;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivActionCameraOpen = ivActionCameraOpen;
    this.ivActionCameraSwitch = ivActionCameraSwitch;
    this.ivActionHostMessage = ivActionHostMessage;
    this.ivActionInvite = ivActionInvite;
    this.ivActionMore = ivActionMore;
    this.ivActionVoiceSwitch = ivActionVoiceSwitch;
    this.ivAnchorMemberBack = ivAnchorMemberBack;
    this.ivBgThumb = ivBgThumb;
    this.ivExitPanelBack = ivExitPanelBack;
    this.ivMessageManageBack = ivMessageManageBack;
    this.ivMini = ivMini;
    this.ivWaiting = ivWaiting;
    this.line1 = line1;
    this.llActionCameraOpen = llActionCameraOpen;
    this.llActionCameraSwitch = llActionCameraSwitch;
    this.llActionHostMessage = llActionHostMessage;
    this.llActionInvite = llActionInvite;
    this.llActionMore = llActionMore;
    this.llActionVoice = llActionVoice;
    this.messageLoading = messageLoading;
    this.messageRecycler = messageRecycler;
    this.messageRefresh = messageRefresh;
    this.messageRefreshFooter = messageRefreshFooter;
    this.rbBeautyFilterLangMan = rbBeautyFilterLangMan;
    this.rbBeautyFilterQingxi = rbBeautyFilterQingxi;
    this.rbBeautyFilterWeiMei = rbBeautyFilterWeiMei;
    this.rbBeautyFilterYuanTu = rbBeautyFilterYuanTu;
    this.retMessageInput = retMessageInput;
    this.rgBeautyFilterGroup = rgBeautyFilterGroup;
    this.root = root;
    this.rtvHasInviteMsg = rtvHasInviteMsg;
    this.rtvJoinUserCount = rtvJoinUserCount;
    this.sbBeautyParamProgress = sbBeautyParamProgress;
    this.stlAnchorMemberTab = stlAnchorMemberTab;
    this.titleBar = titleBar;
    this.tvActionCameraSwitch = tvActionCameraSwitch;
    this.tvActionHostMessage = tvActionHostMessage;
    this.tvActionInvite = tvActionInvite;
    this.tvActionMore = tvActionMore;
    this.tvActionScreenSwitch = tvActionScreenSwitch;
    this.tvActionVoiceSwitch = tvActionVoiceSwitch;
    this.tvBeautyParamValue = tvBeautyParamValue;
    this.tvClose = tvClose;
    this.tvDetailsDesc = tvDetailsDesc;
    this.tvDetailsDescPre = tvDetailsDescPre;
    this.tvDetailsHost = tvDetailsHost;
    this.tvDetailsHostPre = tvDetailsHostPre;
    this.tvDetailsNum = tvDetailsNum;
    this.tvExitPanelCloseLive = tvExitPanelCloseLive;
    this.tvExitPanelLeaveLive = tvExitPanelLeaveLive;
    this.tvExitPanelTitle = tvExitPanelTitle;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMessageManageTitle = tvMessageManageTitle;
    this.tvWaitLiveTip = tvWaitLiveTip;
    this.vpAnchorMemberPager = vpAnchorMemberPager;
  }

  /**
   * Uses DataBindingUtil's default component; with no parent given, the inflated views are not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, following LayoutInflater's
   * usual rule.
   */
  @NonNull
  public static ActivityLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_live_home and returns its binding cast to this
    // type.
    return ViewDataBinding.<ActivityLiveHomeBinding>inflateInternal(inflater, R.layout.activity_live_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ActivityLiveHomeBinding>inflateInternal(inflater, R.layout.activity_live_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityLiveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to an ActivityLiveHomeBinding.
    return (ActivityLiveHomeBinding)bind(component, view, R.layout.activity_live_home);
  }
}
