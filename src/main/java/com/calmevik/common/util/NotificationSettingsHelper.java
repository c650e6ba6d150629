package com.calmevik.common.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开本应用的系统通知设置页。
 */
public class NotificationSettingsHelper {

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
