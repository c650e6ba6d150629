/*
 * Pairs a BluetoothDevice with the RSSI and advertising bytes from the scan that found it; all
 * three are final, set once in a constructor.
 */
package com.fenmelor.fastblelib.data;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A remote device as seen by a scan (with its advertising record) or wrapped from a connection.
 */
public class BleDevice {
    private final BluetoothDevice mDevice;
    private final byte[] mScanRecord;
    private final int mRssi;

    /**
     * Used when there is no scan data: RSSI is 0 and getScanRecord returns null.
     */
    public BleDevice(BluetoothDevice device) {
        this(device, 0, null);
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        mDevice = device;
        mRssi = rssi;
        mScanRecord = scanRecord;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        // A null wrapped device yields null rather than throwing; getMac does the same.
        return mDevice == null ? null : mDevice.getName();
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    public int getRssi() {
        return mRssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }
}
