/*
 * Turns a raw blood pressure packet into a BloodPressure record. It splits the bytes into a 6-byte
 * timestamp and two one-byte readings, rejects empty or invalid-time packets, and tags the result
 * with the current device address.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.data.BloodPressure
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil

internal object BeBloodPressureDataParser {

    /**解析血压测量数据。**/
    fun parseBloodPressureData(bytes: ByteArray?): BloodPressure? {
        logBx("解析血压测量数据.", "parseBloodPressureData")
        // Fewer than 8 bytes cannot hold the 6+1+1 layout, so null is returned.
        if (bytes == null || bytes.size < 8) return null
        val sub = bytes.split(6, 1, 1)

        if (sub.size < 3) return null
        // A timestamp field judged empty, or a time that fails the check, yields null instead of a
        // record.
        if (BeDataReceive.instance.isEmptyPacket(sub[0])) return null
        if (!TimeUtil.checkDataTime(sub[0])) {
            logBx("测量时间无效，丢弃不处理.")
            return null
        }
        val measureTime = AizoComUtil.getTimeLong(sub[0])
        val systolic = sub[1].toIntBig()
        val diastolic = sub[2].toIntBig()
        val result = BloodPressure(
            address = getCurrentMac(),
            measureTime = measureTime,
            systolic = systolic.toFloat(),
            diastolic = diastolic.toFloat()
        )
        logBx(
            "BloodPressure数据: measuretime=${TimeUtil.getTimeStr2(result.measureTime)}, systolic=${result.systolic}, diastolic=${result.diastolic}"
        )
        return result
    }
}
