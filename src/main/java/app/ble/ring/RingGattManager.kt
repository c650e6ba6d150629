/*
 * Connects to a ring through the Nordic BleManager, checks for one service and the configured
 * characteristics, then sets up the link with queued requests. The inner callback stores the found
 * characteristics and the BluetoothGatt, and on initialization asks for an MTU of 247, turns on
 * notifications for each found characteristic and requests high connection priority. Events go to
 * the device passed to the constructor. Service invalidation and disconnect reset the cached
 * state, so the next connection runs discovery again.
 */
package app.ble.ring

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.obdevex.aizo.ble.BleDeviceV17
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.LogLevel
import java.util.UUID
import no.nordicsemi.android.ble.BleManager

/**
 * 戒指 GATT 管理器，基于 Nordic BleManager
 *
 * initialize() 中的所有请求经 enqueue() 串行执行
 */
class RingGattManager(context: Context, val serviceUuid: UUID, val characteristicUuids: List<UUID>, device: BleDeviceV17):
    BleManager(context) {

    val TAG = "BLE_DEVICE_V17"

    /**
     * Set during the service check and cleared on invalidation; null while no services are known.
     */
    var gatt: BluetoothGatt? = null

    @get:JvmName("requestedMtu")
    val mtu = 247

    /**
     * Holds the device itself, so the device class must implement RingEventListener.
     */
    val listener: RingEventListener = device

    override fun getMinLogPriority(): Int = if (AizoLog.mLogLevel == LogLevel.FULL) Log.INFO else Log.VERBOSE

    override fun log(priority: Int, message: String) {
        if (priority >= getMinLogPriority()) {
            alogB("priority： $priority, message: $message", TAG)
        }
    }

    @Deprecated("Deprecated in Nordic 2.6+, still used to forward write callbacks.")
    override fun getGattCallback(): BleManagerGattCallback = BleRingGattCallback(this)

    private class BleRingGattCallback(val bleRing: RingGattManager) : BleManagerGattCallback() {

        private val characteristics = ArrayList<BluetoothGattCharacteristic>()
        private var discoveryDone = false

        override fun initialize() {
            alogB("***** initialize *****", bleRing.TAG)
            // 每次初始化都重置 discoveryDone
            discoveryDone = false

            // ① 请求 MTU，协商完成或失败后都只通知一次服务已发现
            bleRing.run {
                // Because the queue is serial, onServiceDiscovered fires when this MTU request
                // ends, before the notification requests below have run.
                requestMtu(mtu)
                    .with { _, mtu ->
                        alogB("MTU协商完成 mtu=$mtu", bleRing.TAG)
                        if (!discoveryDone) {
                            discoveryDone = true
                            bleRing.listener.onServiceDiscovered()
                        }
                    }
                    .fail { _, status ->
                        alogB("MTU协商失败 status=$status，按默认MTU继续", bleRing.TAG)
                        // The error is reported first, so on this path the listener sees onError
                        // and then onServiceDiscovered.
                        bleRing.listener.onError(status)
                        if (!discoveryDone) {
                            discoveryDone = true
                            bleRing.listener.onServiceDiscovered()
                        }
                    }.enqueue()
            }

            // ② 启用全部特征的通知
            characteristics.forEach { c ->
                bleRing.run {
                    // Registered at once rather than queued; a null payload reaches the listener
                    // as an empty array.
                    setNotificationCallback(c).with { _, data ->
                        bleRing.listener.onValueChanged(c.uuid, data.value ?: ByteArray(0))
                    }
                    enableNotifications(c).fail { _, status: Int ->
                        alogB("启用通知失败 uuid=${c.uuid} status=$status", bleRing.TAG)
                        bleRing.listener.onError(status)
                    }.enqueue()
                }
            }

            // ③ 请求高连接优先级，失败时忽略
            bleRing.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                .fail { _, status ->
                    alogB("连接优先级设置失败 status=$status（忽略）", bleRing.TAG)
                }.enqueue()
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            alogB("***** isRequiredServiceSupported *****", bleRing.TAG)
            bleRing.gatt = gatt
            val service = gatt.getService(bleRing.serviceUuid) ?: return false
            characteristics.clear()
            // UUIDs absent from the service are skipped; with three configured and one present,
            // the check passes and only that one gets notifications.
            bleRing.characteristicUuids.forEach { uuid ->
                val c = service.getCharacteristic(uuid)
                c?.let { characteristics.add(it) }
            }
            return characteristics.isNotEmpty()
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // The base handling runs first, then the written characteristic's UUID is passed on.
            super.onCharacteristicWrite(gatt, characteristic)
            bleRing.listener.onWriteComplete(characteristic.uuid)
        }

        override fun onServicesInvalidated() {
            alogB("***** onServicesInvalidated *****", bleRing.TAG)
            bleRing.gatt = null
            characteristics.clear()
            // Resetting the guard lets the next initialize announce discovery again.
            discoveryDone = false
        }
    }

    fun cancelPendingRequests() {
        // Drops requests still waiting in the Nordic queue.
        cancelQueue()
    }

    /**
     * Asks the library to clear the device's GATT cache after disconnect, so services are read
     * fresh on the next connection.
     */
    override fun shouldClearCacheWhenDisconnected(): Boolean {
        return true
    }
}
