/*
 * Playback log entry sent by HttpLogger; playTime stays mutable and sid defaults to empty.
 */
package com.iflytek.aiui.player.common.logger

data class Record(
        val clientDeviceID: String,
        val source: String,
        val resourceID: String,
        val beginTime: Long,
        var playTime: Int,
        val sid: String = ""
)
