package com.obdevex.ringsdk.bean

/** Whether a sport runs on the device ([sportStatus] non-zero), its type and id (start time). */
data class SportStatus(var sportStatus: Int = 0, var sportType: Int = 0, var sportId: Long = 0)
