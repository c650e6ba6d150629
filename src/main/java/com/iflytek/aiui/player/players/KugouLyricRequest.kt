/*
 * Posts the song id to the lyric endpoint along with the remote's common parameters;
 * KugouLyricCallback decodes the reply for success, and failed is passed to invokePost unchanged.
 */
package com.iflytek.aiui.player.players

internal class KugouLyricRequest(
    private val songId: String,
    private val remote: TmeMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (TmeKugouLyric) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val params = mutableListOf("song_id" to songId)

        remote.invokePost(
            remote.host + "/tme/kugou/song/lyric",
            remote.commonParams,
            params,
            KugouLyricCallback(remote, success),
            failed
        )
    }
}
