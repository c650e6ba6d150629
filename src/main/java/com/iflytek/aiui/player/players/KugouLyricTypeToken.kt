/*
 * Captures the generic lyric reply type so Gson can deserialize it.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouLyricTypeToken : TypeToken<TmeRemoteResponse<TmeKugouLyric>>()
