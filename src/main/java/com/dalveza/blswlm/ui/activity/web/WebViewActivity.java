/*
 * Hosts an H5 page in an X5 WebView and bridges it to native features: an object registered with
 * JavaScript as "native" lets the page ask for media upload, PC login, payment and course screens,
 * and this activity sends results back through NativeApi methods. Startup runs in order:
 * beforeSetView reads the target URL, initView configures the WebView and shows a loading page,
 * then a version text fetch decides whether to clear the WebView cache before rootUrl is loaded.
 * Back-key handling and URL overriding share isGoBack and goBackTime, so a redirect fired right
 * after a back press keeps going back. Payment uses Alipay or WeChat Pay depending on the server
 * config, and the page receives "1" on success or a message text otherwise.
 */
package com.dalveza.blswlm.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.aries.ui.widget.action.sheet.UIActionSheetDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.R;
import com.dalveza.blswlm.databinding.ActivityWebViewBinding;
import com.dalveza.blswlm.entity.CourseEntity;
import com.dalveza.blswlm.h5.NativeApi;
import com.dalveza.blswlm.mvp.web.WebViewCovenant;
import com.dalveza.blswlm.mvp.web.WebViewPresenter;
import com.dalveza.blswlm.ui.activity.course.CourseLivePreviewActivity;
import com.dalveza.blswlm.utils.CourseUtil;
import com.dalveza.blswlm.utils.UpdateAppHttpUtil;
import com.dalveza.blswlm.web.DWebView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.belratro.common.base.BaseConstants;
import com.belratro.common.base.BaseException;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.base.SingleCallback;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.LocalMediaUtil;
import com.belratro.common.utils.MediaSelectUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vector.update_app.HttpManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import tv.wanst.shouwei.event.PayConfig;
import tv.wanst.shouwei.event.PayResult;
import tv.wanst.shouwei.event.WeXinUtils;
import tv.wanst.shouwei.event.WexinPayEvent;

/**
 * Serves both as the MVP view for WebViewPresenter's upload, login, payment and course callbacks
 * and as the HttpManager callback for the version check, so onResponse and onError are where the
 * page actually starts loading.
 */
public class WebViewActivity extends BaseMvpActivity<ActivityWebViewBinding, WebViewPresenter>
        implements WebViewCovenant.MvpView, HttpManager.Callback {

    /**
     * Pending file-chooser callback from the page; it must receive exactly one value, a URI array
     * or null for cancel, and is cleared after use so it is never answered twice.
     */
    private ValueCallback<Uri[]> mValueCallbackUris;
    private String rootUrl;
    /**
     * Set by onKeyDown when a back press steps back in history; shouldOverrideUrlLoading reads it
     * and resets it on every navigation it handles.
     */
    private boolean isGoBack = false;
    /**
     * Time in milliseconds of the last such back press, compared against a 600 ms window in
     * shouldOverrideUrlLoading.
     */
    private long goBackTime = 0;

    /**
     * Created in initView and set to null at the end of onDestroy.
     */
    private NativeApi nativeApi;

    private String[] notSwipeBackUrlArray =
            {"/pages/special_topic/my_special", "/pages/special_topic/special_item_detail", "/pages/cloud_course/cloud_course_video"};

    /**
     * Requests version.txt from the H5 host; the rand parameter carries the current date string so
     * repeated requests differ and a cached copy is not returned. The answer arrives in onResponse
     * or onError, and both of them then load rootUrl.
     */
    private void getVersionText() {
        UpdateAppHttpUtil httpUtil = new UpdateAppHttpUtil();
        Date date = new Date();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("rand", date.toString());
        httpUtil.asyncGet(BaseConstants.getAppH5Host() + "/static/version.txt", paramsMap, this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers with EventBus so onWexinPayEvent receives WexinPayEvent posts.
        return true;
    }

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        // rootUrl may be null if the extra is missing; shouldOverrideUrlLoading treats a null or
        // empty rootUrl as "load every URL".
        rootUrl = getIntent().getStringExtra("url");
        LogUtils.e("beforeSetView,rootUrl", rootUrl);
        // Window-level hardware acceleration only takes effect when set before the content view is
        // attached, so it is added here rather than in initView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        return true;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // This layout stays up while the loading status shows, until onPageFinished switches to
        // success or onReceivedError to the empty state.
        viewBinding.loadingLayout.setLoadingPage(R.layout.customer_web_loading);
        /**
         * 加载设置
         */
        initWebViewSettings();

        /**
         * 设置调试
         */
        DWebView.setWebContentsDebuggingEnabled(true);

        // NativeApi receives this activity and the WebView; results from this activity reach the
        // page through its onSelectMediaResult, onWebLoginResult and payCallBack methods.
        nativeApi = new NativeApi(this, viewBinding.webView);

        /**
         * 绑定H5事件和h5交互的类
         */
        viewBinding.webView.addJavascriptObject(nativeApi, "native");

        // Retry from the error state: show the loading page again and reload; onPageStarted then
        // clears the error flag for the new attempt.
        viewBinding.loadingLayout.setOnReloadListener((v, code) -> {
            viewBinding.loadingLayout.showLoadingStatus();
            viewBinding.webView.reload();
        });
        viewBinding.loadingLayout.showLoadingStatus();
        // The page is not loaded here; loading waits until the version check finishes in
        // onResponse or onError.
        getVersionText();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: NativeApi releases its own resources, is detached from JavaScript, then
        // the WebView is destroyed before the base class finishes destroying the activity.
        if (nativeApi != null) {
            nativeApi.onDestroy();
        }
        viewBinding.webView.removeJavascriptObject("native");
        viewBinding.webView.destroy();
        super.onDestroy();
        nativeApi = null;
    }

    @Override
    protected void onPause() {
        // Keeps the WebView's pause and resume in step with the activity lifecycle.
        viewBinding.webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        viewBinding.webView.onResume();
        super.onResume();
    }

    /**
     * 设置webView的设置
     */
    @SuppressLint({"NewApi", "JavascriptInterface"})
    private void initWebViewSettings() {
        WebSettings webSettings = viewBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        viewBinding.webView.getSettings().setBuiltInZoomControls(false); // 隐藏缩放按钮
        viewBinding.webView.getSettings().setDisplayZoomControls(false); // 隐藏缩放按钮
        webSettings.setSavePassword(false);
        // Cached resources are used whenever present, even if stale; this is why onResponse clears
        // the cache when the remote version text changes.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The mixed content mode constant exists only from Lollipop, so it is set behind this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Fixes text zoom at 100 percent so the system font-size setting does not rescale page
        // text.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setBlockNetworkImage(false);
        /*设置文件权限 */
        webSettings.setAllowFileAccess(true);//设置可以访问文件  
        webSettings.setAllowFileAccessFromFileURLs(false); //file协议页面中的JS不可读取其他本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);  //file协议页面中的JS不可跨源访问
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持js打开新窗口 
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持自动调整布局  
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小  
        webSettings.setUseWideViewPort(true); // 可任意比例缩放 兼容清晰度  
        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        webSettings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式  
        webSettings.setDefaultFontSize(16); // 设置默认字体大小
        webSettings.setMinimumFontSize(12);//设置最小的字体大小
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        // Appends two extra tokens to the default user agent, which the loaded pages can read to
        // detect that they run inside this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                .concat(" SwlmBrowser/1.0 ")
                .concat(" UCBrowser/11.6.4.950 "));
        viewBinding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        /*调试模式*/
        DWebView.setWebContentsDebuggingEnabled(true);

        // loadError records whether the current load failed, so onPageFinished, which also runs
        // after an error, does not replace the error page with the success state.
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            private boolean loadError = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("shouldOverrideUrlLoading", url);
                // When rootUrl is missing or the target is rootUrl itself, load it directly and
                // drop any pending back state.
                if (TextUtils.isEmpty(rootUrl) || rootUrl.equals(url)) {
                    webView.loadUrl(url);
                    isGoBack = false;
                    return true;
                }

                // A navigation with no recent back press, or arriving 600 ms or more after it,
                // loads normally. Example: back at t=0 and a redirect at t=300 ms falls through to
                // the code below; at t=700 ms it loads.
                if (!isGoBack || System.currentTimeMillis() - goBackTime >= 600) {
                    webView.loadUrl(url);
                    isGoBack = false;
                    return true;
                }

                // 刚按过返回键后触发的跳转：继续返回而不是加载新页面
                isGoBack = false;
                // Step back once more, or close the activity when history is exhausted, so a page
                // that redirects on arrival does not push the user forward again.
                if (viewBinding.webView.canGoBack()) {
                    viewBinding.webView.goBack();
                } else {
                    finish();
                }
                return true;
            }

            /*页面加载*/
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Reset per load so a failure from an earlier attempt does not suppress the
                // success state of this one.
                loadError = false;
                viewBinding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, s, bitmap);
            }

            /*页面加载完成*/
            @Override
            public void onPageFinished(WebView webView, String s) {
                viewBinding.progressBar.setVisibility(View.GONE);
                // Success is shown only when onReceivedError did not run for this load.
                if (!loadError) {
                    viewBinding.loadingLayout.showSuccessStatus();
                }
                super.onPageFinished(webView, s);
            }

            /*页面证书错误*/
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            /*webView网络请求拦截*/
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Forwards to the URL-string overload, which returns null, so the WebView loads
                // every request itself.
                return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
            }

            /*页面加载资源*/
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            /*页面加载错误*/
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Marks the failure before showing the empty state with the error code and
                // description; the reload listener set in initView retries from there.
                loadError = true;
                viewBinding.loadingLayout.showEmptyStatus(i, s);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return null;
            }
        });
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {

            IX5WebChromeClient.CustomViewCallback mCallback;

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // Confirms alerts at once and returns true, so no dialog is shown and page script
                // continues immediately.
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress runs 0 to 100 and drives the bar that onPageStarted shows and
                // onPageFinished hides.
                viewBinding.progressBar.setProgress(i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // titleBar comes from the base activity and may be absent; a null page title
                // becomes an empty string.
                if (titleBar != null) {
                    titleBar.setTitleMainText(s == null ? "" : s);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                LogUtils.e("选择文件---------------");
                // A new chooser request while one is still pending: the old callback is answered
                // with null first, because the WebView expects every callback to get a value.
                if (mValueCallbackUris != null) {
                    mValueCallbackUris.onReceiveValue(null);
                    mValueCallbackUris = null;
                }
                // Stored until onActivityResult answers it under request code 200, the code
                // chooseFile hands to the picker; returning true tells the WebView the chooser is
                // handled.
                mValueCallbackUris = valueCallback;
                chooseFile(fileChooserParams);
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Entering full-screen video: toggle orientation, hide the WebView and show the
                // page's video view in flVideoContainer.
                fullScreen();
                viewBinding.webView.setVisibility(View.GONE);
                viewBinding.flVideoContainer.setVisibility(View.VISIBLE);
                viewBinding.flVideoContainer.addView(view);
                mCallback = customViewCallback;
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                // Leaving full screen calls the same toggle, flipping orientation back, then
                // restores the WebView and empties the container.
                fullScreen();
                viewBinding.webView.setVisibility(View.VISIBLE);
                viewBinding.flVideoContainer.setVisibility(View.GONE);
                viewBinding.flVideoContainer.removeAllViews();
                super.onHideCustomView();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps within WebView history and records when, so a redirect fired within 600 ms is
        // treated as part of the back navigation; with no history the default handling finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()) {
            isGoBack = true;
            goBackTime = System.currentTimeMillis();
            viewBinding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void fullScreen() {
        // Any orientation other than portrait, including undefined, requests portrait; portrait
        // requests landscape.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar with FLAG_FULLSCREEN; portrait clears it and forces it
        // visible again.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    private void chooseFile(WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("chooseFile", fileChooserParams.getMode(), fileChooserParams.getAcceptTypes()
                , fileChooserParams.getFilenameHint(), fileChooserParams.getTitle());

        if (fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
            if (fileChooserParams.getAcceptTypes()[0].equals("image/*")) {
                LogUtils.e("chooseFile 22222222222");
                MediaSelectUtil.selectSingleImage(mContext, 200, true);
            } else if (fileChooserParams.getAcceptTypes()[0].equals("video/*")) {
                LogUtils.e("chooseFile 33333333333");
                MediaSelectUtil.selectSingleVideo(mContext, 200, true);
            } else {
                LogUtils.e("chooseFile 444444444444");
                MediaSelectUtil.selectSingleImageVideo(mContext, 200);
            }
        } else {
            LogUtils.e("chooseFile1111111111111");
            MediaSelectUtil.selectSingleImageVideo(mContext, 200);
        }
    }

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes above 1000 are passed to NativeApi; 101 is a media selection to upload; 200
        // answers the page's file chooser.
        if (requestCode > 1000) {
            nativeApi.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 101) {
            List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
            // A non-empty selection is uploaded by the presenter, which reports through
            // onUploadFilesSuccess or onUploadFilesFailure; an empty or cancelled one is reported
            // to the page at once with code -1.
            if (localMediaList != null && localMediaList.size() > 0) {
                mvpPresenter.uploadFiles(localMediaList);
            } else {
                nativeApi.onSelectMediaResult(GsonUtils.toJson(ParamsMap.create()
                        .putParam("code", -1)
                        .putParam("msg", "取消选择媒体文件")));
            }
        } else if (requestCode == 200) {
            // Every path in this branch answers and clears mValueCallbackUris, with null when the
            // picker was cancelled or gave no usable URIs, so the WebView is not left waiting.
            if (resultCode == RESULT_OK) {
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                List<Uri> uriList = LocalMediaUtil.getReallyUris(localMediaList);
                if (uriList.size() > 0) {
                    Uri[] uris = uriList.toArray(new Uri[uriList.size()]);
                    if (mValueCallbackUris != null) {
                        mValueCallbackUris.onReceiveValue(uris);
                        mValueCallbackUris = null;
                    }
                } else {
                    if (mValueCallbackUris != null) {
                        mValueCallbackUris.onReceiveValue(null);
                        mValueCallbackUris = null;
                    }
                }
            } else {
                if (mValueCallbackUris != null) {
                    mValueCallbackUris.onReceiveValue(null);
                    mValueCallbackUris = null;
                }
            }
        }
    }

    @Override
    public void onUploadFilesSuccess(List<String> strings) {
        // Success payload for the page: code 0 with the uploaded file strings under data.
        nativeApi.onSelectMediaResult(GsonUtils.toJson(ParamsMap.create()
                .putParam("data", strings)
                .putParam("code", 0)
                .putParam("msg", "选择成功")));
    }

    @Override
    public void onUploadFilesFailure(int code, String msg) {
        nativeApi.onSelectMediaResult(GsonUtils.toJson(ParamsMap.create()
                .putParam("code", code)
                .putParam("msg", msg)));
    }

    /**
     * PC 登录
     */
    public void onWebLoginRequest(String authKey) {
        // runOnUiThread makes the presenter call run on the main thread whichever thread calls
        // this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mvpPresenter.webPcLogin(authKey);
            }
        });
    }

    @Override
    public void onWebPcLoginSuccess() {
        nativeApi.onWebLoginResult(GsonUtils.toJson(ParamsMap.create()
                .putParam("code", 0)
                .putParam("msg", "登录成功")));
    }

    @Override
    public void onWebPcLoginFailure(int code, String msg) {
        // Failure codes reach the page as non-positive numbers: 5 becomes -5, while -3 and 0 pass
        // through unchanged.
        int errorCode = code > 0 ? -code : code;
        nativeApi.onWebLoginResult(GsonUtils.toJson(ParamsMap.create()
                .putParam("code", errorCode)
                .putParam("msg", msg)));
    }

    /**
     * 获取支付配置后发起支付
     */
    @Override
    public void onGetPayConfigSuccess(PayConfig payConfig) {
        // A non-blank Alipay order string selects Alipay; otherwise the WeChat parameters from
        // getWxPay are used.
        if (!StringUtils.isTrimEmpty(payConfig.getAliPay())) {
            // payV2 blocks until the Alipay flow ends, so it runs inside an Observable registered
            // with the presenter's subscriptions; any exception becomes a BaseException carrying
            // the failure message.
            mvpPresenter.addSubscription(Observable.<Map<String, String>>create(emitter -> {
                try {
                    PayTask alipay = new PayTask(mContext);
                    Map<String, String> result = alipay.payV2(payConfig.getAliPay(), true);
                    ObservableEmitter<Map<String, String>> emitter1 = emitter;
                    emitter1.onNext(result);
                    emitter1.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new BaseException("支付失败"));
                    emitter.onComplete();
                }
            }), new SingleCallback<Map<String, String>>(this) {
                @Override
                public void onSuccess(Map<String, String> stringStringMap) {
                    PayResult payResult = new PayResult(stringStringMap);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.e("resultInfo", resultInfo);
                    LogUtils.e("resultStatus", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // The page gets "1" on success and the message text on any failure, the
                        // same convention used by onWexinPayEvent and the cancel paths.
                        nativeApi.payCallBack("1");
                    } else {
                        // Statuses other than 9000 go through onFailure, so the toast and the page
                        // get the same message as thrown errors.
                        onFailure(-1, "支付失败");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    showToast(message);
                    nativeApi.payCallBack(message);
                }
            });
        } else {
            // Registers the app, then fills PayReq from the server's wxPay map; each value is cast
            // to String, so the map must hold strings under these keys. sendReq only hands the
            // request off and does not wait for the outcome.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
            api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            PayReq request = new PayReq();
            request.appId = (String) payConfig.getWxPay().get("appid");
            request.partnerId = (String) payConfig.getWxPay().get("partnerid");
            request.prepayId = (String) payConfig.getWxPay().get("prepayid");
            request.packageValue = (String) payConfig.getWxPay().get("package");
            request.nonceStr = (String) payConfig.getWxPay().get("noncestr");
            request.timeStamp = (String) payConfig.getWxPay().get("timestamp");
            request.sign = (String) payConfig.getWxPay().get("paySign");
            request.extData = "heightVipPay";
            api.sendReq(request);
        }
    }

    @Override
    public void onCreatePayConfigFailure(int code, String msg) {
        // A failed pay config request is reported like a failed payment: a toast plus the message
        // to the page.
        showToast(msg);
        nativeApi.payCallBack(msg);
    }

    /**
     * 获取云课程详情
     */
    @Override
    public void onGetCourseDetailsSuccess(CourseEntity courseEntity) {
        // Type 3 courses open through CourseUtil's details screen; every other type opens the live
        // preview, both keyed by classroom id.
        if (courseEntity.getType() == 3) {
            CourseUtil.gotoCourseDetails(mContext, courseEntity.getClassRoomId());
        } else {
            startActivity(new Intent(mContext, CourseLivePreviewActivity.class)
                    .putExtra("id", courseEntity.getClassRoomId()));
        }
    }

    @Subscribe
    public void onWexinPayEvent(WexinPayEvent payEvent) {
        showToast(payEvent.getMessage());
        // State 0 is success and maps to "1" for the page; any other state passes its message on.
        if (payEvent.getState() == 0) {
            nativeApi.payCallBack("1");
        } else {
            nativeApi.payCallBack(payEvent.getMessage());
        }
    }

    public void showSelectPayType(String payConfig) {
        // The JSON config is parsed once here and forwarded unchanged to getPayConfig together
        // with the chosen type.
        Map<String, Object> configMap = GsonUtils.fromJson(payConfig, new TypeToken<Map<String, Object>>() {
        }.getType());

        // Bottom sheet with two payment options; outside touches and the back key are disabled, so
        // it closes only through an item or the cancel button.
        new UIActionSheetDialog.ListWeChatBuilder(mContext)
                .setTitleTextSize(16)
                .setTitleTextColorResource(R.color.color333333)
                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                .setItemsTextColorResource(R.color.color333333)
                //下拉列表中的文本左右位置
                // Gravity.CENTER_VERTICAL 设置文本垂直居中
                // Gravity.CENTER_HORIZONTAL 设置文本水平居中
                // Gravity.END  靠右开始
                // Gravity.START  靠左开始
                // Gravity.CENTER 居中
                .setItemsTextGravity(Gravity.CENTER)
                .setItemsGravity(Gravity.CENTER)
                .setItemsTextSize(15)
                //分隔线颜色
                .setItemsDividerColor(ContextCompat.getColor(mContext, R.color.colorTransparent))
                //分隔线高度
                .setItemsDividerHeight(SizeUtils.dp2px(1f))
                //要显示的选项
                .addItems(new String[]{"支付宝", "微信"})
                //取消按钮文本
                .setCancel("取消")
                //取消按钮文本对齐方式
                .setCancelGravity(Gravity.CENTER)
                //取消按钮文本大小
                .setCancelTextSize(15)
                //取消按钮文本颜色
                .setCancelTextColorResource(R.color.color666666)
                //取消按钮距离底部(顶部距离上方选项分隔线的距离)
                .setCancelMarginTop(SizeUtils.dp2px(10f))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setOnItemClickListener((dialog, view, which) -> {
                    // Item index plus one gives the pay type: index 0 (Alipay) becomes 1, index 1
                    // (WeChat) becomes 2.
                    int payType = which + 1;
                    // 判断是否安装微信
                    if (payType == 2 && !WeXinUtils.isWxAppInstalled(mContext)) {
                        // Without the WeChat app the page is told and no pay config is requested.
                        nativeApi.payCallBack("检测到您的设备上未安装微信支付，请先安装微信App!");
                        showToast("检测到您的设备上未安装微信支付，请先安装微信App!");
                        return;
                    }
                    mvpPresenter.getPayConfig(payType, configMap);
                })
                .setOnCancelListener(dialog -> {
                    // Cancelling still reports to the page, so its pending payment flow receives
                    // an answer.
                    showToast("取消支付");
                    nativeApi.payCallBack("取消支付");
                })
                .create().show();
    }

    public void openCloudCourseAction(String id) {
        // The fetched details arrive in onGetCourseDetailsSuccess, which opens the matching
        // screen.
        mvpPresenter.getCourseDetails(id);
    }

    @Override
    public void onResponse(String response) {
        // A version text different from the stored one is saved and the WebView cache cleared,
        // since LOAD_CACHE_ELSE_NETWORK would otherwise keep serving old cached files; rootUrl is
        // loaded in either case.
        if (!getLocalVersionText().equals(response)) {
            setLocalVersionText(response);
            clearCache();
        }
        viewBinding.webView.loadUrl(rootUrl);
    }

    @Override
    public void onError(String error) {
        // A failed version check still loads the page, only without clearing the cache.
        viewBinding.webView.loadUrl(rootUrl);
    }

    public String getLocalVersionText() {
        // Kept in the private webview_config preferences under "version"; the empty default means
        // the first non-empty text fetched counts as a change.
        SharedPreferences sharedPreferences = getSharedPreferences("webview_config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("version", "");
    }

    public void setLocalVersionText(String version) {
        SharedPreferences sharedPreferences = getSharedPreferences("webview_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("version", version);
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    public void clearCache() {
        // Passing true also removes the disk-cached files, not only the in-memory cache.
        viewBinding.webView.clearCache(true);
    }
}
