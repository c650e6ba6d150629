/*
 * Decodes a recommended-playlists reply into a playlist list and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouRecommendPlaylistsCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouPlaylistList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouRecommendPlaylistsTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(json, type)

        // Null data throws, so success never receives null.
        success(response.data!!)
    }
}
