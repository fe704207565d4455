/*
 * Shows a web page in a WebView under a title, with the URL and title passed as Intent extras by
 * start. beforeSetView reads the extras and initView configures the WebView. Link clicks stay
 * inside the same view. A progress bar is visible from page start to page finish. A built-in error
 * page replaces the content when the URL is blank or a load error is reported.
 */
package com.dalveza.blswlm.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dalveza.blswlm.databinding.ActivityPolicyBinding;
import com.belratro.common.base.BaseActivity;

/*隐私政策*/
public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> {

    /**
     * The only launcher shown. It stores the URL under "url" and the title under "name", which
     * beforeSetView reads back.
     */
    public static void start(Context mContext, String url, String title) {
        ActivityUtils.startActivity(new Intent(mContext, PolicyActivity.class)
                .putExtra("url", url)
                .putExtra("name", title)
        );
    }

    private String url;
    private String name;
    /**
     * The fallback page for a blank URL or a load error. It is loaded as data, so it needs no
     * network.
     */
    private String errorHtml = "<html><body><h3><br><br><br><br><br> <div align='center'> page not found !</div><h3></body></html>";

    @Override
    protected boolean beforeSetView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        // A missing title becomes "", so setTitleBar always passes a non-null string.
        name = name == null ? "" : name;
        return true;
    }

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        titleBar.setTitleMainText(name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebSettings webSettings = viewBinding.webView.getSettings();
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true); //支持缩放
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setTextZoom(100);
        //手机屏幕密度
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        //根据屏幕密度设置适应的大小
        WebSettings.ZoomDensity density = WebSettings.ZoomDensity.MEDIUM;
        // Density picks the default zoom: low-dpi screens get CLOSE, high-dpi screens get FAR, and
        // medium and every other density, such as 320 dpi, keep MEDIUM.
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                density = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                density = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                density = WebSettings.ZoomDensity.FAR;
                break;
        }
        webSettings.setDefaultZoom(density);
        viewBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells WebView the
                // load has already been handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown at each page start, including pages reached by links, and
                // hidden again when that page finishes.
                viewBinding.progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                viewBinding.progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Swapping in errorHtml starts a new load, so onPageFinished runs for the error
                // page and hides the progress bar.
                view.loadData(errorHtml, "text/html", "UTF-8");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // A null, empty or whitespace-only URL goes straight to the error page instead of calling
        // loadUrl.
        if (StringUtils.isTrimEmpty(url)) {
            viewBinding.webView.loadData(errorHtml, "text/html", "UTF-8");
        } else {
            viewBinding.webView.loadUrl(url);
        }
    }

}
