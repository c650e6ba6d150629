package com.obdevex.aizo.ble.callback

/** Receives each log line of AizoLog instead of logcat. */
interface LogListener {
    fun log(msg: String)
}
