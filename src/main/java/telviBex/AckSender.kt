/*
 * Builds and sends acknowledgement commands. One frames a single command byte with two 0x38 bytes
 * through AizoComHelp. The other sends 0x37 0x03 plus a result byte over BtHelper.
 */
package telviBex

import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.ext.logBx

/**
 * ACK响应发送器
 */
object AckSender {
    /** The single instance, as callers name it. */
    val instance get() = this


    /**
     * 构建Aizo标准指令
     */
    fun buildAizoCommand(command: Byte): ByteArray {
        return AizoComHelp.getCommod(0x38.toByte(), 0x38.toByte(), command)
    }

    /**
     * 发送体脂数据接收ACK响应
     */
    fun sendAck(result: Int) {
        logBx("发送体脂数据接收ACK报文")
        // toByte keeps only the low 8 bits of result, so 257 is sent as 0x01.
        val command = ByteUtil.concatAll(byteArrayOf(0x37.toByte(), 0x03.toByte()), byteArrayOf(result.toByte()))
        BtHelper.requestHex(command)
    }
}
