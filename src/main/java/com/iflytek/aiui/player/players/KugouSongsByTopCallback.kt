/*
 * Decodes a songs-by-top reply into an album song list and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouSongsByTopCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouAlbumSongList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouSongsByTopTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(json, type)

        // Null data throws, so success never receives null.
        success(response.data!!)
    }
}
