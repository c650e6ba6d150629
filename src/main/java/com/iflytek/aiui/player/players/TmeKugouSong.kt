package com.iflytek.aiui.player.players

/**
 * Play information of one song: the full URL, or else a trial clip ending at try_end; times in ms.
 */
data class TmeKugouSong(
    var song_url: String? = "",
    var try_url: String? = "",
    var try_end: Long? = 0,
    var duration: Long? = 0
)
