/*
 * Builds the parameter list for a Kugou voice search and posts it through the shared
 * TmeMusicRemote; calling the object runs the request. The query is always sent. Every other
 * condition is added only when it is non-empty, in a fixed order. The response goes to a
 * TmeMusicRemoteKugouVoiceSearchCallback that wraps success, and failures go straight to failed.
 */
package com.iflytek.aiui.player.players

/**
 * 酷狗语音搜索请求，非空的条件才会作为参数提交
 */
internal class TmeMusicRemoteKugouVoiceSearch(
        private val query: String,
        private val album: String,
        private val singer: String,
        private val song: String,
        private val style: String,
        private val lang: String,
        private val movie: String,
        private val toplist: String,
        private val version: String,
        private val remote: TmeMusicRemote,
        private val failed: (Int, String) -> Unit,
        private val success: (TmeKugouVoiceSearchResult) -> Unit) : () -> Unit {

    override fun invoke() {
        // Query is added even when empty, so with query "x" and only singer "y" set the list is
        // [(query, x), (singer, y)].
        var queryList = mutableListOf<Pair<String, String>>()
        queryList.add(Pair("query", query))
        if (album.isNotEmpty()) {
            queryList.add(Pair("album", album))
        }
        if (singer.isNotEmpty()) {
            queryList.add(Pair("singer", singer))
        }
        if (song.isNotEmpty()) {
            queryList.add(Pair("song", song))
        }
        if (style.isNotEmpty()) {
            queryList.add(Pair("style", style))
        }
        if (lang.isNotEmpty()) {
            queryList.add(Pair("lang", lang))
        }
        if (movie.isNotEmpty()) {
            queryList.add(Pair("movie", movie))
        }
        if (toplist.isNotEmpty()) {
            queryList.add(Pair("toplist", toplist))
        }
        if (version.isNotEmpty()) {
            queryList.add(Pair("version", version))
        }
        // Posts to the remote host's voice search path with the remote's common parameters
        // alongside the filtered list.
        remote.invokePost(
                "${remote.host}/tme/kugou/search/voice",
                remote.commonParams,
                queryList,
                TmeMusicRemoteKugouVoiceSearchCallback(remote, success),
                failed)
    }
}
