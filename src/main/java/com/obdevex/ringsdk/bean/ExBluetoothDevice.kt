/*
 * Wraps a BluetoothDevice with mutable name, address and type; type defaults to '-', and
 * scanResult is null unless supplied.
 */
package com.obdevex.ringsdk.bean

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult

data class ExBluetoothDevice(var name:String,
                             var address:String,
                             var type:Char='-',
                             var bluetoothDevice: BluetoothDevice,
                             var scanResult: ScanResult?=null)
