/*
 * Builds and sends the Bluetooth byte commands for a sport session, and works out speed, pace and
 * cadence from the recorded detail points. Sender methods pass bytes to BtHelper.requestHex, while
 * builder methods only return arrays for a caller to send. compute2 fills the averages and
 * extremes of a SportTotal. In bleSend mode it first runs computeLastOne over every point, which
 * compares each point with an earlier one through the point-to-point computeSpeed, computePace and
 * computeCadence. The extremes are taken after that pass because they read the values it writes.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportDetail
import com.obdevex.ringsdk.bean.SportTotal
import com.obdevex.ringsdk.ext.logBx
import kotlin.math.ceil

object SportHelp {

    /**
     * Sends the two-byte query 0x96 0x10 with 0x9620 as the second argument and returns the result
     * of requestHex unchanged.
     */
    fun queryOngoingSport() = BtHelper.requestHex(byteArrayOf(0x96.toByte(), 0x10), 0x9620)

    /**
     * The three detail-transfer messages share one layout: 0x96, then a sub-command byte (0x32
     * request, 0x33 detail ack, 0x34 end ack), then the time bytes of sportId. Unlike the start
     * and stop senders, they pass no second argument to requestHex.
     */
    fun sendSportDetailDataAck(sportId: Long) {
        logBx("发送运动详细数据上传ACK报文：SportId=${sportId}")
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x33),
                AizoComUtil.getTimeByte(sportId))
        )
    }


    fun sendSportDataEndAck(sportId: Long) {
        logBx("发送运动数据上传结束ACK报文：SportId=${sportId}")
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x34),
                AizoComUtil.getTimeByte(sportId))
        )
    }

    fun sendGetSportDetailData(sportId: Long) {
        logBx("发送获取运动详细数据请求报文：SportId=${sportId}")
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0x96.toByte(), 0x32),
                AizoComUtil.getTimeByte(sportId))
        )
    }


    //计算时与之对比的点的间隔数
    private const val intervalsNum = 10

    /**
     * 根据详细数据计算运动总信息
     * @param sportTotal 总数据
     * @param bleSend 是否为蓝牙传输 如果是则不用总数据计算平均信息，并逐点计算详细数据
     * */
    fun compute2(sportTotal: SportTotal, sportDetails: List<SportDetail>, bleSend: Boolean = false) {
        // An empty list leaves sportTotal untouched, which also keeps the maxOf and minOf calls
        // below from throwing.
        if (sportDetails.isEmpty()) return
        // Averages come from the totals. Duration 1800 s with 5000 m and 6000 steps gives avgPace
        // 360 s/km, avgSpeed 10 km/h and avgCadence 200. A zero divisor gives 0.
        if (!bleSend) {
            val duration = sportTotal.duration
            val distKM = sportTotal.distance / 1000f
            val durationMin = duration / 60F
            val durationHour = duration / 3600F
            sportTotal.avgPace = if (distKM != 0f) duration / distKM else 0f
            sportTotal.avgCadence = if (durationMin != 0f) (sportTotal.steps / durationMin).toInt() else 0
            sportTotal.avgSpeed = if (durationHour != 0f) distKM / durationHour else 0f
            sportTotal.maxSpeed = sportDetails.maxOf { it.speed }
            sportTotal.minSpeed = sportDetails.minOf { it.speed }
        }

        if (bleSend) {
            // Each point is recomputed only from the points before it, so index 0 gets zeros and
            // the list order decides the results.
            sportDetails.forEachIndexed { index, sportInfoDetail ->
                computeLastOne(sportInfoDetail, sportDetails.subList(0, index), sportDetails.subList(0, index).size)
            }
        }

        // Pace is time per kilometre, so maxPace is the smallest pace once zeros are excluded, and
        // minPace is the largest pace. If no pace is non-zero, both are 0.
        if (sportDetails.any { it.pace != 0f }) {
            sportTotal.maxPace = sportDetails.filter { it.pace != 0f }.minOf { it.pace }
            sportTotal.minPace = sportDetails.maxOf { it.pace }
        } else {
            sportTotal.maxPace = 0f
            sportTotal.minPace = 0f
        }
        sportTotal.maxCadence = sportDetails.maxOf { it.cadence }
        sportTotal.minCadence = sportDetails.minOf { it.cadence }
    }

    /**
     * Changes and returns currentDetail. sportInfoDetails must hold the earlier points in order,
     * and size is used as their count. With fewer than 10 earlier points, the first point is the
     * reference. Otherwise the reference is index size - 9: size 12 picks index 3 while the
     * current point is index 12, nine points back.
     */
    fun computeLastOne(currentDetail: SportDetail, sportInfoDetails: List<SportDetail>?, size: Int): SportDetail {
        // A point with no history gets speed, pace and cadence of 0.
        if (sportInfoDetails.isNullOrEmpty()) {
            currentDetail.speed = 0f
            currentDetail.pace = 0f
            currentDetail.cadence = 0
        } else {
            if (size < intervalsNum) {
                currentDetail.speed = computeSpeed(currentDetail, sportInfoDetails[0])
                currentDetail.pace = computePace(currentDetail, sportInfoDetails[0])
                currentDetail.cadence = computeCadence(currentDetail, sportInfoDetails[0]).toInt()
            } else {
                // 与前面第九个点对比计算
                val i = size - (intervalsNum - 1)
                currentDetail.speed = computeSpeed(currentDetail, sportInfoDetails[i])
                currentDetail.pace = computePace(currentDetail, sportInfoDetails[i])
                currentDetail.cadence = computeCadence(currentDetail, sportInfoDetails[i]).toInt()
            }
        }
        return currentDetail
    }


    /**
     * 计算速度(点对点计算)
     * @param currentDetail 当前详细数据
     * @param preDetail 前一个详细数据
     * */
    fun computeSpeed(currentDetail: SportDetail, preDetail: SportDetail): Float {
        // Divides the distance difference in km by the time difference in hours: 100 m in 36 s
        // gives 0.1 / 0.01 = 10 km/h. Equal times give 0.
        val distSub: Float = (currentDetail.dist - preDetail.dist) / 1000f
        val timeSub: Float = (currentDetail.time - preDetail.time) / 3600f
        return if (timeSub != 0f) distSub / timeSub else 0f
    }

    fun computePace(currentDetail: SportDetail, preDetail: SportDetail): Float {
        val distSub: Float = (currentDetail.dist - preDetail.dist) / 1000f
        // Gives seconds per km: 36 s over 100 m gives 360. A zero distance change returns 0
        // instead of dividing by zero.
        val timeSub: Long = currentDetail.time - preDetail.time
        return if (distSub != 0f) timeSub / distSub else 0f
    }

    /**
     * 获取配速
     * @param dist 距离 单位米
     * @param time 时长 单位秒
     * @return 配速 单位秒/公里
     * */
    fun computePace(dist: Long, time: Long): Float {
        val distKm: Float = dist / 1000f
        // The guard tests the raw metres; 5000 m in 1500 s gives 300 s/km.
        return if (dist != 0L) time / distKm else 0f
    }

    /**
     * 获取速度
     * @param dist 距离 单位米
     * @param time 时长 单位秒
     * @return 速度 单位km/h
     * */
    fun computeSpeed(dist: Long, time: Long): Float {
        val durationHour: Float = time / 3600f
        // Example: 7200 m in 3600 s gives 7.2 km/h.
        return if (durationHour != 0f) dist / 1000F / durationHour else 0f
    }

    /**
     * 获取步频
     * @param steps 步数
     * @param time 时长 单位秒
     * @return 步频 单位步/分钟
     * */
    fun computeCadence(steps: Long, time: Long): Long {
        val stepsFloat: Float = steps.toFloat()
        val durationMin: Float = time / 60f
        // The result is rounded up: 1001 steps over 300 s is 200.2, returned as 201.
        return if (durationMin != 0f) ceil(stepsFloat / durationMin).toLong() else 0
    }

    /**
     * 计算步频(点对点计算)
     * @param currentDetail 当前详细数据
     * @param preDetail 前一个详细数据
     * */
    fun computeCadence(currentDetail: SportDetail, preDetail: SportDetail): Long {
        // Multiplies the step difference by 60 and divides by the seconds: 50 steps over 18 s
        // gives 3000 / 18 = 166.7, rounded up to 167.
        val stepSub: Float = (currentDetail.step.toFloat() - preDetail.step) * 60
        val timeSub: Float = (currentDetail.time - preDetail.time).toFloat()
        return if (timeSub != 0f) ceil(stepSub / timeSub).toLong() else 0
    }

    /**
     * The 0x36 builders put two command bytes first (0x37 start, 0x38 pause, 0x39 stop, 0x40
     * resume), then one byte of sportType, then the time bytes.
     */
    fun pauseSport(sportType: Int, startTime: Long) = ByteUtil.concatAll(
        byteArrayOf(0x36.toByte(), 0x38.toByte()),
        sportType.toByteBig(1), AizoComUtil.getTimeByte(startTime)
    )

    fun startSport(sportType: Int, startTime: Long) = ByteUtil.concatAll(
        byteArrayOf(0x36.toByte(), 0x37.toByte()),
        sportType.toByteBig(1), AizoComUtil.getTimeByte(startTime)
    )

    fun resumeSport(sportType: Int, startTime: Long) = ByteUtil.concatAll(
        byteArrayOf(0x36.toByte(), 0x40.toByte()),
        sportType.toByteBig(1), AizoComUtil.getTimeByte(startTime)
    )

    fun stopSport(sportType: Int, startTime: Long) = ByteUtil.concatAll(
        byteArrayOf(0x36.toByte(), 0x39.toByte()),
        sportType.toByteBig(1), AizoComUtil.getTimeByte(startTime)
    )

    /**
     * The ring builders start with 0x96 followed by 0x11 to 0x15 or 0x36. They put the time bytes
     * before the one-byte sportType, the reverse of the 0x36 family.
     */
    fun pauseSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x12), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    fun startSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x11), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    fun resumeSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x13), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    fun stopSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x14), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    fun abortSportForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x15), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    fun getRealSportDataForRing(sportType: Int, startTime: Long) =
        ByteUtil.concatAll(byteArrayOf(0x96.toByte(), 0x36), AizoComUtil.getTimeByte(startTime), sportType.toByteBig(1))

    /**
     * Each sender pairs ring sub-command 0x1N with second argument 0x962N; for example, start 0x11
     * goes with 0x9621.
     */
    fun sendSportStart(sportType: Int, startTime: Long) =
        BtHelper.requestHex(startSportForRing(sportType, startTime), 0x9621)

    fun sendSportPause(sportType: Int, startTime: Long) =
        BtHelper.requestHex(pauseSportForRing(sportType, startTime), 0x9622)

    fun sendSportStop(sportType: Int, startTime: Long) =
        BtHelper.requestHex(stopSportForRing(sportType, startTime), 0x9624)

    fun sendSportResume(sportType: Int, startTime: Long) =
        BtHelper.requestHex(resumeSportForRing(sportType, startTime), 0x9623)

    fun sendSportAbort(sportType: Int, startTime: Long) =
        BtHelper.requestHex(abortSportForRing(sportType, startTime), 0x9625)

    /**
     * Both conversions return 60 divided by the input, so 12 maps to 5 and 5 maps back to 12. An
     * input of 0 returns 0 instead of dividing by zero.
     */
    fun speedToPace(speed: Float) = if (speed != 0f) 60F / speed else 0f

    fun paceToSpeed(pace: Float) = if (pace != 0f) 60F / pace else 0f

}
