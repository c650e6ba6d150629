package com.iflytek.aiui.player.players

/**
 * A login QR code: the image URL to show and the ticket kugouCheckQrcodeAuth polls with.
 */
data class TmeKugouQrcode(
    var qrcode: String? = "",
    var ticket: String? = ""
)
