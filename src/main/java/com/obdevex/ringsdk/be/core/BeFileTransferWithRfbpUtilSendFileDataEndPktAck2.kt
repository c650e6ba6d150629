/*
 * Builds a frame and sends it through BtHelper.requestHex. The frame is the two-byte header ending
 * 0x25, a one-byte packet number, the big-endian timestamp and a one-byte status.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

internal suspend fun sendFileDataEndPktAck2(packetNo:Int,timestamp:Long,status:Int): Boolean {
    val bs = ByteUtil.concatAll(
        byteArrayOf((-84).toByte(), (0x25).toByte()), //协议标识
        packetNo.toByteBig(1),//包序号
        AizoComUtil.timestampToBytesBigEndian(timestamp),//时间戳
        status.toByteBig(1)
    )
    BtHelper.requestHex(bs, "")
    // Always reports true, because nothing from requestHex is checked.
    return true
}
