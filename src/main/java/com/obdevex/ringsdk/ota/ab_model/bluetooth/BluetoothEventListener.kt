package com.obdevex.ringsdk.ota.ab_model.bluetooth

/** Events of the link that carries a Bluetrum firmware update. */
interface BluetoothEventListener {
    fun onBluetoothReady()
    fun onReceive(data: ByteArray)
    fun onSend(data: ByteArray)
    fun onBluetoothDisconnect()
}
