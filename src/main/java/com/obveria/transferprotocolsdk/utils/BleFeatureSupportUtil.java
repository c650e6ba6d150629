/*
 * Wraps seven BluetoothAdapter capability queries so that a null adapter reads as unsupported and
 * returns false instead of throwing. Each method is independent and only forwards the adapter's
 * own answer.
 */
package com.obveria.transferprotocolsdk.utils;

import android.bluetooth.BluetoothAdapter;

public class BleFeatureSupportUtil {
    /**
     * This query and the coded PHY, extended advertising and periodic advertising queries below
     * are adapter methods from API level 26. The last three date from API level 21, so callers on
     * older platforms should rely only on those three.
     */
    public static boolean isLe2MPhySupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isLe2MPhySupported();
        }
        return false;
    }

    public static boolean isLeCodedPhySupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isLeCodedPhySupported();
        }
        return false;
    }

    public static boolean isLeExtendedAdvertisingSupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isLeExtendedAdvertisingSupported();
        }
        return false;
    }

    public static boolean isLePeriodicAdvertisingSupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isLePeriodicAdvertisingSupported();
        }
        return false;
    }

    /**
     * A true result means the chip can run more than one advertising set at once; false also
     * covers a null adapter, so the caller cannot tell the two cases apart.
     */
    public static boolean isMultipleAdvertisementSupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isMultipleAdvertisementSupported();
        }
        return false;
    }

    /**
     * Offloaded filtering and scan batching mean the controller, not the host, filters scan
     * results or batches them.
     */
    public static boolean isOffloadedFilteringSupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isOffloadedFilteringSupported();
        }
        return false;
    }

    public static boolean isOffloadedScanBatchingSupported(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isOffloadedScanBatchingSupported();
        }
        return false;
    }
}
