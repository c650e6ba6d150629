package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.AlarmModel

/** The vibration alarms stored on the device. */
interface VibrateAlarmsCallback {
    fun onVibrateAlarms(alarms: List<AlarmModel>)
}
