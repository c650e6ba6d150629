package com.calmevik.common.util;

import android.content.Context;

/**
 * 埋点统计入口。The analytics SDK is not part of this build: events and page sessions are written
 * to the log, under the same ids and labels the screens pass, and sent nowhere.
 */
public class UmengManageUtil {

    public static void sendEvent(Context context, String eventId) {
        LogUtil.d("event:" + eventId);
    }

    public static void sendEvent(Context context, String eventId, String label) {
        LogUtil.d("event:" + eventId + " label:" + label);
    }

    public static void onResume(Context context) {
        LogUtil.d("page resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        LogUtil.d("page pause:" + context.getClass().getSimpleName());
    }
}
