package com.obdevex.ringsdk.be

/** The MAC address of the device the SDK is linked to, "" when there is none. */
fun getCurrentMac(): String = BtHelper.mac() ?: ""

val currentMac: String
    @JvmName("currentMacValue") get() = getCurrentMac()
