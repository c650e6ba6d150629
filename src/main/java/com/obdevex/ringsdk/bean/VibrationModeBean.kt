/*
 * Describes a vibration pattern by mode number, times, duration and interval, all defaulting to
 * zero.
 */
package com.obdevex.ringsdk.bean

data class VibrationModeBean(var modeNo: Int = 0, var times: Int = 0, var duration: Int = 0, var interval: Int = 0)
