/*
 * Keeps the generic search-response type for Gson deserialization at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class KugouComplexSearchCallbackTypeToken :
    TypeToken<TmeRemoteResponse<TmeKugouComplexSearchResult>>()
