/*
 * Keeps the generic TmeKugouQrcode response type for Gson deserialization at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class KugouGetLoginQrcodeCallbackTypeToken :
    TypeToken<TmeRemoteResponse<TmeKugouQrcode>>()
