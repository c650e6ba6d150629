package com.fenmelor.fastblelib.callback;

import com.fenmelor.fastblelib.data.BleDevice;

import java.util.List;

/**
 * onLeScan gets every advertisement that passes the scan rule, onScanning each device once,
 * onScanFinished the devices found when the scan times out or is cancelled.
 */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public void onLeScan(BleDevice bleDevice) {
    }

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
