/*
 * Subclassing TypeToken keeps the generic auth-response type, so Gson can deserialize it at
 * runtime.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class CheckAuthRunnableRun1TypeToken : TypeToken<TmeRemoteResponse<TmeKugouAuthBase>>()
