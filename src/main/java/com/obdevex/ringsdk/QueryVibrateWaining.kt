/*
 * Returns the vibrate waining models for a type directly from VibrateManager.getWaining.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.vibrate.VibrateManager

internal suspend fun queryVibrateWaining(type: Int): MutableList<VibrateWainingModel> {
    return VibrateManager.getWaining(type)
}
