/*
 * Returns the vibrate toggle models for a type directly from VibrateManager.query.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.vibrate.VibrateManager

internal suspend fun queryVibrateToggle(type: Int): MutableList<VibrateToggleModel> {
    return VibrateManager.query(type)
}
