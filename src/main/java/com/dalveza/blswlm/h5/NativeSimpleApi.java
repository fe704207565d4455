/*
 * Answers JavaScript calls from a page in DWebView with native data and forwards one page action
 * to a CourseCategoryChoose2Popup. The getters return user info, city and area details, the
 * environment name and the status bar height, read from shared login and system stores.
 * filterCourseTypeAction parses a JSON list of course types and applies it to the popup on the
 * main thread, then replies through a CompletionHandler. Each call is guarded by checkFinish,
 * which turns false once onDestroy clears the activity and web view references or the activity is
 * finishing.
 */
package com.dalveza.blswlm.h5;

import android.webkit.JavascriptInterface;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.dalveza.blswlm.dialog.CourseCategoryChoose2Popup;
import com.dalveza.blswlm.entity.CourseTypeEntity;
import com.dalveza.blswlm.web.CompletionHandler;
import com.dalveza.blswlm.web.DWebView;
import com.belratro.common.base.BaseActivity;
import com.belratro.common.customer.ParamsMap;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemScopeUtil;

import java.util.List;

public class NativeSimpleApi {

    private static String TAG = NativeSimpleApi.class.getSimpleName();

    /**
     * Both references are nulled by onDestroy, and that is how checkFinish recognises teardown;
     * the popup stays referenced.
     */
    private BaseActivity mContext;
    private DWebView mWebView;
    private CourseCategoryChoose2Popup popup;

    public NativeSimpleApi(BaseActivity context, CourseCategoryChoose2Popup popup, DWebView webView) {
        this.mContext = context;
        this.popup = popup;
        this.mWebView = webView;
    }

    public void onDestroy() {
        mContext = null;
        mWebView = null;
    }

    /**
     * Requires a live activity and web view and an activity that is not finishing; the bridge
     * methods use it to fall back to "{}", "" or 0 instead of reading the stores.
     */
    private boolean checkFinish() {
        return mContext != null && mWebView != null && !mContext.isFinish();
    }


    @JavascriptInterface
    public String getUserInfo(Object params) {
        // Returns the stored user info as JSON, or an empty object once torn down.
        if (!checkFinish()) return "{}";
        return GsonUtils.toJson(MmkvLoginScopeUtil.getUserInfo());
    }

    @JavascriptInterface
    public String getCityInfo(Object params) {
        if (!checkFinish()) return "{}";
        // Uses areaName and areaCode for district fields plus an areaId; boxing lat and lng as
        // Double makes Gson emit numbers rather than text.
        return GsonUtils.toJson(ParamsMap.create()
                .putParam("provinceName", SystemScopeUtil.getProvinceName())
                .putParam("provinceCode", SystemScopeUtil.getProvinceCode())
                .putParam("cityName", SystemScopeUtil.getCityName())
                .putParam("cityCode", SystemScopeUtil.getCityCode())
                .putParam("areaName", SystemScopeUtil.getDistrictName())
                .putParam("areaCode", SystemScopeUtil.getDistrictCode())
                .putParam("areaName", SystemScopeUtil.getDistrictName())
                .putParam("lat", Double.valueOf(SystemScopeUtil.getLat()))
                .putParam("lng", Double.valueOf(SystemScopeUtil.getLng()))
                .putParam("areaId", SystemScopeUtil.getAreaId()));
    }

    @JavascriptInterface
    public String getEnvironmentType(Object params) {
        if (!checkFinish()) return "";
        return SystemScopeUtil.getEnvironment();
    }

    @JavascriptInterface
    public String getAreaInfo(Object params) {
        if (!checkFinish()) return "{}";
        // Uses districtCode and districtName keys and omits areaId, unlike getCityInfo.
        ParamsMap map = new ParamsMap();
        map.putParam("lat", Double.valueOf(SystemScopeUtil.getLat()));
        map.putParam("lng", Double.valueOf(SystemScopeUtil.getLng()));
        map.putParam("provinceCode", SystemScopeUtil.getProvinceCode());
        map.putParam("provinceName", SystemScopeUtil.getProvinceName());
        map.putParam("cityCode", SystemScopeUtil.getCityCode());
        map.putParam("cityName", SystemScopeUtil.getCityName());
        map.putParam("districtCode", SystemScopeUtil.getDistrictCode());
        map.putParam("districtName", SystemScopeUtil.getDistrictName());
        return GsonUtils.toJson(map);
    }

    @JavascriptInterface
    public Integer getStatusBarHeight(Object params) {
        if (!checkFinish()) return 0;
        LogUtils.e(TAG, "getStatusBarHeight", StatusBarUtil.getStatusBarHeight());
        // The pixel height is converted to dp: 96 px at density 4.0 gives (int)(96 / 4 + 0.5) =
        // 24.
        return SizeUtils.px2dp(StatusBarUtil.getStatusBarHeight());
    }

    @JavascriptInterface
    public void filterCourseTypeAction(Object params, final CompletionHandler<String> handler) {
        // A failed guard returns without completing the handler, so the page waits with no answer.
        if (!checkFinish()) return;
        // Every rejected input, whether null, blank or unparsable, gets the same error text; only
        // a parsed list gets the empty-string reply.
        if (params == null) {
            handler.complete("参数异常");
        } else {
            String str = params.toString();
            if (StringUtils.isTrimEmpty(str)) {
                handler.complete("参数异常");
            } else {
                try {
                    java.lang.reflect.Type type = new TypeToken<List<CourseTypeEntity>>() {
                    }.getType();
                    // The payload must be a JSON array matching CourseTypeEntity; any parse
                    // exception is caught below and answered as an error.
                    List<CourseTypeEntity> list = GsonUtils.fromJson(str, type);
                    // The popup is UI, so its update runs on the main handler; the null check
                    // happens when the task runs, not when it is posted.
                    ThreadUtils.getMainHandler().post(() -> {
                        if (popup != null) {
                            popup.onCategoryChange(list);
                        }
                    });
                    // The reply goes out immediately and does not wait for the posted update.
                    handler.complete("");
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.complete("参数异常");
                }
            }
        }
    }

}
