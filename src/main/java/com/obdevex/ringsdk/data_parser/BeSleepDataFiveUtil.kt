/*
 * Decodes a sleep packet into sleep stages and passes them on as one sleep record. parseSleepData
 * reads a four-byte header (record count, format version, record length), cuts the payload into
 * records, and sends each non-empty version 0x01 record through parseSleepDetail, which unpacks 8
 * bytes into a timestamp, mode and flag. Stages with a valid time are kept in received order and
 * sent through ServiceSdkCommandV2.sendSleepDataV2 on the main dispatcher. The first and last
 * stage set the record's bounds.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.SleepRaw
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.ext.toRoundingInt
import com.brinobex.product.util.runMain
import java.util.ArrayList
import java.util.Calendar

/**
 * 解析睡眠数据V5版本
 */
object BeSleepDataFiveUtil {
    private fun parseSleepDetail(bytes: ByteArray?): SleepRaw? {
        if (bytes == null || bytes.size < 8) return null // 一条睡眠详细数据8个字节
        val childs = bytes.split(intArrayOf(4, 4))
        if (childs.size < 2) return null
        try {
            val times = childs[0].bytesToBinary() // 字节转二进制表示
            val otherInfoB = childs[1].bytesToBinary() // 字节转二进制表示
            val calendar = Calendar.getInstance()
            // In the first word, bits 1–6 hold the year minus 2000, bits 7–10 a 1-based month, and
            // bits 11–15 the day.
            calendar[Calendar.YEAR] = times.substring(1, 7).binaryToBytes().toIntBig() + 2000 //再加上2000得到实际年数
            var month = times.substring(7, 11).binaryToBytes().toIntBig() - 1 //月份减1后才是正常的月份
            // A stored month of 0 is clamped to January rather than rolling back a year, so stored
            // values 0 and 1 both give January.
            month = if (month < 0) 0 else month
            calendar[Calendar.MONTH] = month
            calendar[Calendar.DAY_OF_MONTH] = times.substring(11, 16).binaryToBytes().toIntBig()
            // The calendar starts from local midnight of that day, so the minute offset below
            // gives the time of day.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            //增加分钟
            calendar.add(Calendar.MINUTE, otherInfoB.substring(0, 16).binaryToBytes().toIntBig()) //单位:分钟
            val item = SleepRaw()
            item.time = calendar.timeInMillis
            // Bits 28–31 hold the mode and bit 27 the flag.
            val mode = otherInfoB.substring(28, 32).binaryToBytes().toIntBig() //睡眠模式状态
            item.mode = mode
            item.flag = otherInfoB.substring(27, 28).binaryToBytes().toIntBig()
            return item
        } catch (e: Throwable) {
            // Any parsing failure is logged, and the record is dropped as null.
            logBx(e)
        }
        return null
    }

    /**
     * 解析睡眠数据
     */
    suspend fun parseSleepData(datetime: Long, pktBytes: ByteArray?): Int {
        val items = ArrayList<SleepStage>()
        logBx(this, "V5 24小时睡眠数据解析, 数据块总长度=${pktBytes?.size}")
        if (pktBytes != null && pktBytes.size >= 4) {
            val childs = pktBytes.split(intArrayOf(2, 1, 1, pktBytes.size - 4))
            // The header is a 2-byte record count, a 1-byte version and a 1-byte record length;
            // the rest is records.
            var detailSize = childs[0].toIntBig()
            val version = childs[1].toIntBig()
            val length = childs[2].toIntBig()
            logBx(this, "开始解析睡眠数据, 睡眠详细数据条数=$detailSize, 睡眠详细数据版本=$version, 数据块长度=${pktBytes.size - 4}, 数据起始位置=${4}")
            val size = if (length > 0) childs[3].size / length else 0
            // The announced count is capped at the whole records present: a count of 10 with 40
            // payload bytes and length 8 reads only 5.
            if (detailSize >= size) detailSize = size // 限制条数
            for (i in 0 until detailSize) {
                val dataTmp = ByteArray(length)
                System.arraycopy(childs[3], i * length, dataTmp, 0, length)
                // Empty slots and any version other than 0x01 are skipped.
                if (!BeDataReceive.instance.isEmptyPacket(dataTmp) && version == 0x01) {
                    val raw = parseSleepDetail(dataTmp)
                    if (raw != null) {
                        // Stages whose time fails TimeUtil.checkDataTime are dropped.
                        if (TimeUtil.checkDataTime(raw.time)) {
                            val stage = SleepStage()
                            stage.time = raw.time
                            stage.mode = raw.mode
                            items.add(stage)
                            logBx("睡眠详细数据, sleepId=$datetime, time=${TimeUtil.getTimeStr2(stage.time)}, mode=${stage.mode}")
                        }
                    }
                }
            }
            // 返回睡眠数据
            if (items.isNotEmpty()) runMain {
                // Stages go out as one SleepRecord whose id and date are datetime. Its duration is
                // last minus first time in rounded minutes, so 5,400,000 ms gives 90.
                ServiceSdkCommandV2.sendSleepDataV2(datetime, listOf(SleepRecord(sleepId = datetime, device = currentMac, date = datetime, startTime = items.first().time,
                    endTime = items.last().time, totalDuration = ((items.last().time - items.first().time) / 60000f).toRoundingInt(), sleepDetails = items)), true)
            }.await()
            // Returns 1 whenever the header is present, even if no stage was sent; 0 only for a
            // missing or short packet.
            return 1
        }
        logBx(this, "24小时睡眠数据为空, 结束处理")
        return 0
    }
}
