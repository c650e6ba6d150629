/*
 * Reads the charge percentage from the system battery service.
 */
package com.fenmelor.calmevik.ui.sleephelp.util;

import android.content.Context;
import android.os.BatteryManager;

/**
 * 手机电量
 */
public class BatteryInfo {

    /**
     * 当前电量百分比 (0-100)
     */
    public static int getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Returns 0 when the service is unavailable, which a caller cannot tell apart from an
        // empty battery.
        if (batteryManager == null) {
            return 0;
        }
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
