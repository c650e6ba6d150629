/*
 * Captures the generic recommended-songs reply type for Gson deserialization.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouRecommendSongsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouAlbumSongList>>()
