/*
 * Holds the home tab layout's twenty views as public non-null fields and offers static ways to get
 * a binding for fragment_tab_home: inflate it, optionally into a parent, or bind a view already
 * inflated from it. The short inflate and bind forms supply DataBindingUtil's default component
 * and forward to the deprecated forms, which call ViewDataBinding's inflateInternal or bind. The
 * constructor only assigns the views a concrete subclass passes in.
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;
import com.belratro.common.widget.ClickImageView;
import com.belratro.common.widget.NonSlidingGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGamePanel;

  @NonNull
  public final ConstraintLayout clTitlePanel;

  @NonNull
  public final ClickImageView ivTitleMessage;

  @NonNull
  public final LinearLayout llNoticePanel;

  @NonNull
  public final MagicIndicator magicBottomIndicator;

  @NonNull
  public final MarqueeView mvNewsMarquee;

  @NonNull
  public final MarqueeView mvNoticeMarquee;

  @NonNull
  public final NonSlidingGridView nsgvActionMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadiusTextView rtvTitleCity;

  @NonNull
  public final RadiusTextView rtvTitleSearch;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvGameMore;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * ultraBanner is a BannerViewPager while vpBottomPage is a plain ViewPager, so each needs its
   * own adapter type.
   */
  @NonNull
  public final BannerViewPager ultraBanner;

  @NonNull
  public final ViewPager vpBottomPage;

  /**
   * Parameters come in alphabetical field order and are stored as given; the compiler will not
   * catch mixed-up arguments of the same type, such as the two ConstraintLayouts, the two
   * MarqueeViews or the five TextViews.
   */
  protected FragmentTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGamePanel, ConstraintLayout clTitlePanel, ClickImageView ivTitleMessage,
      LinearLayout llNoticePanel, MagicIndicator magicBottomIndicator, MarqueeView mvNewsMarquee,
      MarqueeView mvNoticeMarquee, NonSlidingGridView nsgvActionMenu,
      SmartRefreshLayout refreshLayout, RadiusTextView rtvTitleCity, RadiusTextView rtvTitleSearch,
      RecyclerView rvGameList, TitleBarView titleBar, TextView tvCourseMore, TextView tvGameMore,
      TextView tvGameTitle, TextView tvNewsMore, TextView tvNewsTitle, BannerViewPager ultraBanner,
      ViewPager vpBottomPage) {
    // _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clGamePanel = clGamePanel;
    this.clTitlePanel = clTitlePanel;
    this.ivTitleMessage = ivTitleMessage;
    this.llNoticePanel = llNoticePanel;
    this.magicBottomIndicator = magicBottomIndicator;
    this.mvNewsMarquee = mvNewsMarquee;
    this.mvNoticeMarquee = mvNoticeMarquee;
    this.nsgvActionMenu = nsgvActionMenu;
    this.refreshLayout = refreshLayout;
    this.rtvTitleCity = rtvTitleCity;
    this.rtvTitleSearch = rtvTitleSearch;
    this.rvGameList = rvGameList;
    this.titleBar = titleBar;
    this.tvCourseMore = tvCourseMore;
    this.tvGameMore = tvGameMore;
    this.tvGameTitle = tvGameTitle;
    this.tvNewsMore = tvNewsMore;
    this.tvNewsTitle = tvNewsTitle;
    this.ultraBanner = ultraBanner;
    this.vpBottomPage = vpBottomPage;
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; parent supplies layout parameters and gets the root added only
    // when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_tab_home through ViewDataBinding and returns its binding as this type.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not in any hierarchy until the
    // caller adds it.
    return ViewDataBinding.<FragmentTabHomeBinding>inflateInternal(inflater, R.layout.fragment_tab_home, null, false, component);
  }

  public static FragmentTabHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_tab_home, wraps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout yields a different binding type, and this cast then throws
    // ClassCastException.
    return (FragmentTabHomeBinding)bind(component, view, R.layout.fragment_tab_home);
  }
}
