/*
 * Decodes a lyric reply with the shared Gson and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouLyricCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouLyric) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouLyricTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouLyric>>(json, type)

        // Null data throws, so success never gets null.
        success(response.data!!)
    }
}
