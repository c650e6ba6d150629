/*
 * Captures the generic song reply type so Gson can deserialize it.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouSongTypeToken : TypeToken<TmeRemoteResponse<TmeKugouSong>>()
