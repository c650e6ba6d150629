/*
 * Single-method listener that receives a VoiceRecordSettingResult through its onResult method.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.devicesetting.VoiceRecordSettingResult

interface VoiceRecordParamCallback {
    fun onResult(result: VoiceRecordSettingResult)
}
