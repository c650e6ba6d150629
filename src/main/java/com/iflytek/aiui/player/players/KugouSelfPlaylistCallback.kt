/*
 * Decodes a self-playlist reply into a playlist list with the shared Gson and passes its data to
 * success.
 */
package com.iflytek.aiui.player.players

internal class KugouSelfPlaylistCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouPlaylistList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouSelfPlaylistTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(json, type)

        // Null data throws, so success never receives null.
        success(response.data!!)
    }
}
