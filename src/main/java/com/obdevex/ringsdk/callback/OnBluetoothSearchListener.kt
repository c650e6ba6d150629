package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.ExBluetoothDevice

/** A BLE scan: start, each device found, end. */
interface OnBluetoothSearchListener {
    fun start()
    fun search(device: ExBluetoothDevice)
    fun end()
}
