/*
 * Receives discovery, notification data, write completion and error status reports from the GATT
 * manager.
 */
package app.ble.ring

import java.util.UUID

/** 戒指 GATT 管理器的事件回调接口 */
interface RingEventListener {
    fun onServiceDiscovered()
    fun onValueChanged(uuid: UUID, data: ByteArray)
    fun onWriteComplete(uuid: UUID)
    fun onError(code: Int)
}
