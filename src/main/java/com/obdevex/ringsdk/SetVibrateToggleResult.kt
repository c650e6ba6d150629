/*
 * Passes the vibration toggle settings to VibrateManager.insert as a new mutable copy and returns
 * its result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.vibrate.VibrateManager

internal suspend fun setVibrateToggleResult(list:List<VibrateToggleModel>):Boolean{
    return VibrateManager.insert(list.toMutableList())
}
