/*
 * Keeps the generic QR-code reply type available to Gson at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouLoginQrcodeTypeToken : TypeToken<TmeRemoteResponse<TmeKugouQrcode>>()
