/*
 * Decodes a playlist-by-category reply into a playlist list and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouPlaylistByCategoryCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouPlaylistList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouPlaylistByCategoryTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(json, type)

        // Null data throws, so success never receives null.
        success(response.data!!)
    }
}
