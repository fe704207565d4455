/*
 * Builds one shared Retrofit instance on first use, backed by one OkHttpClient with 40-second
 * connect, write and read timeouts. Gson parses dates in year-month-day hour:minute:second form,
 * and calls are adapted to RxJava2 types. The client is passed through RetrofitUrlManager and
 * carries a network interceptor that adds a bearer Authorization header from the stored login
 * scope. A separate, lazily built map collects device and app details.
 */
package com.belratro.common.base;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.GsonBuilder;
import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.belratro.common.utils.SystemUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 说明：Retrofit单例封装
 */
public class AppClient {

    private static final int DEFAULT_TIMEOUT = 40;//超时时间

    private static Retrofit mAppRetrofit;

    private static OkHttpClient okHttpClient;

    private AppClient() {

    }

    /**
     * 获得自己的 mApp
     */
    public static Retrofit getAppRetrofit() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops a waiting thread from building a second one; the base URL is read only
        // at this first build.
        if (mAppRetrofit == null) {
            synchronized (AppClient.class) {
                if (mAppRetrofit == null) {
                    mAppRetrofit = new Retrofit.Builder()
                            .baseUrl(BaseConstants.getAppServerUrl())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        return mAppRetrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            //增加头部信息
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            //放网络请求拦截器（不包括缓存数据）
            builder.addNetworkInterceptor(new TokenHeaderInterceptor());
            // RetrofitUrlManager.with lets request URLs be rewritten at runtime for every call
            // made through this client.
            okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
        }
        return okHttpClient;
    }

    /**
     * Volatile, so a thread that sees the non-null map outside the lock also sees its filled
     * entries.
     */
    private static volatile Map<String, Object> pubParams;

    public static Map<String, Object> getPubParams() {
        if (pubParams == null) {
            synchronized (AppClient.class) {
                if (pubParams == null) {
                    // The map is filled locally and published to the field only at the end, so no
                    // reader sees a half-filled map.
                    Map<String, Object> pubParams = new HashMap<>();
                    pubParams.put("phoneType", SystemUtil.getDeviceBrand() + "  " + SystemUtil.getSystemModel());
                    pubParams.put("system", SystemUtil.getSystemVersion());
                    pubParams.put("version", SystemUtil.getSystemVersion());
                    pubParams.put("appName", AppUtils.getAppName());
                    pubParams.put("appCode", String.valueOf(AppUtils.getAppVersionCode()));
                    pubParams.put("appVersion", AppUtils.getAppVersionName());
                    AppClient.pubParams = pubParams;
                }
            }
        }
        return pubParams;
    }

    private static class TokenHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // Two named hosts get the JWT token and every other host gets the regular token; in
            // both cases the header is added only when logged in with a non-blank token, otherwise
            // the request goes out unchanged.
            if (chain.request().url().host().equals("jwt.service.example") || chain.request().url().host().equals("jwt-prod.service.example")) {
                String token = MmkvLoginScopeUtil.getJwtToken();
                if (MmkvLoginScopeUtil.isLogin() && !StringUtils.isTrimEmpty(token)) {
                    builder.addHeader("Authorization", "Bearer " + token);
                }
            } else {
                String token = MmkvLoginScopeUtil.getToken();

                if (MmkvLoginScopeUtil.isLogin() && !StringUtils.isTrimEmpty(token)) {
                    builder.addHeader("Authorization", "Bearer " + token);
                }
            }

            // As a network interceptor, this runs for each actual network request, including
            // redirect hops, so every hop gets its header by its own host.
            return chain.proceed(builder.build());
        }
    }
}
