/*
 * Keeps the generic new-songs reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouNewSongsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>()
