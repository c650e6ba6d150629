/*
 * Converts between epoch milliseconds, formatted date strings, minute-of-day numbers and the
 * compact time bytes a device sends, and truncates timestamps to the start or end of a minute
 * bucket, hour, day, week, month or year. Formatting and parsing both go through getTimeStr and
 * getTimeInMillis, which the numbered wrappers feed with the private pattern constants. Those two
 * report failure as "" or 0L instead of throwing. The truncation helpers work on a Calendar from
 * Calendar.getInstance(), so results follow the default time zone. No state is kept between calls;
 * the only shared data are the pattern and duration constants.
 */
package com.obdevex.ringsdk.util

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.getAppLocale
import com.obdevex.ringsdk.ext.logBx
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtil {
    /**
     * Formats the timestamp as local HH:mm and turns that into minutes since midnight, so 09:59
     * local gives 599; a formatting failure yields "" and hence 0.
     */
    fun timeStampToNumber(timeStamp: Long): Int {
        val time = getTimeStr7(timeStamp)
        return hourToNumber(time)
    }

    /**
     * Each pattern serves both directions, so a string from getTimeStr5 parses back with
     * getTimeInMillis5 to that day's local midnight, since both sides use getAppLocale and the
     * same zone.
     */
    private const val TIME_FORMAT_24 = "yyyyMMddHHmmss"
    private const val TIME_FORMAT_1 = "yyyy-MM-dd HH:mm:ss:SSS"
    private const val TIME_FORMAT_2 = "yyyy-MM-dd HH:mm:ss"
    private const val TIME_FORMAT_3 = "yyyy/MM/dd HH:mm"
    private const val TIME_FORMAT_4 = "yyyy-MM-dd HH:mm"
    private const val TIME_FORMAT_5 = "yyyy-MM-dd"
    private const val TIME_FORMAT_6 = "yyyy-MM"
    private const val TIME_FORMAT_7 = "HH:mm"
    private const val TIME_FORMAT_8 = "M/d"
    private const val TIME_FORMAT_9 = "yyyy/MM/dd H:mm"
    private const val TIME_FORMAT_10 = "yyyy/MM"
    private const val TIME_FORMAT_11 = "yyyy/MM/dd"
    private const val TIME_FORMAT_12 = "yyyy/M/d"
    private const val TIME_FORMAT_13 = "yyyy/M"
    private const val TIME_FORMAT_14 = "M/d HH:mm"
    private const val TIME_FORMAT_15 = "d"
    private const val TIME_FORMAT_zh1 = "yyyy年MM月dd日"
    private const val TIME_FORMAT_zh2 = "yyyy年M月d日"
    private const val TIME_FORMAT_zh3 = "yyyy年M月"
    private const val TIME_FORMAT_zh4 = "M月d日 HH:mm"
    private const val TIME_FORMAT_zh5 = "M月d日"

    private const val TIME_FORMAT_21 = "HH:mm:ss"

    /**
     * 返回下标从 1 开始
     */
    fun getWeekPosi(timeInMillis: Long, calendar: Calendar = Calendar.getInstance()): Int {
        // DAY_OF_WEEK runs Sunday=1..Saturday=7; subtracting 1 and mapping Sunday's 0 to 7 yields
        // Monday=1..Sunday=7. The passed calendar's time is overwritten.
        calendar.timeInMillis = timeInMillis
        val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
        return if (week == 0) {
            7
        } else week
    }

    fun getTimeStr(formatStr: String, time: Long, utc: Boolean = false): String {
        val str = try {
            // A new formatter is built on every call, so no formatter state is shared between
            // callers; any exception, such as an invalid pattern, becomes an empty string.
            val format = SimpleDateFormat(
                formatStr,
                getAppLocale()
            )
            // UTC only when asked; otherwise the default zone, so the same instant can format
            // differently on devices set to different zones.
            format.timeZone = if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
            format.format(Date(time))
        } catch (e: Throwable) {
            ""
        }
        return str
    }

    fun getTimeStr1(time: Long): String {
        return getTimeStr(TIME_FORMAT_1, time)
    }

    fun getTimeStr2(time: Long): String {
        return getTimeStr(TIME_FORMAT_2, time)
    }

    fun getTimeStr21(time: Long): String {
        return getTimeStr(TIME_FORMAT_21, time)
    }

    fun getTimeStr3(time: Long): String {
        return getTimeStr(TIME_FORMAT_3, time)
    }

    fun getTimeStr4(time: Long): String {
        return getTimeStr(TIME_FORMAT_4, time)
    }

    fun getTimeStr5(time: Long): String {
        return getTimeStr(TIME_FORMAT_5, time)
    }

    fun getTimeStr6(time: Long): String {
        return getTimeStr(TIME_FORMAT_6, time)
    }

    fun getTimeStr7(time: Long): String {
        return getTimeStr(TIME_FORMAT_7, time)
    }

    fun getTimeStr8(time: Long): String {
        return getTimeStr(TIME_FORMAT_8, time)
    }

    fun getTimeStr9(time: Long): String {
        return getTimeStr(TIME_FORMAT_9, time)
    }

    fun getTimeStr10(time: Long): String {
        return getTimeStr(TIME_FORMAT_10, time)
    }

    fun getTimeStrZh(time: Long): String {
        return getTimeStr(TIME_FORMAT_zh1, time)
    }

    fun getTimeStrZh2(time: Long): String {
        return getTimeStr(TIME_FORMAT_zh2, time)
    }

    fun getTimeStrZh3(time: Long): String {
        return getTimeStr(TIME_FORMAT_zh3, time)
    }

    fun getTimeStrZh4(time: Long): String {
        return getTimeStr(TIME_FORMAT_zh4, time)
    }

    fun getTimeStrZh5(time: Long): String {
        return getTimeStr(TIME_FORMAT_zh5, time)
    }

    fun getTimeStr11(time: Long): String {
        return getTimeStr(TIME_FORMAT_11, time)
    }

    fun getTimeStr12(time: Long): String {
        return getTimeStr(TIME_FORMAT_12, time)
    }

    fun getTimeStr13(time: Long): String {
        return getTimeStr(TIME_FORMAT_13, time)
    }

    fun getTimeStr14(time: Long): String {
        return getTimeStr(TIME_FORMAT_14, time)
    }

    fun getTimeStr15(time: Long): String {
        return getTimeStr(TIME_FORMAT_15, time)
    }

    /**
     * The only formatting wrapper that passes utc through; it pairs with getTimeInMillis24 called
     * with the same flag.
     */
    fun getTimeStr24(time: Long, utc: Boolean = false): String {
        return getTimeStr(TIME_FORMAT_24, time, utc)
    }

    fun getTimeInMillis(
        formatStr: String,
        time: String,
        utc: Boolean = false
    ): Long {
        return try {
            val format = SimpleDateFormat(
                formatStr,
                getAppLocale()
            )
            format.timeZone = if (utc) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
            // DateFormat parsing is lenient by default, so month 13 rolls into the next year
            // instead of failing; an unparsable or mismatched string lands in the catch.
            format.parse(time).time
        } catch (e: Throwable) {
            // A failed parse returns 0L, the same value as the epoch itself, so callers cannot
            // tell 1970-01-01T00:00Z from an error.
            0L
        }
    }

    fun getTimeInMillis1(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_1, time)
    }

    fun getTimeInMillis2(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_2, time)
    }

    fun getTimeInMillis3(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_3, time)
    }

    fun getTimeInMillis4(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_4, time)
    }

    fun getTimeInMillis5(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_5, time)
    }

    fun getTimeInMillis6(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_6, time)
    }

    /**
     * HH:mm carries no date, so the result is that clock time on 1970-01-01 in the default zone,
     * e.g. "01:30" in UTC+8 parses to -23400000.
     */
    fun getTimeInMillis7(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_7, time)
    }

    fun getTimeInMillis8(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_8, time)
    }

    fun getTimeInMillis9(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_9, time)
    }

    fun getTimeInMillis10(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_10, time)
    }

    fun getTimeInMillis11(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_11, time)
    }

    fun getTimeInMillis12(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_12, time)
    }

    fun getTimeInMillis13(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_13, time)
    }

    fun getTimeInMillis14(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_14, time)
    }

    fun getTimeInMillis15(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_15, time)
    }

    fun getTimeInMillisZh(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_zh1, time)
    }

    fun getTimeInMillisZh2(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_zh2, time)
    }

    fun getTimeInMillisZh3(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_zh3, time)
    }

    fun getTimeInMillisZh4(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_zh4, time)
    }

    fun getTimeInMillisZh5(time: String): Long {
        return getTimeInMillis(TIME_FORMAT_zh5, time)
    }

    fun getTimeInMillis24(time: String, utc: Boolean = false): Long {
        return getTimeInMillis(TIME_FORMAT_24, time, utc)
    }

    /**
     *清除毫秒
     */
    fun cleanMillSec(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     *清除秒
     */
    fun cleanMinute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun clean10Minute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Integer division floors the minute to its ten-minute bucket: minute 47 becomes 40,
        // minute 9 becomes 0.
        calendar.set(Calendar.MINUTE, (calendar[Calendar.MINUTE] /10 ) *10  )
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun clean5Minute(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Minute 47 becomes 45, minute 4 becomes 0.
        calendar.set(Calendar.MINUTE, (calendar[Calendar.MINUTE] /5 ) * 5  )
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     *清除小时
     */
    fun cleanHour(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    /**
     *清除半小时
     */
    fun cleanHalfHour(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Minute / 30 is 0 for minutes 0..29 and 1 for 30..59, so 29 goes down to :00 and 30 stays
        // :30.
        val half = calendar.get(Calendar.MINUTE) / 30
        calendar.set(Calendar.MINUTE, if (half <= 0) 0 else 30)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * 清除天
     */
    fun clean(time: Long): Long {
        // Truncates to local midnight in the same way as cleanDay.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    /**
     * 清除天
     */
    fun cleanDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        // HOUR_OF_DAY rather than HOUR, so afternoon times also go to 00:00 instead of noon.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    /**
     * 清除某天的几点时间
     */
    fun dayOfHour(time: Long, hourOfDay: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // The calendar is lenient by default, so an hourOfDay outside 0..23 moves into a
        // neighbouring day: 24 gives the next day's midnight, -1 the previous day's 23:00.
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 当天结束时间
     */
    fun endDay(time: Long): Long {
        // Adds a fixed 24 hours of milliseconds minus 1, so 10:00 gives 23:59:59.999 of the same
        // day when that day has 24 hours.
        return cleanDay(time) + DAY_TIME - 1
    }

    /**
     * 清除周 星期一为每周的第一天
     */
    fun cleanWeek(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        // Kotlin's indexed assignment calls set(year, month, date, hourOfDay, minute, second),
        // keeping the date and zeroing the time of day.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE], 0, 0] =
            0
        calendar[Calendar.MILLISECOND] = 0
        // Same Monday=1..Sunday=7 mapping as getWeekPosi.
        val weekPosi = if (calendar[Calendar.DAY_OF_WEEK] - 1 == 0) {
            7
        } else {
            calendar[Calendar.DAY_OF_WEEK] - 1
        }
        // Steps back weekPosi - 1 days: a Wednesday (3) moves back 2 days, a Sunday (7) back 6
        // days to the preceding Monday, and a Monday stays put.
        calendar.add(Calendar.DATE, -weekPosi + 1)
        return calendar.timeInMillis
    }

    fun endWeek(time: Long): Long {
        // Monday 00:00 plus a fixed seven days of milliseconds minus 1, i.e. Sunday 23:59:59.999
        // when the week has no clock change.
        return cleanWeek(time) + WEEK_TIME - 1
    }

    /**
     * 清除月
     */
    fun cleanMonth(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        // Jumps to day 1 of the same month at 00:00:00; milliseconds are cleared on the next line
        // because set() leaves them as they were.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun endMonth(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Calendar.add handles month lengths and the year change: December 2023 moves to 1 January
        // 2024, and subtracting 1 ms gives 31 December 23:59:59.999.
        calendar.add(Calendar.MONTH, 1)
        return (calendar.timeInMillis - 1)
    }

    /**
     * 清除年
     */
    fun cleanYear(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        // Month index 0 is January, so this is 1 January 00:00:00 of the same year.
        calendar[calendar[Calendar.YEAR], 0, 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun endYear(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        calendar[calendar[Calendar.YEAR], 0, 1, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.add(Calendar.YEAR, 1)
        return (calendar.timeInMillis - 1)
    }

    /**
     * Delegates to the toByteBig extension with a length of 8; the timestamp defaults to the
     * current time.
     */
    fun millisecondTimestampToByteBig(timestamp: Long = System.currentTimeMillis()): ByteArray {
        return timestamp.toByteBig(8)
    }

    fun millisecondTimestampToByteSmall(timestamp: Long = System.currentTimeMillis()): ByteArray {
        return timestamp.toByteSmall(8)
    }

    fun getSleepDate(startTime: Long): Long {
        // 75600000 ms is 21 hours past the day start from the cleanDay extension; a start strictly
        // after that counts toward the next day (plus 86400000 ms, one day), so 21:00:00.000 stays
        // on the same day and 22:30 moves forward.
        return if (startTime > startTime.cleanDay() + 75600000) {//晚上9点  当做第二天
            startTime.cleanDay() + 86400000
        } else {
            startTime.cleanDay()
        }
    }

    /**
     * 距离几天
     */
    fun dayNum(time: Long): Long {
        // Integer division truncates toward zero: 1.5 days of milliseconds gives 1, and -1.5 days
        // gives -1.
        return time / DAY_TIME
    }

    fun hourMinute(timeInMillis: Long): IntArray {
        // Index 0 holds the 24-hour hour and index 1 the minute, both in the default zone.
        val array = IntArray(2)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        array[0] = calendar[Calendar.HOUR_OF_DAY]
        array[1] = calendar[Calendar.MINUTE]
        return array
    }

    fun getMonthNumber(timeInMillis: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        // Puts months on one linear scale with Calendar's zero-based month, so consecutive months
        // differ by 1: December 2023 is 2023*12+11 = 24287 and January 2024 is 24288.
        return calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH]
    }

    fun yearMonth(year: Int, month: Int): Long {
        // Starts from the current time and overwrites every field down to milliseconds; month is
        // 1-based here, so yearMonth(2024, 3) gives 1 March 2024 00:00 local, and month 13 rolls
        // into January of the next year.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    fun yearMonthDay(year: Int, month: Int, day: Int): Long {
        // Same as yearMonth with a day; under lenient handling day 0 rolls back to the last day of
        // the previous month.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month - 1
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Minutes per day; hourToNumber and numberToHour clamp minute-of-day values to
     * 0..DAY_MINUTE-1.
     */
    const val DAY_MINUTE = 1440
    const val MINUTE_TIME = 60 * 1000
    /**
     * MINUTE_TIME is an Int, and converting it here makes HOUR_TIME, DAY_TIME and WEEK_TIME Long
     * millisecond durations.
     */
    const val HOUR_TIME = 60 * MINUTE_TIME.toLong()
    const val DAY_TIME = 24 * HOUR_TIME
    const val WEEK_TIME = 7 * DAY_TIME

    fun getHourAndMin(time: Long): Pair<Int, Int> {
        // Treats time as a count of minutes, not a timestamp: 125 gives 2 hours and 5 minutes;
        // there is no clamping, so 1500 gives 25 hours.
        val hours = (time / 60).toInt()
        val minutes = (time % 60).toInt()
        logBx("hours$hours,minutes$minutes")
        return hours to minutes
    }

    /**
     *
     * 09:59   599
     */
    fun hourToNumber(hour: String): Int {
        // Empty input, a string without ':' and non-numeric parts all map to 0; parts after the
        // minutes are ignored, so "09:59:30" gives 599.
        if (hour.isEmpty()) {
            return 0
        }
        val time = try {
            val split = hour.split(":")
            if (split.size < 2) {
                0 to 0
            } else {
                val hour1 = split[0].toIntOrNull() ?: 0
                val minute = split[1].toIntOrNull() ?: 0
                hour1 to minute
            }
        } catch (e: Exception) {
            return 0
        }

        val hourPart = time.first
        val minutePart = time.second
        // Clamped to 0..1439: "25:00" gives 1500 and becomes 1439, "-1:00" gives -60 and becomes
        // 0.
        var time2 = hourPart * 60 + minutePart
        if (time2 < 0) time2 = 0
        if (time2 >= DAY_MINUTE) {
            time2 = DAY_MINUTE - 1
        }
        return time2
    }

    /**
     * 一天内的分钟数转为 HH:mm
     */
    fun numberToHour(number: Long): String {
        // Clamps into 0..1439 before formatting, so 1500 gives "23:59", -5 gives "00:00" and 599
        // gives "09:59".
        var time = number
        if (time < 0) time = 0
        if (time >= DAY_MINUTE) {
            time = DAY_MINUTE - 1L
        }
        return try {
            "${String.format(getAppLocale(), "%02d", (time / 60))}:${
                String.format(
                    getAppLocale(),
                    "%02d",
                    (time % 60)
                )
            }"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 解析按位压缩的时间字节
     */
    fun byteToTime(bs: ByteArray): Calendar {
        // Reads fields from the string from bytesToBinary at fixed character ranges: 0-5 year
        // offset from 2000, 6-9 month, 10-14 day, 15-19 hour, 20-25 minute, 26-31 second; a string
        // shorter than 32 characters makes substring throw.
        val calendar = Calendar.getInstance()
        val str = bs.bytesToBinary()
        val year = str.substring(IntRange(0, 5)).binaryToBytes().toIntBig() + 2000
        // The encoded month is 1-based and Calendar's is zero-based, hence the minus 1;
        // coerceAtLeast(0) keeps a month field of 0 at January.
        val arrI = intArrayOf(year, (str.substring(IntRange(6, 9)).binaryToBytes().toIntBig() - 1).coerceAtLeast(0),
        str.substring(IntRange(10, 14)).binaryToBytes().toIntBig(),
        str.substring(IntRange(15, 19)).binaryToBytes().toIntBig(),
        str.substring(IntRange(20, 25)).binaryToBytes().toIntBig(),
        str.substring(IntRange(26, 31)).binaryToBytes().toIntBig(),
        0)

        calendar.set(arrI[0], arrI[1], arrI[2], arrI[3], arrI[4], arrI[5])
        // Cleared explicitly because set() leaves the current moment's milliseconds from
        // Calendar.getInstance().
        calendar[Calendar.MILLISECOND] = arrI[6]
        return calendar
    }

    fun checkDeviceTime(timeBytes: ByteArray): Boolean {
        // An array shorter than six bytes converts to 0, which fails the lower bound.
        val time = timeBytesToLong(timeBytes)
        // 2000-01-01 00:00 (UTC+8)
        val rang1 = 946656000000L
        // Upper bound is the cleanDay extension of now plus one day.
        val rang2 = System.currentTimeMillis().cleanDay() + DAY_TIME
        return checkDataTime(time, rang1, rang2)
    }

    private fun checkDataTime(upTime: Long, timeLimitEarliest: Long, timeLimitLatest: Long): Boolean {
        // Both bounds are inclusive: a time equal to either limit passes.
        return if (upTime < timeLimitEarliest || upTime > timeLimitLatest) {
            false
        } else {
            true
        }
    }

    fun checkDataTime(timeBytes: ByteArray): Boolean {
        val time = timeBytesToLong(timeBytes)
        // An array shorter than six bytes gives 0 and therefore false.
        return checkDataTime(time)
    }

    fun checkDataTime(time: Long): Boolean {
        val now = System.currentTimeMillis()
        // Accepts times from 30 days before to 2 days after the current moment, so a record dated
        // 31 days ago is rejected.
        val timeLimitLatest: Long = now + DAY_TIME * 2
        val timeLimitEarliest: Long = now - DAY_TIME * 30
        return checkDataTime(time, timeLimitEarliest, timeLimitLatest)
    }

    fun timeBytesToLong(timeByte: ByteArray): Long {
        // Needs at least six bytes: year offset from 2000, 1-based month, day, hour, minute,
        // second; bytes are signed, so values above 127 arrive negative.
        if (timeByte.size < 6) return 0
        val calendar = Calendar.getInstance()
        // Example: {24, 3, 15, 8, 30, 0} gives 2024-03-15 08:30:00 in the default zone.
        calendar.set(
            timeByte[0] + 2000,
            timeByte[1] - 1,
            timeByte[2].toInt(),
            timeByte[3].toInt(),
            timeByte[4].toInt(),
            timeByte[5].toInt()
        )
        // Without this the result would carry the current moment's milliseconds.
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }
}
