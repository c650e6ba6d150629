/*
 * Sends a JSON request map to the configured glucose socket service and retries until a UserUpdate
 * comes back. The map is serialized once, then each attempt runs socketRequest inside Ktx.runIo
 * under a ten-second timeout. A null result, a timeout or an exception waits one second before the
 * next attempt.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.bean.UserUpdate
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import java.io.IOException

internal suspend fun BloodGluHelper.requestWithRetry(dataMap: Map<String, Any?>):UserUpdate? {
    val requestJsonString=Gson().toJson(dataMap, object : TypeToken<Map<String, Any>>(){}.type)
    val maxRetry = 3
    var currentRetry = 0
    // With maxRetry 3 the loop tries at currentRetry 0, 1 and 2, and it sleeps one second after
    // every failure, the last one included, before returning null.
    while (currentRetry < maxRetry){
        val bloodGluParams:UserUpdate?=try {
            Ktx.runIo {
                val address = BleBloodGluDataUtil.gluModel.serviceUrl
                val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()
                withTimeoutOrNull(10 * 1000L) {
                    socketRequest(address, port, requestJsonString)
                } ?: throw IOException("Socket request timeout")
            }.await()
        }catch (e:Exception){
            logBx("request error $e  maxRetry$maxRetry  currentRetry${currentRetry}")
            e.printStackTrace()
            // An IllegalArgumentException stops retrying at once. NumberFormatException from a
            // non-numeric servicePort is a subclass, so it also lands here.
            if (e is IllegalArgumentException){
               return null
            }
            null
        }
        if (bloodGluParams!=null){
            logBx("response $bloodGluParams  retry${currentRetry}")
            return bloodGluParams
        }
        delay(1000L)
        currentRetry++
    }
    return null
}
