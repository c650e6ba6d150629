package com.obveria.transferprotocolsdk.ble;

import android.bluetooth.BluetoothGatt;

/**
 * Link events BleCore hands to BleTransferManager.
 */
public interface BleCoreGattCallBack {
    void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);

    void onConnected();

    void onDisConnect();
}
