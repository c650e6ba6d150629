/*
 * Builds sleep records for one device from the ring's packets. Detail packets add timestamped
 * stage points to a per-date list. A detail-finish packet turns those points into a night summary
 * and then corrects it with rectifySleepData. Total packets carry a block of naps that are merged
 * into a per-date nap list. returnSleepData turns whatever is cached for a date into SleepRecord
 * objects and clears that date's caches. The three maps are keyed by the sleep date, so the
 * expected order is detail packets, then the finish packet, then returnSleepData with the date the
 * finish packet returned.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.SleepRaw
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SleepStage
import com.obdevex.ringsdk.bean.SleepSummary
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.util.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.ext.toRoundingInt
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap

/**
 * A singleton, so the caches outlive single packet callbacks; each map call is synchronized, but
 * the lists stored as values are plain ArrayLists.
 */
object BeSleepDataTwoUtil {
    /**
     * Night summary per sleep date: created by parseSleepDetailFinishPkt, changed in place by
     * rectifySleepData, removed by deleteCacheSleepData.
     */
    private val sleepTotalMap: MutableMap<Long, SleepSummary> by lazy { Collections.synchronizedMap(HashMap<Long, SleepSummary>()) }
    /**
     * Stage points per sleep date, appended by parseSleepDetailPkt and read and trimmed by
     * rectifySleepData.
     */
    private val sleepDetailMap: MutableMap<Long, MutableList<SleepRaw>> by lazy { Collections.synchronizedMap(HashMap<Long, MutableList<SleepRaw>>()) }
    /**
     * Naps per sleep date, filled by parseSleepNap and splitSleepAsNaps and merged by sleepId
     * through addNap.
     */
    private val sleepNapMap: MutableMap<Long, MutableList<SleepSummary>> by lazy { Collections.synchronizedMap(HashMap<Long, MutableList<SleepSummary>>()) }

    suspend fun parseSleepDetailFinishPkt(bytes: ByteArray): Long {
        // Suspends for one second before any check, so the calling coroutine is held that long
        // even when the packet is then rejected.
        delay(1000)
        if (bytes.size < 8) {
            return 0
        }
        var sleepDate = 0L
        // Takes a 2-byte leading field and the 6-byte time after it; fewer than two parts means
        // the packet did not hold both.
        val temps = bytes.split(2, 6)
        if (temps.size < 2) {
            return 0
        }
        if (BeDataReceive.instance.isEmptyPacket(temps[1])) {
            return 0
        }
        // The date derived here is the map key, and it is returned so the caller can pass it to
        // returnSleepData.
        sleepDate = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(temps[1]))
        if (!TimeUtil.checkDataTime(sleepDate)) {
            logIx("睡眠开始时间（即睡眠Id）无效，接收失败.")
            return 0
        }
        // With no cached points no summary is stored, but the date is still returned;
        // returnSleepData will then yield only naps for it.
        val sleepDetails = this.sleepDetailMap[sleepDate]
        if (sleepDetails != null && sleepDetails.isNotEmpty()) {
            // Sorted so first and last are the earliest and latest points.
            if (sleepDetails.size > 1) {
                sleepDetails.sortBy { it.time }
            }
            val sleepStartTime = sleepDetails.first().time
            val sleepEndTime = sleepDetails.last().time
            val sleepTotal = SleepSummary()
            sleepTotal.device = currentMac
            // The sleepId is the time of the first point, not the time carried in this packet.
            sleepTotal.sleepId = sleepStartTime
            sleepTotal.startTime = sleepStartTime
            sleepTotal.endTime = sleepEndTime
            // Stage totals start at zero and are filled in by rectifySleepData below.
            sleepTotal.deepDuration = 0
            sleepTotal.lightDuration = 0
            sleepTotal.awakeDuration = 0
            sleepTotal.remDuration = 0
            sleepTotal.awakeTimes = 0
            // Whole minutes, rounded: a span of 27,000,000 ms gives 450.
            sleepTotal.totalDuration = ((sleepEndTime - sleepStartTime) / 60000f).toRoundingInt()
            sleepTotal.date = sleepDate
            sleepTotal.measureType = 0
            sleepTotal.sleepType = Constant.SLEEP_NIGHT
            this.sleepTotalMap[sleepDate] = sleepTotal

            // Runs at once on the entry just stored, so the summary leaves here already corrected.
            rectifySleepData(sleepDate)
        }
        return sleepDate
    }

    /**
     * Same checks as the detail-finish packet, without the delay and without touching any cache;
     * it only yields the sleep date, or 0.
     */
    fun parseSleepTotalFinishPkt(bytes: ByteArray): Long {
        var sleepDate = 0L
        if (bytes.size < 8) {
            return 0
        }
        val temps = bytes.split(2, 6)
        if (temps.size < 2) {
            return 0
        }
        if (BeDataReceive.instance.isEmptyPacket(temps[1])) {
            return 0
        }
        sleepDate = TimeUtil.getSleepDate(AizoComUtil.getTimeLong(temps[1]))
        if (!TimeUtil.checkDataTime(sleepDate)) {
            logIx("日期或睡眠开始时间（即睡眠Id）无效，睡眠数据接收失败.")
            return 0
        }
        return sleepDate
    }

    fun parseSleepDetailPkt(bytes: ByteArray): Int {
        // Layout: a 2-byte lead, a 4-byte sleep id time, then the remaining bytes as 8-byte stage
        // points. Returns 1 once the id is valid, even if no point is kept.
        val temps = bytes.split(2, 4, bytes.size - 6)
        if (temps.size < 3) {
            return 0
        }
        if (BeDataReceive.instance.isEmptyPacket(temps[1])) {
            return 0
        }
        // The id is read with parseTimeMillis from 4 bytes here, while the finish packets read a
        // 6-byte time with getTimeLong.
        val sleepId = BeDataReceive.instance.parseTimeMillis(temps[1])
        val sleepDate = TimeUtil.getSleepDate(sleepId)
        if (!TimeUtil.checkDataTime(sleepId)) {
            logIx("睡眠开始时间（即睡眠Id）无效，接收失败.")
            return 0
        }
        // Integer division: a 20-byte block gives 2 points, and the 4 bytes left over are ignored.
        val detail_count = temps[2].size / 8
        logIx("睡眠详细id:$sleepId, 睡眠详细数据个数=$detail_count")
        if (detail_count > 0) {
            var sleepDetails: MutableList<SleepRaw>?
            if (this.sleepDetailMap.containsKey(sleepDate)) {
                sleepDetails = this.sleepDetailMap[sleepDate]
            } else {
                this.sleepDetailMap[sleepDate] = ArrayList()
                sleepDetails = this.sleepDetailMap[sleepDate]
            }
            for (i in 0 until detail_count) {
                val detailBytes = ByteArray(8)
                System.arraycopy(temps[2], i * 8, detailBytes, 0, 8)
                // Blank slots are skipped, and points that fail to parse or have an invalid time
                // are dropped.
                if (!BeDataReceive.instance.isEmptyPacket(detailBytes)) {
                    val sleepDetail = BeSleepDataTwoUtil.parseSleepDetail(detailBytes)
                    if (sleepDetail != null && TimeUtil.checkDataTime(sleepDetail.time)) {
                        // 删除列表中相同时间的点
                        var j = 0
                        // Removes every cached point with the same time, so a point sent again
                        // replaces the old one; j is not advanced after a removal because the next
                        // element moves into slot j.
                        while (j < sleepDetails!!.size) {
                            if (sleepDetails[j].time == sleepDetail.time) {
                                sleepDetails.removeAt(j)
                                continue
                            }
                            j++
                        }

                        // Each point is stamped with the packet's id and date, so all points of a
                        // date keep the id of the packet that last carried them.
                        sleepDetail.sleepId = sleepId
                        sleepDetail.date = sleepDate
                        sleepDetails.add(sleepDetail)
                        logIx("睡眠详细数据, ID=" + sleepId + ", sleepDate=" + sleepDate + ", time=" + TimeUtil.getTimeStr2(sleepDetail.time) + ", timeInMillis=" + sleepDetail.time + ", mode=" + sleepDetail.mode + ", flag=" + sleepDetail.flag)
                    }
                }
            }
        }
        return 1
    }

    /**
     * 解析睡眠的数据点
     *
     * 数据格式(8字节)：
     * 前4字节为日期：年(6bit，自2000年起)+月(4bit)+日(5bit)
     * 后4字节为：当天分钟数(16bit)+...+睡眠点标志位(1bit)+睡眠点模式(4bit)
     */
    private fun parseSleepDetail(bytes: ByteArray?): SleepRaw? {
        // Returns null on short input, on a failed split or on any exception thrown while reading
        // the bits.
        if (bytes == null || bytes.size < 8) {
            return null
        }
        val temps = bytes.split(4, 4)
        if (temps.size < 2) {
            return null
        }
        try {
            val date_binary = temps[0].bytesToBinary()
            val time_binary = temps[1].bytesToBinary()

            // Bits 1 to 6 of the date word (bit 0 is skipped) give years after 2000: a value of 5
            // gives 2005.
            val year_temp = 2000 + date_binary
                    .substring(1, 7)
                    .binaryToBytes()
                    .toIntBig()

            // Turns the 1-based month into Calendar's 0-based one; 3 becomes 2 (March), and both 0
            // and 1 become January.
            val month_temp = date_binary
                    .substring(7, 11)
                    .binaryToBytes()
                    .toIntBig()
                    .let { if (it - 1 <= 0) 0 else it - 1 }

            val day_temp = date_binary
                    .substring(11, 16)
                    .binaryToBytes()
                    .toIntBig()

            // Uses the default time zone, so the timestamp is local midnight of that date plus the
            // minute count.
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year_temp)
            cal.set(Calendar.MONTH, month_temp);
            cal.set(Calendar.DATE, day_temp)

            // 当天从零点起的分钟数
            val time_temp = time_binary.substring(0, 16).binaryToBytes().toIntBig();
            // Clears the time fields so only the minute count sets the time of day: 90 gives
            // 01:30. Counts of 1440 or more roll into the next day through Calendar.add.
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            cal.add(Calendar.MINUTE, time_temp)

            val entity = SleepRaw()
            entity.time = cal.timeInMillis
            // The mode comes from the last 4 bits of the time word and the flag from the single
            // bit before them.
            entity.mode = time_binary.substring(28, 32).binaryToBytes().toIntBig()
            entity.flag = time_binary.substring(27, 28).binaryToBytes().toIntBig()
            return entity
        } catch (e: Throwable) {
            logIx(e)
            return null
        }
    }

    fun parseSleepTotalPkt(bytes: ByteArray): Int {
        var ret = 0
        // The fixed fields before the nap block take 26 bytes, so at least one byte must be left
        // for the nap count.
        if (bytes.size < 27) {
            return 0
        }

        // Only the last part, the nap block starting at byte 26, is used; the ten fixed fields are
        // split off and ignored.
        val temps = bytes.split(2, 1, 2, 2, 2, 1, 2, 2, 6, 6, bytes.size - 26)
        if (temps.size < 11) {
            return 0
        }

        // 处理零星小睡数据
        val nap_ret = parseSleepNap(temps[10], 0)
        if (nap_ret >= 0) {
            ret = 1
        }
        return ret
    }

    /**
     * 解析零星小睡数据点
     *
     * 数据格式(从左至右默认排列为高字节->低字节)：
     * 个数(1字节)，每条14字节：入睡时间(48bit)+完全清醒时间(48bit)+2字节
     */
    private fun parseSleepNap(bytes: ByteArray, type: Int): Int {
        var count = 0  // 零星小睡数据的个数
        var success = 0  // 存储成功的个数

        logIx("处理零星小睡数据")

        // The first byte is the nap count and the rest are 14-byte entries. Returns -1 when the
        // block is malformed, 0 when the count is zero, and otherwise the number of naps stored.
        var temps = bytes.split(1, bytes.size - 1)
        if (temps.size < 2) {
            return -1
        }

        if (BeDataReceive.run { temps[0].isAllBytesEqual() }) {
            return -1
        }

        count = temps[0].toIntBig().let { it }
        logIx("零星小睡数据个数=$count")
        if (count == 0) {
            return 0
        }
        // Needs at least count*14 bytes: a count of 3 needs 42 bytes, and any bytes after that are
        // ignored.
        if (temps[1].size / 14 < count) {
            return -1
        }
        for (i in 0 until count) {
            val tempBytes = ByteArray(14)
            System.arraycopy(temps[1], i * 14, tempBytes, 0, 14)
            // Each entry is a 6-byte start, a 6-byte end and 2 trailing bytes that are not read.
            // This local temps hides the outer one.
            val temps = tempBytes.split(6, 6, 2)
            if (temps.size < 3) {
                continue
            }
            if (BeDataReceive.instance.isEmptyPacket(temps[0]) ||
                    BeDataReceive.instance.isEmptyPacket(temps[1])) {  // 空包则跳过
                continue
            }
            if (!TimeUtil.checkDataTime(temps[0]) || !TimeUtil.checkDataTime(temps[1])) {
                logIx("零星小睡开始时间或结束时间无效，则丢弃不处理.")
                continue
            }
            val startTime = AizoComUtil.getTimeLong(temps[0])
            val endTime = AizoComUtil.getTimeLong(temps[1])
            // Whole minutes rounded down, so a nap shorter than 60 s gives 0 and is skipped.
            val duration = ((endTime - startTime) / 60000f).toLong()
            if (duration <= 0) {
                continue
            }
            // The nap is filed under the sleep date of its start time, which may differ from the
            // date of the total packet.
            val date = TimeUtil.getSleepDate(startTime)
            val sleepTotal = SleepSummary()
            sleepTotal.device = currentMac
            sleepTotal.measureType = type
            sleepTotal.sleepId = startTime
            sleepTotal.startTime = startTime
            sleepTotal.endTime = endTime
            sleepTotal.totalDuration = duration.toInt()
            sleepTotal.date = date
            sleepTotal.sleepType = Constant.SLEEP_NAP  // 零星小睡
            logIx("零星小睡数据, Date=" + date +
                    ", ID=" + sleepTotal.sleepId + ", starttime=" + TimeUtil.getTimeStr2(sleepTotal.startTime) + ", endtime=" + TimeUtil.getTimeStr2(sleepTotal.endTime) + ", duration=" + sleepTotal.totalDuration)
            var sleepNaps: MutableList<SleepSummary>?
            if (this.sleepNapMap.containsKey(date)) {
                sleepNaps = this.sleepNapMap[date]
            } else {
                this.sleepNapMap[date] = ArrayList<SleepSummary>()
                sleepNaps = this.sleepNapMap[date]
            }
            // Merged by sleepId, so the same nap sent again updates the stored entry instead of
            // adding a second one.
            addNap(sleepNaps!!, sleepTotal)
            success++
        }
        return success
    }

    /**
     * Looks for the first stored entry with the same sleepId and copies the new values over it; if
     * none matches, the new nap is appended.
     */
    fun addNap(sleepNapList: MutableList<SleepSummary>, newNap: SleepSummary) {
        var exist = false
        for (s in sleepNapList) {
            if (s.sleepId == newNap.sleepId) {
                exist = true
                s.device = newNap.device
                s.startTime = newNap.startTime
                s.endTime = newNap.endTime
                s.deepDuration = newNap.deepDuration
                s.lightDuration = newNap.lightDuration
                s.awakeDuration = newNap.awakeDuration
                s.remDuration = newNap.remDuration
                s.awakeTimes = newNap.awakeTimes
                s.totalDuration = newNap.totalDuration
                s.date = newNap.date
                // On a match the stored entry is set to measureType 0 and the night type;
                // returnSleepData sets SLEEP_NAP on every nap record it outputs in any case.
                s.measureType = 0
                s.sleepType = Constant.SLEEP_NIGHT  // 将零星小睡类型改为整晚睡眠类型
            }
            if (exist) {
                break
            }
        }
        if (!exist) {
            sleepNapList.add(newNap)
        }
    }

    /**
     * 矫正夜间睡眠数据
     */
    fun rectifySleepData(sleepDate: Long) {
        // Does nothing unless both a summary and a non-empty point list exist for the date;
        // otherwise it changes the cached summary and list in place.
        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        if (sleepTotal == null || sleepDetails == null || sleepDetails.isEmpty()) {
            return
        }
        logIx("********** 夜间睡眠数据矫正 **********")
        logIx(
                "收到的睡眠综合数据, id:" + sleepTotal.sleepId + ", 总时长：" + sleepTotal.totalDuration + ", 深睡：" + sleepTotal.deepDuration + ", 浅睡：" + sleepTotal.lightDuration + ", 眼动：" + sleepTotal.remDuration + ", 清醒：" + sleepTotal.awakeDuration + ", 清醒次数：" + sleepTotal.awakeTimes + ", 开始时间戳：" + sleepTotal.startTime + ", 结束时间戳：" + sleepTotal.endTime + ", 开始时间：" + TimeUtil.getTimeStr2(sleepTotal.startTime) + ", 结束时间：" + TimeUtil.getTimeStr2(sleepTotal.endTime) + ", sleepDate:" + sleepTotal.date
        )
        logIx("收到的睡眠详情数据，个数=" + sleepDetails.size)

        for (detail in sleepDetails) {
            logIx("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(detail.time) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode)
        }

        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }
        var sleepStartTime = sleepDetails.first().time
        var sleepEndTime = sleepDetails.last().time
        var sleepEndFound = false

        // Step 1. 去除POWEROFF之后的多余数据点
        sleepTotal.startTime = sleepStartTime
        sleepTotal.endTime = sleepEndTime
        // Relies on ascending order: the first POWEROFF point is kept and sets the end time, and
        // every point after it is removed. With 23:00 LIGHT, 01:00 POWEROFF and 02:00 DEEP, the
        // 02:00 point is removed and the end becomes 01:00.
        sleepDetails.removeIf {
            if (sleepEndFound) {
                return@removeIf true
            } else if (it.mode == Constant.POWEROFF) {  // 如果发现POWEROFF，认为睡眠停止，之后的点都无效
                sleepEndFound = true
                sleepTotal.endTime = it.time
            }
            return@removeIf false
        }
        sleepStartTime = sleepTotal.startTime
        sleepEndTime = sleepTotal.endTime
        logIx(
                "Step 1 后的睡眠综合数据, id:${sleepTotal.sleepId}, 开始时间戳：$sleepStartTime, 结束时间戳：$sleepEndTime, 开始时间：${TimeUtil.getTimeStr2(sleepTotal.startTime)}, 结束时间：${TimeUtil.getTimeStr2(sleepTotal.endTime)}, sleepDate:${sleepTotal.date}"
        )
        logIx("Step 1 后的睡眠详情数据，个数=" + sleepDetails.size)

        for (detail in sleepDetails) {
            logIx("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(detail.time) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode)
        }

        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }

        // Step 2. 按各数据点到下一个点的时长统计各睡眠阶段
        val count = sleepDetails.size
        var deepDuration: Long = 0
        var lightDuration: Long = 0
        var remDuration: Long = 0
        var awakeDuration: Long = 0
        var awakeTimes = 0
        for (i in 0 until count) {
            val nextTime = if (i == sleepDetails.size - 1) sleepTotal.endTime else sleepDetails[i + 1].time
            if (sleepDetails[i].mode == Constant.DEEP) {
                deepDuration += nextTime - sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.LIGHT) {
                lightDuration += nextTime - sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.EYE) {
                remDuration += nextTime - sleepDetails[i].time
            } else if (sleepDetails[i].mode == Constant.AWAKE) {
                awakeDuration += nextTime - sleepDetails[i].time
                // Each AWAKE point with a non-zero span counts as one waking, so two AWAKE points
                // in a row count twice.
                if (sleepDetails[i].time != nextTime) {
                    awakeTimes++
                }
            }
        }
        sleepTotal.awakeTimes = awakeTimes
        // Each stage is rounded on its own, so the four stages need not add up to totalDuration.
        sleepTotal.deepDuration = (deepDuration / 60000f).toRoundingInt()
        sleepTotal.lightDuration = (lightDuration / 60000f).toRoundingInt()
        sleepTotal.remDuration = (remDuration / 60000f).toRoundingInt()
        sleepTotal.awakeDuration = (awakeDuration / 60000f).toRoundingInt()
        // The total uses the trimmed range, so it ends at POWEROFF when one was found.
        sleepTotal.totalDuration = ((sleepTotal.endTime - sleepTotal.startTime) / 60000f).toRoundingInt()

        logIx("矫正后的睡眠综合数据, 日期:" + sleepDate + "，开始时间：" + sleepTotal.startTime.toDataString("yyyy/MM/dd HH:mm:ss") + ", 结束时间：" + sleepTotal.endTime.toDataString("yyyy/MM/dd HH:mm:ss") + ", 总时长：" + sleepTotal.totalDuration + ", 深睡：" + sleepTotal.deepDuration + ", 浅睡：" + sleepTotal.lightDuration + ", 眼动：" + sleepTotal.remDuration + ", 清醒：" + sleepTotal.awakeDuration + ", 清醒次数：" + sleepTotal.awakeTimes)
        logIx("矫正后的睡眠详情数据，个数=" + sleepDetails.size)
        for (detail in sleepDetails) {
            logIx("date=" + TimeUtil.getTimeStr5(detail.date) + ", time=" + TimeUtil.getTimeStr2(detail.time) + ", timeInMillis=" + detail.time + ", mode=" + detail.mode)
        }
    }

    fun returnSleepData(sleepDate: Long): MutableList<SleepRecord> {
        logIx("返回全天睡眠数据：Date=" + TimeUtil.getTimeStr2(sleepDate))
        // Builds at most one night record plus one record per cached nap, then clears both caches
        // for the date in every case, so a second call for the same date returns an empty list.
        val sleepTotal = sleepTotalMap[sleepDate]
        val sleepDetails = sleepDetailMap[sleepDate]
        val sleepNaps = sleepNapMap[sleepDate]
        val sleeps: MutableList<SleepRecord> = ArrayList()

        if (sleepTotal == null || sleepDetails == null || sleepDetails.isEmpty()) {
            logIx(sleepTotal == null, "sleepTotal.isNull()")
            logIx(sleepDetails?.isEmpty(), "sleepDetails.isEmpty()")
            this.deleteCacheSleepData(sleepDate)
        } else {
            val total = SleepRecord()
            total.sleepId = sleepTotal.sleepId
            total.sleepType = Constant.SLEEP_NIGHT
            total.measureType = sleepTotal.measureType
            total.date = sleepTotal.date
            total.device = sleepTotal.device
            total.startTime = sleepTotal.startTime
            total.endTime = sleepTotal.endTime
            total.totalDuration = sleepTotal.totalDuration
            total.deepDuration = sleepTotal.deepDuration
            total.lightDuration = sleepTotal.lightDuration
            total.remDuration = sleepTotal.remDuration
            total.awakeDuration = sleepTotal.awakeDuration
            total.awakeTimes = sleepTotal.awakeTimes
            // Only the time and mode of each point are copied; the point's flag, id and date are
            // not carried into the record.
            for (i in sleepDetails.indices) {
                val detail = SleepStage()
                detail.time = sleepDetails[i].time
                detail.mode = sleepDetails[i].mode
                total.sleepDetails.add(detail)
            }
            sleeps.add(total)
        }

        this.deleteCacheSleepData(sleepDate)

        if (sleepNaps == null || sleepNaps.isEmpty()) {
            logIx(sleepNaps?.isEmpty(), "sleepNaps.isEmpty()")
            this.deleteCacheNapData(sleepDate)
        } else {
            for (sn in sleepNaps) {
                val nap = SleepRecord()
                nap.date = sn.date
                nap.device = sn.device
                nap.measureType = sn.measureType
                nap.sleepId = sn.sleepId
                nap.startTime = sn.startTime
                nap.endTime = sn.endTime
                nap.totalDuration = sn.totalDuration
                // Nap records always get the nap type and zero stage values, whatever the stored
                // entry holds.
                nap.sleepType = Constant.SLEEP_NAP
                nap.deepDuration = 0
                nap.lightDuration = 0
                nap.remDuration = 0
                nap.awakeDuration = 0
                nap.awakeTimes = 0
                sleeps.add(nap)
            }
        }

        this.deleteCacheNapData(sleepDate)

        val size = sleeps.size
        // The TypeToken keeps the generic list type for Gson; the JSON is only used in the log
        // line.
        val sleepRecordsType = object : TypeToken<List<SleepRecord>>() {}.type
        val data = Gson().toJson(sleeps, sleepRecordsType)

        logIx("返回全天睡眠数据记录数：$size, 睡眠数据：$data")
        return sleeps
    }

    /**
     * 将夜间睡眠按清醒/未佩戴的数据点拆分为零星小睡数据
     */
    fun splitSleepAsNaps(sleepTotal: SleepSummary, sleepDetails: MutableList<SleepRaw>) {
        // Walks the sorted points. Each AWAKE or NOTWEAR point closes a nap that runs from
        // startTime to that point, and the next nap starts at the following point. A run that is
        // still asleep at the last point ends at the summary's end time. The log text mentions a
        // three-hour limit, but this method applies no length check itself.
        logIx("splitSleepAsNaps：Date=" + sleepTotal.date + "，夜间睡眠时长不足3小时，转换为零星小睡")
        // The first nap starts at the summary's start time, not at the first point's time.
        var startTime = sleepTotal.startTime
        var endTime = sleepTotal.startTime
        if (sleepDetails.size > 1) {
            sleepDetails.sortBy { it.time }
        }
        val date = sleepTotal.date
        var sleepNaps: MutableList<SleepSummary>?
        if (this.sleepNapMap.containsKey(date)) {
            sleepNaps = this.sleepNapMap[date]
        } else {
            this.sleepNapMap[date] = ArrayList<SleepSummary>()
            sleepNaps = this.sleepNapMap[date]
        }

        for (i in sleepDetails.indices) {
            if (sleepDetails[i].mode == Constant.AWAKE || sleepDetails[i].mode == Constant.NOTWEAR) {
                // Example: 22:00 LIGHT, 23:00 AWAKE, 23:10 DEEP and 01:00 LIGHT with an end of
                // 02:00 give naps from 22:00 to 23:00 (60 min) and from 23:10 to 02:00 (170 min).
                // An AWAKE point at index 0 only moves the start to the next point.
                if (i == 0) {
                    if (i == sleepDetails.size - 1) {
                        endTime = sleepTotal.endTime
                    } else {
                        endTime = sleepDetails[i + 1].time
                    }
                    startTime = endTime
                } else {
                    endTime = sleepDetails[i].time
                    // Integer division rounds down, so spans under one minute make no nap.
                    val duration = (endTime - startTime) / 60000
                    if (duration > 0) {
                        val nap = SleepSummary()
                        nap.device = currentMac
                        nap.measureType = sleepTotal.measureType
                        nap.sleepId = startTime
                        nap.startTime = startTime
                        nap.endTime = endTime
                        nap.totalDuration = duration.toInt()
                        nap.date = sleepTotal.date
                        nap.sleepType = Constant.SLEEP_NAP  // 零星小睡
                        logIx("零星小睡数据，Date=" + sleepTotal.date + ", id:" + startTime + "，总时长：" + duration + "，开始时间：" + startTime.toDataString("yyyy/MM/dd HH:mm") + "，结束时间：" + endTime.toDataString("yyyy/MM/dd HH:mm"))
                        addNap(sleepNaps!!, nap)
                    }
                    // When an awake point is the last one, the start moves to the summary's end,
                    // so no further nap is made.
                    if (i == sleepDetails.size - 1) {
                        endTime = sleepTotal.endTime
                    } else {
                        endTime = sleepDetails[i + 1].time
                    }
                    startTime = endTime
                }
            } else {
                if (i == sleepDetails.size - 1) {
                    // 最后一个点仍在睡眠中，则以夜间睡眠结束时间作为小睡结束
                    endTime = sleepTotal.endTime
                    val duration = (endTime - startTime) / 60000
                    if (duration > 0) {
                        val nap = SleepSummary()
                        nap.device = currentMac
                        nap.measureType = sleepTotal.measureType
                        nap.sleepId = startTime
                        nap.startTime = startTime
                        nap.endTime = endTime
                        nap.totalDuration = duration.toInt()
                        nap.date = sleepTotal.date
                        nap.sleepType = Constant.SLEEP_NAP  // 零星小睡
                        logIx("零星小睡数据，Date=" + sleepTotal.date + ", id:" + startTime + "，总时长：" + duration + "，开始时间：" + startTime.toDataString("yyyy/MM/dd HH:mm") + "，结束时间：" + endTime.toDataString("yyyy/MM/dd HH:mm"))
                        addNap(sleepNaps!!, nap)
                    }
                    // Moves the start past the night's end once the trailing nap is recorded.
                    startTime = sleepTotal.endTime
                } else {
                    endTime = sleepDetails[i + 1].time
                }
            }
        }
        // The night summary and points for the date are dropped and the naps stay, so
        // returnSleepData then returns only naps for this date.
        this.deleteCacheSleepData(sleepTotal.date)
    }

    /**
     * Clears the night summary and points for a date; the naps for that date are kept.
     */
    internal fun deleteCacheSleepData(sleepDate: Long) {
        sleepTotalMap.remove(sleepDate)
        sleepDetailMap.remove(sleepDate)
    }

    /**
     * Clears the naps for a date, independently of the night data.
     */
    internal fun deleteCacheNapData(sleepDate: Long) {
        sleepNapMap.remove(sleepDate)
    }
}
