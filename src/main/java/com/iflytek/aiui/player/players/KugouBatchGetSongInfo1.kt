/*
 * Deferred request that POSTs songIds as songs_id to /tme/kugou/song/infos with remote's common
 * params. The reply body goes to KugouBatchGetSongInfo1Callback, and errors go straight to failed.
 */
package com.iflytek.aiui.player.players


internal class KugouBatchGetSongInfo1(
    private val songIds: String,
    private val remote: TmeMusicRemote,
    private val failed: Function2<Int, String, Unit>,
    private val success: Function1<TmeKugouAlbumSongList, Unit>
) : Function0<Unit> {
    override fun invoke() {
        remote.invokePost(
            remote.host + "/tme/kugou/song/infos",
            remote.commonParams,
            mutableListOf("songs_id" to songIds),
            KugouBatchGetSongInfo1Callback(
                remote = remote,
                success = success
            ),
            failed
        )
    }
}
