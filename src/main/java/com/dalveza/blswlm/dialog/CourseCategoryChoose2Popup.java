/*
 * Hosts the app's H5 filter page in a web view inside a partial-shadow drop-down and returns the
 * chosen course types to the caller. onCreate binds the layout, configures the web view, registers
 * a bridge object built with this popup, and starts the load while the loading state shows. The
 * web client then moves that state to success or to an error view. onShow and onDismiss resume and
 * pause the web view, onDestroy tears it down, and onCategoryChange passes a selection to
 * PopupListener.
 */
package com.dalveza.blswlm.dialog;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.PopupCourseCategoryChoose2Binding;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.h5.NativeSimpleApi;
import com.dalveza.blswlm.web.DWebView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.base.BaseConstants;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * 筛选服务类型
 */
public class CourseCategoryChoose2Popup extends PartShadowPopupView {

    /**
     * Host activity, handed to the bridge object in onCreate.
     */
    private BaseActivity mContext;
    private PopupCourseCategoryChoose2Binding viewBinding;
    private PopupListener popupListener;
    /**
     * Bridge object for the page's script, constructed with this popup and the web view.
     */
    private NativeSimpleApi nativeApi;

    /**
     * Receives the final selection; the list can be empty (see onCategoryChange).
     */
    public interface PopupListener {
        void onSure(List<CourseTypeEntity> sites);
    }

    public CourseCategoryChoose2Popup(BaseActivity baseActivity, PopupListener listener) {
        super(baseActivity);
        this.mContext = baseActivity;
        this.popupListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The content view is the first child of the container that holds the getImplLayoutId
        // layout. Binding must come first, since every later step in onCreate goes through
        // viewBinding.
        viewBinding = DataBindingUtil.bind(attachPopupContainer.getChildAt(0));
        viewBinding.loadingLayout.setLoadingPage(R.layout.customer_web_loading);
//        webview初始化
        initWebViewSettings();
        DWebView.setWebContentsDebuggingEnabled(true);
        nativeApi = new NativeSimpleApi(mContext, this, viewBinding.webView);
        viewBinding.webView.addJavascriptObject(nativeApi, "native");
        // Reload from the error view switches back to loading first, so onPageFinished sees
        // isLoading and can show success again.
        viewBinding.loadingLayout.setOnReloadListener((v, reloadType) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            viewBinding.webView.reload();
        });
        // The loading state is shown before loadUrl because onPageFinished only switches to
        // success while the layout is still loading.
        viewBinding.loadingLayout.showLoadingStatus();
        viewBinding.webView.loadUrl(BaseConstants.getAppH5Host() + "/pages/filter/filter");
    }

    @SuppressLint({"SetJavaScriptEnabled", "UseCompatLoadingForDrawables"})
    private void initWebViewSettings() {
        WebSettings webSetting = viewBinding.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSavePassword(false);
        // No cache, so each open fetches the filter page from the network.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: mixed content compatibility mode
            webSetting.setMixedContentMode(2);
            viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Held at 100 percent so the system font-size setting does not rescale the page.
        webSetting.setTextZoom(100);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setNeedInitialFocus(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setDefaultFontSize(16);
        webSetting.setMinimumFontSize(12);
        webSetting.setGeolocationEnabled(true);
        String userAgent = webSetting.getUserAgentString();
        // The tokens are appended to the default agent string rather than replacing it, so the
        // platform part stays intact.
        userAgent = userAgent.concat(" SwlmBrowser/1.0 ").concat(" UCBrowser/11.6.4.950 ");
        webSetting.setUserAgentString(userAgent);
        viewBinding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        DWebView webView = viewBinding.webView;
        DWebView.setWebContentsDebuggingEnabled(true);
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the web view never navigates on its own. A URL is loaded
                // here only when its host matches the app H5 host, ignoring case. Anything else,
                // including a URI with no host (getHost null), is dropped silently.
                String host = Uri.parse(url).getHost();
                String appHost = Uri.parse(BaseConstants.getAppH5Host()).getHost();
                if (host != null && host.equalsIgnoreCase(appHost)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // A load error has already replaced the loading state, and it stays shown.
                if (viewBinding.loadingLayout.isLoading()) {
                    viewBinding.loadingLayout.showSuccessStatus();
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler means a page with a certificate error is not loaded.
                if (sslErrorHandler != null)
                    sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Replaces the loading view with the error view, carrying the error code and
                // description; its reload action restarts the load as set up in onCreate.
                viewBinding.loadingLayout.showEmptyStatus(i, s);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The web view is resumed and paused in step with the popup being shown and dismissed, so
        // the page is paused while hidden.
        viewBinding.webView.onResume();
    }

    @Override
    protected void onDismiss() {
        viewBinding.webView.onPause();
        super.onDismiss();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super while the binding still reaches it. Once
        // viewBinding is cleared, onShow and onDismiss would fail, so they must not run after
        // onDestroy.
        viewBinding.webView.destroy();
        super.onDestroy();
        if (viewBinding != null) {
            viewBinding = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_course_category_choose2;
    }

    /**
     * obj must not be null, since size() is called on it. For a non-empty list, for example two
     * chosen types, the popup closes first and onSure gets the two-element list once dismissWith
     * finishes. For an empty list, onSure is called at once and the popup stays open.
     */
    public void onCategoryChange(List<CourseTypeEntity> obj) {
        LogUtils.e("onCategoryChange", obj);
        if (obj.size() > 0) {
            dismissWith(() -> {
                if (popupListener != null) {
                    popupListener.onSure(obj);
                }
            });
        } else {
            if (popupListener != null) {
                popupListener.onSure(obj);
            }
        }
    }

}
