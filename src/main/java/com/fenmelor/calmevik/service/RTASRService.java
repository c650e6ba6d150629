/*
 * Keeps the SPP audio link to the earphones open during call recording and ties it to
 * transcription. A client binds the service and calls initForegroundNotifyService to hand over the
 * AIUI view model and RTASR manager and enter the foreground. It then calls startSppConnect.
 * BLESPPUtils reports the result through the OnBluetoothAction callbacks, which set the static
 * BLESPPUtils.isSPPConnected flag and post an event. The client can then call
 * initAiUiWithRTASRRecord. SppService writes the same static flag, so the flag reflects whichever
 * service reported last.
 */
package com.fenmelor.calmevik.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.bluetooth.spp.OnBluetoothAction;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingActivity;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.rtasr_wss.RTASRManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

/**
 * 通话录音转写服务: in the foreground while a call is recorded, it keeps the SPP audio link to the
 * earphones; while recording, the link's audio goes to the real-time transcription (RTASR)
 * websocket and is saved (ConnectTask does the routing).
 */
public class RTASRService extends Service implements OnBluetoothAction {

    private static final String TAG = "RTASRService==>";
    /**
     * Passed to startForeground; onDestroy removes the notification shown under it.
     */
    private static final int NOTIFICATION_ID = 3;
    private static final String CHANNEL_ID = "call_recording_channel";

    private final MyBinder binder = new MyBinder();
    private BLESPPUtils blesppUtils;
    /**
     * Both stay null until initForegroundNotifyService runs, and the binder methods skip whichever
     * is still null.
     */
    private AiUiViewModel aiUiViewModel;
    private RTASRManager rtasrManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is both the context and the callback receiver, so connection results arrive
        // in the OnBluetoothAction methods below.
        blesppUtils = new BLESPPUtils(this, this);
        blesppUtils.setStopString("\r\n");
        blesppUtils.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Recording stops before the link closes, so saveAudio is already false and the websocket
        // is shut down when BLESPPUtils tears down.
        binder.stopRTASRRecord();
        blesppUtils.onDestroy();
        BLESPPUtils.isSPPConnected = false;
        // STOP_FOREGROUND_REMOVE takes the notification down along with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    public class MyBinder extends Binder {

        /**
         * 保存识别与转写的对象, and goes to the foreground so the recording survives in the
         * background.
         */
        public void initForegroundNotifyService(AiUiViewModel aiUiViewModel, RTASRManager rtasrManager) {
            // Stored on the outer service so later binder calls and onDestroy use the same
            // objects; a second call replaces them.
            RTASRService.this.aiUiViewModel = aiUiViewModel;
            RTASRService.this.rtasrManager = rtasrManager;
            // Must run before initAiUiWithRTASRRecord, which otherwise finds both objects null and
            // only sets saveAudio.
            startForeground(NOTIFICATION_ID, createForegroundNotification());
        }

        public void startSppConnect() {
            // With no bonded device of the expected name, the method returns without connecting,
            // so no callback and no event follow.
            BluetoothDevice device = SppService.findConnectedEarphone();
            if (device == null) {
                LogUtil.d(TAG + "没有找到已配对的耳机");
                return;
            }
            blesppUtils.connect(device);
        }

        /**
         * 开始录音转写: the AIUI engine takes the link's audio, which is saved and sent to the
         * transcription websocket.
         */
        public void initAiUiWithRTASRRecord() {
            if (aiUiViewModel != null) {
                aiUiViewModel.initAiUi(RTASRService.this);
            }
            EngineConstants.saveAudio = true;
            if (rtasrManager != null) {
                rtasrManager.startWebSocketClient();
            }
        }

        public void stopRTASRRecord() {
            EngineConstants.saveAudio = false;
            // Without a manager only saveAudio is reset, so this can run from onDestroy even if
            // recording never started.
            if (rtasrManager != null) {
                rtasrManager.stopRTASRManager();
            }
        }
    }

    private Notification createForegroundNotification() {
        Intent notificationIntent = new Intent(this, CallingRecordingActivity.class);
        // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent; FLAG_IMMUTABLE is
        // required on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // IMPORTANCE_LOW shows the notification without sound.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "通话录音", NotificationManager.IMPORTANCE_LOW);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_logo)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("通话录音转写中...")
                .setContentIntent(pendingIntent)
                .setShowWhen(false)
                .build();
    }

    @Override
    public void onFoundDevice(BluetoothDevice device) {
    }

    @Override
    public void onFinishFoundDevice() {
    }

    @Override
    public void onConnectSuccess(BluetoothDevice device) {
        // The flag is set before posting, so a subscriber that reads it sees true.
        BLESPPUtils.isSPPConnected = true;
        LogUtil.d(TAG + "SPP 连接成功：" + device.getName());
        // The recording screen starts recording on this (SPP已连接).
        EventBusUtil.postMessage(new CommonMessageWrap(8005, device));
    }

    @Override
    public void onConnectFailed(String connectResult) {
        BLESPPUtils.isSPPConnected = false;
        LogUtil.d(TAG + "SPP 连接失败：" + connectResult);
        // The link broke: the recording screen stops (SPP已断开).
        EventBusUtil.postMessage(new CommonMessageWrap(8004, connectResult));
    }

    @Override
    public void onReceiveBytes(byte[] bytes) {
    }

    @Override
    public void onSendBytes(byte[] bytes) {
    }
}
