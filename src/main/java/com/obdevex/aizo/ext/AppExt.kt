/*
 * Resolves a MAC address string to a BluetoothDevice through the system adapter, and runs blocks
 * that print and log any throwable instead of rethrowing it.
 */
package com.obdevex.aizo.ext

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context.BLUETOOTH_SERVICE
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.commend.AizoSDK

/**
 * mac转BluetoothDevice
 */
fun String?.macToDevice(): BluetoothDevice? = runCatching {
    if (this.isNullOrEmpty()) return@runCatching null
    val mBluetoothManager =
                AizoSDK.application.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
    val mBluetoothAdapter: BluetoothAdapter = mBluetoothManager.adapter
    // A bonded device is matched first, ignoring case; otherwise getRemoteDevice builds one, and
    // an invalid address throws into getOrElse, which logs and returns null.
    mBluetoothAdapter.bondedDevices
        .firstOrNull { this.equals(it.address, true) }
        ?: mBluetoothAdapter.getRemoteDevice(this)
}.getOrElse {
    alog(it)
    null
}
fun runCatch(action: () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace()
        alog(e)
    }
}
