package com.calmevik.galaxy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_APP_NAME = "Acme";
  public static final String LIBRARY_PACKAGE_NAME = "com.calmevik.galaxy";
  public static final String BUILD_TYPE = "release";
  public static final String CALMEVIK_APP_NAME = "Acme";
  public static final String COMMON_BASE_URL = "https://test-sso-server.vendor.example/sso/";
  public static final String GALAXY_BASE_URL = "http://app.vendor.example/mystery/";
  public static final String GALAXY_SSE_IP = "203.0.113.10";
  public static final String GALAXY_URL_BASE_SSE = "http://cg.vendor.example/api/";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
