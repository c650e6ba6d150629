/*
 * Collects the received chunks of one package in a synchronized list. verify joins whatever
 * segments are present when it runs, checks the trailing two-byte CRC16 and stores the payload
 * before it. Identity rests only on the five constructor numbers, so a package can be found by its
 * header while its segments fill.
 */
package WelleNia

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ext.split
import text.Utf8Holder
import java.io.UnsupportedEncodingException
import java.util.Collections

/**
 * ble蓝牙：处理自身合并成完成的包
 */
class BlePackage(
    val send: Int, val to: Int, val ack: Int,
    val bleVersion: Int, val pkgLength: Int
) {
    /**
     * 带校验的有效载荷(rawPkg)
     */
    val segments = Collections.synchronizedList(mutableListOf<ByteArray>())

    /**
     * 完全解析的有效载荷，校验未通过时为null
     */
    var payload: ByteArray? = null
    /**
     * Only while this is 0 does verify also check that the payload decodes as UTF-8.
     */
    var decodeStage = 0//处理阶段

    /**
     * 合拼和校验
     * @return 0 成功 1 crc16验证失败 3 分包为空或拆分失败 -1 异常
     */
    fun verify(): Int {
        try {
            // Any empty segment ends verify at once with 3, since return inside the fold leaves
            // the whole function.
            val gross = segments.fold(0) { total, it ->
                if (it.size == 0) return 3
                total + it.size
            }
            // 合并
            val allBuff = ByteArray(gross).also { buff ->
                var startIndex = 0
                segments.forEach {
                    if (it.isEmpty()) return@forEach
                    it.copyInto(buff, startIndex)
                    startIndex += it.size
                }
            }
            //分离有效内容和CRC16
            val s = allBuff.split(intArrayOf(allBuff.size - 2, 2))
            if (s.size != 2) {
                return 3
            }
            val payload = s[0]
            val crc16 = s[1]

            // CRC16 (初值0xFFFF)
            var crc = 0xFFFF
            // Same CRC steps as BleFrameEncoder.wrapPayload, so a frame built there passes here;
            // the two bytes are compared high byte first.
            for (b in payload) {
                val step1 = (((crc shl 8) or (crc ushr 8)) and 0xFFFF) xor (b.toInt() and 0xFF)
                val step2 = step1 xor ((step1 and 0xFF) shr 4)
                val step3 = step2 xor ((step2 shl 12) and 0xFFFF)
                crc = step3 xor (((step3 and 0xFF) shl 5) and 0xFFFF)
            }
            if (!crc16.contentEquals(byteArrayOf(((crc and 0xFF00) shr 8).toByte(), (crc and 0xFF).toByte()))) {
                alogB("验证crc16验证失败")
                return 1
            }
            // Stored before the UTF-8 check, so payload stays set even when verify then returns
            // -1.
            this.payload = payload
            if (this.decodeStage == 0) {
                try {
                    // The string is discarded; the call only tests that the bytes can be decoded.
                    String(this.payload!!, Utf8Holder.utf8Lazy.value)
                } catch (e: UnsupportedEncodingException) {
                    alog(e)
                    return -1
                }
            }
            return 0
        } catch (e: Throwable) {
            alog(e)
            return -1
        }
    }

    /**
     * Segments and payload are ignored, so two packages with the same header fields are equal
     * whatever they hold.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (!(other is BlePackage)) {
            false
        } else if (this.send != other.send) {
            false
        } else if (this.to != other.to) {
            false
        } else if (this.ack != other.ack) {
            false
        } else if (this.bleVersion != other.bleVersion) {
            false
        } else {
            this.pkgLength == other.pkgLength
        }
    }

    override fun hashCode(): Int {
        var result = this.send.hashCode()
        result = 31 * result + this.to.hashCode()
        result = 31 * result + this.ack.hashCode()
        result = 31 * result + this.bleVersion.hashCode()
        return 31 * result + this.pkgLength.hashCode()
    }

    override fun toString(): String {
        return "BlePkgByte(send=${this.send}, to=${this.to}, ack=${this.ack}, bleVersion=${this.bleVersion}, pkgLength=${this.pkgLength})"
    }
}
