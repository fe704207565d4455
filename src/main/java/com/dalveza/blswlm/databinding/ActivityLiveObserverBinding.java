/*
 * Gives typed access to the views of the activity_live_observer layout and creates that access in
 * two ways: by inflating the layout or by binding a view that is already inflated. The inflate
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those in turn call ViewDataBinding.inflateInternal with the layout id, and the bind
 * overloads call ViewDataBinding.bind in the same way. The constructor receives each view and
 * stores it in a public final field, so each reference stays fixed for the life of the binding.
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
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.lxj.xpopup.widget.LoadingView;
import com.belratro.common.widget.ClickImageView;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because ViewDataBinding leaves the binding work to a subclass. The static factories
 * return that subclass typed as this class, so callers reach views through these fields and never
 * look them up by id.
 */
public abstract class ActivityLiveObserverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAnchorMemberPanel;

  @NonNull
  public final ConstraintLayout clBeautyPanel;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final ConstraintLayout clExitPanel;

  @NonNull
  public final ConstraintLayout clHostActionPanel;

  @NonNull
  public final ConstraintLayout clHostInvitePopup;

  @NonNull
  public final ConstraintLayout clLoadingPanel;

  @NonNull
  public final ConstraintLayout clMessageManagePanel;

  @NonNull
  public final ConstraintLayout clObserverActionPanel;

  @NonNull
  public final ConstraintLayout clRoomInfoPanel;

  @NonNull
  public final ConstraintLayout clTopPanel;

  /**
   * Tab strip type from the aries UI library. Its tab entries and selection listener are set by
   * the code that uses the binding, not here.
   */
  @NonNull
  public final CommonTabLayout ctlBeautyTypeTab;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final ImageView ivActionApplyLive;

  @NonNull
  public final ImageView ivActionCameraOpen;

  @NonNull
  public final ImageView ivActionCameraSwitch;

  /**
   * A separate ImageView from ivActionCameraSwitch with its own constructor parameter. Code that
   * changes one of the two does not affect the other.
   */
  @NonNull
  public final ImageView ivActionCameraSwitch1;

  @NonNull
  public final ImageView ivActionEndMic;

  @NonNull
  public final ImageView ivActionHostMessage;

  @NonNull
  public final ImageView ivActionInvite;

  @NonNull
  public final ImageView ivActionMore;

  @NonNull
  public final ImageView ivActionObserverMessage;

  @NonNull
  public final ImageView ivActionVoiceSwitch;

  @NonNull
  public final ImageView ivAnchorMemberBack;

  @NonNull
  public final ImageView ivBgThumb;

  @NonNull
  public final ImageView ivExitPanelBack;

  @NonNull
  public final ImageView ivHostInvitePopupHead;

  @NonNull
  public final ImageView ivMessageManageBack;

  @NonNull
  public final ClickImageView ivMini;

  /**
   * Typed as the xpopup LoadingView, not ImageView, despite its prefix. ImageView methods are
   * therefore not available on it.
   */
  @NonNull
  public final LoadingView ivWaiting;

  /**
   * A Guideline draws nothing and only gives sibling views in its ConstraintLayout a position to
   * constrain against. Changing its visibility or content has no visible effect.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final LinearLayout llActionApplyLive;

  @NonNull
  public final LinearLayout llActionCameraOpen;

  @NonNull
  public final LinearLayout llActionCameraSwitch;

  @NonNull
  public final LinearLayout llActionEndMic;

  @NonNull
  public final LinearLayout llActionHostMessage;

  @NonNull
  public final LinearLayout llActionInvite;

  @NonNull
  public final LinearLayout llActionMemberList;

  @NonNull
  public final LinearLayout llActionMore;

  @NonNull
  public final LinearLayout llActionObserverMessage;

  @NonNull
  public final LinearLayout llActionVoice;

  /**
   * The LoadingLayout, RecyclerView, SmartRefreshLayout and ClassicsFooter below are only held
   * here. Their adapter, refresh listeners and load states are set up by the code that owns the
   * binding.
   */
  @NonNull
  public final LoadingLayout messageLoading;

  @NonNull
  public final RecyclerView messageRecycler;

  @NonNull
  public final SmartRefreshLayout messageRefresh;

  @NonNull
  public final ClassicsFooter messageRefreshFooter;

  /**
   * The four RadioButtons and rgBeautyFilterGroup are stored as unrelated fields. Which buttons
   * the group keeps mutually exclusive depends on the layout hierarchy, not on anything in this
   * class.
   */
  @NonNull
  public final RadioButton rbBeautyFilterLangMan;

  @NonNull
  public final RadioButton rbBeautyFilterQingxi;

  @NonNull
  public final RadioButton rbBeautyFilterWeiMei;

  @NonNull
  public final RadioButton rbBeautyFilterYuanTu;

  @NonNull
  public final RadiusEditText retMessageInput;

  @NonNull
  public final RadioGroup rgBeautyFilterGroup;

  /**
   * A field of its own, set from its own constructor parameter. Nothing here ties it to the _root
   * view passed to super, which getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RadiusTextView rtvJoinUserCount;

  /**
   * The SeekBar's range and change listener are not configured here. tvBeautyParamValue is just
   * another field, and nothing in this class keeps it in step with the bar.
   */
  @NonNull
  public final SeekBar sbBeautyParamProgress;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvActionApplyLive;

  @NonNull
  public final TextView tvActionCameraSwitch;

  @NonNull
  public final TextView tvActionEndMic;

  @NonNull
  public final TextView tvActionHostMessage;

  @NonNull
  public final TextView tvActionInvite;

  @NonNull
  public final TextView tvActionMemberList;

  @NonNull
  public final TextView tvActionMore;

  @NonNull
  public final TextView tvActionObserverMessage;

  @NonNull
  public final TextView tvActionScreenSwitch;

  @NonNull
  public final TextView tvActionVoiceSwitch;

  @NonNull
  public final TextView tvAnchorMemberTitle;

  @NonNull
  public final TextView tvBeautyParamValue;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDetailsDesc;

  @NonNull
  public final TextView tvDetailsDescPre;

  @NonNull
  public final TextView tvDetailsHost;

  @NonNull
  public final TextView tvDetailsHostPre;

  @NonNull
  public final TextView tvDetailsNum;

  @NonNull
  public final TextView tvExitPanelLeaveLive;

  @NonNull
  public final TextView tvExitPanelTitle;

  @NonNull
  public final TextView tvHostInviteAgree;

  @NonNull
  public final TextView tvHostInvitePopupTip;

  @NonNull
  public final TextView tvHostInviteRefuse;

  @NonNull
  public final TextView tvLiveNumber;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvMessageManageTitle;

  @NonNull
  public final TextView tvWaitLiveTip;

  /**
   * Uses the androidx.viewpager ViewPager, not ViewPager2. Pages are supplied through a
   * PagerAdapter set by the caller.
   */
  @NonNull
  public final ViewPager vpAnchorMemberPager;

  /**
   * Parameters arrive in the same order as the fields and are stored one to one. Many neighbouring
   * parameters share a type, for example the run of TextViews. Swapping two of them in a call
   * still compiles but puts a view in the wrong field, so any reordering must change the caller
   * and this list together.
   */
  protected ActivityLiveObserverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAnchorMemberPanel, ConstraintLayout clBeautyPanel,
      ConstraintLayout clBottomPanel, ConstraintLayout clExitPanel,
      ConstraintLayout clHostActionPanel, ConstraintLayout clHostInvitePopup,
      ConstraintLayout clLoadingPanel, ConstraintLayout clMessageManagePanel,
      ConstraintLayout clObserverActionPanel, ConstraintLayout clRoomInfoPanel,
      ConstraintLayout clTopPanel, CommonTabLayout ctlBeautyTypeTab,
      FrameLayout flSurfaceContainer, ImageView ivActionApplyLive, ImageView ivActionCameraOpen,
      ImageView ivActionCameraSwitch, ImageView ivActionCameraSwitch1, ImageView ivActionEndMic,
      ImageView ivActionHostMessage, ImageView ivActionInvite, ImageView ivActionMore,
      ImageView ivActionObserverMessage, ImageView ivActionVoiceSwitch,
      ImageView ivAnchorMemberBack, ImageView ivBgThumb, ImageView ivExitPanelBack,
      ImageView ivHostInvitePopupHead, ImageView ivMessageManageBack, ClickImageView ivMini,
      LoadingView ivWaiting, Guideline line1, LinearLayout llActionApplyLive,
      LinearLayout llActionCameraOpen, LinearLayout llActionCameraSwitch,
      LinearLayout llActionEndMic, LinearLayout llActionHostMessage, LinearLayout llActionInvite,
      LinearLayout llActionMemberList, LinearLayout llActionMore,
      LinearLayout llActionObserverMessage, LinearLayout llActionVoice,
      LoadingLayout messageLoading, RecyclerView messageRecycler,
      SmartRefreshLayout messageRefresh, ClassicsFooter messageRefreshFooter,
      RadioButton rbBeautyFilterLangMan, RadioButton rbBeautyFilterQingxi,
      RadioButton rbBeautyFilterWeiMei, RadioButton rbBeautyFilterYuanTu,
      RadiusEditText retMessageInput, RadioGroup rgBeautyFilterGroup, ConstraintLayout root,
      RadiusTextView rtvJoinUserCount, SeekBar sbBeautyParamProgress, TitleBarView titleBar,
      TextView tvActionApplyLive, TextView tvActionCameraSwitch, TextView tvActionEndMic,
      TextView tvActionHostMessage, TextView tvActionInvite, TextView tvActionMemberList,
      TextView tvActionMore, TextView tvActionObserverMessage, TextView tvActionScreenSwitch,
      TextView tvActionVoiceSwitch, TextView tvAnchorMemberTitle, TextView tvBeautyParamValue,
      TextView tvClose, TextView tvDetailsDesc, TextView tvDetailsDescPre, TextView tvDetailsHost,
      TextView tvDetailsHostPre, TextView tvDetailsNum, TextView tvExitPanelLeaveLive,
      TextView tvExitPanelTitle, TextView tvHostInviteAgree, TextView tvHostInvitePopupTip,
      TextView tvHostInviteRefuse, TextView tvLiveNumber, TextView tvLiveTitle,
      TextView tvMessageManageTitle, TextView tvWaitLiveTip, ViewPager vpAnchorMemberPager) {
    // Java requires super to run first. ViewDataBinding keeps _root as the view returned by
    // getRoot() and uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAnchorMemberPanel = clAnchorMemberPanel;
    this.clBeautyPanel = clBeautyPanel;
    this.clBottomPanel = clBottomPanel;
    this.clExitPanel = clExitPanel;
    this.clHostActionPanel = clHostActionPanel;
    this.clHostInvitePopup = clHostInvitePopup;
    this.clLoadingPanel = clLoadingPanel;
    this.clMessageManagePanel = clMessageManagePanel;
    this.clObserverActionPanel = clObserverActionPanel;
    this.clRoomInfoPanel = clRoomInfoPanel;
    this.clTopPanel = clTopPanel;
    this.ctlBeautyTypeTab = ctlBeautyTypeTab;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivActionApplyLive = ivActionApplyLive;
    this.ivActionCameraOpen = ivActionCameraOpen;
    this.ivActionCameraSwitch = ivActionCameraSwitch;
    this.ivActionCameraSwitch1 = ivActionCameraSwitch1;
    this.ivActionEndMic = ivActionEndMic;
    this.ivActionHostMessage = ivActionHostMessage;
    this.ivActionInvite = ivActionInvite;
    this.ivActionMore = ivActionMore;
    this.ivActionObserverMessage = ivActionObserverMessage;
    this.ivActionVoiceSwitch = ivActionVoiceSwitch;
    this.ivAnchorMemberBack = ivAnchorMemberBack;
    this.ivBgThumb = ivBgThumb;
    this.ivExitPanelBack = ivExitPanelBack;
    this.ivHostInvitePopupHead = ivHostInvitePopupHead;
    this.ivMessageManageBack = ivMessageManageBack;
    this.ivMini = ivMini;
    this.ivWaiting = ivWaiting;
    this.line1 = line1;
    this.llActionApplyLive = llActionApplyLive;
    this.llActionCameraOpen = llActionCameraOpen;
    this.llActionCameraSwitch = llActionCameraSwitch;
    this.llActionEndMic = llActionEndMic;
    this.llActionHostMessage = llActionHostMessage;
    this.llActionInvite = llActionInvite;
    this.llActionMemberList = llActionMemberList;
    this.llActionMore = llActionMore;
    this.llActionObserverMessage = llActionObserverMessage;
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
    this.rtvJoinUserCount = rtvJoinUserCount;
    this.sbBeautyParamProgress = sbBeautyParamProgress;
    this.titleBar = titleBar;
    this.tvActionApplyLive = tvActionApplyLive;
    this.tvActionCameraSwitch = tvActionCameraSwitch;
    this.tvActionEndMic = tvActionEndMic;
    this.tvActionHostMessage = tvActionHostMessage;
    this.tvActionInvite = tvActionInvite;
    this.tvActionMemberList = tvActionMemberList;
    this.tvActionMore = tvActionMore;
    this.tvActionObserverMessage = tvActionObserverMessage;
    this.tvActionScreenSwitch = tvActionScreenSwitch;
    this.tvActionVoiceSwitch = tvActionVoiceSwitch;
    this.tvAnchorMemberTitle = tvAnchorMemberTitle;
    this.tvBeautyParamValue = tvBeautyParamValue;
    this.tvClose = tvClose;
    this.tvDetailsDesc = tvDetailsDesc;
    this.tvDetailsDescPre = tvDetailsDescPre;
    this.tvDetailsHost = tvDetailsHost;
    this.tvDetailsHostPre = tvDetailsHostPre;
    this.tvDetailsNum = tvDetailsNum;
    this.tvExitPanelLeaveLive = tvExitPanelLeaveLive;
    this.tvExitPanelTitle = tvExitPanelTitle;
    this.tvHostInviteAgree = tvHostInviteAgree;
    this.tvHostInvitePopupTip = tvHostInvitePopupTip;
    this.tvHostInviteRefuse = tvHostInviteRefuse;
    this.tvLiveNumber = tvLiveNumber;
    this.tvLiveTitle = tvLiveTitle;
    this.tvMessageManageTitle = tvMessageManageTitle;
    this.tvWaitLiveTip = tvWaitLiveTip;
    this.vpAnchorMemberPager = vpAnchorMemberPager;
  }

  /**
   * Entry point for inflating into a parent without choosing a component. The default component
   * comes from DataBindingUtil.
   */
  @NonNull
  public static ActivityLiveObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument resolves to the Object overload below, so both paths end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_live_observer through the given LayoutInflater. With attachToRoot
    // true the new view hierarchy is added to root. With false, root only supplies the layout
    // parameters and the view stays detached.
    return ViewDataBinding.<ActivityLiveObserverBinding>inflateInternal(inflater, R.layout.activity_live_observer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for example when the activity then sets the binding's root view as
   * its content.
   */
  @NonNull
  public static ActivityLiveObserverBinding inflate(@NonNull LayoutInflater inflater) {
    // Also passes the default component, so this path differs from the three-argument one only by
    // having no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the layout_ attributes on the layout's top view
    // have no parent to produce layout parameters from. They take effect only once the view is
    // added to a container.
    return ViewDataBinding.<ActivityLiveObserverBinding>inflateInternal(inflater, R.layout.activity_live_observer, null, false, component);
  }

  /**
   * Use on a view inflated elsewhere from this same layout. Binding a view from another layout
   * does not produce this binding type.
   */
  public static ActivityLiveObserverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityLiveObserverBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it can build the binding for that layout. The
    // cast to this class holds only when the view was inflated from activity_live_observer.
    return (ActivityLiveObserverBinding)bind(component, view, R.layout.activity_live_observer);
  }
}
