/*
 * Runs as a foreground service that keeps a fixed notification showing while it lives, and on
 * Android 10 and above declares microphone use. onCreate builds the notification channel and the
 * notification, then promotes the service to the foreground. onDestroy cancels that notification
 * and leaves the foreground state. Bound clients get the service instance itself through
 * ChatRecordBinder.
 */
package com.calmevik.galaxy.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.calmevik.galaxy.R;
import com.socks.library.KLog;

public class ChatRecordService extends Service {

    /**
     * Shared by startForeground and the cancel in onDestroy, so both act on the same notification.
     */
    private static final int NOTIFICATION_ID = 2001;

    private NotificationManager notificationManager;
    
    private ChatRecordBinder binder = new ChatRecordBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate");
        //当 Android 版本高于等于 10 时，使用 startForeground() 方法来启动前台服务。
        //当 Android 版本低于 10 时，也是使用 startForeground() 方法
        Notification notification = createForegroundNotification();
        // The three-argument startForeground that takes a service type exists from API 29; older
        // releases use the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Also fills the notificationManager field that onDestroy relies on, so this must run during
     * onCreate. Re-creating a channel with an existing id only updates its name and description;
     * importance, sound and vibration keep the values from when the channel was first created.
     */
    private Notification createForegroundNotification() {
        
        notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //8.0 以上需要特殊处理
        NotificationChannel notificationChannel = new NotificationChannel("notification_channel_id_02",
                "系统默认通知",
                NotificationManager.IMPORTANCE_HIGH);
        notificationChannel.setDescription(getString(R.string.record_audio));
        notificationChannel.setVibrationPattern(null);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null,null);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        
        
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "notification_channel_id_02");
        builder.setSmallIcon(com.calmevik.common.R.drawable.ic_logo_notice);
        //不显示通知提示时间
        builder.setShowWhen(false);
        //在锁屏界面上显示完整通知
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentTitle(this.getString(R.string.app_name));
        builder.setContentText(this.getString(R.string.app_name) + this.getString(R.string.recording_in_progress));
        //设置点击事件
        builder.setContentIntent(null);
        //设置声音为 null
        builder.setSound(null);

        //不震动
        builder.setVibrate(null);

        //设置通知的时间为系统当前的时间
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.d("onBind");
        return binder;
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
        notificationManager.cancel(NOTIFICATION_ID);
        stopForeground(STOP_FOREGROUND_REMOVE);
        
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, without
        // redelivering the intent; this method never reads the intent, so a null one causes no
        // problem.
        return START_STICKY;
    }
    
    /**
     * 绑定者通过此 Binder 获取 ChatRecordService。
     */
    public class ChatRecordBinder extends Binder {
    
        /**
         * 返回 ChatRecordService
         */
        public ChatRecordService getService() {
            // Returns the running instance, so bound clients in the same process call its methods
            // directly.
            return ChatRecordService.this;
        }
    
    }
}
