package com.obveria.transferprotocolsdk.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

/**
 * Frame helpers of BleCore.
 */
public class BleCoreUtil {

    /**
     * The check byte of a command frame (head, sequence, content): the sum of those bytes, low
     * 8 bits.
     */
    public static byte genVerifyByte(byte type, byte seq) {
        return genVerifyByte(type, seq, null);
    }

    public static byte genVerifyByte(byte type, byte seq, byte[] content) {
        int sum = (type & 0xff) + (seq & 0xff);
        if (content != null) {
            for (byte b : content) sum += b & 0xff;
        }
        return (byte) sum;
    }

    /**
     * A device in firmware-update mode shows "OTA" in its name.
     */
    @SuppressLint("MissingPermission")
    public static boolean checkIsOTA(BluetoothGatt gatt) {
        String name = gatt.getDevice() == null ? null : gatt.getDevice().getName();
        return name != null && name.toUpperCase().contains("OTA");
    }
}
