/*
 * Logs the requested vibration alarm as JSON, then stores it through VibrateManager inside runIo
 * and reports the awaited result to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.util.runIo

internal suspend fun setVibrateAlarmTask(alarm: AlarmModel, callback: BCallback) {
    // The TypeToken gives Gson the AlarmModel type to serialize against.
    val type = object : TypeToken<AlarmModel>() {}.type
    val json = Gson().toJson(alarm, type)
    logBx(json,"收到设置的闹钟参数")

    val result = runIo {
        VibrateManager.setAlarm(alarm)
    }.await()

    callback.result(result)
}
