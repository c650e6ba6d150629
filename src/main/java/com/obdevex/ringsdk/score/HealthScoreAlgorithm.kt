/*
 * Computes a day's health score from ring sleep, heart-rate and sport records as three parts: an
 * activity score, a sleep score and a readiness (recovery) score. Each part is a weighted sum of
 * sub-scores, and each sub-score comes from piecewise or polynomial curves. calculateHealthScore
 * builds the activity score first, then the sleep score for that date's night sleep, and then
 * feeds that sleep score and the previous day's stored activity score into
 * calculateReadinessScore. Dates are millisecond timestamps matched against the records' date
 * fields, and the next or previous day is always reached by adding or subtracting 86,400,000 ms.
 * The object keeps no mutable state; it reads UserManager's age and weight and the system clock,
 * and passes every intermediate value to logIx.
 */
package com.obdevex.ringsdk.score

import com.obdevex.be.algorithm.ActivityScore
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.be.algorithm.ReadinessScore
import com.obdevex.be.algorithm.SleepScore
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.dayNum
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toPercentage
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.ext.compliance
import com.brinobex.product.ext.pow
import com.brinobex.product.ext.toDiv
import com.brinobex.product.ext.toRoundingInt
import java.lang.reflect.Type
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Singleton with only constant fields, so its methods can be called in any order; results depend
 * only on the arguments, the user's age and weight, and the current time (used for today's partial
 * day).
 */
object HealthScoreAlgorithm {

    private val debug = true

    //活动得分各指标权重
    private val activityScoreW = floatArrayOf(0.33f,       // dayActiveScore，活动性得分
        0.00f,                                             // sedentaryScore，长时间静坐得分
        0.30f,                                             // meatDailyGoalScore，日常各项活动得分
        0.22f,                                             // exerciseFrequencyScore，运动锻炼频率得分
        0.15f,                                             // exerciseVolumeScore，运动锻炼量得分
        0.00f)                                             // 多运动情况下每天不同运动的多样性得分

    //睡眠得分各指标权重
    private val sleepScoreW = floatArrayOf(0.25f,          // sleepDurationScore，睡眠时长得分
        0.00f,                                             // sleepEfficiencyScore，睡眠效率得分
        0.20f,                                             // remScore，眼动睡眠得分
        0.30f,                                             // deepScore，深睡得分
        0.00f,                                             // bodyMovementScore，体动得分
        0.25f,                                             // restfulnessScore，睡眠安宁得分
        0.00f)                                             // heaData.sleepBreathScore，睡眠呼吸质量得分

    //恢复得分各指标权重
    private val readinessScoreW = floatArrayOf(0.31f,      // previousSleepScore，前一晚睡眠得分
        0.00f,                                             // recoveryIndexScore，恢复指数得分
        0.19f,                                             // previousActivityScore，昨天活动得分
        0.00f,                                             // sleepRegularity，睡眠规律性得分
        0.15f,                                             // recoveryIndexScore，恢复指数得分
        0.12f,                                             // temperatureScore，体温变化得分
        0.23f,                                             // rhrScore，静息心率得分
        0.00f)                                             // hrvScore，心率变异性得分

    /**
     * Used only at the end of calculateSleepScore: each awakening takes 3 points off the final
     * sleep score, and an awake duration of 40 minutes or more takes a further 5.
     */
    val AWAKE_TIMES_SCORE_WEIGHT = 3f//清醒次数得分权重
    val AWAKE_DURATION_SCORE_WEIGHT = 5f // 清醒时长得分权重
    val AWAKE_DURATION_SCORE_THRESHOLD = 40 //上调计算权重（分）时长阈值（分钟）

    //运动心率
    private val HR_DIVIDE_INTERVAL = 31 * 60 * 1000
    /**
     * A gap between heart-rate readings longer than 31 minutes is credited as only 30 minutes of
     * time in the earlier reading's zone, so long gaps cannot inflate zone totals.
     */
    private val HR_INCREMENT_TIME = 30 * 60 * 1000
    private val TEN_MIN = 10 * 60 * 1000

    /**
     * Both values feed only calcuDailyActivityScore, turning a calorie total into an equivalent
     * activity duration.
     */
    val EFFECTIVE_AVG_MET = 5.5f //有效活动MET假定值，可调整系数
    val EFFECTIVE_ACTIVITY_RATE = 0.42f //等效低强度假定活动系数

    /**
     * 活动综合得分计算
     *
     * @param oldScore 已计算出各项指标的活动得分
     *
     * @return 返回计算的活动综合得分 总分100
     */
    private fun calcuActivityScore(oldScore: ActivityScore): Int =
        toPercentage(oldScore.stayActivityScore * activityScoreW[0]
                + oldScore.meatDailyGoalScore * activityScoreW[2]
                + oldScore.exerciseFrequencyScore * activityScoreW[3]
                + oldScore.exerciseVolumeScore * activityScoreW[4]).also {
            // Sub-score weights are activityScoreW[0], [2], [3] and [4] (0.33, 0.30, 0.22, 0.15,
            // summing to 1.00); the zero-weight slots are left out. Example: 93, 70, 60 and 50
            // give 30.69 + 21 + 13.2 + 7.5 = 72.39 before toPercentage.
            it.logIx("活动综合得分")
        }

    /**
     * 每日活动得分计算
     *
     * @param date 每日活动时间
     * @param calorie 单天卡路里总和
     * @param weight 用户体重
     *
     * @return 返回计算的每日得分 总分100
     */
    private fun calcuDailyActivityScore(date: Long, calorie: Float, weight: Float): Int {
        // Converts the day's calorie value into an equivalent activity duration and maps it
        // through a cubic; a calorie value of zero or below scores 0.
        TimeUtil.getTimeStr5(date).logIx("计算每日活动得分")
        val dailyScore = if (calorie <= 0f) {
            0
        } else {
            // Example: 200 kcal at 60 kg gives 200 / 0.0167 / 60 / 5.5 × 0.42 ≈ 15.24, and the
            // cubic then gives about 1.77 − 21.09 + 82.50 + 6.5 ≈ 69.7.
            var oxygen = (calorie / 0.0167 / weight.toDouble() / EFFECTIVE_AVG_MET.toDouble()) * EFFECTIVE_ACTIVITY_RATE
            oxygen.logIx("等效有效活动时长")
            var x = toPercentage(0.0005 * oxygen * oxygen * oxygen - 0.0908 * oxygen * oxygen + 5.4136 * oxygen + 6.5)
            // Any positive calorie value scores at least 1, so only missing calorie data produces
            // 0.
            if (x <= 0) x = 1
            x
        }
        dailyScore.logIx("每日活动得分")
        return dailyScore
    }

    /**
     * 活跃性得分计算
     *
     * @param date 日期时间戳
     * @param healthData 所有的心率数据
     * @param sleepData 所有的睡眠数据
     *
     * @return 返回计算的活跃性得分 总分100
     */
    private fun calcuStayActivityScore(
        date: Long, healthData: List<HealthRecord>, sleepData: List<SleepRecord>): Int {

        val healthRecords = ArrayList<HealthRecord>()
        // Only heart-rate records whose date equals this day are used, sorted by time so the gap
        // logic in calculateActiveTime sees readings in order.
        healthData.filterTo(healthRecords) { it.date == date }
        healthRecords.sortBy { it.time }
        //根据日期汇总睡眠
        val sleepCurDate = ArrayList<SleepRecord>()
        for (item in sleepData) {
            if (item.date == date) {
                sleepCurDate += item
            }
        }

        // The current time matters only when the day being scored is today, where the inactive
        // ratio is taken over the time elapsed since midnight.
        val currentTime = System.currentTimeMillis()
        var startTime = date //该天开始时间戳
        val endTime = startTime + 86400000L //该天的结束时间戳

        //该天的夜间睡眠
        val sleepToday = sleepCurDate.filter { it.sleepType == 0 }.firstOrNull()
        //获取下一天睡眠日期
        val sleepCurDate2 = ArrayList<SleepRecord>()
        for (item in sleepData) {
            // Tomorrow's night sleep is found by matching a date field equal to this day's start
            // plus 86,400,000 ms with sleepType 0; only the first match is used.
            if (item.date == endTime && item.sleepType == 0) {
                sleepCurDate2 += item
            }
        }
        val sleepTomorrow = sleepCurDate2.firstOrNull()

        startTime = sleepToday?.startTime ?: startTime //该天睡眠开始时间戳
        // The first window starts at this night's sleep start, clamped so it is never earlier than
        // the day's start; sleep that began the previous evening therefore starts the window at
        // the day's start.
        startTime = if (startTime > date) startTime else date //不早于该天开始时间

        // Without a sleep record for this date, wake time falls back to the day's start and the
        // two sleep windows shrink to nothing.
        val sleepStartTime = sleepToday?.endTime ?: date//该天睡眠结束时间戳

        var endTime2 = sleepTomorrow?.startTime ?: endTime//下一天睡眠开始时间戳
        // Tomorrow's sleep start is clamped to no later than the day's end.
        endTime2 = if (endTime2 < endTime) endTime2 else endTime

        val sleepEndTime = sleepTomorrow?.endTime ?: endTime//下一天睡眠结束时间戳

        //入睡前漏检心率数据
        val startHealthData = ArrayList<HealthRecord>()
        // Three heart-rate windows are built: day start to sleep start, wake-up to tomorrow's
        // sleep start, and tomorrow's wake-up to day end. The third range is empty whenever
        // tomorrow's sleep ends after the day ends.
        healthRecords.filterTo(startHealthData) { it.time in date..startTime }
        //该天睡醒后到下一天睡眠开始前的心率数据
        val sleepingHealthData = ArrayList<HealthRecord>()
        healthRecords.filterTo(sleepingHealthData) { it.time in sleepStartTime..endTime2 }
        //下一天睡眠结束到该天结束的心率数据
        val afterHealthData = ArrayList<HealthRecord>()
        healthRecords.filterTo(afterHealthData) { it.time in sleepEndTime..endTime }

        // 睡眠时间不算做运动时间，需要不断的扣除
        val activeTimeBean = ActiveTimeBean()
        // Sleep time counts as rest rather than activity. Example: sleep ends at 07:00 with start
        // clamped to 00:00 (7 h), and tomorrow's sleep starts 23:00 with its end clamped to 24:00
        // (1 h), giving restTime of 8 h.
        activeTimeBean.restTime = (sleepStartTime - startTime) + (minOf(sleepEndTime, endTime) - endTime2)

        // The same bean accumulates across all three windows, and each call measures its first gap
        // from that window's own start.
        var timeBean = calculateActiveTime(startHealthData, date, activeTimeBean)
        timeBean = calculateActiveTime(sleepingHealthData, sleepStartTime, timeBean)
        timeBean = calculateActiveTime(afterHealthData, sleepEndTime, timeBean)

        // Whatever part of the 24 hours is not rest and not in any heart-rate zone is recorded as
        // time not worn.
        timeBean.noWearTime = 86400000L - timeBean.inactiveTime - timeBean.lowActivityTime -
                timeBean.mediumActivityTime - timeBean.highActivityTime - timeBean.restTime

        //静坐分钟数,考虑数据不全情况
        val dateStartTime = cleanDay(currentTime) //当天0点时间戳
        // For past days, inactive time is divided by a full day; for today, it is divided by the
        // time elapsed since midnight, so the ratio is comparable before the day ends.
        val stayActiveRatio = if (date < dateStartTime) {
            timeBean.inactiveTime / 86400000f
        } else {
            timeBean.inactiveTime / (currentTime - dateStartTime).toFloat() //今日静坐分钟比例是以心率数据推出来得
        }
        // For a ratio between 0 and 1 the quadratic stays near 93.2 (ratio 0.5 gives 93.24). A day
        // with no inactive time at all scores 0.
        val stayActivityScore = if (timeBean.inactiveTime != 0L) {
            toPercentage(-0.0002 * stayActiveRatio * stayActiveRatio + 0.0681 * stayActiveRatio + 93.207) //根据静坐分钟比例得到静坐得分
        } else {
            0
        }

        stayActivityScore.logIx("活跃性得分")
        return stayActivityScore
    }

    /**
     * Adds each heart-rate gap to the zone of the reading that starts it. Example: readings at
     * 10:00, 10:05 and 11:00 add 5 min and then 30 min (the 55 min gap is capped). The last
     * reading of a multi-reading list adds nothing.
     */
    private fun calculateActiveTime(
        hrList: List<HealthRecord>,
        startTime: Long, //分段时间戳
        bean: ActiveTimeBean
    ): ActiveTimeBean {
        if (hrList.isNotEmpty()) {
            // With a single reading, the time from the window start to that reading is credited to
            // its zone, with the same 31/30-minute cap.
            if (hrList.size == 1) {
                val data = hrList[0]
                var diffTime = data.time - startTime
                //如果补检时间中还有分段的处理
                diffTime = if (diffTime > HR_DIVIDE_INTERVAL) HR_INCREMENT_TIME.toLong() else diffTime
                calculateDiffTime(diffTime, hrList[0].hr, bean)
            } else {
                for (i in 0..hrList.size - 2) {
                    var diffTime = hrList[i + 1].time - hrList[i].time
                    //如果补检时间中还有分段的处理
                    diffTime = if (diffTime > HR_DIVIDE_INTERVAL) HR_INCREMENT_TIME.toLong() else diffTime
                    calculateDiffTime(diffTime, hrList[i].hr, bean)
                }
            }
        }
        return bean
    }

    /**
     * 活动得分组成
     *
     * @return 返回 ActivityScore
     */
    private fun calculateActivityScore(
        date: Long,                            //当前日期
        sleepData: List<SleepRecord>,            //睡眠数据数值
        healthData: List<HealthRecord>,          //心率数据列表
        sportData: List<SportRecord>,            //运动数据列表
        healthScore: List<HealthScore>           //综合健康得分队列
    ): ActivityScore {

        // Assembles the activity sub-scores (activity level, daily calories, and sport frequency
        // and volume) and stores their weighted total in activityScore.
        TimeUtil.getTimeStr5(date).logIx("计算活动得分指标")
        val activityScore = ActivityScore()

        //活跃性得分
        activityScore.stayActivityScore = calcuStayActivityScore(date, healthData, sleepData)

        //日常活动得分
        val dailyActiveSum = healthData.filter { it.date == date }.map { it.calorie }.sortedBy { it }//取出一天中卡路里数据并排序
        // The daily calorie value is the largest calorie field among the day's heart-rate records,
        // or 0 if there are none.
        activityScore.meatDailyGoalScore = calcuDailyActivityScore(date, if (dailyActiveSum.size > 0) dailyActiveSum.last() else 0f, UserManager.userWeight)

        //运动锻炼频率得分
        val curDateSportScore = calculateSportScore(date, sportData, healthScore)
        activityScore.exerciseFrequencyScore = curDateSportScore.exerciseFrequencyScore
        //运动锻炼量得分
        activityScore.exerciseVolumeScore = curDateSportScore.exerciseVolumeScore
        //指标得分
        activityScore.activityScore = calcuActivityScore(activityScore)
        return activityScore
    }

    /**-------------------------解析心率数据---------------------------**/
    //计算评分时解析某个时间段内的心率数据
    private fun calculateDiffTime(
        diffTime: Long,
        heartRate: Int,
        bean: ActiveTimeBean
    ) {
        // Zones are based on a maximum heart rate of 220 minus age. Example: age 30 gives 190,
        // with bounds 95, 133 and 152, so 100 bpm counts as low activity and 152 or more as high.
        val maxHeartRate = 220 - UserManager.userAge
        val leE = (0.5 * maxHeartRate).toInt()
        val reA = (0.7 * maxHeartRate).toInt()
        val rehA = (0.8 * maxHeartRate).toInt()
        when {
            heartRate < leE -> bean.inactiveTime += diffTime
            heartRate in leE until reA -> bean.lowActivityTime += diffTime
            heartRate in reA until rehA -> bean.mediumActivityTime += diffTime
            else -> bean.highActivityTime += diffTime
        }
    }

    /** 运动锻炼得分：锻炼频率得分和运动锻炼量得分
     *
     *  锻炼频率得分按最近几天内有运动的天数占比计算
     *  运动锻炼量得分按运动总卡路里计算
     */
    private fun calculateSportScore(
        date: Long,
        sportList: List<SportRecord>?,
        healthScore: List<HealthScore>
    ): ActivityScore {
        // Frequency and volume use every sport record passed in; no date filtering happens here.
        TimeUtil.getTimeStr5(date).logIx("计算运动锻炼得分")
        val activityScore = ActivityScore()
        // With null or empty sport data, both sub-scores are 0.
        if (sportList.isNullOrEmpty()) {
            //最近7天内没有运动数据
            "没有运动数据".logIx()
            activityScore.exerciseFrequencyScore = 0
            activityScore.exerciseVolumeScore = 0
            return activityScore
        }
        sportList.size.logIx("运动总次数sportList.size")
        // Takes the earliest-dated stored health score; with none stored, both sub-scores are 0.
        val lastHealthScore = healthScore.sortedBy { it.date }.run { if (healthScore.size > 0) first() else null }
        if (lastHealthScore == null) {
            activityScore.exerciseFrequencyScore = 0
            activityScore.exerciseVolumeScore = 0
        } else {
            val curDateNum = dayNum(date)
            val lastDateNum = dayNum(lastHealthScore.date)
            // The span runs from that earliest date through this date, inclusive, capped at 7
            // days. For example, 3 days of history gives a span of 3.
            var deadline = (curDateNum - lastDateNum + 1)
            if (deadline > 7) deadline = 7
            //每天的运动集合
            val dayList = linkedMapOf<Long, MutableList<SportRecord>>()
            // Records are grouped by their date field, and only the number of distinct days is
            // used.
            for (item in sportList) {
                var sport = dayList[item.date]
                if (sport == null) {
                    sport = ArrayList()
                    dayList[item.date] = sport
                }
                sport.add(item)
            }
            // Frequency ratio is sport days over the span, passed through compliance(0f, 1f), then
            // fed to a quadratic. Example: 3 of 7 days gives 0.4286 and −10.29 + 60.39 + 16.554 ≈
            // 66.7; a ratio of 1 gives about 101.4.
            dayList.size.logIx("最近七天内运动天数")
            //锻炼频率
            val frequency = ((dayList.size * 1F).toDiv(deadline).compliance(0f, 1f).toDouble()).run {
                toPercentage(-56.043 * this * this + 140.91 * this + 16.554)}
            activityScore.exerciseFrequencyScore = frequency

            //所有运动卡路里总和
            val sumcalorie = sportList.map { it.calorie }.fold(0f, { total, next -> total + next })
            sumcalorie.logIx("最近七天内运动总卡路里")
            // Example: 1000 kcal gives −3 + 35.9 + 23.522 ≈ 56.4. Exactly 3500 kcal or more scores
            // 100, and a negative total scores 0.
            activityScore.exerciseVolumeScore = when {
                (sumcalorie >= 3500f) -> 100
                (sumcalorie in 0f..3500f) -> toPercentage(-0.000003f * sumcalorie * sumcalorie + 0.0359f * sumcalorie + 23.522f)
                else -> 0
            }
        }
        activityScore.exerciseFrequencyScore.logIx("运动锻炼频率得分")
        activityScore.exerciseVolumeScore.logIx("运动锻炼量得分")
        return activityScore
    }

    /**健康综合评分
     *
     * @param date 结束时间戳
     * @param sleepData 睡眠数据
     * @param healthData 心率数据
     * @param healthScore 之前的活动得分数据
     * @param sportData 运动的数据
     *
     * @return HealthScore 综合健康得分
     */

    fun calculateHealthScore(date: Long,
                             sleepData: List<SleepRecord>,
                             healthData: List<HealthRecord>,
                             sportData: List<SportRecord>,
                             healthScore: List<HealthScore>): HealthScore {
        // Order matters: the readiness score needs this result's sleep score, so sleep must be
        // computed before readiness.
        val result = HealthScore()
        result.date = date
        //活动得分指标
        result.activityScore = calculateActivityScore(date, sleepData, healthData, sportData, healthScore)
        //睡眠得分指标
        result.sleepScore = calculateSleepScore(date, sleepData, healthData)
        //恢复得分指标
        val lastHealthScore = healthScore.filter { it.date == date - 86400000L }.run { if (size > 0) last() else null }
        // The previous day's activity score comes from a stored entry dated exactly one day
        // earlier, using the last such entry if there are duplicates; with no entry it is 0.
        val lastActivityScore = lastHealthScore?.activityScore?.activityScore ?: 0
        val sleepScore = result.sleepScore?.sleepScore ?: 0
        result.readinessScore = calculateReadinessScore(date, sleepData, healthData, lastActivityScore, sleepScore)

        // Serializes the whole result with Gson, for logging only.
        val type: Type = object : TypeToken<HealthScore>() {}.type
        Gson().toJson(result, type).logIx("健康综合评分");

        return result
    }

    /**恢复得分计算
     * @return readinessScore 综合恢复得分
     * @param date 结束时间戳
     * @param previousActivityScore 昨天活动评分
     * @param sleepScore 昨日睡眠评分
     * @param healthData 心率数据
     * @param sleepData 睡眠数据
     */
    fun calculateReadinessScore(date: Long,
                                sleepData: List<SleepRecord>,
                                healthData: List<HealthRecord>,
                                previousActivityScore: Int,
                                sleepScore: Int
    ): ReadinessScore {
        // Readiness uses tonight's sleep record, the heart-rate data inside it, and all other
        // nights' temperatures as a baseline.
        TimeUtil.getTimeStr5(date).logIx("计算恢复评分指标")
        val readinessScore = ReadinessScore()
        readinessScore.previousSleepScore = sleepScore
        readinessScore.previousActivityScore = previousActivityScore
        /*         恢复指数得分计算              */
        val sleepCurDate = ArrayList<SleepRecord>()
        for (item in sleepData) {
            if (item.date == date && item.sleepType == 0) {
                sleepCurDate += item
            }
        }

        // With no night sleep for this date, every readiness sub-score and the total are 0, even
        // when the sleep and activity inputs are non-zero.
        if (sleepCurDate.isEmpty()){
            "没有夜间睡眠数据".logIx()
            readinessScore.recoveryIndexScore = 0
            readinessScore.temperatureScore = 0
            readinessScore.rhrScore = 0
            readinessScore.readinessScore = 0
            return readinessScore
        }

        // When several night records share the date, the last one in list order is used.
        val sleepToday = sleepCurDate.last()
        //获取夜间睡眠心率数据
        var hrSleepList = ArrayList<HealthRecord>()
        // Heart-rate records are chosen by timestamp within the sleep window, regardless of their
        // date field.
        for (healthRecord in healthData) {
            if (healthRecord.time in sleepToday.startTime .. sleepToday.endTime ) {
                hrSleepList.add(healthRecord)
            }
        }

        var avgRestHr = 0F
        var minHr = 0F
        var minHrTime = 0L
        // 如果有心率记录，找出最小值;
        if (hrSleepList.isNotEmpty()) {
            // Tracks the lowest heart rate and the time it first occurred; later equal values do
            // not move that time. The HRV sum and maximum do not affect any score.
            minHr = hrSleepList[0].hr.toFloat()
            minHrTime = hrSleepList[0].time
            var sumHr = hrSleepList[0].hr
            var sumHrv = hrSleepList[0].hrv
            var maxHrv = hrSleepList[0].hrv
            for(health in hrSleepList.subList(1, hrSleepList.size)) {
                if (minHr > health.hr) {
                    minHr = health.hr.toFloat()
                    minHrTime = health.time
                }
                if(maxHrv < health.hrv) {
                    maxHrv = health.hrv
                }
                sumHr += health.hr
                sumHrv += health.hrv
            }
            avgRestHr = (sumHr * 1F).toDiv(hrSleepList.size)
            sumHrv.toDiv(hrSleepList.size) // 平均HRV，不参与计分
        }

        // Recovery index is the minutes from the lowest heart rate to waking. Example: 240 minutes
        // gives −17.28 + 70.51 + 32.948 ≈ 86.2; 360 minutes or more scores 100.
        var recoveryIndex = ((sleepToday.endTime - minHrTime)/60000).toInt()
        when {
            recoveryIndex >= 360 -> readinessScore.recoveryIndexScore = 100
            (recoveryIndex in 1..359) -> readinessScore.recoveryIndexScore = toPercentage(-0.0003 * recoveryIndex.pow(2) + 0.2938 * recoveryIndex + 32.948)
            else -> readinessScore.recoveryIndexScore = 0
        }
        readinessScore.recoveryIndexScore.logIx("恢复指数得分")

        /*         体温变化得分计算
        * x=昨晚睡眠平均体温-前7天睡眠平均体温，单位为摄氏度
        Y=
        99.563-17.1318*x-142.66*x^2-144.75*x^3，|x|<=0.5
        10，|x|>0.5
        */

        val sleepRecordList = ArrayList<SleepRecord>()
        //当前时间戳日期 前7天时间戳日期
        for (item in sleepData) {
            // The temperature baseline uses every other night record in sleepData, not only the
            // previous seven days.
            if (item.date != date &&  item.sleepType == 0)
                sleepRecordList.add(item)
        }

        var sumSleepTemp = 0F
        var avgSleepTemp = Constant.INVALID_TP
        var countSleepTemp = 0

        for(sleepItem in sleepRecordList){
            // 获取夜间睡眠心率数据
            var hrSleepList = ArrayList<HealthRecord>()
            for (healthRecord in healthData) {
                if (healthRecord.time in sleepItem.startTime .. sleepItem.endTime) {
                    // Only temperatures within Constant.MIN_TP..MAX_TP count toward the baseline.
                    if(healthRecord.temp in Constant.MIN_TP..Constant.MAX_TP) {
                        hrSleepList.add(healthRecord)
                    }
                }
            }

            for(item in hrSleepList){
                countSleepTemp += 1
                sumSleepTemp  +=  item.temp
            }
        }

        // If no baseline reading was found, avgSleepTemp stays Constant.INVALID_TP, which blocks
        // the temperature score later.
        if(countSleepTemp > 0){
            avgSleepTemp = sumSleepTemp / countSleepTemp
        }
        avgSleepTemp.logIx("前7天睡眠平均体温")

        var sumTemp = Constant.INVALID_TP
        var avgTemp = Constant.INVALID_TP
        var countTemp = 0
        // This reads the outer hrSleepList (tonight's readings); the loop-local list above is out
        // of scope here.
        for (healthRecord in hrSleepList) {
            if(healthRecord.temp in Constant.MIN_TP..Constant.MAX_TP) {
                //只计算有效体温值
                countTemp += 1
                sumTemp += healthRecord.temp
            }
        }
        if (countTemp > 0) {
            avgTemp = sumTemp / countTemp
        }
        avgTemp.logIx("昨晚睡眠平均体温")

        // The change is tonight's average minus the baseline. Example: +0.2 °C gives −1.158 −
        // 5.706 − 3.426 + 99.563 ≈ 89.3, and −0.2 °C gives about 98.4. A change beyond ±0.5 scores
        // 10, and missing data scores 0.
        if(avgSleepTemp > Constant.INVALID_TP && countTemp > 0){
            val x = avgTemp - avgSleepTemp
            x.logIx("体温变化")
            when {
                abs(x) <= 0.5f -> readinessScore.temperatureScore = toPercentage(x.pow(3) * -144.75 - x.pow(2) * 142.66 - x * 17.1318 + 99.563)
                else -> readinessScore.temperatureScore = 10
            }
        }else{
            readinessScore.temperatureScore = 0
        }
        readinessScore.temperatureScore.logIx("体温变化得分")
        /*         静息心率得分计算
        * X=夜间睡眠平均心率，单位bpm
        Y=
        100，X<=55
        -0.3108*X^2+34.459*X-852.33，55<X<=73
        5，X>73
         */
        val rhr = avgRestHr
        // Resting heart rate is the average during sleep. Example: 60 bpm gives −1118.88 + 2067.54
        // − 852.33 ≈ 96.3, and 70 bpm gives about 36.9. The value 55 takes the first branch and
        // scores 100.
        when {
            rhr <= 55f -> readinessScore.rhrScore = 100
            (rhr in 55f..73f) -> readinessScore.rhrScore = toPercentage(rhr.pow(2) * -0.3108 + rhr * 34.459 - 852.33)
            else -> readinessScore.rhrScore = 5
        }
        readinessScore.rhrScore.logIx("静息心率得分")

        /*         恢复综合得分计算
          恢复综合得分=前一天睡眠得分、前一天活动得分、恢复指数得分、体温变化得分、静息心率得分按权重加权求和
         */
        readinessScore.readinessScore = toPercentage(readinessScore.previousSleepScore * readinessScoreW[0]
                + readinessScore.previousActivityScore * readinessScoreW[2]
                + readinessScore.recoveryIndexScore * readinessScoreW[4]
                + readinessScore.temperatureScore * readinessScoreW[5]
                + readinessScore.rhrScore * readinessScoreW[6])
        // Weights 0.31 (sleep), 0.19 (previous activity), 0.15 (recovery), 0.12 (temperature) and
        // 0.23 (resting HR) sum to 1.00. Example: 80, 70, 86, 89 and 96 give about 83.5.
        readinessScore.readinessScore.logIx("恢复综合得分")
        return readinessScore
    }


    fun calculateSleepScore(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>
    ): SleepScore {
        // Scores the last night-sleep record for the date and combines duration, REM, deep and
        // restfulness into a total, then adjusts it for deep sleep and awakenings.
        TimeUtil.getTimeStr5(date).logIx("计算睡眠评分指标")
        val sleepScore = SleepScore()
        //当前时间戳日期
        val sleepCurDate = ArrayList<SleepRecord>()
        for (item in sleepData) {
            if (item.date == date && item.sleepType == 0) {
                sleepCurDate += item
            }
        }

        // With no night sleep for this date, every sleep sub-score is 0. Callers then see a sleep
        // score of 0 feeding into readiness.
        if (sleepCurDate.isEmpty()) {
            "没有夜间睡眠数据".logIx()
            sleepScore.deepSleepScore = 0
            sleepScore.remSleepScore = 0
            sleepScore.sleepDurationScore = 0
            sleepScore.sleepEfficiencyScore = 0
            sleepScore.restfulnessScore = 0
            sleepScore.sleepBreathScore = 0
            sleepScore.sleepScore = 0
            return sleepScore
        }
        // When several night records share the date, the last one in list order is used.
        val sleepToday = sleepCurDate.last()
        /*         睡眠时间得分计算              */
        val sleepMins = sleepToday.run { deepDuration + lightDuration + remDuration }//睡觉分钟数
        val efficiency = (sleepMins * 100F).toDiv(sleepToday.totalDuration)//睡眠效率占比
        // Asleep minutes map piecewise, peaking at 480 min. Examples: 240 → 40, 300 → 50, 420 →
        // 83, 480 → 100, 540 → 70, 600 → 40, and 750 or more → 0.
        val sleepTime = when {
            (sleepMins < 300) -> ((sleepMins - 150) / 7F + 28).toInt()
            (sleepMins in 300..479) -> ((sleepMins - 390) / 3.6F + 75).toInt()
            (sleepMins in 480..599) -> ((540 - sleepMins) / 2F + 70).toInt()
            (sleepMins in 600..749) -> ((750 - sleepMins) / 7.5F + 20).toInt()
            else -> 0
        }
        // Values below 300 minutes can fall below zero (for example, 100 minutes gives 20), so the
        // result passes through compliance(0, 100).
        sleepScore.sleepDurationScore = sleepTime.compliance(0, 100)
        sleepScore.sleepDurationScore.logIx("睡眠时长得分")

        /*         睡眠效率得分计算              */
        sleepScore.sleepEfficiencyScore = toPercentage(100 - 0.95 * abs(efficiency - 95F)) //睡眠效率得分
        // Efficiency is asleep minutes over total duration as a percentage. Example: 85% scores
        // 100 − 9.5 = 90.5. Its weight is 0, so it does not move the total.
        efficiency.logIx("睡眠效率占比")
        sleepScore.sleepEfficiencyScore.logIx("睡眠效率得分")
        /*         眼动睡眠得分计算              */
        val eyeProp = (sleepToday.remDuration * 1F).toDiv(sleepToday.totalDuration)//眼动睡眠时长占比
        eyeProp.logIx("眼动睡眠时长占比")
        // REM minutes feed a quadratic. Example: 90 min gives −52.65 + 165.56 − 30.372 ≈ 82.5.
        val remBaseScore = sleepToday.remDuration.pow(2) * -0.0065 + sleepToday.remDuration * 1.8396 - 30.372
        // The REM share adjusts the score by ten times its distance from 0.20 below a share of
        // 0.25, and from 0.25 at or above it. Example: a share of 0.30 takes off 0.5.
        val eyeSleepScore = if (eyeProp < 0.25f) {
            remBaseScore + (eyeProp - 0.20) * 10
        } else {
            remBaseScore + (0.25 - eyeProp) * 10
        }
        sleepScore.remSleepScore = toPercentage(eyeSleepScore) //眼动睡眠得分
        sleepScore.remSleepScore.logIx("眼动睡眠得分")

        /*         深睡得分计算              */
        val deepSleepMins = sleepToday.deepDuration
        // Deep sleep rises steeply to 55 at 30 min, then in slower steps. Examples: 100 min gives
        // 78, and 200 min gives 95.83, rounded to 96.
        val deepSleepScore = when {
            deepSleepMins < 30 -> (deepSleepMins * 1.8333334f).roundToInt()//深睡 0-55
            deepSleepMins in 30..59 -> ((deepSleepMins - 30) * 0.33333334f + 55f).roundToInt()//深睡 55-65
            deepSleepMins in 60..89 -> ((deepSleepMins - 60) * 0.33333334f + 65f).roundToInt()//深睡 65-75
            deepSleepMins in 90..119 -> ((deepSleepMins - 90) * 0.33333334f + 75f).roundToInt()//深睡 75-85
            deepSleepMins in 120..149 -> ((deepSleepMins - 120) * 0.16666667f + 85f).roundToInt()//深睡 85-90
            deepSleepMins in 150..179 -> ((deepSleepMins - 150) * 0.16666667f + 90f).roundToInt()//深睡 90-95
            else -> (95f + (deepSleepMins - 180) * 0.041666668f).roundToInt()//深睡 95以上，每24分钟加1分
        }
        sleepScore.deepSleepScore = deepSleepScore.compliance(0, 100) //深睡得分
        sleepScore.deepSleepScore.logIx("深睡得分")

        /*         睡眠安宁得分计算              */
        sleepScore.restfulnessScore = (100 - (sleepToday.awakeTimes * 5f).toInt()).compliance(0, 100) //清醒次数得分
        // Restfulness starts at 100 minus 5 per awakening, then subtracts for awake time. Example:
        // 2 awakenings (90) with 40 awake minutes subtracts 15 plus 10 × 2/3 after toRoundingInt.
        val awakeDuration = sleepToday.awakeDuration
        val restfulnessScore = when {
            awakeDuration < 30 -> (sleepScore.restfulnessScore - (awakeDuration * 0.5f).toRoundingInt()).compliance(0, 100)//清醒时长小于30分钟
            awakeDuration in 30..59 -> (sleepScore.restfulnessScore - (((awakeDuration - 30) * 0.6666667f).toRoundingInt() + 15)).compliance(0, 100)//清醒时长小于60分钟
            awakeDuration in 60..150 -> (sleepScore.restfulnessScore - (((awakeDuration - 60) * 0.16666667f).toRoundingInt() + 35)).compliance(0, 100)//清醒时长不大于150分钟
            else -> (sleepScore.restfulnessScore - (((awakeDuration - 150) * 0.1f).toRoundingInt() + 50)).compliance(0, 100)
        }
        sleepScore.restfulnessScore = restfulnessScore
        // A perfect 100 is lowered to 97.
        if (sleepScore.restfulnessScore == 100) {
            sleepScore.restfulnessScore = sleepScore.restfulnessScore - 3
        }

        sleepScore.restfulnessScore.logIx("睡眠安宁得分")

        /*         睡眠呼吸质量得分              */
        // 获取夜间睡眠血氧数据
        val boSleepList = ArrayList<HealthRecord>()
        for (healthRecord in healthData) {
            if (healthRecord.time in sleepToday.startTime..sleepToday.endTime) {
                // Only blood-oxygen readings inside the sleep window and within
                // Constant.MIN_BO..MAX_BO are used.
                if (healthRecord.bo  in Constant.MIN_BO..Constant.MAX_BO) {
                    boSleepList.add(healthRecord)
                }
            }
        }
        boSleepList.size.logIx("夜间睡眠期间血痒数据个数")
        // Each reading's value is divided by the reading count before summing, so sumBo is the
        // mean. With no readings it stays 0.
        val dayNum = boSleepList.size
        var sumBo = 0f
        boSleepList.forEach {
            // Examples: 100 maps to 100, 99 to 92.5, 97 to 81.25, and 90 to about 67.0.
            sumBo += when (it.bo) {
                in 99..100 -> ((it.bo - 98) * 7.5f + 85f).div(dayNum)
                in 95..98 -> ((it.bo - 94) * 3.75f + 70f).div(dayNum)
                else -> (0.7446808f * it.bo).div(dayNum)
            }
        }
        // The breathing score passes through compliance(40, 100), but its weight is 0, so it does
        // not affect the total.
        sleepScore.sleepBreathScore = sumBo.roundToInt().compliance(40, 100)
        sleepScore.sleepBreathScore.logIx("睡眠呼吸质量得分")
        // 睡眠质量得分计算
        sleepScore.sleepDurationScore.logIx("heaData.totalScore")
        sleepScore.sleepEfficiencyScore.logIx("heaData.sleepEfficiencyScore")
        sleepScore.remSleepScore.logIx("heaData.remScore")
        sleepScore.deepSleepScore.logIx("heaData.deepScore")
        sleepScore.restfulnessScore.logIx("heaData.restfulnessScore")
        sleepScore.sleepBreathScore.logIx("heaData.sleepBreathScore")
        // Weights 0.25, 0.20, 0.30 and 0.25 apply to duration, REM, deep sleep and restfulness.
        // The efficiency weight is 0, and the breathing score is not included.
        sleepScore.sleepScore = toPercentage(sleepScore.sleepDurationScore * sleepScoreW[0]
                + sleepScore.sleepEfficiencyScore * sleepScoreW[1]
                + sleepScore.remSleepScore * sleepScoreW[2]
                + sleepScore.deepSleepScore * sleepScoreW[3]
                + sleepScore.restfulnessScore * sleepScoreW[5])
        sleepScore.sleepScore.logIx("睡眠综合得分")
        // The total is then replaced by the deep-sleep score minus a tenth of the weighted total's
        // shortfall from 100. Example: deep 78 with weighted 80 gives 78 − 2 = 76.
        sleepScore.sleepScore = (sleepScore.deepSleepScore - ((100 - sleepScore.sleepScore) / 10f).roundToInt()).compliance(0, 100)
        sleepToday.awakeTimes.logIx("清醒次数")
        // Each awakening subtracts 3. Example: 76 with 2 awakenings gives 70.
        if (sleepToday.awakeTimes >= 0) {
            sleepScore.sleepScore = (sleepScore.sleepScore - sleepToday.awakeTimes * AWAKE_TIMES_SCORE_WEIGHT).toRoundingInt().compliance(0, 100) //清醒次数
        }
        // An awake duration of 40 minutes or more subtracts another 5. Example: 70 becomes 65.
        if (sleepToday.awakeDuration >= AWAKE_DURATION_SCORE_THRESHOLD) {
            sleepScore.sleepScore = (sleepScore.sleepScore - AWAKE_DURATION_SCORE_WEIGHT).toRoundingInt().compliance(0, 100)
        }
        sleepScore.sleepScore.logIx("计算清醒后睡眠综合得分")
        return sleepScore
    }

}
