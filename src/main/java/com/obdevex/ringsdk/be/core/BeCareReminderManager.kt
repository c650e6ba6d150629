/*
 * Packs care reminders into 30-byte frames, sends them to the ring over Bluetooth and reports
 * whether the ring accepted them. setCareReminder picks a sender from the reminder type, after
 * checking that the payload bean has the matching class. Each of the three senders builds a frame
 * that starts with 0x15, 0x11, the operation and three 0xff bytes, then 0x18 and the reminder
 * body, and is padded with 0xff to the same length. The frame goes through BtHelper.requestHex
 * inside Ktx.runIo. The third byte of the reply is taken as the status, and a missing reply gives
 * -1.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.care.CareReminderBean
import com.obdevex.ringsdk.bean.care.MultiPointReminder
import com.obdevex.ringsdk.bean.care.OneTimeReminder
import com.obdevex.ringsdk.bean.care.ScheduleReminder
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx

/**
 * Has no fields of its own, so each call builds its frame from its arguments alone and calls share
 * no state here.
 */
object BeCareReminderManager : BaseManager() {
    /** The single instance, as callers name it. */
    val instance get() = this


    /**
     * 日期提醒（纪念日/生日）
     */
    suspend fun sendDateReminder(
        operate: Int, //操作类型
        remType: Int, //提醒类型
        remId: Int, //id号（2个字节）
        careId: Int, //关爱对象 id（2个字节）
        repeatType: Int, //重复类型
        advance: Int,    //提前提醒天数（MAX值：255）
        year: Int, month: Int, day: Int,   //开始时间
        hour: Int, minute: Int,  //具体时间
    ): Int {
        logBx("sendDateReminder $operate $remType $remId $careId $repeatType $advance $year $month $day $hour $minute")
        // The request runs in the block passed to Ktx.runIo, and this coroutine suspends at
        // tryAwait until it yields.
        val rw = Ktx.runIo {
            // Two-byte fields go high byte first: remId 300 (0x012C) becomes 0x01, 0x2C, and year
            // 2024 (0x07E8) becomes 0x07, 0xE8. Single-byte fields keep only their low 8 bits, so
            // advance 256 would be sent as 0. The body is 14 bytes, and with the 6-byte header and
            // 10 pad bytes the frame is 30. A null reply, or a reply shorter than three bytes,
            // gives -1.
            return@runIo BtHelper.requestHex(
                byteArrayOf(
                    0x15,
                    0x11,
                    operate.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),

                    //提醒内容
                    0x18,
                    remType.toByte(),   //提醒类型
                    ((remId shr 8) and 0xff).toByte(),   //id号（2个字节）
                    remId.toByte(),   //id号（2个字节）
                    ((careId shr 8) and 0xff).toByte(),   //关爱对象 id（2个字节）
                    careId.toByte(),   //关爱对象 id（2个字节）

                    repeatType.toByte(),

                    advance.toByte(),

                    ((year shr 8) and 0xff).toByte(),    //开始时间
                    year.toByte(),    //开始时间
                    month.toByte(),   //开始时间
                    day.toByte(),    //开始时间

                    hour.toByte(),  //具体时间
                    minute.toByte(), //具体时间

                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                ), 5409
            )?.getOrNull(2)?.toInt() ?: -1
        }
        // If the awaited result is null, the caller still gets -1, so -1 stands for every case
        // with no status.
        return rw.tryAwait() ?: -1
    }

    /**
     * 特定日期提醒
     */
    suspend fun sendScheduleReminder(
        operate: Int, //操作类型
        remType: Int, //提醒类型
        remId: Int, //id号（2个字节）
        careId: Int, //关爱对象 id（2个字节）
        repeatType: Int, //重复类型
        repeatRule: Int, //重复规则
        year: Int, month: Int, day: Int, //开始时间 年/月/日
        hour: Int, minute: Int,  //开始时间 时/分
        endyear: Int, endmonth: Int, endday: Int, //结束时间 年/月/日
        endhour: Int, endminute: Int,  //结束时间 时/分
    ): Int {
        logBx("sendScheduleReminder $operate $remType $remId $careId $repeatType $repeatRule $year $month $day $hour $minute ${endyear} ${endmonth} ${endday} ${endhour} ${endminute}")
        logBx("sendScheduleReminder operate=$operate remType=$remType remId=$remId careId=$careId repeatType=$repeatType repeatRule=$repeatRule year=$year month=$month day=$day hour=$hour minute=$minute endyear=$endyear endmonth=$endmonth endday=$endday endhour=$endhour endminute=$endminute")

        // Only the weekly mode converts the rule: weekday 3 becomes bit mask 4. Day and hour modes
        // send the rule unchanged, and any other repeat type sends 0.
        val rp = when (repeatType) {
            Constant.CARE_REPEAT_WEEK -> {
                weekdayToBits(repeatRule)
            }

            Constant.CARE_REPEAT_DAYS -> {
                repeatRule
            }

            Constant.CARE_REPEAT_HOURS -> {
                repeatRule
            }

            else -> {
                0
            }
        }

        // Same header and body start as the date frame, but the 6 end-time bytes take the place of
        // the advance byte and most of the padding. 20 body bytes plus 4 pad bytes keep the frame
        // at 30.
        val rw = Ktx.runIo {
            return@runIo BtHelper.requestHex(
                byteArrayOf(
                    0x15,
                    0x11,
                    operate.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),

                    //提醒内容
                    0x18,
                    remType.toByte(),   //提醒类型
                    ((remId shr 8) and 0xff).toByte(),   //id号（2个字节）
                    remId.toByte(),   //id号（2个字节）
                    ((careId shr 8) and 0xff).toByte(),   //关爱对象 id（2个字节）
                    careId.toByte(),   //关爱对象 id（2个字节）

                    repeatType.toByte(),
                    rp.toByte(),

                    ((year shr 8) and 0xff).toByte(),    //开始时间
                    year.toByte(),    //开始时间
                    month.toByte(),   //开始时间
                    day.toByte(),    //开始时间
                    hour.toByte(),  //具体时间
                    minute.toByte(), //具体时间

                    ((endyear shr 8) and 0xff).toByte(),    //结束时间
                    endyear.toByte(),    //结束时间
                    endmonth.toByte(),   //结束时间
                    endday.toByte(),    //结束时间
                    endhour.toByte(),  //具体时间
                    endminute.toByte(), //具体时间

                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                ), 5409
            )?.getOrNull(2)?.toInt() ?: -1
        }
        return rw.tryAwait() ?: -1
    }

    /**
     * 吃药提醒
     */
    suspend fun sendMedicineReminder(
        operate: Int, //操作类型
        remType: Int, //提醒类型
        remId: Int, //id号（2个字节）
        careId: Int, //关爱对象 id（2个字节）
        repeatType: Int, //重复类型
        repeatRule: Int, //重复规则
        year: Int, month: Int, day: Int,   //开始时间
        timeList: List<Pair<Int, Int>>,  //具体时间列表
    ): Int {
        // Only the time list is logged here, unlike the other senders, which log every argument.
        logBx("sendMedicineReminder timeList : $timeList")
        // The repeat rule is sent raw here; the weekday-to-bit conversion is done only in
        // sendScheduleReminder.
        val rw = Ktx.runIo {
            // Five hour/minute slots are filled from timeList in order, and any slot without an
            // entry gets 0xff in both bytes. For [(8,0),(20,30)] the slots read 08 00 14 1E
            // followed by six 0xff bytes. Entries past the fifth are dropped. 12 body bytes, 10
            // time bytes and 2 pad bytes give the same 30-byte frame.
            return@runIo BtHelper.requestHex(
                byteArrayOf(
                    0x15,
                    0x11,
                    operate.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),
                    0xff.toByte(),

                    //提醒内容
                    0x18,
                    remType.toByte(),   //提醒类型
                    ((remId shr 8) and 0xff).toByte(),   //id号（2个字节）
                    remId.toByte(),   //id号（2个字节）
                    ((careId shr 8) and 0xff).toByte(),   //关爱对象 id（2个字节）
                    careId.toByte(),   //关爱对象 id（2个字节）
                    repeatType.toByte(),
                    repeatRule.toByte(),
                    ((year shr 8) and 0xff).toByte(),    //开始时间
                    year.toByte(),    //开始时间
                    month.toByte(),   //开始时间
                    day.toByte(),    //开始时间

                    // 最多5个时间点（时/分），缺少的填0xff
                    timeList.getOrNull(0)?.first?.toByte() ?: 0xff.toByte(),  //具体时间
                    timeList.getOrNull(0)?.second?.toByte() ?: 0xff.toByte(), //具体时间
                    timeList.getOrNull(1)?.first?.toByte() ?: 0xff.toByte(),  //具体时间
                    timeList.getOrNull(1)?.second?.toByte() ?: 0xff.toByte(), //具体时间
                    timeList.getOrNull(2)?.first?.toByte() ?: 0xff.toByte(),  //具体时间
                    timeList.getOrNull(2)?.second?.toByte() ?: 0xff.toByte(), //具体时间
                    timeList.getOrNull(3)?.first?.toByte() ?: 0xff.toByte(),  //具体时间
                    timeList.getOrNull(3)?.second?.toByte() ?: 0xff.toByte(), //具体时间
                    timeList.getOrNull(4)?.first?.toByte() ?: 0xff.toByte(),  //具体时间
                    timeList.getOrNull(4)?.second?.toByte() ?: 0xff.toByte(), //具体时间

                    0xff.toByte(),
                    0xff.toByte(),
                ), 5409
            )?.getOrNull(2)?.toInt() ?: -1
        }
        // Returns the status byte, or -1 when there is no reply or the await gives null.
        return rw.tryAwait() ?: -1
    }

    /**
     * 设置关爱提醒事项
     */
    suspend fun setCareReminder(
        reminder: CareReminderBean,
        callback: BCallback
    ) {
        logBx("同步关爱提醒事项到戒指  $reminder")
        // Birthday and anniversary share one date frame. The reminder type goes into the frame's
        // type byte, so the ring can tell them apart.
        val rw = when (reminder.reminderType) {
            Constant.CARE_REMINDER_BIRTH, Constant.CARE_REMINDER_ANNIVERSARY -> {
                // A payload of the wrong class throws out of this suspend function before anything
                // is sent, and the callback is never invoked.
                val bean = if (reminder.reminder is OneTimeReminder) {
                    reminder.reminder as OneTimeReminder
                } else {
                    throw ClassCastException("设置参数与提醒类型不匹配")
                }
                sendDateReminder(
                    operate = reminder.operateType,
                    remType = reminder.reminderType,
                    remId = reminder.reminderId,
                    careId = reminder.carerId,
                    repeatType = bean.repeatType,
                    advance = bean.daysinadvance,
                    year = bean.year,
                    month = bean.month, //开始时间
                    day = bean.day,
                    hour = bean.hour,
                    minute = bean.minute
                )
            }

            // Medicine reminders need a MultiPointReminder, whose remindTime list fills the five
            // time slots.
            Constant.CARE_REMINDER_MEDICINE -> {
                val bean = if (reminder.reminder is MultiPointReminder) {
                    reminder.reminder as MultiPointReminder
                } else {
                    throw ClassCastException("设置参数与提醒类型不匹配")
                }
                sendMedicineReminder(
                    operate = reminder.operateType,
                    remType = reminder.reminderType,
                    remId = reminder.reminderId,
                    careId = reminder.carerId,
                    repeatType = bean.repeatType,
                    repeatRule = bean.repeatRule,
                    year = bean.year,
                    month = bean.month, //开始时间
                    day = bean.day,
                    timeList = bean.remindTime
                )
            }

            // Schedule reminders need a ScheduleReminder, the only payload here that carries an
            // end time.
            Constant.CARE_REMINDER_SCHEDULE -> {
                val bean = if (reminder.reminder is ScheduleReminder) {
                    reminder.reminder as ScheduleReminder
                } else {
                    throw ClassCastException("设置参数与提醒类型不匹配")
                }
                sendScheduleReminder(
                    operate = reminder.operateType,
                    remType = reminder.reminderType,
                    remId = reminder.reminderId,
                    careId = reminder.carerId,
                    repeatType = bean.repeatType,
                    repeatRule = bean.repeatRule,
                    year = bean.year,
                    month = bean.month, //开始时间
                    day = bean.day,
                    hour = bean.hour,
                    minute = bean.minute,
                    endyear = bean.eyear,
                    endmonth = bean.emonth,
                    endday = bean.eday,
                    endhour = bean.ehour,
                    endminute = bean.eminute
                )
            }

            else -> {
                // An unknown reminder type sends nothing and returns early, so the callback is not
                // invoked for it.
                logBx("未定义的体型类型")
                return
            }
        }
        // The callback gets true only when the status byte is exactly 1. A -1 from a failed
        // request, or any other status, gives false.
        runMain { callback.result(rw == 1) }
    }

    // 星期几（从1开始）转为对应的位掩码
    fun weekdayToBits(weekday: Int): Int {
        logIx("weekday=$weekday")
        return 1 shl (weekday - 1)
    }

}
