/*
 * Contract for sending a Record, with the outcome reported through success or failed(code,
 * message).
 */
package com.iflytek.aiui.player.common.logger

interface Logger {
    fun record(record: Record, success: () -> Unit, failed: (Int, String) -> Unit)
}
