package com.obdevex.ringsdk.bean.devicesetting

import com.obdevex.ringsdk.bean.OptionItem

// 录音仪参数
data class VoiceRecordParam(
    /** 当前音量*/
    var volume: Int = -1,
    /** 当前比特率*/
    var curBitrate: Int = -1,
    /** 可选比特率*/
    var optionalBitrates:List<OptionItem> = mutableListOf(),
    /** 当前亮灯模式*/
    var lightBrightness: Int = -1
)
