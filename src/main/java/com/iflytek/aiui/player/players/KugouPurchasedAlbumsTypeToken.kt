/*
 * Captures the generic purchased-albums reply type for Gson deserialization.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class KugouPurchasedAlbumsTypeToken : TypeToken<TmeRemoteResponse<TmeKugouPurchasedAlbumResult>>()
