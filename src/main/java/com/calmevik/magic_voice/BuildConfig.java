package com.calmevik.magic_voice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calmevik.magic_voice";
  public static final String BUILD_TYPE = "release";
  public static final String COMMON_BASE_URL = "https://test-sso-server.vendor.example/sso/";
  public static final String Magic_Voice_BASE_URL = "http://app.vendor.example/mystery/";

  public static final String WX_APP_ID = "YOUR_WX_APP_ID";

  public static final String Magic_Voice_URL_BASE_SSE ="http://cg.vendor.example/api/";
  public static final String APPLICATION_APP_NAME = "Vocalis";
  public static final String CALMEVIK_APP_NAME = "Vocalis";
}
