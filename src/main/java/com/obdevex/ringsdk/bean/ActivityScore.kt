/*
 * Holds activity sub-scores for a Long date; every score field defaults to -1 and the date to 0.
 */
package com.obdevex.ringsdk.bean

data class ActivityScore(
    private val date: Long=0,
    var activityScore:Int=-1,
    var stayActivityScore:Int=-1,
    private val moveEveryHourScore:Int=-1,
    var meatDailyGoalScore:Int=-1,
    var exerciseFrequencyScore:Int=-1,
    var exerciseVolumeScore:Int=-1,
    private val recoveryTimeScore:Int=-1
)
