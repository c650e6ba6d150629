/*
 * Keeps the generic order-response type, so Gson can deserialize it at runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class CheckOrderRunnableRun1TypeToken :
    TypeToken<TmeRemoteResponse<TmeKugouOrderInfo>>()
