/*
 * Declares hooks for state changes carrying a CharacteristicListener, an active flag, an integer
 * state and a listener setter.
 */
package app.ble.ring

import app.ring.bluetooth.CharacteristicListener

interface DeviceStateCallback {
    fun onStateChanged(newState: CharacteristicListener)
    fun isActive(): Boolean
    fun setActive(active: Boolean)
    fun getState(): Int
    fun setStateListener(listener: CharacteristicListener)
}
