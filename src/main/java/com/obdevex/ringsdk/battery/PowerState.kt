/*
 * Mutable battery reading in which the level defaults to 100 and the working mode defaults to 0.
 */
package com.obdevex.ringsdk.battery

data class PowerState(var electricity: Int = 100, var workingMode:Int = 0)
