/*
 * Decodes sport packets from the device into summary and detail records, and gathers them in two
 * maps keyed by the sport id, which is the decoded start time. processSportTotalData stores one
 * summary for an id, and processSportDetailData appends detail records for the same id. When the
 * end notice arrives, receiveSportDataEnd needs both a summary and a non-empty detail list. It
 * then sorts the details, sends one combined SportRecord to the registered callbacks, removes both
 * entries and calls sendSportAbort for that id. receiveOngoingSport only reads the id and type of
 * a running sport and stores nothing.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import java.util.Collections
import java.util.HashMap

/**
 * 运动使用的公共处理方法类
 */
object BeSportDataUtil {

    private const val TAG = "运动流程tag"

    // 运动综合数据集合，包括设备缓存的和历史的，key为运动的Id（开始时间）
    private val sportTotalMap: MutableMap<Long, SportTotal> by lazy {
        // Maps start empty on first use. The synchronized wrapper guards map calls only, not the
        // detail lists stored inside it.
        Collections.synchronizedMap(HashMap<Long, SportTotal>())
    }

    // 运动详细数据集合，key为运动的Id（开始时间）
    private val sportDetailListMap: MutableMap<Long, MutableList<SportDetail>> by lazy {
        Collections.synchronizedMap(HashMap<Long, MutableList<SportDetail>>())
    }

    /**
     * Calls every listener in Constant.sportRecordCallback in index order. A null record is sent
     * when the start time of a summary packet fails validation.
     */
    private fun callbackSportRecord(sportRecord: SportRecord?) {
        for (i in 0 until Constant.sportRecordCallback.size) {
            Constant.sportRecordCallback[i].onSportRecord(sportRecord)
        }
    }

    /**
     * 解析一条运动详细数据
     */
    fun parseSportDetailBytes(sportId: Long, sportType: Int, sportDetailBytes: ByteArray): SportDetail? {
        //例如 00000034 0041 00002328 0000 0000 0b 11 0000
        val valueArray = sportDetailBytes.split(intArrayOf(2, 2, 4, 2, 2, 1, 1, 2))
        // The field widths add up to 16 bytes, so one record fills a full 16-byte slice. A shorter
        // split means the record is dropped.
        if (valueArray.size < 8) return null

        val Time = valueArray[0].toIntBig()
        //不应出现大于65535秒（18个小时）的时间戳
        if (Time < 0 || Time >= 65535) {
            // Only elapsed times from 0 to 65534 seconds are accepted.
            return null
        }

        val sportDetail = SportDetail()
        logBx("解析运动详细数据", TAG)
        sportDetail.sportId = sportId
        sportDetail.time = valueArray[0].toIntBig().toLong()           // 时间  se(2)
        // Raw calorie and distance are scaled, so a calorie value of 65 becomes 6.5 and a distance
        // value of 120 becomes 1200.
        sportDetail.calorie = valueArray[1].toIntBig() / 10f  // 卡路里  se(2)
        sportDetail.step = valueArray[2].toIntBig().toLong()           // 步数  se(4)
        sportDetail.dist = valueArray[3].toIntBig() * 10f     // 步行距离  se(2)
        sportDetail.hr = valueArray[5].toIntBig()             // 心率  se(1)
        sportDetail.pace = valueArray[7].toIntBig().toFloat()           // 配速(s)  se(2) //[s/km]
        // Pace is stored in seconds per km and divided by 60 before conversion. For example, a raw
        // pace of 300 is passed as 5.0.
        sportDetail.speed = SportHelp.paceToSpeed(sportDetail.pace / 60f).toFloat()  //[m/s]
        // Cadence is derived from the cumulative step count and the elapsed time of this record.
        sportDetail.cadence = SportHelp.computeCadence(sportDetail.step.toLong(), sportDetail.time).toInt()  //[步/分钟]

        return sportDetail
    }

    /** 处理运动记录的详细数据 */
    fun processSportDetailData(bytes: ByteArray): Long {
        logBx("收到运动记录详细数据", TAG)

        //例如
        //00 30 00000000 0041 0a 0004 0400 0000(000000345f02060200041cbd0003e804000154140000de6e050003f40d000f9a0e00031a180006e222000fdd2100032c270006ee2b00)
        //00 0b 00000000 0000 01 0006 0400 0000(000000345f01190500061cb800017004000c7c2e000111002a000126740005030b000d8a1400)
        val valueArray = bytes.split(intArrayOf(2, 6, 1, 9, bytes.size - 18))
        if (valueArray.size < 5) return 0

        val sportId = AizoComUtil.getTimeLong(valueArray[1])
        val sportType = valueArray[2].toIntBig()

        val newBytes = valueArray[4]
        // The payload must hold whole 16-byte records. For example, 48 bytes give 3 records, while
        // 50 bytes reject the whole packet and the method returns 0.
        if (newBytes.size % 16 != 0) {
            return 0
        }

        val num = newBytes.size / 16
        var sportDetaiList: MutableList<SportDetail>
        if (sportDetailListMap.containsKey(sportId)) {
            sportDetaiList = sportDetailListMap[sportId]!!
        } else {
            // The first packet for an id creates its list. Later packets append to the same list
            // until receiveSportDataEnd or resetSportData removes it.
            sportDetailListMap.put(sportId, arrayListOf<SportDetail>())
            sportDetaiList = sportDetailListMap[sportId]!!
        }
        logBx("运动详细数据条数：${num}条", TAG)

        for (i in 0 until num) {
            val sportDetailDat = ByteArray(16)
            System.arraycopy(newBytes, i * 16, sportDetailDat, 0, 16)

            val vArray = sportDetailDat.split(intArrayOf(6, 10))
            val itemTime = AizoComUtil.getTimeLong(vArray[0])
            // A record whose first 6 bytes decode to the sport id itself is skipped instead of
            // being parsed as a detail.
            if (itemTime == sportId) {
                logBx("第一包中错误的运动详细数据", TAG)
                continue
            }

            val detail = parseSportDetailBytes(sportId, sportType, sportDetailDat)

            if (detail != null) {
                sportDetaiList.add(detail)
                logBx("运动详细数据：itemNum=${i + 1}, Time=${detail.time}, calorie=${detail.calorie}, step=${detail.step}, dist=${detail.dist}, pace=${detail.pace}, " + "speed=${detail.speed}, heartrate=${detail.hr}")
            }
        }

        return sportId
    }

    //例如 0000000034 04 0400001ab7 0017 fff1 0041 0041 2328 0000 0000 0000 0b 0000（0000000034040400001ab70017fff10041003c27980000c4d200022383000b6d4900000b0b0000）
    fun processSportTotalData(bytes: ByteArray): Long {
        logBx("processSportTotalData 收到运动记录综合数据", TAG)
        // Indexes used below are 1 = start time (6 bytes), 2 = type, 4 = duration, 5 = calorie, 6
        // = steps, 7 = distance, and 9 = heart-rate byte.
        val valueArray = bytes.split(intArrayOf(2, 6, 1, 1, 2, 2, 4, 2, 2, 2, 2))
        if (valueArray.size < 8) return 0

        //运动开始时间
        if (!TimeUtil.checkDeviceTime(valueArray[1])) {
            val sysyType = valueArray[2][0]
            val sportId = AizoComUtil.getTimeLong(valueArray[1])
            // On an invalid start time, the device is sent an abort for that type and id, and
            // listeners get null.
            SportHelp.sendSportAbort(sysyType.toInt(), sportId)
            logBx("运动开始时间（即运动Id）无效,发送删除记录9615，停止处理. 运动类型 = ${sysyType.toInt()}, 运动ID = $sportId", TAG)
            callbackSportRecord(null)
            return 0
        }

        // 运动ID
        val sportId = AizoComUtil.getTimeLong(valueArray[1])
        if (sportId > 0) {
            val sportRecord = SportTotal()
            sportRecord.date = sportId.cleanDay()
            sportRecord.sportId = sportId
            sportRecord.sportType = valueArray[2][0].toInt()  // 运动类型
            sportRecord.startTime = sportId  // 运动开始时间
            sportRecord.duration = valueArray[4].toIntBig().toLong()  // 运动时长
            // Adding duration × 1000 treats the id as milliseconds and the duration as seconds.
            // For example, 1800 s puts the end 1,800,000 ms after the start.
            sportRecord.endTime = sportRecord.startTime + sportRecord.duration * 1000  // 运动结束时间
            sportRecord.calorie = valueArray[5].toIntBig() / 10f  // 卡路里
            sportRecord.steps = valueArray[6].toIntBig().toLong()  // 步数
            sportRecord.distance = valueArray[7].toIntBig() * 10f  // 距离

            sportRecord.avgHr = valueArray[9][0].toInt()

            sportRecord.avgSpeed = SportHelp.computeSpeed(sportRecord.distance.toLong(), sportRecord.duration)  // 平均速度 //[m/s]
            // Pace is derived back from the average speed and then multiplied by 60 to give
            // seconds per km.
            sportRecord.avgPace = SportHelp.speedToPace(sportRecord.avgSpeed) * 60f  //[s/km]
            sportRecord.avgCadence = SportHelp.computeCadence(sportRecord.steps.toLong(), sportRecord.duration).toInt()  //[步/分钟]

            logBx("运动综合数据：sportId=$sportId, starttime=${TimeUtil.getTimeStr9(sportId)}, duration=${sportRecord.duration}, calorie=${sportRecord.calorie}, steps=${sportRecord.steps}, " + "dist=${sportRecord.distance}, avgPace=${sportRecord.avgPace}, avgHr=${sportRecord.avgHr}", TAG)
            //做了一次删除
            sportTotalMap.remove(sportId)
            sportTotalMap.put(sportId, sportRecord)
        } else {
            return 0
        }

        return sportId
    }

    fun receiveOngoingSport(bytes: ByteArray): SportTotal? {
        logBx("收到设备当前正在进行运动报文", TAG)

        val valueArray = bytes.split(intArrayOf(2, 1, 1, bytes.size - 4))
        if (valueArray.size < 4) return null

        // When the first three bytes of the time field are zero, there is no running sport, so
        // null is returned.
        if (valueArray[3][0] == 0.toByte() && valueArray[3][1] == 0.toByte() && valueArray[3][2] == 0.toByte()) {
            return null
        }

        val sportRecord = SportTotal()
        sportRecord.sportType = valueArray[2].toIntBig()
        sportRecord.sportId = AizoComUtil.getTimeLong(valueArray[3])
        logBx("当前运动 SportId=${sportRecord.sportId}, SportType=${sportRecord.sportType}", TAG)

        return sportRecord
    }

    /**
     * Completes one sport. It returns the id on success, or 0 when the summary or details for that
     * id are missing, and in that case nothing is sent or removed.
     */
    fun receiveSportDataEnd(bytes: ByteArray): Long {
        logBx("receiveSportDataEnd 收到运动记录数据上传结束通知", TAG)

        val valueArray = bytes.split(intArrayOf(2, bytes.size - 2))
        if (valueArray.size < 2) return 0

        val sportId = AizoComUtil.getTimeLong(valueArray[1])

        val sportTotal = sportTotalMap[sportId]
        val detailList = sportDetailListMap[sportId]
        if (sportTotal == null || detailList == null || detailList.isEmpty()) {
            return 0
        }

        logBx("存储运动综合数据", TAG)
        logBx("运动综合数据：sportId=$sportId, duration=${sportTotal.duration}, calorie=${sportTotal.calorie}, steps=${sportTotal.steps}, " + "dist=${sportTotal.distance}, avgPace=${sportTotal.avgPace}, avgSpeed=${sportTotal.avgSpeed}, avgCadence=${sportTotal.avgCadence}", TAG)

        logBx("存储运动详细数据", TAG)
        if (detailList.size > 1) {
            // Details can arrive across several packets, so they are ordered by elapsed time
            // before delivery.
            detailList.sortBy { it.time }
        }
        // The summary fields are copied in constructor order, and the sorted detail list is handed
        // over as is.
        callbackSportRecord(SportRecord(
                sportTotal.device,
                sportTotal.date,
                sportTotal.sportId,
                sportTotal.sportType,
                sportTotal.startTime,
                sportTotal.endTime,
                sportTotal.duration,
                sportTotal.interval,
                sportTotal.steps,
                sportTotal.calorie,
                sportTotal.distance,
                sportTotal.avgPace,
                sportTotal.maxPace,
                sportTotal.minPace,
                sportTotal.avgSpeed,
                sportTotal.maxSpeed,
                sportTotal.minSpeed,
                sportTotal.avgCadence,
                sportTotal.maxCadence,
                sportTotal.minCadence,
                sportTotal.avgHr,
                sportTotal.maxHr,
                sportTotal.minHr,
                detailList))

        // Both entries are dropped after delivery, so a repeated end notice for this id returns 0.
        sportTotalMap.remove(sportId)
        sportDetailListMap.remove(sportId)

        // Sends SportHelp.sendSportAbort for this type and id after every successful delivery.
        SportHelp.sendSportAbort(sportTotal.sportType, sportId)

        return sportId
    }

    /**
     * 重置数据
     */
    fun resetSportData() {
        // Discards every partly collected summary and detail list. Any end notice that arrives
        // afterwards finds nothing and returns 0.
        sportTotalMap.clear()
        sportDetailListMap.clear()
    }
}
