/*
 * Builds a frame and sends it through BtHelper.requestHex. The frame is the two-byte header ending
 * 0x21, one-byte packet and file numbers, a four-byte timestamp, a four-byte file size and four
 * trailing 0xFF bytes.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper

/**
 * send file data Request Result1
 */
internal suspend fun sendFileDataRequestResult1(packetNo:Int,fileNo:Int,timestamp:Long,fileSize:Int): Boolean {
    // This single filler byte fills both the absent-timestamp slot and the fixed trailing four
    // bytes.
    val dialNoByte = 0xFF.toByte()
    val bs = ByteUtil.concatAll(
        byteArrayOf((-84).toByte(), (0x21).toByte()),           //协议标识
        packetNo.toByteBig(1),      //序号
        fileNo.toByteBig(1),        //文件编号
        if(timestamp ==-1L) byteArrayOf(dialNoByte,dialNoByte,dialNoByte,dialNoByte) else AizoComUtil.timestampToBytesBigEndian(timestamp),//时间戳，-1 时填 FF
        fileSize.toByteBig(4),      //文件大小
        byteArrayOf(dialNoByte,dialNoByte,dialNoByte,dialNoByte),
    )
    BtHelper.requestHex(bs, "")

    // Always true, whatever requestHex does.
    return true

}
