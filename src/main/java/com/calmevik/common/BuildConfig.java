package com.calmevik.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.calmevik.common";
  public static final String BUILD_TYPE = "release";
  public static final String URL_BASE = "http://app.vendor-uk.example/mystery/";
  public static final String CALMEVIK_AICHAT_SOCKET_URL = "ws://wss-chat-prod.vendor-cn.example/";
  public static final String SSE_IP = "http://cg.vendor-uk.example/api/";
  public static final String WEI_BO_APP_KEY = "YOUR_WEIBO_APP_KEY";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
