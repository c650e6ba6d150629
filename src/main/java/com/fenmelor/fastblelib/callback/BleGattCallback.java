/*
 * Abstract sink for connection events; a subclass must implement all four, as none has a default
 * body.
 */
package com.fenmelor.fastblelib.callback;

import android.bluetooth.BluetoothGatt;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.fastblelib.exception.BleException;

/**
 * Connection events of BleManager.connect, delivered on the main thread.
 */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    /**
     * The exception's code is one of BleException's ERROR_CODE constants, with a description
     * alongside.
     */
    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
