package com.selmeto.aqitv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aqi.tv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "defaultClient";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "1.0.1";
}
