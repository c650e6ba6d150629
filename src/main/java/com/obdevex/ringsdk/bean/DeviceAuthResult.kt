package com.obdevex.ringsdk.bean

/** The server's authority state of a device per function (1 authorized). */
data class DeviceAuthResult(var ecg_state: Int = 0, var glu_state: Int = 0, var mood_state: Int = 0)
