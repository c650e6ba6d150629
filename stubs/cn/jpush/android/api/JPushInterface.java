// Stand-in for the JPush SDK (cn.jpush.android.api): there is no push service, so the device has no
// registration id and alias and badge calls have nothing to reach.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    /** The broadcast the push receiver is registered for, and the extras a delivered push carries. */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_NOTIFICATION_EXTRAS = "cn.jpush.android.NOTIFICATION_EXTRAS";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private JPushInterface() {
    }

    /** Empty: the device is not registered with a push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }
}
