/*
 * Decodes a single-playlist reply with the shared Gson and hands its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouPlaylistCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouPlaylist) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouPlaylistTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylist>>(json, type)

        // Null data throws before success runs.
        success(response.data!!)
    }
}
