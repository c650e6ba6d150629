/*
 * Keeps the generic song-list response type for Gson deserialization at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class KugouBatchGetSongInfo1CallbackTypeToken :
    TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>()
