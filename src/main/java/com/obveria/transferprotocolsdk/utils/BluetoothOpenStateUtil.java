/*
 * Reads and requests the phone's Bluetooth switch through the platform's default adapter.
 */
package com.obveria.transferprotocolsdk.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public class BluetoothOpenStateUtil {

    // 检测手机蓝牙开关
    public static boolean isBluetoothOpen(){
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()){
            return true;
        } else {
            return false;
        }
    }

    public static void openBluetooth(Activity activity) {
        // 请求打开蓝牙
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 is passed back to the activity's onActivityResult, where it lets the
        // user's accept or decline be told apart from other results.
        activity.startActivityForResult(enableBtIntent, 1);
    }
}
