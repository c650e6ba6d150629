package logging

import lifecycle.BleTrace

/**
 * Logs one event of the BLE frame layer with its fields.
 */
object LogHelper {
    fun log(tag: String, vararg fields: Pair<String, Any?>) {
        BleTrace.trace(tag, *fields)
    }
}
