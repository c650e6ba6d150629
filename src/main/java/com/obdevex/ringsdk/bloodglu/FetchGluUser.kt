/*
 * Sends the user-creation request up to three times, returning the first non-null
 * GetActxaJWTToken, or null after all attempts or on bad arguments.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay

/**
 * @Des 请求GLU创建用户
 */
internal suspend fun BloodGluHelper.fetchGluUser(dataMap: Map<String, Any>): GetActxaJWTToken? {
    // The map is turned into a JSON string once and reused by every attempt.
    val sMap = Gson().toJson(dataMap, object : TypeToken<Map<String, Any>>() {}.type)
    val maxRetry = 3 //最大重试次数
    var currentRetry = 0
    while (currentRetry < maxRetry) {
        try {
            val retryDefer = retryQuest<GetActxaJWTToken>(sMap)
            val response = retryDefer
            // A null result counts as a failed attempt, just as an exception does.
            if (response != null) {
                logBx("response $response  retry$currentRetry")
                return response
            }
        } catch (i: Exception) {
            logBx("request error ${i}  maxRetry${maxRetry}  currentRetry${currentRetry}")
            i.printStackTrace()
            // invalid arguments won't succeed on retry
            if (i is IllegalArgumentException) {
                return null
            }
        }
        // The wait also follows the third failure, so total failure takes about three seconds plus
        // request time.
        delay(1000)
        currentRetry++
    }
    return null
}
