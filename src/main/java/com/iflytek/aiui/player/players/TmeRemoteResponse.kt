package com.iflytek.aiui.player.players

/**
 * The envelope of every TME reply: code, msg and the payload in data.
 */
data class TmeRemoteResponse<T>(
    var code: Int? = 0,
    var msg: String? = "",
    var data: T? = null
)
