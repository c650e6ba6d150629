/*
 * Decodes a single-song reply with the shared Gson and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouSongCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouSong) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouSongTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouSong>>(json, type)

        // Null data throws before success runs.
        success(response.data!!)
    }
}
