package com.calmevik.common.util;

import android.util.Log;

/**
 * 日志工具：所有日志用同一个 TAG，方便在 logcat 里过滤。
 */
public class LogUtil {
    public static final String TAG = "CalmevikLog";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
