package com.obdevex.ringsdk.bean.care

/**
 * 多点时间提醒
 */
data class MultiPointReminder(
    var repeatType: Int,//1天内重复 2星期重复 3每日重复 4月内重复
    var repeatRule: Int,//重复规则32个二进制位，每个点值0/1
    var year: Int,//重复类型 1天内重复设为0；2周内重复设为1-54年；3，本日重复星历；4每个月一号为星历
    var month: Int,
    var day: Int,
    var remindTime: List<Pair<Int, Int>>
) : BaseReminder()
