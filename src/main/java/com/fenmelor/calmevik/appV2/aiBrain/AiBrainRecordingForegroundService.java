/*
 * Shows a single silent, low-priority notification for the recording, paused or uploading state,
 * and keeps this service in the foreground while it is visible. The static helpers send an intent
 * with an action to the service, and onStartCommand rebuilds the notification from that action.
 * Every update reuses one notification ID, so each state replaces the previous notification
 * instead of adding another. Recording runs as a microphone-type foreground service and uploading
 * as a data-sync type on Android 10 and later. The stop helper ends the service through
 * stopService.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenmelor.calmevik.R;

/**
 * AI 录音前台通知服务。
 * 仅用于系统级录音通知，不参与录音与会话控制逻辑。
 */
public class AiBrainRecordingForegroundService extends Service {

    private static final String CHANNEL_ID = "ai_brain_recording_channel_silent";
    /**
     * Shared by every startForeground call, so switching state updates the existing notification
     * in place.
     */
    private static final int NOTIFICATION_ID = 23031;
    private static final String ACTION_STOP = "com.fenmelor.calmevik.appV2.aiBrain.action.STOP";
    private static final String ACTION_RECORDING = "com.fenmelor.calmevik.appV2.aiBrain.action.RECORDING";
    private static final String ACTION_PAUSED = "com.fenmelor.calmevik.appV2.aiBrain.action.PAUSED";
    private static final String ACTION_UPLOADING = "com.fenmelor.calmevik.appV2.aiBrain.action.UPLOADING";

    /**
     * 启动/更新为录音中通知。
     */
    public static void startAsRecording(Context context) {
        startWithAction(context, ACTION_RECORDING);
    }

    /**
     * 更新为暂停中通知。
     */
    public static void updateAsPaused(Context context) {
        startWithAction(context, ACTION_PAUSED);
    }

    /**
     * 更新为上传中通知。
     */
    public static void startAsUploading(Context context) {
        startWithAction(context, ACTION_UPLOADING);
    }

    /**
     * 停止前台通知。
     */
    public static void stopForegroundNotify(Context context) {
        Intent intent = new Intent(context, AiBrainRecordingForegroundService.class);
        intent.setAction(ACTION_STOP);
        // stopService destroys the service directly without going through onStartCommand, and
        // removing the service also removes its foreground notification.
        context.stopService(intent);
    }

    /**
     * Recording and paused go through startForegroundService, which obliges the service to call
     * startForeground shortly after it starts; uploading uses a plain startService, and
     * onStartCommand then promotes it with the data-sync type.
     */
    private static void startWithAction(Context context, String action) {
        Intent intent = new Intent(context, AiBrainRecordingForegroundService.class);
        intent.setAction(action);
        if (!ACTION_UPLOADING.equals(action)) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates a START_STICKY service after killing
        // its process, and with no action to show the service stops itself.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_STOP.equals(action)) {
            // The true argument removes the notification as well as leaving the foreground state.
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Any action other than recording or uploading, which includes PAUSED, leaves both flags
        // false, so it gets the paused text and an untyped startForeground.
        boolean recording = ACTION_RECORDING.equals(action);
        boolean uploading = ACTION_UPLOADING.equals(action);
        Notification notification = buildNotification(recording, uploading);
        // The startForeground overload that takes a service type exists only from API 29 (Q), so
        // older devices use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (recording) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else if (uploading) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // START_STICKY asks the system to recreate the service after a kill, which is why the
        // null-intent case above is handled.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Ensures the channel exists first, then picks the target screen and text from the flags;
     * uploading takes priority over recording when choosing both.
     */
    private Notification buildNotification(boolean recording, boolean uploading) {
        ensureChannel();
        Intent openIntent;
        if (uploading) {
            openIntent = new Intent(this, RecordingSummaryActivity.class);
        } else {
            openIntent = new Intent(this, AiBrainRecordingActivity.class);
        }
        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the activity forward instead of
        // stacking a new copy on top of it.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, and
        // FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent instead of keeping stale
        // contents.
        PendingIntent openPendingIntent = PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        String text;
        if (uploading) {
            text = getString(R.string.aiTools_model_154);
        } else if (recording) {
            text = getString(R.string.aiTools_model_153);
        } else {
            text = getString(R.string.aiTools_model_152);
        }
        // The paused notification is not marked ongoing. The zero vibration pattern, null sound
        // and zero defaults keep pre-Oreo devices silent, because on those devices the channel
        // settings do not apply.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_ai_brian)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(openPendingIntent)
                .setShowWhen(false)
                .setOngoing(recording || uploading)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVibrate(new long[]{0L})
                .setSound(null)
                .setDefaults(0)
                .build();
    }

    private void ensureChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The system fixes a channel's sound and vibration once it is created, so an existing
        // channel with this ID is left unchanged.
        if (manager.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        // IMPORTANCE_LOW shows the notification without sound, which matches the silent settings
        // below.
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                getString(R.string.aiTools_model_12),
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription(getString(R.string.aiTools_model_12));
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0L});
        channel.setSound(null, null);
        channel.enableLights(false);
        manager.createNotificationChannel(channel);
    }
}
