package com.obdevex.aizo.core

/** The ring's BLE link as the command layer holds it. */
typealias BleDevice = com.obdevex.aizo.ble.BleDeviceV17
