/*
 * Parses the everyday-recommend reply and passes its TmeKugouEverydaySong to success. A reply
 * without data throws at the !! and never reaches success.
 */
package com.iflytek.aiui.player.players


internal class KugouGetEverydayRecommendCallback(
    private val remote: TmeMusicRemote,
    private val success: Function1<TmeKugouEverydaySong, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        success.invoke(
            remote.mGson.fromJson<TmeRemoteResponse<TmeKugouEverydaySong>>(
                it,
                KugouGetEverydayRecommendCallbackTypeToken().type
            ).data!!
        )
    }
}
