/*
 * Exposes the scanner screen of activity_qrcode_scaner (a ZXingView, two RadiusTextViews and a
 * TitleBarView) as final view fields, and provides static inflate and bind factories for that
 * layout. Each factory passes R.layout.activity_qrcode_scaner to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, and the library's mapper returns the concrete subclass that locates the
 * views. Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalveza.blswlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.aries.ui.view.radius.RadiusTextView;
import com.aries.ui.view.title.TitleBarView;
import com.dalveza.blswlm.R;

public abstract class ActivityQrcodeScanerBinding extends ViewDataBinding {
  @NonNull
  public final RadiusTextView rtvFlight;

  @NonNull
  public final RadiusTextView rtvPhoto;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ZXingView zvScanner;

  /**
   * Views are taken in field-name order (rtvFlight, rtvPhoto, titleBar, zvScanner), which differs
   * from the slot order the subclass reads them in.
   */
  protected ActivityQrcodeScanerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView rtvFlight, RadiusTextView rtvPhoto, TitleBarView titleBar,
      ZXingView zvScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rtvFlight = rtvFlight;
    this.rtvPhoto = rtvPhoto;
    this.titleBar = titleBar;
    this.zvScanner = zvScanner;
  }

  @NonNull
  public static ActivityQrcodeScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, so callers need only the inflater, the parent and the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root at once; the return value is still this
    // binding.
    return ViewDataBinding.<ActivityQrcodeScanerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scaner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeScanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityQrcodeScanerBinding>inflateInternal(inflater, R.layout.activity_qrcode_scaner, null, false, component);
  }

  public static ActivityQrcodeScanerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeScanerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view tree instead of inflating one; view must be this layout's root.
    return (ActivityQrcodeScanerBinding)bind(component, view, R.layout.activity_qrcode_scaner);
  }
}
