/*
 * Parses a voice search reply string with the remote's Gson and passes the payload to success.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * Parses the voice search reply; success never receives a null result.
 */
internal class TmeMusicRemoteKugouVoiceSearchCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouVoiceSearchResult) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        // The anonymous TypeToken keeps the generic arguments at runtime, so Gson builds a typed
        // TmeKugouVoiceSearchResult.
        val type = object : TypeToken<TmeRemoteResponse<TmeKugouVoiceSearchResult>>() {}.type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouVoiceSearchResult>>(json, type)

        success(response.data!!)
    }
}
