/*
 * Keeps the generic recommended-playlists reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouRecommendPlaylistsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>()
