/*
 * Reads the voice record parameters from DeviceManager and always reports one
 * VoiceRecordSettingResult to the callback, as success or failure.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.devicesetting.VoiceRecordSettingResult
import com.obdevex.ringsdk.callback.VoiceRecordParamCallback

internal suspend fun getVoiceRecordParamTask(callback: VoiceRecordParamCallback) {
    val vrp = DeviceManager.getVoiceRecordParameters()
    // Only null or an empty List counts as failure; a non-List value is always treated as success.
    // Example: emptyList() gives code 2.
    if (!(vrp == null || (vrp as? List<*>)?.isEmpty() ?: false)) {
        callback.onResult(VoiceRecordSettingResult().apply {
            // Code 1 marks success and code 2 marks failure.
            code = 1
            message = "Success"
            data = vrp
        })
    } else {
        callback.onResult(VoiceRecordSettingResult().apply {
            code = 2
            message = "Failed"
            data = null
        })
    }
}
