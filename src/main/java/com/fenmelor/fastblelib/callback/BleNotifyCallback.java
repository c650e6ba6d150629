/*
 * Reports notification setup as success or a BleException, and hands each changed characteristic
 * value over as raw bytes.
 */
package com.fenmelor.fastblelib.callback;

import com.fenmelor.fastblelib.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
