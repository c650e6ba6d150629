/*
 * Captures the nested generic reply type so Gson can deserialize it despite erasure.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouCollectedPlaylistSongsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPlaylistSongList>>()
