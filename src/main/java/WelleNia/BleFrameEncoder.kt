/*
 * Turns a command payload into a BleFrame. buildFrame assigns a wrapping sequence number, and
 * wrapPayload adds length, header and sequence bytes plus a CRC16. The result is passed to split
 * with the mtu to give the frame's chunks. mtu must exceed the 8-byte overhead or every build
 * returns null, and failures are logged rather than thrown.
 */
package WelleNia

import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ext.sequCopy
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteString
import com.obdevex.aizo.ext.toBytes
import com.obdevex.aizo.ext.toIntBig

class BleFrameEncoder {
    var mtu = 0
    var sequence = 0

    /**
     * Ceiling for sequence, computed once on first use from two 0xC7 bytes via toIntBig.
     */
    private val maxSequence by lazy {
        defaultMaxSequence()
    }

    fun buildFrame(bytes: ByteArray): BleFrame? {
        // The check comes before the increment, so maxSequence itself is still handed out and the
        // next call restarts at 0; a failed build still uses up its number.
        if (sequence > maxSequence) {
            sequence = 0
        }
        val sn = sequence++
        return try {
            // An oversized payload is only logged, and encoding goes on regardless.
            if (bytes.size > this.mtu - BROADCAST_RADIO_PAYLOAD_EXCLUDE_OFFSET) {
                alogB("BLE发送数据量超出最大MUT")
            }
            val subPackages = try {
                wrapPayload(bytes, sn)?.split(this.mtu)
            } catch (e: Throwable) {
                alog(e)
                null
            }

            subPackages?.let { BleFrame(it, sn) }
        } catch (e: Throwable) {
            alog(e)
            null
        }
    }

    /**
     * 打包载荷数据
     */
    fun wrapPayload(bytes: ByteArray, sn: Int): ByteArray? {
        // mtu is read once so the whole call uses one value; with mtu 23 the room left is 15, and
        // an mtu of 8 or less gives null.
        val mut = mtu
        if (mut <= 0) {
            return null
        }
        // 协议mut调整
        val size = mut - BROADCAST_RADIO_PAYLOAD_EXCLUDE_OFFSET
        try {
            if (bytes.isEmpty() || size <= 0) {
                return null
            }
            val head = (2.toByteString(2) +
                    0.toByteString(2) +
                    BleUuidTable.protocolVersion.toByteString(4) +
                    1.toByteString(2) +
                    0.toByteString(1) +
                    0.toByteString(2) +
                    0.toByteString(3)
                    ).toBytes()
            // Any header length other than two bytes aborts the frame.
            if (head.size != 2) {
                return null
            }
            val snBytes = sn.toByteBig(2)

            // CRC16 (初值0xFFFF)
            var crc = 0xFFFF
            // CRC16 over the payload only, with the high and low bytes swapped before each data
            // byte is mixed in; a single 0x00 byte yields 0xE1F0, written high byte first.
            for (b in bytes) {
                val step1 = (((crc shl 8) or (crc ushr 8)) and 0xFFFF) xor (b.toInt() and 0xFF)
                val step2 = step1 xor ((step1 and 0xFF) shr 4)
                val step3 = step2 xor ((step2 shl 12) and 0xFFFF)
                crc = step3 xor (((step3 and 0xFF) shl 5) and 0xFFFF)
            }
            val crc16 = byteArrayOf(((crc and 0xFF00) shr 8).toByte(), (crc and 0xFF).toByte())

            // 协议上的长度值需要加上2个byte的crc16
            val lengthByte = (bytes.size + 2).toByteBig(2)
            // Frame layout, copied back to back into totalByte: length, header, sequence number,
            // payload, CRC.
            val data = arrayOf(lengthByte, head, snBytes, bytes, crc16)
            val totalByte = ByteArray(lengthByte.size + head.size + snBytes.size + bytes.size + crc16.size)
            data.sequCopy(totalByte)
            return totalByte
        } catch (e: Throwable) {
            alog(e)
            return null
        }
    }

    companion object {

        // 帧中载荷以外的字节数
        private const val BROADCAST_RADIO_PAYLOAD_EXCLUDE_OFFSET = 8

        /**
         * 两个0xC7
         */
        private fun defaultMaxSequence() = byteArrayOf(0xC7.toByte(), 0xC7.toByte()).toIntBig()

    }
}
