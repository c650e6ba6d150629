/*
 * Reads and writes an interval value through BtHelper.requestHex on an IO coroutine, with one
 * command code for each direction; both methods return 0 or false when the reply is null or too
 * short.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * "情绪记录间隔"
 */
object EmotionIntervalHelper {

    private const val GetInterval = 0x2120
    private const val SetInterval = 0x2121

    suspend fun getInterval(): Int {
        return runIo{ BtHelper.requestHex(byteArrayOf(), GetInterval) }.await()?.let {
            val arr = it.split()
            // With fewer than four split parts, 0 is returned; otherwise part 2 is read
            // big-endian.
            if (arr.size < 4)
                return 0
            arr[2].toIntBig()
        } ?: 0
    }

    suspend fun setInterval(interval: Int):Boolean {
        return runIo{ BtHelper.requestHex(ByteUtil.concatAll(
            byteArrayOf(),
            12.toByteBig(),
            interval.toByteBig(2)
        ), SetInterval) }.await()?.let {
            // Success needs byte 2 to echo the leading 12 (0x0C) that was sent, and byte 3 to
            // equal 0x01.
            return it.size >= 4 && it[2].toInt() == 0x0C && it[3].toInt() == 0x01
        } ?: false
    }

}
