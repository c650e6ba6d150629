/*
 * Parses the batch song-info reply and passes its TmeKugouAlbumSongList to success.
 */
package com.iflytek.aiui.player.players


internal class KugouBatchGetSongInfo1Callback(
    private val remote: TmeMusicRemote,
    private val success: Function1<TmeKugouAlbumSongList, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val data = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouAlbumSongList>>(
            it,
            KugouBatchGetSongInfo1CallbackTypeToken().type
        ).data
        // Overwrites total with the count of returned songs: 3 songs gives 3, and a null songs
        // list gives 0.
        data?.total = data?.songs?.size ?: 0
        success.invoke(data!!)
    }
}
