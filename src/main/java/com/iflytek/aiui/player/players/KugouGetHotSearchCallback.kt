/*
 * Parses the hot-search reply and passes its TmeKugouHotSearch to success. A reply without data
 * throws at the !! and never reaches success.
 */
package com.iflytek.aiui.player.players


internal class KugouGetHotSearchCallback(
    private val remote: TmeMusicRemote,
    private val success: Function1<TmeKugouHotSearch, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        success.invoke(
            remote.mGson.fromJson<TmeRemoteResponse<TmeKugouHotSearch>>(
                it,
                KugouGetHotSearchCallbackTypeToken().type
            ).data!!
        )
    }
}
