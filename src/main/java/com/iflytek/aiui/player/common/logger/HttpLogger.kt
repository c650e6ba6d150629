/*
 * Sends each playback Record to a remote log endpoint as an asynchronous GET with query
 * parameters, signed by a token derived from the current time. Outcomes reach the caller only
 * through the callbacks, and success fires only when the response JSON carries code 0.
 */
package com.iflytek.aiui.player.common.logger

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest

class HttpLogger(private val appId: String, private val appKey: String, private val deviceID: String?) :
        Logger {
    private val host = "http://logs.example"
    override fun record(record: Record, success: () -> Unit, failed: (Int, String) -> Unit) {
        // Seconds since epoch; the same value is sent as "timestamp" and hashed into the token, so
        // both must come from this one reading.
        val tm = System.currentTimeMillis() / 1000
        Fuel.get(
                "$host/music",
                listOf(
                        "appId" to appId,
                        "token" to genToken(tm),
                        "deviceId" to deviceID,
                        "clientDeviceId" to record.clientDeviceID,
                        "timestamp" to tm,
                        "sourceType" to record.source,
                        "resourceId" to record.resourceID,
                        "beginTime" to record.beginTime,
                        "playTime" to record.playTime,
                        "sid" to record.sid
                )
        ).responseString { result ->
            when (result) {
                is Result.Failure -> {
                    // Transport errors are reported with code -1 and the exception text.
                    failed(-1, result.getException().toString())
                }
                is Result.Success -> {
                    // A body that is not valid JSON becomes an empty object, so the code below
                    // falls to -1.
                    val ret = try { JSONObject(result.value) } catch (e: JSONException) { JSONObject() }
                    // Both "code":0 and "code":"0" give 0 through optString, while a missing or
                    // non-numeric code gives -1.
                    val code = ret.optString("code").toIntOrNull() ?: -1
                    if (code == 0) {
                        success()
                    } else {
                        failed(code, ret.optString("desc"))
                    }
                }
            }
        }
    }


    // Token is the lowercase hex MD5 of appId + appKey + timestamp.
    private fun genToken(timestamp: Long): String {
        val value = appId + appKey + timestamp
        return MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("", "", "") {
            String.format("%02x", it)
        }
    }
}
