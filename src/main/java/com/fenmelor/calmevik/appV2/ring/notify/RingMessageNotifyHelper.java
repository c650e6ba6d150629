/*
 * Holds the persisted notification choices for the ring and decides whether an incoming
 * notification should make it vibrate. One SharedPreferences file keeps the set of selected
 * package names and the do-not-disturb flag. loadInstalledApps builds the selectable list from the
 * SMS handler plus non-system launcher apps and marks each against that set.
 * isSelectedNotification first applies the quiet windows, then matches the notification's package,
 * key or channel against the set. The permission and service helpers read the system's enabled
 * listener list and re-toggle the listener component when it is not found running.
 */
package com.fenmelor.calmevik.appV2.ring.notify;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * AiRing消息通知辅助类.
 */
public final class RingMessageNotifyHelper {

    private static final String PREF_NAME = "ai_ring_message_notify_prefs";
    private static final String KEY_SELECTED_PACKAGES = "selected_packages";
    private static final String KEY_NIGHT_DISTURB_ENABLED = "night_disturb_enabled";
    /**
     * Used both to build the component that is re-toggled and to find the service among running
     * ones, so it must match the listener service's fully qualified class name.
     */
    private static final String SERVICE_CLASS_NAME = "com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService";

    /**
     * Times are minutes since midnight: 23:00 is 1380 and 06:00 is 360, so this window wraps past
     * midnight.
     */
    private static final int NIGHT_DISTURB_START_MINUTE = 23 * 60;
    private static final int NIGHT_DISTURB_END_MINUTE = 6 * 60;
    /**
     * 12:30 is 750 and 14:00 is 840. This window is also silenced whenever the night switch is on.
     */
    private static final int LUNCH_DISTURB_START_MINUTE = 12 * 60 + 30;
    private static final int LUNCH_DISTURB_END_MINUTE = 14 * 60;

    private RingMessageNotifyHelper() {
    }

    /**
     * 是否已开启通知监听权限.
     *
     * @param context 上下文.
     * @return true为已开启.
     */
    public static boolean hasNotificationListenerPermission(Context context) {
        // The setting holds flattened component names joined by colons. Any entry belonging to
        // this app's package counts, whichever of its components it names.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        final String packageName = context.getPackageName();
        final String[] names = flat.split(":");
        for (String name : names) {
            // Entries that fail to parse come back null and are skipped.
            final ComponentName componentName = ComponentName.unflattenFromString(name);
            if (componentName != null && packageName.equals(componentName.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 加载可通知的已安装App.
     *
     * @param context 上下文.
     * @return App列表.
     */
    public static List<NotifyAppInfo> loadInstalledApps(Context context) {
        final Context appContext = context.getApplicationContext();
        final PackageManager pm = appContext.getPackageManager();
        final Set<String> selectedPkg = getSelectedPackageNames(context);
        final Set<String> addedPackages = new HashSet<>();
        final List<NotifyAppInfo> appInfoList = new ArrayList<>();

        // Runs before the launcher pass, so the SMS handler is added with smsApp true and the
        // duplicate check skips it in the launcher pass.
        addSmsAppIfNeeded(context, pm, appInfoList, addedPackages, selectedPkg);

        final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only apps with a launcher activity are offered. An app with several launcher activities
        // resolves several times but is added once.
        final List<ResolveInfo> launcherAppList = pm.queryIntentActivities(launcherIntent, 0);
        for (ResolveInfo resolveInfo : launcherAppList) {
            if (resolveInfo == null || resolveInfo.activityInfo == null || resolveInfo.activityInfo.applicationInfo == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
            // System apps are skipped here. The SMS handler above can still be added even if it is
            // a system app.
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            addAppInfo(
                    context,
                    pm,
                    appInfoList,
                    addedPackages,
                    selectedPkg,
                    applicationInfo.packageName
            );
        }

        // SMS handler first, then names in case-insensitive order, e.g. the handler, then "alpha",
        // then "Beta".
        Collections.sort(appInfoList, new Comparator<NotifyAppInfo>() {
            @Override
            public int compare(NotifyAppInfo o1, NotifyAppInfo o2) {
                if (o1.smsApp != o2.smsApp) {
                    return o1.smsApp ? -1 : 1;
                }
                return o1.appName.compareToIgnoreCase(o2.appName);
            }
        });
        return appInfoList;
    }

    private static void addSmsAppIfNeeded(
            Context context,
            PackageManager pm,
            List<NotifyAppInfo> appInfoList,
            Set<String> addedPackages,
            Set<String> selectedPackages
    ) {
        // Resolving a send-to SMS intent finds the activity that would handle texting. If nothing
        // resolves, no SMS entry is added.
        final Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:10086"));
        final ResolveInfo smsResolveInfo = pm.resolveActivity(smsIntent, 0);
        if (smsResolveInfo == null
                || smsResolveInfo.activityInfo == null
                || smsResolveInfo.activityInfo.applicationInfo == null) {
            return;
        }
        addAppInfo(
                context,
                pm,
                appInfoList,
                addedPackages,
                selectedPackages,
                smsResolveInfo.activityInfo.applicationInfo.packageName,
                true
        );
    }

    /**
     * Overload for every app that is not the SMS handler.
     */
    private static void addAppInfo(
            Context context,
            PackageManager pm,
            List<NotifyAppInfo> appInfoList,
            Set<String> addedPackages,
            Set<String> selectedPackages,
            String packageName
    ) {
        addAppInfo(context, pm, appInfoList, addedPackages, selectedPackages, packageName, false);
    }

    private static void addAppInfo(
            Context context,
            PackageManager pm,
            List<NotifyAppInfo> appInfoList,
            Set<String> addedPackages,
            Set<String> selectedPackages,
            String packageName,
            boolean smsApp
    ) {
        // Skips blank names, this app itself, and packages already in the list.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (context.getPackageName().equals(packageName)) {
            return;
        }
        // The name is marked as added before lookup, so a package whose lookup fails is not tried
        // again in the same load.
        if (!addedPackages.add(packageName)) {
            return;
        }
        // A package removed between the query and this lookup throws NameNotFoundException and is
        // left out silently.
        try {
            final ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            final Drawable icon = pm.getApplicationIcon(applicationInfo);
            final String appName = pm.getApplicationLabel(applicationInfo).toString();
            appInfoList.add(new NotifyAppInfo(
                    appName,
                    packageName,
                    selectedPackages.contains(packageName),
                    icon,
                    smsApp
            ));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * 获取已选中的App包名集合.
     *
     * @param context 上下文.
     * @return 包名集合.
     */
    public static Set<String> getSelectedPackageNames(Context context) {
        // Copies the stored set so callers can add or remove names without altering the instance
        // SharedPreferences returned. A missing key yields an empty set.
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return new HashSet<>(sharedPreferences.getStringSet(KEY_SELECTED_PACKAGES, new HashSet<String>()));
    }

    /**
     * 设置App勾选状态.
     *
     * @param context     上下文.
     * @param packageName App包名.
     * @param selected    是否选中.
     */
    public static void setPackageSelected(Context context, String packageName, boolean selected) {
        // Reads, changes and rewrites the whole set. For example, stored {a, b} with (c, true)
        // saves {a, b, c}, and with (a, false) saves {b}.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Set<String> selectedPackages = getSelectedPackageNames(context);
        if (selected) {
            selectedPackages.add(packageName);
        } else {
            selectedPackages.remove(packageName);
        }
        saveSelectedPackages(context, selectedPackages);
    }

    /**
     * 全选当前列表App.
     *
     * @param context     上下文.
     * @param appInfoList 列表数据.
     */
    public static void selectAll(Context context, List<NotifyAppInfo> appInfoList) {
        // Adds to the stored set rather than replacing it, so packages not in this list keep their
        // state. Items without a package name are neither marked nor saved.
        Set<String> selectedPackages = getSelectedPackageNames(context);
        for (NotifyAppInfo appInfo : appInfoList) {
            if (appInfo == null || TextUtils.isEmpty(appInfo.packageName)) {
                continue;
            }
            appInfo.selected = true;
            selectedPackages.add(appInfo.packageName);
        }
        saveSelectedPackages(context, selectedPackages);
    }

    /**
     * 是否开启夜间勿扰.
     *
     * @param context 上下文.
     * @return true为已开启.
     */
    public static boolean isNightDisturbEnabled(Context context) {
        return getPreferences(context).getBoolean(KEY_NIGHT_DISTURB_ENABLED, false);
    }

    /**
     * 设置夜间勿扰开关.
     *
     * @param context 上下文.
     * @param enabled true为开启.
     */
    public static void setNightDisturbEnabled(Context context, boolean enabled) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        getPreferences(context).edit().putBoolean(KEY_NIGHT_DISTURB_ENABLED, enabled).apply();
    }

    /**
     * 判断通知是否符合震动条件.
     *
     * @param context         上下文.
     * @param packageName     App包名.
     * @param notificationKey 通知key.
     * @param channelId       通知渠道ID.
     * @return true为需要震动.
     */
    public static boolean isSelectedNotification(
            Context context,
            String packageName,
            String notificationKey,
            String channelId
    ) {
        // Quiet time wins over any selection.
        if (isInNightDisturbTime(context)) {
            LogUtil.d("夜间勿扰时间不震动");
            return false;
        }
        Set<String> selectedPackages = getSelectedPackageNames(context);
        if (selectedPackages.isEmpty()) {
            // With nothing selected, no notification vibrates.
            return false;
        }
        for (String selectedPackage : selectedPackages) {
            // A selected package matches by exact package name. It also matches when it appears as
            // a whole package name in the notification key or channel id. So "com.foo" does not
            // match text containing only "com.foobar".
            if (TextUtils.equals(selectedPackage, packageName)) {
                return true;
            }
            if (containsPackage(notificationKey, selectedPackage)) {
                return true;
            }
            if (containsPackage(channelId, selectedPackage)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds packageName in text as a whole token, so the neighbouring characters must not be
     * letters, digits, underscores or dots. In "0|com.foo|12" the match at 2 ends at 9 on '|' and
     * counts. In "0|com.foobar|1" the char at 9 is 'b', so the search resumes from 3 and fails.
     */
    private static boolean containsPackage(String text, String packageName) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        int index = text.indexOf(packageName);
        while (index >= 0) {
            final int end = index + packageName.length();
            final boolean startOk = index == 0 || !isPackageNameChar(text.charAt(index - 1));
            final boolean endOk = end == text.length() || !isPackageNameChar(text.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one lets later, even overlapping, occurrences be tested.
            index = text.indexOf(packageName, index + 1);
        }
        return false;
    }

    /**
     * Dots count too, so "com.foo" inside "x.com.foo" is rejected because a dot precedes it.
     */
    private static boolean isPackageNameChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }

    private static boolean isInNightDisturbTime(Context context) {
        if (!isNightDisturbEnabled(context)) {
            return false;
        }
        // Calendar.getInstance() uses the device's default time zone. For example, 13:05 gives
        // 785, inside the lunch window.
        Calendar calendar = Calendar.getInstance();
        int currentMinute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        return isInMinuteRange(currentMinute, LUNCH_DISTURB_START_MINUTE, LUNCH_DISTURB_END_MINUTE)
                || isInMinuteRange(currentMinute, NIGHT_DISTURB_START_MINUTE, NIGHT_DISTURB_END_MINUTE);
    }

    /**
     * The end is exclusive. When start is after end, the range wraps midnight: with 1380 and 360,
     * 23:30 (1410) and 05:59 (359) are inside, but 06:00 (360) is not.
     */
    private static boolean isInMinuteRange(int currentMinute, int startMinute, int endMinute) {
        if (startMinute <= endMinute) {
            return currentMinute >= startMinute && currentMinute < endMinute;
        }
        return currentMinute >= startMinute || currentMinute < endMinute;
    }

    private static void saveSelectedPackages(Context context, Set<String> selectedPackages) {
        // Stores a fresh copy, so the caller's set does not become the instance kept by
        // preferences.
        getPreferences(context).edit()
                .putStringSet(KEY_SELECTED_PACKAGES, new HashSet<>(selectedPackages))
                .apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 尝试拉起通知监听服务.
     *
     * @param context 上下文.
     */
    public static void ensureNotificationServiceRunning(Context context) {
        Context appContext = context.getApplicationContext();
        // Without listener access the system does not bind a listener, so toggling would achieve
        // nothing.
        if (!hasNotificationListenerPermission(appContext)) {
            return;
        }
        if (isNotificationServiceRunning(appContext)) {
            return;
        }

        PackageManager pm = appContext.getPackageManager();
        ComponentName componentName = new ComponentName(
                appContext.getPackageName(),
                SERVICE_CLASS_NAME
        );
        // Disabling then re-enabling the component, with DONT_KILL_APP so the process survives,
        // makes the system see the listener as changed and bind it again.
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
        pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    private static boolean isNotificationServiceRunning(Context context) {
        // Matches by class name only, across whatever services getRunningServices reports.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> runningServiceList =
                activityManager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceList == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceList) {
            if (serviceInfo == null || serviceInfo.service == null) {
                continue;
            }
            if (SERVICE_CLASS_NAME.equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row model shared by the adapter and this helper. selected is mutable so switches can flip it
     * in place, while smsApp is read only by the sort in loadInstalledApps.
     */
    public static final class NotifyAppInfo {
        public final String appName;
        public final String packageName;
        public boolean selected;
        public final Drawable icon;
        private final boolean smsApp;

        private NotifyAppInfo(String appName, String packageName, boolean selected, Drawable icon, boolean smsApp) {
            this.appName = appName;
            this.packageName = packageName;
            this.selected = selected;
            this.icon = icon;
            this.smsApp = smsApp;
        }
    }
}
