/*
 * Runs VibrateManager.getAllAlarm inside runIo and suspends until it finishes; alarms reach the
 * caller only through the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

internal suspend fun getVibrateAlarmTask(callback: VibrateAlarmsCallback) {
    runIo { VibrateManager.getAllAlarm(callback) }.await()
}
