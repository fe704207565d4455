/*
 * Connects a web page in a DWebView to native features of its WebViewActivity. JavaScript calls
 * these @JavascriptInterface methods to read stored user and location data, move through web
 * history, open native screens, place phone or video calls, scan codes, pick addresses or media,
 * pay, and save files. Android calls these methods off the main thread, so work that touches the
 * WebView or views is posted to the main handler, and each bridge method first calls checkFinish
 * so nothing runs after onDestroy or once the activity is finishing. Getters return a string
 * straight away. Asynchronous calls answer through a CompletionHandler, mostly with a JSON object
 * holding code and msg. Flows that finish in another screen keep their handler in a field until
 * the activity calls onActivityResult, payCallBack, onWebLoginResult or onSelectMediaResult.
 */
package com.dalveza.blswlm.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.ainemo.sdk.otf.MakeCallResponse;
import com.ainemo.sdk.otf.NemoSDK;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.entity.AddressInfo;
import com.dalveza.blswlm.event.UserInfoChangeEvent;
import com.dalveza.blswlm.ui.activity.address.AddressListActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolCircleDetailsActivity;
import com.dalveza.blswlm.ui.activity.circle.SchoolParentsMeetingActivity;
import com.dalveza.blswlm.ui.activity.device.DeviceInviteActivity;
import com.dalveza.blswlm.ui.activity.home.MainActivity;
import com.dalveza.blswlm.ui.activity.login.LoginActivity;
import com.dalveza.blswlm.ui.activity.search.SearchActivity;
import com.dalveza.blswlm.ui.activity.web.WebViewActivity;
import com.dalveza.blswlm.utils.QrcodeScanUtils;
import com.dalveza.blswlm.web.CompletionHandler;
import com.dalveza.blswlm.web.DWebView;
import com.dalveza.wujiangenergy.meeting.XyCallActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.entity.UserInfo;
import com.belratro.common.utils.MediaSelectUtil;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description api接口
 */
public class NativeApi {
    /**
     * Log tag for some calls; others log under literal tags such as "WebViewActivity" or
     * "NativeApi".
     */
    private static String TAG = NativeApi.class.getSimpleName();
    /**
     * Host activity, which also supplies titleBar, showToast and the pay, login and course hooks
     * used below; onDestroy sets it to null, after which checkFinish fails.
     */
    private WebViewActivity mContext;
    private DWebView mWebView;
    /**
     * Pending reply for the phone-call flow; callPhone sets it, and it is completed and cleared
     * only when the permission is denied or the confirm dialog is cancelled.
     */
    private CompletionHandler<String> callPhoneAsyncHandler;
    /**
     * Pending reply for scanning; onActivityResult completes and clears it for request code 1010.
     */
    private CompletionHandler<String> openScannerAsyncHandler;
    /**
     * Pending reply for payment; payCallBack completes it once the activity reports a pay outcome.
     */
    private CompletionHandler<String> openPayPageHandler;
    /**
     * Pending reply for address choice; onActivityResult completes and clears it for request code
     * 1020.
     */
    private CompletionHandler<String> selectAddressHandler;
    private CompletionHandler<String> openShareHandler;
    /**
     * Pending reply for web login; onWebLoginResult completes it.
     */
    private CompletionHandler<String> webLoginHandler;
    /**
     * Pending reply for media selection; onSelectMediaResult completes it.
     */
    private CompletionHandler<String> selectMediaHandler;

    /**
     * Both references must stay non-null for checkFinish to pass, so the bridge only works between
     * construction and onDestroy.
     */
    public NativeApi(WebViewActivity context, DWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * @Description 释放对页面和WebView的引用
     */
    public void onDestroy() {
        // With both references null, checkFinish returns false, so every bridge method,
        // onActivityResult and onWebLoginResult return early without completing a handler.
        mContext = null;
        mWebView = null;
    }

    /**
     * @Description 检查当前页面是否仍可用（未结束）
     */
    private boolean checkFinish() {
        // Lambdas posted to the main handler call this again, because the page may close between
        // posting and running.
        return mContext != null && mWebView != null && !mContext.isFinish();
    }

    /**
     * Serializes the stored login user to JSON. Returns "{}" once the page is closed.
     */
    @JavascriptInterface
    public String getUserInfo(Object arg) {
        if (!checkFinish()) {
            return "{}";
        }
        return GsonUtils.toJson(MmkvLoginScopeUtil.getUserInfo());
    }

    /**
     * Builds one JSON object from SystemScopeUtil with province, city and district names and
     * codes, coordinates and area id. Here the district values go under area keys, while
     * getAreaInfo uses district keys. Returns "{}" when the page is closed.
     */
    @JavascriptInterface
    public String getCityInfo(Object arg) {
        if (!checkFinish()) {
            return "{}";
        }
        return GsonUtils.toJson(ParamsMap.create().putParam("provinceName", SystemScopeUtil.getProvinceName())
                .putParam("provinceCode", SystemScopeUtil.getProvinceCode())
                .putParam("cityName", SystemScopeUtil.getCityName())
                .putParam("cityCode", SystemScopeUtil.getCityCode())
                .putParam("areaName", SystemScopeUtil.getDistrictName())
                .putParam("areaCode", SystemScopeUtil.getDistrictCode())
                .putParam("areaName", SystemScopeUtil.getDistrictName())
                .putParam("lat", SystemScopeUtil.getLat())
                .putParam("lng", SystemScopeUtil.getLng())
                .putParam("areaId", SystemScopeUtil.getAreaId()));
    }

    /**
     * Returns the environment string from SystemScopeUtil, or an empty string rather than "{}"
     * when the page is closed.
     */
    @JavascriptInterface
    public String getEnvironmentType(Object arg) {
        if (!checkFinish()) {
            return "";
        }
        return SystemScopeUtil.getEnvironment();
    }

    /**
     * Same location data as getCityInfo without the area id, with the district keyed as
     * districtCode and districtName.
     */
    @JavascriptInterface
    public String getAreaInfo(Object arg) {
        if (!checkFinish()) {
            return "{}";
        }
        return GsonUtils.toJson(new ParamsMap().putParam("lat", SystemScopeUtil.getLat())
                .putParam("lng", SystemScopeUtil.getLng())
                .putParam("provinceCode", SystemScopeUtil.getProvinceCode())
                .putParam("provinceName", SystemScopeUtil.getProvinceName())
                .putParam("cityCode", SystemScopeUtil.getCityCode())
                .putParam("cityName", SystemScopeUtil.getCityName())
                .putParam("districtCode", SystemScopeUtil.getDistrictCode())
                .putParam("districtName", SystemScopeUtil.getDistrictName()));
    }

    /**
     * Converts the status bar height from pixels to dp for the page. For example, 72 px on a
     * density-3 screen gives 24. Returns 0 when the page is closed.
     */
    @JavascriptInterface
    public Integer getStatusBarHeight(Object arg) {
        if (!checkFinish()) {
            return 0;
        }
        LogUtils.e(TAG, "getStatusBarHeight", StatusBarUtil.getStatusBarHeight());
        return SizeUtils.px2dp(StatusBarUtil.getStatusBarHeight());
    }

    /**
     * Rewinds the WebView to its first history entry, or closes the activity when there is no
     * history. Code 0 means history was rewound, 1 means the activity is closing, and -1 means
     * posting failed.
     */
    @JavascriptInterface
    public void navigateToRoot(Object arg, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (mContext != null && mWebView != null) {
            try {
                // WebView history calls must run on the main thread. The try only catches a
                // failure to post, not errors inside the lambda.
                ThreadUtils.getMainHandler().post(() -> {
                    if (!checkFinish()) {
                        return;
                    }
                    if (mWebView.canGoBack()) {
                        // Steps back by the current index to land on index 0. At index 3, for
                        // example, the step is -3.
                        mWebView.goBackOrForward(-mWebView.copyBackForwardList().getCurrentIndex());
                        handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "navigateToRoot success 返回首页面")));
                    } else {
                        // The finish is posted once more, so the handler is completed before the
                        // activity starts closing.
                        ThreadUtils.getMainHandler().post(() -> mContext.finish());
                        handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 1).putParam("msg", "navigateToRoot success 控制器关闭")));
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateToRoot 错误")));
            }
        } else {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateToRoot 失败")));
        }
    }

    /**
     * Works like navigateToRoot but steps back one entry only. Code 0 means a history step, and 1
     * means the activity is closing because there is nothing to go back to.
     */
    @JavascriptInterface
    public void navigateBack(Object arg, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (mContext != null && mWebView != null) {
            try {
                ThreadUtils.getMainHandler().post(() -> {
                    if (!checkFinish()) {
                        return;
                    }
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "navigateBack success 返回上一页面")));
                    } else {
                        ThreadUtils.getMainHandler().post(() -> mContext.finish());
                        handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 1).putParam("msg", "navigateBack success 控制器关闭")));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateBack 错误")));
            }
        } else {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateBack 失败")));
        }
    }

    /**
     * Finishes the activity on the main thread. The handler is completed only on the -1 paths, so
     * a successful close sends no reply.
     */
    @JavascriptInterface
    public void backToApp(Object arg, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (mContext != null && mWebView != null) {
            try {
                ThreadUtils.getMainHandler().post(() -> {
                    if (!checkFinish()) {
                        return;
                    }
                    mContext.finish();
                });
            } catch (Exception e) {
                e.printStackTrace();
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "backToApp 错误")));
            }
        } else {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "backToApp 失败")));
        }
    }

    /**
     * Loads the argument string as a URL in this same WebView. A null or blank argument gets code
     * -1 without posting.
     */
    @JavascriptInterface
    public void navigateTo(Object args, CompletionHandler<String> handler) {
        LogUtils.e(TAG, "navigateToPageAsync", args);
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateTo 请携带跳转参数url")));
            return;
        }
        if (mContext != null && mWebView != null) {
            try {
                ThreadUtils.getMainHandler().post(() -> {
                    if (!checkFinish()) {
                        return;
                    }
                    mWebView.loadUrl(args.toString());
                });

                // Success is reported as soon as the load is queued, before the lambda runs or the
                // page loads.
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "navigateTo 成功")));
            } catch (Exception e) {
                e.printStackTrace();
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateTo 错误")));
            }
        } else {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "navigateTo 失败")));
        }
    }

    /**
     * @Description 设置状态栏模式, 0 黑色, 1 白色，当前支持参数为黑色则状态栏字体颜色为黑色，白色为白色
     */
    @JavascriptInterface
    public void setStatusBarModel(Object args, CompletionHandler<String> handler) {
        // Parses args as an int before posting, so a non-numeric value lands in the catch and gets
        // the "non-numeric" -1 reply. Model 0 passes true to setStatusBarLightMode; 1 or any other
        // number passes false.
        LogUtils.e(TAG, "setStatusBarModel", args);
        if (!checkFinish()) {
            return;
        }
        // titleBar is checked here and again inside the posted lambda, since the activity may
        // change between the two.
        if (mContext == null || mContext.titleBar == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "setStatusBarModel 失败")));
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "setStatusBarModel失败, 请携带参数model")));
            return;
        }
        try {
            int model = Integer.parseInt(args.toString());
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                if (mContext != null && mContext.titleBar != null) {
                    mContext.titleBar.setStatusBarLightMode(model == 0);
                }
            });
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "setStatusBarModel 成功")));
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "setStatusBarModel 失败, 参数model异常非数字")));
        }
    }

    /**
     * @Description 打开登录页面
     */
    @JavascriptInterface
    public void openLoginPage(Object args, CompletionHandler<String> handler) {
        // Starts LoginActivity straight from the bridge thread and replies code 0 as soon as the
        // start call returns; it does not wait for the login outcome.
        if (!checkFinish()) {
            return;
        }
        LogUtils.e(TAG, "openLoginPage");
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "打开登录页面失败")));
            return;
        }
        try {
            ActivityUtils.startActivity(new Intent(mContext, LoginActivity.class));
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "打开登录页面成功")));
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "打开登录页面错误")));
        }
    }

    /**
     * @Description 拨打电话
     */
    @JavascriptInterface
    public void callPhone(Object args, CompletionHandler<String> handler) {
        // Starts the phone flow. It checks the number, stores the handler, and posts makeCall;
        // makeCall checks the permission and doCall asks the user to confirm. The stored handler
        // is answered only on denial or cancel.
        if (!checkFinish()) {
            return;
        }
        // Drops any handler left from an earlier call so that this call's permission or dialog
        // result cannot complete a stale one.
        callPhoneAsyncHandler = null;
        LogUtils.e(TAG, "callPhoneAsync", args);
        try {
            if (args == null || StringUtils.isTrimEmpty(args.toString())) {
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "电话号码不能为空")));
                return;
            }
            callPhoneAsyncHandler = handler;
            // Permission requests and the confirm dialog show UI, so makeCall must run on the main
            // thread.
            ThreadUtils.getMainHandler().post(() -> makeCall(args.toString()));
        } catch (Exception e) {
            callPhoneAsyncHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "呼叫异常")));
        }
    }

    /**
     * @Description 发起视频呼叫
     */
    @JavascriptInterface
    public void callXyVideo(Object args, CompletionHandler<String> handler) {
        // Places a video call through NemoSDK to the terminal number in args. Apart from the
        // empty-number and exception paths, the outcome is shown by opening XyCallActivity or by a
        // toast rather than through the handler.
        if (!checkFinish()) {
            return;
        }
        LogUtils.e(TAG, "callXyVideo", args);
        try {
            if (args == null || StringUtils.isTrimEmpty(args.toString())) {
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "终端号不能为空")));
                // Observable.just(0).observeOn(mainThread) is used here only to run the toast on
                // the main thread.
                Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(__ -> {
                    mContext.showToast("终端号不能为空");
                });
                return;
            }
            NemoSDK.getInstance().makeCall(args.toString(), "", new MakeCallResponse() {
                @Override
                public void onCallSuccess() {
                    Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(__ -> {
                        // Passes the number and the global camera-off and mute settings so the
                        // call screen starts with them.
                        Intent intent = new Intent(mContext, XyCallActivity.class);
                        intent.putExtra("number", args.toString());
                        intent.putExtra("muteVideo", SystemScopeUtil.isGlobeCloseCamera());
                        intent.putExtra("muteAudio", SystemScopeUtil.isGlobeMuteVoice());
                        mContext.startActivity(intent);
                    });
                }

                @Override
                public void onCallFail(String s, String s1) {
                    Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(__ -> {
                        // One specific failure code string gets its own toast text; every other
                        // failure shows the generic call-failed toast.
                        if (s.equals("XYSDK:919004")) {
                            mContext.showToast("密码错误");
                        } else {
                            mContext.showToast("呼叫失败");
                        }
                    });
                }
            });
        } catch (Exception e) {
            callPhoneAsyncHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "呼叫异常")));
        }
    }

    /**
     * Calls doCall at once when CALL_PHONE is already granted, otherwise requests it. A permanent
     * denial shows a toast and opens the app's permission settings page; an ordinary denial
     * answers the stored handler with -2 and clears it.
     */
    private void makeCall(String args) {
        if (!checkFinish()) {
            return;
        }
        if (XXPermissions.isGranted(mContext, Permission.CALL_PHONE)) {
            doCall(args);
        } else {
            XXPermissions.with(mContext)
                    .permission(Permission.CALL_PHONE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            doCall(args);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                mContext.showToast("请授予电话权限");
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(mContext, Permission.CALL_PHONE);
                            } else {
                                if (callPhoneAsyncHandler != null) {
                                    callPhoneAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "获取权限失败")));
                                }
                                callPhoneAsyncHandler = null;
                            }
                        }
                    });
        }
    }

    /**
     * Shows a confirm dialog with the number. Confirm dials through PhoneUtils.call; cancel
     * completes the stored handler with -2 and clears it. The dialog can be dismissed by back
     * press or an outside tap and is destroyed on dismiss.
     */
    private void doCall(String args) {
        if (!checkFinish()) {
            return;
        }
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asConfirm("系统提示", "确定要呼叫电话\n" + args, "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                PhoneUtils.call(args);
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (callPhoneAsyncHandler != null) {
                                    callPhoneAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "呼叫取消")));
                                }
                                callPhoneAsyncHandler = null;
                            }
                        }, false)
                .show();
    }

    /**
     * @Description 打开扫码页面
     */
    @JavascriptInterface
    public void openScanPage(Object args, CompletionHandler<String> handler) {
        // Stores the handler and opens the scanner for result. onActivityResult matches request
        // code 1010 to send the scanned text or a -100 failure.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "扫一扫失败")));
            return;
        }
        try {
            openScannerAsyncHandler = handler;
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                // This request code must match the 1010 branch in onActivityResult, or the stored
                // handler is never answered.
                QrcodeScanUtils.start(mContext, 1010);
            });
        } catch (Exception e) {
            openScannerAsyncHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "扫一扫异常")));
        }
    }

    /**
     * @Description 打开邀请赚积分页面
     */
    @JavascriptInterface
    public void openInvitePage(Object args, CompletionHandler<String> handler) {
        // Opens DeviceInviteActivity on the main thread. Code 0 is sent right after posting, not
        // after the screen opens.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "打开邀请赚积分页面失败")));
            return;
        }
        try {
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, DeviceInviteActivity.class));
            });
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "打开邀请赚积分页面成功")));
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "打开邀请赚积分页面异常")));
        }
    }

    /**
     * @Description 跳转到搜索页面
     */
    @JavascriptInterface
    public void jumpToSearch(Object args, CompletionHandler<String> handler) {
        // Opens SearchActivity on the main thread and replies code 0 right after posting.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "跳转搜索页面失败")));
            return;
        }
        try {
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                ActivityUtils.startActivity(new Intent(mContext, SearchActivity.class));
            });
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("msg", "跳转搜索页面成功")));
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "跳转搜索页面异常")));
        }
    }

    /**
     * @Description 打开支付页面
     */
    @JavascriptInterface
    public void openPayPage(Object args, CompletionHandler<String> handler) {
        // Stores the handler and asks the activity to show the pay-type choice for the argument
        // string; the final outcome arrives through payCallBack. Replies from this flow are plain
        // text, not code/msg JSON.
        if (!checkFinish()) {
            return;
        }
        // Forgets any handler from an earlier payment before this one replaces it.
        if (openPayPageHandler != null) {
            openPayPageHandler = null;
        }
        LogUtils.e("WebViewActivity", "openPayPage", args);
        if (mWebView == null || mContext == null) {
            if (!checkFinish()) {
                return;
            }
            handler.complete("支付失败");
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("支付失败");
            });
            return;
        }
        try {
            openPayPageHandler = handler;
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                // Validation runs inside the main-thread lambda so the failure toast can be shown
                // in the same step.
                if (args == null || StringUtils.isTrimEmpty(args.toString())) {
                    handler.complete("支付失败，参数异常");
                    mContext.showToast("支付失败，参数异常");
                    return;
                }

                mContext.showSelectPayType(args.toString());
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (!checkFinish()) {
                return;
            }
            handler.complete("支付失败");
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("支付失败");
            });
        }
    }

    /**
     * The activity calls this with the pay outcome text. It completes the handler stored by
     * openPayPage, does nothing when none is pending, and does not call checkFinish.
     */
    public void payCallBack(String msg) {
        if (openPayPageHandler != null) {
            openPayPageHandler.complete(msg);
        }
    }

    /**
     * @Description 选择地址
     */
    @JavascriptInterface
    public void selectAddress(Object args, CompletionHandler<String> handler) {
        // Opens AddressListActivity in choose mode with request code 1020. onActivityResult later
        // sends the chosen AddressInfo as data.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "选取地址失败")));
            return;
        }
        try {
            selectAddressHandler = handler;
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                ActivityUtils.startActivityForResult(mContext, new Intent(mContext, AddressListActivity.class).putExtra("isChoose", true), 1020);
            });
        } catch (Exception e) {
            selectAddressHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "选取地址异常")));
        }
    }

    /**
     * @Description 分享
     */
    @JavascriptInterface
    public void openShare(Object args, CompletionHandler<String> handler) {
        // Only shows a toast on the main thread. The handler is completed only when posting
        // throws.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "分享失败")));
            return;
        }
        try {
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("分享");
            });
        } catch (Exception e) {
            openShareHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "分享异常")));
        }
    }

    /**
     * @Description 网页登录授权
     */
    @JavascriptInterface
    public void webLogin(Object args, CompletionHandler<String> handler) {
        // Stores the handler and passes the argument string to the activity's onWebLoginRequest on
        // the main thread; the reply arrives through onWebLoginResult.
        if (!checkFinish()) {
            return;
        }
        if (mWebView == null || mContext == null) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -2).putParam("msg", "网页登录授权失败")));
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "网页登录授权参数异常")));
            return;
        }
        try {
            webLoginHandler = handler;
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.onWebLoginRequest(args.toString());
            });
        } catch (Exception e) {
            webLoginHandler = null;
            e.printStackTrace();
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "网页登录授权异常")));
        }
    }

    /**
     * Passes the argument string to the activity's openCloudCourseAction on the calling thread.
     * The handler is answered only when the argument is empty.
     */
    @JavascriptInterface
    public void openCloudCourseAction(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "参数异常")));
            return;
        }
        mContext.openCloudCourseAction(args.toString());
    }

    /**
     * Opens SchoolParentsMeetingActivity with the argument as the circleId extra. The handler is
     * answered only when the argument is empty.
     */
    @JavascriptInterface
    public void openMeetingHomeAction(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "参数异常")));
            return;
        }
        mContext.startActivity(new Intent(mContext, SchoolParentsMeetingActivity.class).putExtra("circleId", args.toString()));
    }

    /**
     * Opens SchoolCircleDetailsActivity with the argument as the circleId extra. The handler is
     * answered only when the argument is empty.
     */
    @JavascriptInterface
    public void openSchoolCircle(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "参数异常")));
            return;
        }
        mContext.startActivity(new Intent(mContext, SchoolCircleDetailsActivity.class).putExtra("circleId", args.toString()));
    }

    /**
     * @Description 保存图片到相册
     */
    @JavascriptInterface
    public void saveBase64ToThumb(Object args, CompletionHandler<String> handler) {
        // Decodes a base64 image from args and saves it to the system album as JPEG. The outcome
        // is shown as a toast; the handler is answered only for an empty argument.
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete("参数异常");
            return;
        }
        try {
            LogUtils.e("saveBase64ToThumb,args", args.toString());
            // Keeps only the text after the first comma, which drops a data URL prefix such as
            // "data:image/png;base64,". With no comma, indexOf gives -1, so +1 gives 0 and the
            // whole string is decoded.
            byte[] decode = Base64.decode(args.toString().substring(args.toString().indexOf(",") + 1), Base64.NO_WRAP);
            // A null result from save2Album counts as failure. Throwing sends it to the same "save
            // failed" toast as decode errors.
            if (ImageUtils.save2Album(BitmapFactory.decodeByteArray(decode, 0, decode.length), Bitmap.CompressFormat.JPEG) == null) {
                throw new IllegalArgumentException("image not saved");
            }
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("已保存到系统相册");
            });
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("保存失败");
            });
        }
    }

    /**
     * @Description 交由系统打开视频地址进行下载
     */
    @JavascriptInterface
    public void downloadVideo(Object args, CompletionHandler<String> handler) {
        // Hands the URL to whatever app handles ACTION_VIEW. If no app handles it, startActivity
        // throws and the catch shows the failure toast. The handler is answered only for an empty
        // argument.
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete("参数异常");
            return;
        }
        try {
            LogUtils.e("downloadVideo", "下载" + args.toString());
            Uri uri = Uri.parse(args.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("下载失败");
            });
        }
    }

    /**
     * Parses args as UserInfo JSON, stores it with its tokens and id, marks the user as logged in,
     * then opens MainActivity with isFromLogin. Errors show a toast; the handler is answered only
     * for an empty argument.
     */
    @JavascriptInterface
    public void saveUserInfo(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete("注册失败");
            return;
        }
        try {
            UserInfo userInfo = GsonUtils.fromJson(args.toString(), UserInfo.class);
            MmkvLoginScopeUtil.setUserInfo(userInfo);
            MmkvLoginScopeUtil.setToken(userInfo.getBijieAppToken());
            MmkvLoginScopeUtil.setJwtToken(userInfo.getJwtToken());
            MmkvLoginScopeUtil.setUID(userInfo.getId());
            MmkvLoginScopeUtil.setIsLogin(true);
            MmkvLoginScopeUtil.setRyToken(userInfo.getRyToken());
            ActivityUtils.startActivity(new Intent(mContext, MainActivity.class).putExtra("isFromLogin", true));
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("注册失败");
            });
        }
    }

    /**
     * Copies only avatar, nick name, real name, city and town name from the argument onto the
     * stored user, so all other stored fields keep their values. It then saves the user and posts
     * UserInfoChangeEvent for other screens. Any exception from parsing or the merge shows the
     * failure toast.
     */
    @JavascriptInterface
    public void updateUserInfo(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete("更新失败");
            return;
        }
        try {
            UserInfo userInfo = GsonUtils.fromJson(args.toString(), UserInfo.class);

            UserInfo info = MmkvLoginScopeUtil.getUserInfo();
            info.setAvatar(userInfo.getAvatar());
            info.setNickName(userInfo.getNickName());
            info.setRealName(userInfo.getRealName());
            info.setLocCity(userInfo.getLocCity());
            info.setVillagesTownsName(userInfo.getVillagesTownsName());

            MmkvLoginScopeUtil.setUserInfo(info);
            EventBus.getDefault().post(new UserInfoChangeEvent());
        } catch (Exception e) {
            e.printStackTrace();
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                mContext.showToast("更新失败");
            });
        }
    }

    /**
     * The activity calls this with the login result JSON to complete the handler stored by
     * webLogin. The handler stays stored after completing.
     */
    public void onWebLoginResult(String resultJson) {
        if (!checkFinish()) {
            return;
        }
        if (webLoginHandler != null) {
            webLoginHandler.complete(resultJson);
        }
    }

    /**
     * Parses args as a JSON map with a required size and an optional video count, then opens the
     * media picker with request code 101. The selection is sent back through onSelectMediaResult.
     */
    @JavascriptInterface
    public void selectMedia(Object args, CompletionHandler<String> handler) {
        if (!checkFinish()) {
            return;
        }
        LogUtils.e("WebViewActivity", "selectMedia", args);
        if (args == null || StringUtils.isTrimEmpty(args.toString())) {
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "选择媒体文件参数异常")));
            return;
        }
        try {
            Map<String, Object> argsMap = GsonUtils.fromJson(args.toString(), new TypeToken<Map<String, Object>>() {
            }.getType());
            if (argsMap == null) {
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "选择媒体文件参数异常")));
                return;
            }
            Object sizeObj = argsMap.get("size");
            if (sizeObj == null) {
                handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "选择媒体文件参数异常")));
                return;
            }
            // Numeric JSON values go through Number.intValue; string values such as "9" go through
            // Integer.parseInt, which throws into the catch when the text is not an integer.
            int size = sizeObj instanceof Number ? ((Number) sizeObj).intValue() : Integer.parseInt(sizeObj.toString());
            int videoSize = 0;
            Object videoObj = argsMap.get("video");
            if (videoObj != null) {
                videoSize = videoObj instanceof Number ? ((Number) videoObj).intValue() : Integer.parseInt(videoObj.toString());
            }
            int finalVideoSize = videoSize;
            selectMediaHandler = handler;
            int finalSize = size;
            ThreadUtils.getMainHandler().post(() -> {
                if (!checkFinish()) {
                    return;
                }
                // For example, {"size":9,"video":3} passes 9 and 3 to
                // selectMultipartPhotoAndVideo, and {"size":3,"video":5} passes 3 to
                // selectMultipartVideo. A missing or zero video value passes the size to
                // selectMultipartPhoto.
                if (finalVideoSize > 0) {
                    if (finalVideoSize >= finalSize) {
                        MediaSelectUtil.selectMultipartVideo(mContext, 101, finalSize, null);
                    } else {
                        MediaSelectUtil.selectMultipartPhotoAndVideo(mContext, 101, finalSize, finalVideoSize);
                    }
                } else {
                    MediaSelectUtil.selectMultipartPhoto(mContext, 101, finalSize, null);
                }
            });
        } catch (Exception e) {
            // Reached by malformed JSON or a non-numeric size or video; the stored handler is
            // dropped and this call gets -1.
            selectMediaHandler = null;
            handler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -1).putParam("msg", "选择媒体文件异常")));
        }
    }

    /**
     * Completes the handler stored by selectMedia with the activity's result JSON. It does not
     * call checkFinish, and the handler stays stored.
     */
    public void onSelectMediaResult(String resultJson) {
        if (selectMediaHandler != null) {
            selectMediaHandler.complete(resultJson);
        }
    }

    /**
     * Routes activity results by request code: 1010 answers the scanner handler and 1020 the
     * address handler. Other codes are ignored. Each branch clears its handler after replying, so
     * a later result without a new request is dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("NativeApi", "onActivityResult", requestCode, resultCode);
        if (!checkFinish()) {
            return;
        }
        if (requestCode == 1010) {
            if (openScannerAsyncHandler != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The scan result's originalValue is sent as data with code 0. A missing
                        // result or blank text gives -100.
                        HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                        if (obj != null && !StringUtils.isTrimEmpty(obj.originalValue)) {
                            openScannerAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("data", obj.originalValue).putParam("msg", "扫一扫成功")));
                        } else {
                            openScannerAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -100).putParam("msg", "扫码失败")));
                        }
                    } else {
                        openScannerAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -100).putParam("msg", "扫码失败")));
                    }
                } else {
                    // Any result code other than RESULT_OK is reported as a cancel with -100.
                    openScannerAsyncHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -100).putParam("msg", "扫码取消")));
                }
                openScannerAsyncHandler = null;
            }
        } else if (requestCode == 1020) {
            if (selectAddressHandler != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The address extra is read as a serializable AddressInfo and sent as the
                        // data field with code 0.
                        AddressInfo address = (AddressInfo) data.getSerializableExtra("address");
                        selectAddressHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", 0).putParam("data", address).putParam("msg", "选取地址成功")));
                    } else {
                        selectAddressHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -100).putParam("msg", "选取地址失败")));
                    }
                } else {
                    selectAddressHandler.complete(GsonUtils.toJson(ParamsMap.create().putParam("code", -100).putParam("msg", "扫码取消")));
                }
                selectAddressHandler = null;
            }
        }
    }
}
