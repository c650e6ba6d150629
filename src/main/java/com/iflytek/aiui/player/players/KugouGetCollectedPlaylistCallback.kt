/*
 * Parses the collected-playlist reply and passes its TmeKugouPlaylistList to success. A reply
 * without data throws at the !! and never reaches success.
 */
package com.iflytek.aiui.player.players


internal class KugouGetCollectedPlaylistCallback(
    private val remote: TmeMusicRemote,
    private val success: Function1<TmeKugouPlaylistList, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        success.invoke(
            remote.mGson.fromJson<TmeRemoteResponse<TmeKugouPlaylistList>>(
                it,
                KugouGetCollectedPlaylistCallbackTypeToken().type
            ).data!!
        )
    }
}
