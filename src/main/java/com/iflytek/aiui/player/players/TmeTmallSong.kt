/*
 * Holds an audio file's url, extension, size and audition bounds.
 */
package com.iflytek.aiui.player.players

data class TmeTmallSong(
    var auditionBegin: Int? = 0,
    var auditionEnd: Int? = 0,
    var fileSize: Int? = 0,
    var fileExtension: String? = "",
    var url: String? = ""
)
