package com.dalveza.blswlm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.wanst.shouwei";
  public static final String BUILD_TYPE = "release";
  public static final boolean LOG_DEBUG = false;
  public static final int VERSION_CODE = 2025072214;
  public static final String VERSION_NAME = "2.0.1";
}
