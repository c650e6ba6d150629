package com.obdevex.ringsdk.bean.care

/**
 * 一次性提醒
 */
data class OneTimeReminder(
    var repeatType: Int,//1天内重复 2星期重复 3每日重复 4月内重复
    var daysinadvance: Int,//0代表当天
    var year: Int,
    var month: Int,
    var day: Int,
    var hour: Int,
    var minute: Int
) : BaseReminder()
