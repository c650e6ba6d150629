/*
 * Supplies a new Gson instance on every call rather than a shared one.
 */
package com.iflytek.aiui.player.players

import com.google.gson.Gson

internal object TmeMusicRemoteMGson : () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }
}
