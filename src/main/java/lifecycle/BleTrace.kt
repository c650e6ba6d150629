package lifecycle

import com.obdevex.aizo.ble.util.AizoLog

/**
 * Trace of the BLE traffic: one log line per event, "tag | key=value | …". [startTime] and
 * [lastHex] hold the last write, so that the write callback can report its duration.
 */
object BleTrace {
    @Volatile
    var startTime: Long = 0L

    @Volatile
    var lastHex: String = ""

    fun trace(tag: String, vararg fields: Pair<String, Any?>) {
        AizoLog.b(format(tag, *fields))
    }

    internal fun format(tag: String, vararg fields: Pair<String, Any?>): String =
        (listOf(tag) + fields.map { "${it.first}=${it.second}" }).joinToString(" | ")
}
