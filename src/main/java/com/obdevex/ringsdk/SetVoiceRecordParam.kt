/*
 * Forwards recording volume, bitrate and light brightness to DeviceManager and turns the returned
 * integer status into a callback result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.devicesetting.VoiceRecordSettingResult
import com.obdevex.ringsdk.callback.VoiceRecordSettingCallback

suspend fun setVoiceRecordParam(
    volume: Int,
    bitrate: Int,
    lightBrightness: Int,
    callback: VoiceRecordSettingCallback
) {
    val result = DeviceManager.setVoiceRecordParameters(volume, bitrate, lightBrightness)

    // Only a status of exactly 1 counts as success; any other value, such as 0, reports code 2
    // with no data.
    if (result == 1) {
        callback.onResult(VoiceRecordSettingResult().apply {
            code = 1
            message = "Success"
            data = null
        })
    } else {
        callback.onResult(VoiceRecordSettingResult().apply {
            code = 2
            message = "Failed"
            data = null
        })
    }
}
