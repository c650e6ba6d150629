package com.obdevex.ringsdk.sos

/** The device's SOS switch state as it reports it (1 on). */
data class DeviceSos(var state: Byte = 0)
