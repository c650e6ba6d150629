package com.iflytek.aiui.player.players

/**
 * Reply to a song collection change: the song as the service now lists it.
 */
data class TmeKugouSongResult(
    var song_id: String? = "",
    var song_extra_id: String? = ""
)
