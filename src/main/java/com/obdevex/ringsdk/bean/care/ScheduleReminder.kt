package com.obdevex.ringsdk.bean.care

/**
 * 时间表提醒
 */
data class ScheduleReminder(
    var repeatType: Int,//1不重复 2星期重复 3每日重复 4月内重复
    var repeatRule: Int,//重复规则 32个二进制位置对应时间表的第几个/几天
    var year: Int = 0,//自定义提醒无需此字段
    var month: Int = 0,
    var day: Int = 0,
    var hour: Int = 0,
    var minute: Int = 0,
    var eyear: Int = 0,
    var emonth: Int = 0,
    var eday: Int = 0,
    var ehour: Int = 0,
    var eminute: Int = 0
) : BaseReminder()
