/*
 * Parses a complex-search reply and passes its TmeKugouComplexSearchResult to success. A reply
 * without data throws at the !! and never reaches success.
 */
package com.iflytek.aiui.player.players


internal class KugouComplexSearchCallback(
    private val remote: TmeMusicRemote,
    private val success: Function1<TmeKugouComplexSearchResult, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        success.invoke(
            remote.mGson.fromJson<TmeRemoteResponse<TmeKugouComplexSearchResult>>(
                it,
                KugouComplexSearchCallbackTypeToken().type
            ).data!!
        )
    }
}
