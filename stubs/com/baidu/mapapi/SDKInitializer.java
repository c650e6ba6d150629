// Stand-in for the Baidu map SDK (com.baidu.mapapi): set-up is only recorded, as the stand-in map
// needs no engine; like the SDK it refuses before the privacy terms are agreed.
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public final class SDKInitializer {
    private static boolean privacyAgreed;
    private static boolean initialized;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static void initialize(Context context) {
        if (!privacyAgreed) {
            throw new BaiduMapSDKException("the privacy terms are not agreed");
        }
        initialized = true;
    }
}
