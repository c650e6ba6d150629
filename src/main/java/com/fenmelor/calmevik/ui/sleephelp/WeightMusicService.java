/*
 * Runs a bound, sticky service that puts itself in the foreground as soon as it is created. It
 * shows an ongoing, silent notification, and tapping it reopens SleepMusicPlayActivity. onCreate
 * builds the notification through createForegroundNotification and hands it straight to
 * startForeground, so the notification must be complete before the service becomes foreground.
 * Clients bind to get a MusicBinder and call getService for a direct reference to the running
 * instance, and onDestroy takes the notification down again.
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
import com.socks.library.KLog;

public class WeightMusicService extends Service {
    /**
     * Every startForeground call uses this one fixed id, so it replaces the same notification
     * instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 2001;
    private String notificationChannelId;
    private NotificationManager notificationManager;

    private MusicBinder musicBinder = new MusicBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate");

        Notification notification = createForegroundNotification();
        // From Android 10 the media playback foreground type is declared with the call; older
        // releases accept only the id and the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private Notification createForegroundNotification() {
        Intent intent = new Intent(this, SleepMusicPlayActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing play screen to the front instead of
        // stacking another copy, and NEW_TASK is needed because the launch starts outside an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pendingIntent;
        // Android 12 and later reject a PendingIntent that has no explicit mutability flag, so the
        // immutable flag is added only there. UPDATE_CURRENT refreshes the single request-code-0
        // intent rather than creating a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }


        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationChannelId = "com.fenmelor.calmevik.music_notification_channel_id_01";
        // 用户可以看到的通道名称
        String channelName = getString(R.string.cd_sleep_113);
        // Running this on every create is harmless. A channel that already exists with this id
        // keeps its importance, sound and vibration, so edits to those settings reach only a newly
        // created channel.
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // 通道的其他属性可以根据需要进行配置
        notificationChannel.setDescription(getString(R.string.cd_sleep_114));

        // 通知时是否应振动,设置振动模式
        notificationChannel.setVibrationPattern(null);
        notificationChannel.enableVibration(false);
        // 通道消息的铃声
        notificationChannel.setSound(null, null);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_calmevik_logo);
        // 不显示通知时间
        notificationBuilder.setShowWhen(false);
        // 设置锁定屏幕显示通知的详细信息
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // 设置内容
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(getString(R.string.app_name) + getString(R.string.cd_sleep_106));
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(null);
        notificationBuilder.setVibrate(null);
        notificationBuilder.setWhen(System.currentTimeMillis());
        // 设置通知左滑动不会消失
        notificationBuilder.setOngoing(true);

        return notificationBuilder.build();
    }


    @Override
    public IBinder onBind(Intent intent) {
        KLog.d("onBind");
        return musicBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed and then call
        // this method with a null intent. The intent is never read here, so that case needs no
        // check.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        KLog.d("onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        KLog.d("onDestroy");
        super.onDestroy();
        // Passing true removes the ongoing notification along with the foreground state.
        stopForeground(true);
    }

    /**
     * getService hands back the service object itself rather than a remote interface, so this
     * binder works only for clients in the same process.
     */
    public class MusicBinder extends Binder {
        public WeightMusicService getService() {
            return WeightMusicService.this;
        }
    }
}
