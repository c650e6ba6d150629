/*
 * Single-method listener that takes a VoiceRecordSettingResult, with the same signature as
 * VoiceRecordParamCallback.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.devicesetting.VoiceRecordSettingResult

interface VoiceRecordSettingCallback {
    fun onResult(result: VoiceRecordSettingResult)
}
