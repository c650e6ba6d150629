package com.obdevex.ringsdk.bean

/** The device's running state: battery level and working mode. */
data class WatchStatusBean(var electricity: Byte = 0, var workingMode: Byte = 0)
