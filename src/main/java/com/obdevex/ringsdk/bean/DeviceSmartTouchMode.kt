package com.obdevex.ringsdk.bean

/** The device's touch switch (1 on) and touch mode. */
data class DeviceSmartTouchMode(var touchAppSwitch: Int = 0, var touchMode: Int = 0)
