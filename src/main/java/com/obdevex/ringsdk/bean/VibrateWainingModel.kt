/*
 * Holds a too-high and a too-low threshold value, each with its own toggle, for one type.
 */
package com.obdevex.ringsdk.bean

data class VibrateWainingModel(val type: Int, val tooHighToggle: Int, val tooHighValue: Int, val tooLowToggle: Int, val tooLowValue: Int)
