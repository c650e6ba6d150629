/*
 * Receives a characteristic UUID alone, or that UUID with the bytes it carried.
 */
package app.ring.bluetooth

import java.util.UUID

interface CharacteristicListener {
    fun onUuidReceived(uuid: UUID)

    fun onUuidDataReceived(uuid: UUID, data: ByteArray)
}
