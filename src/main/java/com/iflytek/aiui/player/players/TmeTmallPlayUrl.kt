/*
 * Holds a single song rather than an array, so the generated equality is enough.
 */
package com.iflytek.aiui.player.players

data class TmeTmallPlayUrl(
    var docs: TmeTmallSong? = null,
    var numFound: Int? = 0,
    var start: Int? = 0
)
