package com.obdevex.ringsdk.bean.care

/**
 * Only carerId has a default; every other field must be passed.
 */
data class CareReminderBean(
    var operateType: Int,//1新增 2 更新
    var reminderId: Int,//提醒Id，同一类型的提醒，范围 0~255.如果为新增，设为任意一个都行；如果为更新，id必须对应上设备端已经存在的id
    var carerId: Int = 0,//手表端忽略
    var reminderType: Int,//1定期 2自定义 3自定义多点时间
    var reminder: BaseReminder
)
