package com.obdevex.ringsdk.bean.care

/**
 *  一次性提醒 [OneTimeReminder]
 *
 *  时间表提醒 [ScheduleReminder]
 *
 *  多点时间提醒 [MultiPointReminder]
 */
sealed class BaseReminder
