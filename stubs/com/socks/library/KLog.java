// Stand-in for KLog (com.socks.library): a working replacement that logs through android.util.Log.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean showLog = true;

    private KLog() {
    }

    /** Turns logging on or off; the app passes BuildConfig.DEBUG. */
    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... msgs) {
        print(Log.DEBUG, tag, join(msgs));
    }

    public static void i(Object msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, Object... msgs) {
        print(Log.INFO, tag, join(msgs));
    }

    public static void w(Object msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, Object... msgs) {
        print(Log.WARN, tag, join(msgs));
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, join(msgs));
    }

    private static String join(Object[] msgs) {
        if (msgs == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(msgs[i]);
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, Object msg) {
        if (!showLog) {
            return;
        }
        StackTraceElement caller = findCaller();
        String where = caller == null ? "" : "[" + caller.getFileName() + ":" + caller.getLineNumber() + "] ";
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, where + msg);
    }

    private static StackTraceElement findCaller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(KLog.class.getName())) {
                return element;
            }
        }
        return null;
    }
}
