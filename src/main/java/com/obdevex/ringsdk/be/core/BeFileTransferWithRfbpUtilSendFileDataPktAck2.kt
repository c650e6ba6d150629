/*
 * Builds a frame and sends it through BtHelper.requestHex. The frame is the two-byte header ending
 * 0x23, a one-byte packet number, the big-endian timestamp, a four-byte data length and a one-byte
 * status.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

internal suspend fun sendFileDataPktAck2(packetNo:Int,timestamp:Long,dataLength:Int,status:Int): Boolean {
        val bs = ByteUtil.concatAll(
            byteArrayOf((-84).toByte(), (0x23).toByte()), //协议标识
            packetNo.toByteBig(1),//序号
            AizoComUtil.timestampToBytesBigEndian(timestamp),//时间戳
            dataLength.toByteBig(4),//包大小
            status.toByteBig(1)
        )
        BtHelper.requestHex(bs, "")
    // Always returns true, because the outcome of requestHex is not examined.
    return true
    }
