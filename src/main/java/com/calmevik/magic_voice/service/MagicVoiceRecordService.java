/*
 * Bound, sticky service that keeps a microphone-type foreground notification and logs audio
 * recording diagnostics. On creation it registers an AudioRecordingCallback on the main looper and
 * logs the active recordings. Each configuration change and each successful foreground start logs
 * them again. A bound client calls startServiceForegroundNotification with the activity the
 * notification should open, and the outcome is kept in foregroundStartSucceeded for log lines. On
 * destruction the callback is unregistered, the notification is cancelled and foreground mode is
 * dropped.
 */
package com.calmevik.magic_voice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.R;
import com.socks.library.KLog;

import java.util.List;

public class MagicVoiceRecordService extends Service {

    /*---------------通知--------------*/
    private NotificationManager notificationManager;
    /**
     * One fixed id is shared by startForeground and the cancel in onDestroy, so both address the
     * same notification.
     */
    private static final int NOTIFICATION_ID = 2000;
    /**
     * Written only by startServiceForegroundNotification and read only in log lines; it is false
     * until a start succeeds.
     */
    private boolean foregroundStartSucceeded;

    // 定义binder
    private MagicVoiceRecordBinder binder = new MagicVoiceRecordBinder();
    private AudioManager audioManager;
    private AudioManager.AudioRecordingCallback audioRecordingCallback;

    /**
     * getService returns this running instance, which gives bound clients direct access to its
     * public methods.
     */
    public class MagicVoiceRecordBinder extends Binder {
        public MagicVoiceRecordService getService() {
            return MagicVoiceRecordService.this;
        }
    }

    public MagicVoiceRecordService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.d("onCreate");
        LogUtil.d("MagicVoiceRecordService：onCreate，foregroundStartSucceeded=" + foregroundStartSucceeded);
        registerAudioRecordingDiagnostics();
    }


    public void stopServiceForegroundNotification() {
        stopForeground(true);
    }

    /**
     * Any exception from building the notification or from startForeground is caught here. A
     * failed start therefore leaves the service in the background with foregroundStartSucceeded
     * false, and nothing is thrown to the caller.
     */
    public void startServiceForegroundNotification(Class activityClass) {
        try {
            Notification notification = createForegroundNotification(activityClass);
            // 这里表示启动前台服务，并且顶部显示通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            foregroundStartSucceeded = true;
            LogUtil.d("MagicVoiceRecordService："
                    + "startForeground成功"
                    + "，service=" + getClass().getSimpleName()
                    + "，foregroundType=" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    : "legacy")
                    + "，sdkInt=" + Build.VERSION.SDK_INT
                    + "，source=" + activityClass.getSimpleName());
            // Snapshot of the recordings active when the service went to the foreground, to
            // compare with the initial and callback logs.
            logActiveRecordingConfigurations("foreground_started");
        } catch (Exception e) {
            foregroundStartSucceeded = false;
            LogUtil.e("startForegroundNotification: " + e.getMessage());
            LogUtil.e("MagicVoiceRecordService："
                    + "startForeground失败"
                    + "，service=" + getClass().getSimpleName()
                    + "，source=" + (activityClass == null ? "null" : activityClass.getSimpleName())
                    + "，error=" + e.getClass().getSimpleName());
        }
    }

    /**
     * Called from onCreate. If the audio service is unavailable the fields stay null and later
     * single-argument logging calls do nothing.
     */
    private void registerAudioRecordingDiagnostics() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            LogUtil.e("MagicVoiceRecordService：获取 AudioManager 失败");
            return;
        }

        audioRecordingCallback = new AudioManager.AudioRecordingCallback() {
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                logActiveRecordingConfigurations("callback", configs);
            }
        };
        // Callbacks are delivered through a main-thread Handler, so their log calls run on the
        // main thread.
        audioManager.registerAudioRecordingCallback(
                audioRecordingCallback,
                new Handler(Looper.getMainLooper())
        );
        logActiveRecordingConfigurations("initial");
    }

    /**
     * Fetches the current active configurations itself; it returns silently before registration
     * succeeds or after unregistration clears audioManager.
     */
    private void logActiveRecordingConfigurations(String source) {
        if (audioManager == null) {
            return;
        }
        logActiveRecordingConfigurations(source, audioManager.getActiveRecordingConfigurations());
    }

    /**
     * Logs a count line, then one line per configuration with session id, audio source, silenced
     * state, device type and address, and format. An empty list logs one extra line and stops.
     */
    private void logActiveRecordingConfigurations(String source, List<AudioRecordingConfiguration> configs) {
        LogUtil.d("MagicVoiceRecordService：录音配置检查"
                + "，source=" + source
                + "，configCount=" + configs.size());
        if (configs.isEmpty()) {
            LogUtil.d("MagicVoiceRecordService：当前没有活动录音配置，source=" + source);
            return;
        }
        for (AudioRecordingConfiguration config : configs) {
            // getAudioDevice may return null, which is logged as the text null instead of
            // type/address.
            AudioDeviceInfo audioDevice = config.getAudioDevice();
            // isClientSilenced is called only from Android 10 up; below that the text unsupported
            // is logged.
            String clientSilenced = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? String.valueOf(config.isClientSilenced())
                    : "unsupported";
            LogUtil.d("MagicVoiceRecordService：录音配置"
                    + "，source=" + source
                    + "，sessionId=" + config.getClientAudioSessionId()
                    + "，audioSource=" + config.getClientAudioSource()
                    + "，clientSilenced=" + clientSilenced
                    + "，device=" + (audioDevice == null
                    ? "null"
                    : audioDevice.getType() + "/" + audioDevice.getAddress())
                    + "，format=" + config.getFormat());
        }
    }

    /**
     * Clears both fields even when nothing was registered, so afterwards the single-argument
     * logger does nothing.
     */
    private void unregisterAudioRecordingDiagnostics() {
        if (audioManager != null && audioRecordingCallback != null) {
            audioManager.unregisterAudioRecordingCallback(audioRecordingCallback);
        }
        audioRecordingCallback = null;
        audioManager = null;
    }

    private Notification createForegroundNotification(Class activityClass) {
        // 服务绑定的通知的点击事件
        Intent intent = new Intent(this, activityClass);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and
        // refresh its intent. FLAG_IMMUTABLE stops the system from altering that intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);

        // Stored in the field so onDestroy can cancel the notification; it stays null until this
        // method runs.
        notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String id = "notification_channel_id_01";
        String name = "系统默认通知";
        NotificationChannel mChannel = null;
        // High importance, with vibration and sound cleared on both the channel and the builder,
        // keeps the recording notice prominent but silent.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        mChannel = new NotificationChannel(id, name, importance);
        // 配置通知渠道
        mChannel.setDescription(getString(R.string.voice_record_audio));
        // 设置通知出现时不震动
        mChannel.setVibrationPattern(null);
        mChannel.enableVibration(false);
        mChannel.setSound(null, null);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }


        Notification notification = new NotificationCompat.Builder(this, id)
                .setSmallIcon(com.calmevik.common.R.drawable.ic_logo_notice)
                .setShowWhen(false) // 设置通知是否显示时间戳
                .setVisibility(Notification.VISIBILITY_PUBLIC) // 通知在锁屏界面的可见性
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name) + getString(R.string.voice_recording_audio))
                .setContentIntent(pendingIntent)
                .setSound(null)//去掉声音
                .setVibrate(null)// 设置通知时不产生震动
                .setWhen(System.currentTimeMillis())
                .build();
        return notification;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("MagicVoiceRecordService：onStartCommand"
                + "，startId=" + startId
                + "，foregroundStartSucceeded=" + foregroundStartSucceeded);
        // START_STICKY asks the system to recreate the service if its process is killed while
        // started.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        KLog.d("onBind");
        LogUtil.d("MagicVoiceRecordService：onBind"
                + "，foregroundStartSucceeded=" + foregroundStartSucceeded);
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
        LogUtil.d("MagicVoiceRecordService：onDestroy"
                + "，foregroundStartSucceeded=" + foregroundStartSucceeded);
        // Cleanup runs after super.onDestroy: the recording callback is removed, then the
        // notification is cancelled by its fixed id, then foreground mode is left.
        super.onDestroy();
        unregisterAudioRecordingDiagnostics();
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        stopServiceForegroundNotification();
    }
}
