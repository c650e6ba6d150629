// Stand-in for the Weibo SDK (com.sina.weibo.sdk, sign-in and share service): told how registerApp went.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
