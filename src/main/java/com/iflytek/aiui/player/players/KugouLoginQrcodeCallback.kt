/*
 * Decodes a JSON reply into a login QR code and passes its data to success.
 */
package com.iflytek.aiui.player.players

internal class KugouLoginQrcodeCallback(
    private val remote: TmeMusicRemote,
    private val success: (TmeKugouQrcode) -> Unit,
) : (String) -> Unit {
    override fun invoke(json: String) {
        val type = KugouLoginQrcodeTypeToken().type
        val response = remote.mGson.fromJson<TmeRemoteResponse<TmeKugouQrcode>>(json, type)

        // Null data throws here before success runs.
        success(response.data!!)
    }
}
