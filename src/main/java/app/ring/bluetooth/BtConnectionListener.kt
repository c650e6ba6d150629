/*
 * Receives GATT link events: connecting, connected with its gatt, errors with a code,
 * disconnection and discovered services.
 */
package app.ring.bluetooth

import android.bluetooth.BluetoothGatt

interface BtConnectionListener {
    // 连接
    fun connect(gatt: BluetoothGatt)

    // 连接错误
    fun connectError(error: Throwable, code: Int)

    // 断开
    fun disconnect()

    // 连接中
    fun connecting()

    fun onServiceDiscovered()
}
