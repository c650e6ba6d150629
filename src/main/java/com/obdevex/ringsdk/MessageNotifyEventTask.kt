/*
 * Sends the notification-event vibration experience and passes its result straight to the
 * callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager

internal suspend fun messageNotifyEventTask(callback: BCallback) {
    val result = VibrateManager.sendExperience(VibrateManager.VIBRATE_TYPE_NOTIFICATION_EVENT)
    callback.result(result)
}
