/*
 * Captures the generic category playlist reply type for Gson deserialization.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouPlaylistByCategoryTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPlaylistList>>()
