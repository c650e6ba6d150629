/*
 * Keeps the generic hot-search response type for Gson deserialization at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class KugouGetHotSearchCallbackTypeToken :
    TypeToken<TmeRemoteResponse<TmeKugouHotSearch>>()
