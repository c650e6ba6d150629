/*
 * Opens the SPP link to the earphones for the voice assistant and tracks the link's state. A
 * client binds and calls startSppConnect, and BLESPPUtils reports back through the
 * OnBluetoothAction callbacks. Those callbacks update the static BLESPPUtils.isSPPConnected flag,
 * which RTASRService also writes. A voice-key request from the earphones becomes a 7000 event.
 * Unlike RTASRService, this service posts no connect events and does not enter the foreground.
 */
package com.fenmelor.calmevik.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bluetooth.spp.BLESPPUtils;
import com.fenmelor.calmevik.bluetooth.spp.OnBluetoothAction;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.Set;

/**
 * 蓝牙 SPP 服务: keeps the SPP audio link to the connected earphones. The link itself routes the
 * audio (ConnectTask); this service opens it, tracks BLESPPUtils.isSPPConnected and turns the
 * earphones' voice key into a voice request (event 7000).
 */
public class SppService extends Service implements OnBluetoothAction {

    private static final String TAG = "SppService==>";

    private final MyBinder binder = new MyBinder();
    private BLESPPUtils blesppUtils;

    @Override
    public void onCreate() {
        super.onCreate();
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
        blesppUtils.onDestroy();
        // Without this reset the static flag could stay true after the service is gone.
        BLESPPUtils.isSPPConnected = false;
        super.onDestroy();
    }

    public class MyBinder extends Binder {
        /**
         * 连接当前已连接耳机的 SPP 通道 (the bonded device of that name).
         */
        public void startSppConnect() {
            BluetoothDevice device = findConnectedEarphone();
            if (device == null) {
                // Without a match nothing is connected, so no callback follows.
                LogUtil.d(TAG + "没有找到已配对的耳机：" + Constant.CONNECTING_DEVICE_NAME);
                return;
            }
            blesppUtils.connect(device);
        }
    }

    /**
     * Package-private so RTASRService shares it. Returns the first bonded device, in the set's
     * iteration order, whose name equals Constant.CONNECTING_DEVICE_NAME. An empty or null name, a
     * null bonded set or no match gives null. A device with a null name never matches, because
     * equals is called on the constant.
     */
    static BluetoothDevice findConnectedEarphone() {
        if (TextUtils.isEmpty(Constant.CONNECTING_DEVICE_NAME)) {
            return null;
        }
        Set<BluetoothDevice> bondedDevices = BLESPPUtils.getBondedDevices();
        if (bondedDevices == null) {
            return null;
        }
        for (BluetoothDevice device : bondedDevices) {
            if (Constant.CONNECTING_DEVICE_NAME.equals(device.getName())) {
                return device;
            }
        }
        return null;
    }

    @Override
    public void onFoundDevice(BluetoothDevice device) {
    }

    @Override
    public void onFinishFoundDevice() {
    }

    @Override
    public void onConnectSuccess(BluetoothDevice device) {
        BLESPPUtils.isSPPConnected = true;
        LogUtil.d(TAG + "SPP 连接成功：" + device.getName());
    }

    @Override
    public void onConnectFailed(String connectResult) {
        BLESPPUtils.isSPPConnected = false;
        LogUtil.d(TAG + "SPP 连接失败：" + connectResult);
    }

    @Override
    public void onReceiveBytes(byte[] bytes) {
    }

    @Override
    public void onSendBytes(byte[] bytes) {
    }

    @Override
    public void requestStartVoiceNlp() {
        // The payload is an empty string; subscribers go by the code.
        EventBusUtil.postMessage(new MessageWrap(7000, ""));
    }
}
