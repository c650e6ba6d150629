package com.obveria.transferprotocolsdk.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Link events BleTransferManager hands to the app.
 */
public interface BTMGattCallBack {
    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    void onConnected();

    void onDisConnect();
}
