/*
 * Captures the purchased-songs reply type, which is an album song list, for Gson.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouPurchasedSongsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>()
