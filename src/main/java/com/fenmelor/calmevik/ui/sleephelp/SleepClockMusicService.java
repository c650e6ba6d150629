/*
 * Keeps sleep-clock music running as a foreground service. onCreate builds an ongoing notification
 * and goes to the foreground, using the media-playback type on Android Q and later. It records
 * success in isForegroundStarted so that onDestroy stops the foreground state only when it was
 * started. Clients bind, obtain the instance through MusicBinder, and call sendCLockNotification
 * and cancelCLockNotification to show or remove a separate high-importance notification with id
 * 2002. notificationManager is assigned only inside createForegroundNotification, so those two
 * methods depend on onCreate having reached that call. Both notifications open
 * SleepClockMusicPlayActivity.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.LogUtil;
import com.socks.library.KLog;

public class SleepClockMusicService extends Service {
    /**
     * Id of the foreground notification. The clock notification uses 2002, so the two never
     * replace each other.
     */
    private static final int NOTIFICATION_ID = 2001;
    private MusicBinder musicBinder = new MusicBinder();
    private NotificationManager notificationManager;
    private String notificationChannelId;


    // 添加一个标记来跟踪是否已经调用了 startForeground
    private boolean isForegroundStarted = false;
    private Notification mNotification;

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate");
        // Any failure here, such as the system refusing a foreground start, is only logged. The
        // service keeps running with isForegroundStarted left false.
        try {
            // 在服务启动时创建前台通知
            mNotification = createForegroundNotification(getString(R.string.cd_sleep_106));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, mNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, mNotification);
            }
            isForegroundStarted = true;
        } catch (Exception e) {
            LogUtil.e("test===>需要前天才可以启动前台服务：startForegroundNotification: " + e.getMessage());
        }
    }

    private Notification createForegroundNotification(String title) {
        // 创建点击通知后要启动的 Activity
        Intent notificationIntent = new Intent(SleepClockMusicService.this, SleepClockMusicPlayActivity.class);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP together with
        // SINGLE_TOP reuses an existing player instance instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability. Both notifications use
        // request code 0 with the same intent, so they share one PendingIntent that UPDATE_CURRENT
        // refreshes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12 及以上
            pendingIntent = PendingIntent.getActivity(
                    SleepClockMusicService.this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            // 旧版本
            pendingIntent = PendingIntent.getActivity(
                    SleepClockMusicService.this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }
        // Stored in a field because the clock notification methods use it later.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification 参数进行设置
        notificationChannelId = "com.fenmelor.calmevik.music_notification_channel_id_01";
        // Notification Channel 名称，App设置页面可以看见
        String notificationChannelName = getString(R.string.cd_sleep_107);
        //创建 notification channel
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Recreating a channel with an existing id does not change its importance or sound once
        // the channel exists on the device. Only the name and description are refreshed.
        notificationChannel.setDescription(title);
        notificationChannel.setVibrationPattern(null);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        if (null != notificationManager) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Builder 构造器
        NotificationCompat.Builder notificationCompatBuilder =
                new NotificationCompat.Builder(SleepClockMusicService.this, notificationChannelId);
        //设置 smallIcon
        notificationCompatBuilder.setSmallIcon(R.drawable.ic_stat_icons);
        // 设置 when
        notificationCompatBuilder.setShowWhen(false);
        /* Sets the visibility of this notification on a secure device's lock screen.
         * VISIBILITY_PUBLIC 显示完整内容
         * 表示通知的所有内容都可以显示在锁屏上。
         * 适用于公共场所或者不需要保护隐私信息的通知。
         * VISIBILITY_PRIVATE 通知中不显示敏感信息
         * 通知的部分内容会在锁屏上隐藏，只显示最小化的版本。
         * 比如通知的标题或应用图标显示，但内容部分（如消息文本）会被隐藏。
         * VISIBILITY_SECRET 完全隐藏通知内容
         * 通知内容在锁屏上完全隐藏，直到用户解锁设备才会显示完整的通知内容。
         * */
        notificationCompatBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        //标题,通知的第一行
        notificationCompatBuilder.setContentTitle(getString(R.string.app_name));
        // 正文,第二行字体小一点
        notificationCompatBuilder.setContentText(getString(R.string.app_name) + title);
        //点击意图
        notificationCompatBuilder.setContentIntent(pendingIntent);
        //设置声音
        notificationCompatBuilder.setSound(null);
        // Together with the null sound above, keeps the notification silent on versions where the
        // builder's settings apply instead of the channel's.
        notificationCompatBuilder.setVibrate(null);
        //设置时间
        notificationCompatBuilder.setWhen(System.currentTimeMillis());
        //使 Notification 不能被删除，只能调用 NotificationManager.cancelAll() 或者 NotificationManager.cancel(notificationId) 清楚
        notificationCompatBuilder.setOngoing(true);
        // Built and kept by onCreate, then passed to startForeground.
        Notification notification = notificationCompatBuilder.build();
        return notification;
    }


    /**
     * A local binder: it hands back this service instance directly, so it only works for clients
     * in the same process.
     */
    public class MusicBinder extends Binder {
        public SleepClockMusicService getService() {
            return SleepClockMusicService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, calling this
        // method again with a null intent.
        return START_STICKY;  // 或根据需要选择其他返回值
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.d("onBind");
        return musicBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        /**
         * 返回值说明：
         * 当返回 true 时，系统会在稍后调用 onRebind() 方法，重新建立绑定连接。false 则不会重新绑定。
         * 这个特性在你希望在服务不再被使用时释放资源，但在需要时重新绑定时非常有用。
         * */
        KLog.d("onUnbind");
        // The base implementation returns false, so onRebind is not called when clients bind
        // again.
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(">>SleepClockMusicService onDestroy");
        super.onDestroy();

        // 只有在已经调用 startForeground 的情况下，才可以调用 stopForeground
        if (isForegroundStarted) {
            // The removal of the notification is wrapped so that a failure here cannot interrupt
            // teardown.
            try {
                // 在服务销毁时停止前台服务并移除通知
                stopForeground(true);
            } catch (Exception e) {
                LogUtil.e("stopForeground 失败: " + e.getMessage());
            }

        }
    }


    /**
     * Shows the clock notification on its own channel. It repeats the intent setup of the
     * foreground notification, so tapping it also opens the player activity.
     */
    public void sendCLockNotification() {
        // 创建点击通知后要启动的 Activity
        Intent notificationIntent = new Intent(SleepClockMusicService.this, SleepClockMusicPlayActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12 及以上
            pendingIntent = PendingIntent.getActivity(
                    SleepClockMusicService.this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            // 旧版本
            pendingIntent = PendingIntent.getActivity(
                    SleepClockMusicService.this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }

        // Notification 参数进行设置
        String notificationChannelId = "com.fenmelor.calmevik.clock_notification_channel_id_01";
        // Notification Channel 名称，App设置页面可以看见
        String notificationChannelName = getString(R.string.cd_sleep_108);

        //创建 notification channel
        NotificationChannel notificationChannel;
        // High importance lets the clock notification appear as a heads-up. The channel id differs
        // from the music channel, so the two are configured separately.
        notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(getString(R.string.cd_sleep_108));
        notificationChannel.setVibrationPattern(null);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        if (null != notificationManager) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Builder 构造器
        NotificationCompat.Builder notificationCompatBuilder =
                new NotificationCompat.Builder(SleepClockMusicService.this, notificationChannelId);
        //设置 smallIcon
        notificationCompatBuilder.setSmallIcon(R.drawable.ic_stat_icons);
        // 设置 when
        notificationCompatBuilder.setShowWhen(true);
        /* Sets the visibility of this notification on a secure device's lock screen.
         * VISIBILITY_PUBLIC 显示完整内容
         * 表示通知的所有内容都可以显示在锁屏上。
         * 适用于公共场所或者不需要保护隐私信息的通知。
         * VISIBILITY_PRIVATE 通知中不显示敏感信息
         * 通知的部分内容会在锁屏上隐藏，只显示最小化的版本。
         * 比如通知的标题或应用图标显示，但内容部分（如消息文本）会被隐藏。
         * VISIBILITY_SECRET 完全隐藏通知内容
         * 通知内容在锁屏上完全隐藏，直到用户解锁设备才会显示完整的通知内容。
         * */
        notificationCompatBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        //标题,通知的第一行
        notificationCompatBuilder.setContentTitle(getString(R.string.cd_sleep_108));
        // 正文,第二行字体小一点
        notificationCompatBuilder.setContentText(getString(R.string.cd_sleep_42));
        //设置时间
        notificationCompatBuilder.setWhen(System.currentTimeMillis());
        //使 Notification 不能被删除，只能调用 NotificationManager.cancelAll() 或者 NotificationManager.cancel(notificationId) 清楚
        notificationCompatBuilder.setOngoing(true);
        //点击意图
        notificationCompatBuilder.setContentIntent(pendingIntent);
        Notification notification = notificationCompatBuilder.build();
        // Posting again with id 2002 replaces the earlier clock notification rather than adding
        // one.
        notificationManager.notify(2002, notification);
    }

    public void cancelCLockNotification() {
        // Removes only the clock notification. The foreground notification 2001 stays until
        // onDestroy.
        notificationManager.cancel(2002);
    }
}
