/*
 * Sends one JSON request over a raw TCP socket and suspends until a final JSON reply arrives,
 * which Gson decodes into the caller's type. The request string and a refresh flag come in as Ref
 * holders, so a token refresh made during the exchange stays visible to the caller afterwards.
 * When the server reports AUTH_0011, a refresh command goes out on the same connection. The next
 * reply carrying a token replaces the stored token, rewrites jwtusertoken in the request and
 * resends it. Any other error code, or any I/O or parse failure, cancels the continuation with the
 * caught exception.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object SocketClient {

    /**
     * Runs on the IO dispatcher because connecting and reading block the thread. T is reified so
     * that TypeToken<T> keeps its generic arguments when Gson decodes the reply.
     */
    suspend inline fun <reified T> request(
        server: String,
        port: Int,
        requestJsonString: Ref.ObjectRef<String>,
        refreshTokenFlag: Ref.BooleanRef
    ): T = withContext(Dispatchers.IO) {
        // The whole exchange runs inside this block on one IO thread, and the continuation is
        // resumed or cancelled before the block returns.
        suspendCancellableCoroutine<T> { cancellableContinuation ->
            var socket: Socket? = null
            try {
                socket = Socket(server, port)
                // A read that waits longer than 10 seconds throws SocketTimeoutException, which
                // the outer catch turns into cancellation.
                socket.soTimeout = 10 * 1000
                socket.keepAlive = true
                logBx("socket connect success")
                socket.use {
                    val out = DataOutputStream(it.getOutputStream())
                    val input = DataInputStream(it.getInputStream())

                    out.use {
                        input.use { input ->
                            val requestBytes = requestJsonString.element!!.toByteArray()
                            // Each request frame is a 4-byte big-endian length followed by the
                            // bytes in the platform default charset. For example, "{}" is sent as
                            // 00 00 00 02 and then two bytes.
                            out.writeInt(requestBytes.size)
                            out.write(requestBytes)
                            out.flush()
                            logBx("向服务器写完了数据")
                            // Keep reading until a final response resumes the continuation
                            var reading = true
                            while (reading) {
                                logBx("read data")
                                // readUTF expects a 2-byte length followed by modified UTF-8, so a
                                // reply frame differs from a request frame and holds at most 65535
                                // encoded bytes.
                                val response = input.readUTF()
                                logBx("response $response")
                                // An empty reply is skipped, and the loop reads again.
                                if (response.isNotEmpty()) {
                                    val element = JsonParser().parse(response)
                                    if (element.isJsonObject) {
                                        var statusObject: JsonObject? = null
                                        // If "status" is missing this yields null. If it is not an
                                        // object, the thrown exception is swallowed, and the reply
                                        // is then handled as a token reply or a final reply.
                                        try {
                                            statusObject =
                                                element.asJsonObject.getAsJsonObject("status")
                                        } catch (e: Exception) {
                                        }
                                        val refreshToken =
                                            if (element.asJsonObject["token"] == null) null else element.asJsonObject["token"].asString
                                        logBx("statusObject $statusObject " + "  refreshToken ${if (refreshToken == null) null else "***"}")
                                        // An error_code takes precedence over any token in the
                                        // same reply.
                                        if (statusObject?.get("error_code") != null) {
                                            val errorCode = statusObject.get("error_code").asString
                                            val errorMsg = statusObject.get("message")?.asString
                                            //AUTH_0011 token 过期
                                            if(errorCode=="AUTH_0011"){
                                                // The flag marks that a refresh is pending, so only
                                                // a token reply received afterwards is treated as a
                                                // refresh result.
                                                refreshTokenFlag.element = true
                                                logBx("token过期 ->>>>>>>>>>>")
                                                val params: MutableMap<String, Any?> = mutableMapOf(
                                                    "cmd" to "actxgetRefreshUserToken",
                                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                    "userID" to LocalSave.gluUserId
                                                )
                                                // The refresh command uses the same 4-byte length
                                                // framing as the original request.
                                                out.writeInt(Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type).toByteArray().size) //前四个字节表示length
                                                // 剩下的是request
                                                out.write(Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type).toByteArray())
                                                out.flush()
                                            }else{
                                                // This is thrown inside the outer try and ends up
                                                // cancelling the continuation.
                                                throw IllegalArgumentException(errorMsg?:errorCode)
                                            }

                                        } else if (refreshToken != null && refreshTokenFlag.element) {
                                            logBx(">>>>>>>>>>>refreshToken")
                                            // The new token is persisted before the request is
                                            // resent. Clearing the flag means a later reply with a
                                            // token is treated as final.
                                            LocalSave.gluToken = refreshToken
                                            refreshTokenFlag.element = false
                                            val jsonElement = JsonParser().parse(requestJsonString.element)
                                            // If the stored request is not a JSON object, nothing
                                            // is resent and the loop keeps reading.
                                            if (jsonElement.isJsonObject) {
                                                val jsonObject = jsonElement.asJsonObject
                                                jsonObject.remove("jwtusertoken")
                                                jsonObject.addProperty("jwtusertoken", refreshToken)
                                                // Writing back through the Ref lets the caller see
                                                // the request with the new token.
                                                requestJsonString.element = Gson().toJson(jsonObject, object : TypeToken<JsonObject>() {}.type)
                                                logBx("刷新token重新请求")
                                                val retryBytes = requestJsonString.element!!.toByteArray()
                                                out.writeInt(retryBytes.size) //前四个字节表示length
                                                // 剩下的是request
                                                out.write(retryBytes)
                                                out.flush()
                                            }
                                        } else {
                                            // A JSON object with no error_code, and either no
                                            // token or no pending refresh, is the final answer.
                                            cancellableContinuation.resume(Gson().fromJson<T>(response, object : TypeToken<T>() {}.type))
                                            reading = false
                                        }
                                    } else {
                                        // Arrays and primitives are also treated as final and
                                        // decoded directly.
                                        cancellableContinuation.resume(Gson().fromJson<T>(response, object : TypeToken<T>() {}.type))
                                        reading = false
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                logBx("socket error $e")
                // This covers connect failures, timeouts, an end of stream during readUTF, JSON
                // errors and the server error thrown above.
                cancellableContinuation.cancel(e)
            } finally {
                logBx("close socket")
                // This also closes the socket if an exception occurs before use takes ownership.
                // Calling close on an already closed Socket has no effect.
                socket?.close()
            }
        }
    }
}
