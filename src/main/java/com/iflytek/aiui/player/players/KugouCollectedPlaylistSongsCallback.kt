/*
 * Decodes a JSON reply with the shared Gson into a collected-playlist song list and passes its
 * data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouCollectedPlaylistSongsCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouPlaylistSongList) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouCollectedPlaylistSongsTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistSongList>>(json, type)

        // Missing data throws a NullPointerException here, so success never receives null.
        success(response.data!!)
    }
}
