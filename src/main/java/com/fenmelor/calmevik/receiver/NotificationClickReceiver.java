/*
 * Handles a notification-bar click broadcast by opening the music screen. isUIProcess picks the
 * path. If the process running this receiver is listed under the package name, MainActivity and
 * MusicActivity start together so back returns to MainActivity. Otherwise the package's launch
 * intent starts with an empty EXTRA_BUNDLE extra.
 */
package com.fenmelor.calmevik.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.ui.music.MusicActivity;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "通知栏点击");

        if (isUIProcess(context)) {
            Log.d(TAG, "the app process is alive");

            // Only the first intent carries NEW_TASK. startActivities from a non-Activity Context
            // needs it on the first intent, and MusicActivity opens in that same task.
            Intent backIntent = new Intent(context, MainActivity.class);
            backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent activityIntent = new Intent(context, MusicActivity.class);
            context.startActivities(new Intent[]{backIntent, activityIntent});
        } else {
            Log.d(TAG, "the app process is dead");

            Intent activityIntent = context.getPackageManager().
                    getLaunchIntentForPackage("com.fenmelor.calmevik");
            // NEW_TASK with RESET_TASK_IF_NEEDED starts the app the way a launcher tap would,
            // bringing an existing task forward.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle bundle = new Bundle();
            activityIntent.putExtra("EXTRA_BUNDLE", bundle);
            context.startActivity(activityIntent);
        }
    }

    /**
     * Requires both the current pid and a process name equal to the package name. A secondary
     * process of the app, whose name carries a suffix, returns false.
     */
    public boolean isUIProcess(Context context) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                manager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int appPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == appPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
