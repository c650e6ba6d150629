/*
 * Pairs an integer type code with an integer status value, both immutable.
 */
package com.obdevex.ringsdk.bean

data class VibrateToggleModel(val type: Int, val status: Int)
