// Stand-in for the JPush SDK (cn.jpush.android.api): there is no push service, so the device has no
// registration id and alias and badge calls have nothing to reach.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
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
