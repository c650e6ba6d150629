/*
 * Fetches all vibration alarms; the list reaches the given callback and is not returned.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

/**
 * 获取闹钟振动列表
 */
suspend fun getVibrateAlarm(callback: VibrateAlarmsCallback) {
    runIo {
        VibrateManager.getAllAlarm(callback)
    }.await()
}
