package com.iflytek.aiui.player.players

/**
 * One page of a song search.
 */
data class TmeKugouSearchSongResult(
    var total: Int? = 0,
    var songs: List<TmeKugouAlbumSong>? = null
)
