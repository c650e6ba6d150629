/*
 * Keeps the generic playlist reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouPlaylistTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPlaylist>>()
