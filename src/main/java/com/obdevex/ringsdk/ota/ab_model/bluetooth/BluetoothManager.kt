package com.obdevex.ringsdk.ota.ab_model.bluetooth

/** The link that carries a Bluetrum firmware update: opened, then closed when the update ends. */
abstract class BluetoothManager {
    protected var events: BluetoothEventListener? = null
        private set

    fun setEventListener(listener: BluetoothEventListener?) {
        events = listener
    }

    abstract fun open()

    abstract fun close()
}
