/*
 * Sends the vibration experience for the given type and passes the returned result straight to the
 * callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager

internal suspend fun callVibrationExperience(callback: BCallback, type: Int) {
    callback.result(VibrateManager.sendExperience(type))
}
