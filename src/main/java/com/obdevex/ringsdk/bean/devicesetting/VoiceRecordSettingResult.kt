/*
 * Pairs a code and message with nullable voice-recorder parameters, defaulting to code 0.
 */
package com.obdevex.ringsdk.bean.devicesetting

import com.obdevex.ringsdk.bean.InterfaceCommonCallbackBean

data class VoiceRecordSettingResult(
    override var code: Int = 0,
    override var message: String = "",
    override var data: VoiceRecordParam? = null
) : InterfaceCommonCallbackBean<VoiceRecordParam>
