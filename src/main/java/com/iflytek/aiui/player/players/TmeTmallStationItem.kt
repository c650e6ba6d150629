package com.iflytek.aiui.player.players

/**
 * One entry of a tmall station.
 */
data class TmeTmallStationItem(
    var id: String? = "",
    var name: String? = ""
)
