/*
 * Decodes a new-songs reply into an album song list and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouNewSongsCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouAlbumSongList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouNewSongsTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(json, type)

        // Null data throws before success runs.
        success(response.data!!)
    }
}
