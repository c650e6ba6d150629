/*
 * Opens a second GATT client to the ring for a Bluetrum update and turns its callbacks into
 * BluetoothEventListener events. open() starts the connection; once connected, services are
 * discovered, the write characteristic is stored and notifications are enabled, and only then does
 * onBluetoothReady fire. send() writes one packet whose completion comes back as onSend, while
 * ring notifications arrive as onReceive. close() tears the link down and clears the stored
 * characteristic, so send() returns false afterwards.
 */
package com.obdevex.ringsdk.ota.ab_model.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.bluetrum.fota.abota.ABOta
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.ringsdk.ext.logBx

/**
 * A GATT link of its own to the ring for the update, over the ring's service: packets go out on
 * the write characteristic, the ring's answers come in on the notify characteristic.
 */
@SuppressLint("MissingPermission")
class BleManager(private val context: Context, private val device: BluetoothDevice) :
    BluetoothManager(), ABOta.SendCallback {

    private var gatt: BluetoothGatt? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Setup goes on in onServicesDiscovered once discovery ends.
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                events?.onBluetoothDisconnect()
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Without the service, setup stops here and no ready event is sent.
            val service = gatt.getService(BleUuidTable.baseUuid) ?: run {
                logBx("OTA service not found", "OTA")
                return
            }
            writeCharacteristic = service.getCharacteristic(BleUuidTable.writeCharacteristicUuid)
            val notify = service.getCharacteristic(BleUuidTable.notifyCharacteristicUuid)
            if (notify != null) {
                gatt.setCharacteristicNotification(notify, true)
                notify.getDescriptor(BleUuidTable.descriptorUuid)?.let {
                    it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    // When the descriptor write is queued, ready waits for onDescriptorWrite; with
                    // no notify characteristic, no descriptor or a refused write, ready fires at
                    // once below.
                    if (gatt.writeDescriptor(it)) return
                }
            }
            events?.onBluetoothReady()
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Fires ready whatever the write status.
            events?.onBluetoothReady()
        }

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // A null value is passed on as an empty array.
            events?.onReceive(characteristic.value ?: ByteArray(0))
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Reports the bytes the characteristic holds now, whatever the status.
            events?.onSend(characteristic.value ?: ByteArray(0))
        }
    }

    override fun open() {
        // autoConnect false asks for a direct connection, and LE transport is forced.
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
    }

    override fun send(data: ByteArray): Boolean {
        // False before services are discovered or after close().
        val characteristic = writeCharacteristic ?: return false
        characteristic.value = data
        // False when no client is open or the stack refuses the write.
        return gatt?.writeCharacteristic(characteristic) == true
    }

    override fun close() {
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        writeCharacteristic = null
    }
}
