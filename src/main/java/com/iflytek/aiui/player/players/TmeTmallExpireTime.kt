/*
 * Wraps one nullable expiry value that defaults to -1.
 */
package com.iflytek.aiui.player.players

data class TmeTmallExpireTime(
    var expired: Long? = -1
)
