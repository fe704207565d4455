package com.belratro.common.base;

import com.belratro.common.BuildConfig;
import com.belratro.common.utils.SystemScopeUtil;

/**
 * Picks the PROD_ or TEST_ value of BuildConfig by SystemScopeUtil.getEnvironment(): only "test"
 * gives the test values.
 * <p>
 * The system property blswlm.host (e.g. http://127.0.0.1:8080), when set, points every host at
 * that one address and the websocket host at the same address with ws://.
 */
public final class BaseConstants {

    private BaseConstants() {
    }

    private static boolean isTest() {
        return "test".equals(SystemScopeUtil.getEnvironment());
    }

    private static String host(String prod, String test) {
        String local = System.getProperty("blswlm.host");
        if (local != null && !local.isEmpty()) {
            return local;
        }
        return isTest() ? test : prod;
    }

    public static String getAppServerUrl() {
        return host(BuildConfig.PROD_SERVER_HOST, BuildConfig.TEST_SERVER_HOST);
    }

    public static String getAppH5Host() {
        return host(BuildConfig.PROD_H5_HOST, BuildConfig.TEST_H5_HOST);
    }

    public static String getArticleHost() {
        return host(BuildConfig.PROD_ARTICLE_HOST, BuildConfig.TEST_ARTICLE_HOST);
    }

    public static String getDeviceHost() {
        return host(BuildConfig.PROD_DEVICE_HOST, BuildConfig.TEST_DEVICE_HOST);
    }

    public static String getFileUploadHost() {
        return host(BuildConfig.PROD_FILE_HOST, BuildConfig.TEST_FILE_HOST);
    }

    public static String getMzServerHost() {
        return host(BuildConfig.PROD_MZ_SERVER_HOST, BuildConfig.TEST_MZ_SERVER_HOST);
    }

    public static String getWatchServerHost() {
        return host(BuildConfig.PROD_WATCH_SERVER_HOST, BuildConfig.TEST_WATCH_SERVER_HOST);
    }

    public static String getWebSocketHost() {
        return host(BuildConfig.PROD_WEBSOCKET_HOST, BuildConfig.TEST_WEBSOCKET_HOST).replaceFirst("^http://", "ws://");
    }

    public static String getRyAppKey() {
        return isTest() ? BuildConfig.TEST_RY_APPKEY : BuildConfig.PROD_RY_APPKEY;
    }

    /**
     * "province,code;city,code;district,code;lng,lat"
     */
    public static String getDefaultAreaCode() {
        return isTest() ? BuildConfig.TEST_DEFAULT_AREA_CODE : BuildConfig.PROD_DEFAULT_AREA_CODE;
    }

    /**
     * Key that ParamsMap.sign() appends before hashing.
     */
    public static String getServerDefaultSign() {
        return isTest() ? BuildConfig.TEST_SERVER_DEFAULT_SIGN : BuildConfig.PROD_SERVER_DEFAULT_SIGN;
    }
}
