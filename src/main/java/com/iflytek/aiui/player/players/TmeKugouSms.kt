package com.iflytek.aiui.player.players

/**
 * Reply to a verification SMS: how many more may be sent today.
 */
data class TmeKugouSms(
    var left: Int? = 0
)
