/*
 * Extensions on Long that treat the receiver as epoch milliseconds, or as a count of seconds in
 * secondToTime and secondTo2Pace. The clean*, end* and dayOfHour helpers pass straight to
 * TimeUtil. The is* checks compare those results with the same helpers applied to the current
 * time. The rest format values as text with appLocale.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.ringsdk.util.TimeUtil
import java.text.SimpleDateFormat
import java.util.Date

fun Long.cleanMillSec(): Long {
    return TimeUtil.cleanMillSec(this)
}

/**
 * 当前日期每5分钟毫秒值
 */
fun Long.clean5Minute(): Long {
    return TimeUtil.clean5Minute(this)
}

/**
 * 当前日期每10分钟毫秒值
 */
fun Long.clean10Minute(): Long {
    return TimeUtil.clean10Minute(this)
}

/**
 * 当前日期每半小时毫秒值
 */
fun Long.cleanHalfHour(): Long {
    return TimeUtil.cleanHalfHour(this)
}

/**
 * 当前日期每分钟毫秒值
 */
fun Long.cleanMinute(): Long {
    return TimeUtil.cleanMinute(this)
}

/**
 * 当前日期每小时毫秒值
 */
fun Long.cleanHour(): Long {
    return TimeUtil.cleanHour(this)
}

/**
 * 当前日期毫秒值
 */
fun Long.cleanDay(): Long {
    return TimeUtil.cleanDay(this)
}

/**
 * 当前月份毫秒值
 */
fun Long.cleanMonth(): Long {
    return TimeUtil.cleanMonth(this)
}

/**
 * 当前星期毫秒值
 */
fun Long.cleanWeek(): Long {
    return TimeUtil.cleanWeek(this)
}

/**
 * 当前年份毫秒值
 */
fun Long.cleanYear(): Long {
    return TimeUtil.cleanYear(this)
}

fun Long.dayNum(): Long {
    // The value is passed through cleanDay before TimeUtil.dayNum sees it.
    return TimeUtil.dayNum(this.cleanDay())
}

/**
 * 返回本周最后一天毫秒值
 */
fun Long.endWeek(): Long {
    return TimeUtil.endWeek(this)
}

/**
 * 返回每月最后一天毫秒值
 */
fun Long.endMonth(): Long {
    return TimeUtil.endMonth(this)
}

/**
 * 返回每年最后一天毫秒值
 */
fun Long.endYear(): Long {
    return TimeUtil.endYear(this)
}

fun Long.dayOfHour(hourOfDay: Int): Long {
    return TimeUtil.dayOfHour(this, hourOfDay)
}


fun Long.isCurrentDay(): Boolean {
    return this.cleanDay() == System.currentTimeMillis().cleanDay()
}

fun Long.isYesterdayDay(): Boolean {
    // This is true only when the receiver's cleanDay value equals today's cleanDay value minus
    // exactly 86,400,000 ms.
    return this.cleanDay() == System.currentTimeMillis().cleanDay() - 3600L * 1000 * 24
}

fun Long.isCurrentYear(): Boolean {
    return this.cleanYear() == System.currentTimeMillis().cleanYear()
}

fun Long.toDataString(formatStr: String = "yyyy-MM-dd HH:mm:ss"): String {
    // Returns an empty string when the pattern is rejected or formatting throws.
    return try {
        val simpleDateFormat = SimpleDateFormat(formatStr, appLocale)
        simpleDateFormat.format(Date(this))
    } catch (e: Exception) {
        ""
    }
}

fun Long.millToTime(): String {
    // Integer division drops the sub-second part, so 1999 ms becomes 1 s.
    return (this / 1000).secondToTime()
}

fun Long.secondToTime(): String {
    val day = this / 24 / 60 / 60
    // Hours wrap at 24 and days are not printed. For example, 90061 s gives day 1, hour 1, minute
    // 1, second 1, and the result is "01:01:01".
    val hour = this / 60 / 60 % 24
    val minute = this / 60 % 60
    val second = this % 60
    String.format(appLocale, "%02d", day)
    return String.format(appLocale, "%02d", hour) +
            ":" + String.format(appLocale, "%02d", minute) +
            ":" + String.format(appLocale, "%02d", second)
}

fun Long.secondTo2Pace(): String {
    // Minutes are not capped at 60, so 3725 s gives "62'05"".
    val s = this % 60
    val m = this / 60
    return String.format(appLocale, "%02d", m) +
            "'" + String.format(appLocale, "%02d", s) + "\""
}
