/*
 * Decodes a recommended-songs reply into an album song list and hands its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouRecommendSongsCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouAlbumSongList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouRecommendSongsTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(json, type)

        // Null data throws, so success never receives null.
        success(response.data!!)
    }
}
