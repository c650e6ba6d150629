/*
 * Keeps the generic self-playlist reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouSelfPlaylistTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>()
