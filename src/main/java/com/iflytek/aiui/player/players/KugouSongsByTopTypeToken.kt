/*
 * Keeps the generic songs-by-top reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouSongsByTopTypeToken : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>()
