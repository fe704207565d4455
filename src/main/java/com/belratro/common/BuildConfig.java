package com.belratro.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.belratro.common";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = true;
  public static final String ENVIRONMENT = "prod";
  public static final String PROD_ARTICLE_HOST = "https://articles.example";
  public static final String PROD_DEFAULT_AREA_CODE = "贵州省,520000;毕节市,520500;七星关区,520502;105.305138,27.298494";
  public static final String PROD_DEVICE_HOST = "https://device.example";
  public static final String PROD_FILE_HOST = "https://files.example";
  public static final String PROD_H5_HOST = "https://h5.example";
  public static final String PROD_MZ_SERVER_HOST = "https://prod-mz.example";
  public static final String PROD_RY_APPKEY = "PROD_RY_APPKEY_PLACEHOLDER";
  public static final String PROD_SERVER_DEFAULT_SIGN = "PROD_SERVER_SIGN_PLACEHOLDER";
  public static final String PROD_SERVER_HOST = "https://server.example";
  public static final String PROD_WATCH_SERVER_HOST = "https://watch.example";
  public static final String PROD_WEBSOCKET_HOST = "wss://server.example";
  public static final String TEST_ARTICLE_HOST = "https://articles.example";
  public static final String TEST_DEFAULT_AREA_CODE = "贵州省,520000;毕节市,520500;七星关区,520502;105.305138,27.298494";
  public static final String TEST_DEVICE_HOST = "http://test-device.example";
  public static final String TEST_FILE_HOST = "https://test-files.example";
  public static final String TEST_H5_HOST = "https://test-h5.example";
  public static final String TEST_MZ_SERVER_HOST = "https://test-mz.example";
  public static final String TEST_RY_APPKEY = "TEST_RY_APPKEY_PLACEHOLDER";
  public static final String TEST_SERVER_DEFAULT_SIGN = "TEST_SERVER_SIGN_PLACEHOLDER";
  public static final String TEST_SERVER_HOST = "https://test-server.example";
  public static final String TEST_WATCH_SERVER_HOST = "http://test-watch.example";
  public static final String TEST_WEBSOCKET_HOST = "wss://test-server.example";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
