package com.obdevex.ringsdk.be

/** The functions the device supports (1 supported), as handed to DeviceConfigCallback. */
data class DeviceConfig(
    var heartRateMonitoring: Int = 0,
    var bloodOxygenMonitoring: Int = 0,
    var temperatureMonitoring: Int = 0,
    var sleepMonitoring: Int = 1,
    var pressureMonitoring: Int = 1,
    var bloodSugarMonitoring: Int = 0,
    var bloodPressureMonitoring: Int = 0,
    var ecgMonitoring: Int = 0,
    var boayFatMonitoring: Int = 0,
    var breatheMonitoring: Int = 0,
    var moodMonitoring: Int = 0,
    var heartRateSupport: Boolean = false,
    var touchSet: Int = 0,
    var supportWakeupByGesture: Int = 0,
    var supportSos: Int = 0,
    var sosTriggerMode: Int = 1,
    var vibrate: Int = 0,
    var notifyMsg: Int = 0,
    var sportVersion: Int = 1,
    var supportVoiceRecord: Int = 0,
    var supportUltraviolet: Int = 0,
    var myCare: Int = 0,
)
