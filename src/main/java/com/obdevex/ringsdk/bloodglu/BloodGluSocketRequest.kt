/*
 * Sends one JSON request over a new TCP socket and suspends until a reply can be decoded into T
 * with Gson. Replies are read in a loop on the same connection. A status error other than
 * AUTH_0011 aborts. AUTH_0011 sends a refresh-token command. A later reply that carries a token
 * while refreshTokenFlag is set has its token written into jwtusertoken of the shared
 * StringBuilder, and the request is sent again. Any other reply ends the loop. Failures cancel the
 * continuation, and the socket is closed in finally.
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
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The blocking socket I/O runs directly inside suspendCancellableCoroutine on the caller's thread.
 * requestJsonString and refreshTokenFlag are changed in place, so the caller sees their final
 * state.
 */
suspend inline fun <reified T> socketRequest(server: String, port: Int, requestJsonString: StringBuilder, refreshTokenFlag: Ref.BooleanRef): T =
    suspendCancellableCoroutine { continuation ->
        var socket1: Socket? = null
        try {
            // 创建Socket对象
            socket1 = Socket(server, port)
            // Each blocking read waits at most 10 seconds, then throws SocketTimeoutException,
            // which the outer catch turns into a cancellation.
            socket1.soTimeout = 10000
            // 长链接
            socket1.keepAlive = true
            logBx("socket connect success")

            socket1.use { socket ->
                // 获取输入流和输出流
                val outputStream = DataOutputStream(socket.getOutputStream())
                val inputStream = DataInputStream(socket.getInputStream())

                outputStream.use {
                    inputStream.use {

                        // 向服务器写入数据

                        val requestBytes = requestJsonString.toString().toByteArray(Charsets.UTF_8)
                        // Each request is framed as a 4-byte big-endian byte count followed by the
                        // UTF-8 bytes. For example, a 20-byte JSON string is sent as 00 00 00 14
                        // and then the 20 bytes.
                        outputStream.writeInt(requestBytes.size)
                        outputStream.write(requestBytes)
                        outputStream.flush()
                        logBx("向服务器写完了数据")

                        // 获取服务器响应

                        while (true) {
                            logBx("read data")
                            // readUTF expects a 2-byte length prefix and modified UTF-8, so
                            // replies are framed differently from requests. It never returns null,
                            // and it throws EOFException if the server closes the stream.
                            val response = inputStream.readUTF()
                            logBx("response $response")

                            // An empty reply is skipped, and the loop reads the next one.
                            if (response != null && response.isNotEmpty()) {
                                val jsonElement = JsonParser().parse(response)


                                // Arrays and primitives carry no status or token, so they are
                                // decoded straight into T.
                                if (!jsonElement.isJsonObject) {
                                    val responseResult: T = Gson().fromJson<T>(response, object : TypeToken<T>() {}.type)
                                    continuation.resume(responseResult)
                                    break

                                }

                                var statusObject: JsonObject? = null


                                try {
                                    // getAsJsonObject throws if status is present but is not an
                                    // object. The empty catch leaves statusObject null, so the
                                    // reply is handled as a result or token reply.
                                    statusObject = jsonElement.asJsonObject.getAsJsonObject("status")
                                } catch (e: Exception) {
                                }


                                var refreshToken: String? = null
                                val tokenJSONObject = jsonElement.asJsonObject["token"]
                                if (tokenJSONObject != null) {
                                    refreshToken = tokenJSONObject.asString
                                }


                                logBx("statusObject $statusObject   refreshToken ${refreshToken != null}")
                                if (statusObject?.get("error_code") != null) {
                                    val errorCode = statusObject["error_code"].asString
                                    val da_msg = statusObject["message"]?.asString

                                    // Only AUTH_0011 is recovered from. Any other code throws with
                                    // the message, or with the code if there is no message, and
                                    // the outer catch cancels with that exception.
                                    if (errorCode != "AUTH_0011") {
                                        throw IllegalArgumentException(da_msg ?: errorCode)
                                    }

                                    // token过期需要刷新
                                    refreshTokenFlag.element = true
                                    logBx("token过期 ->>>>>>>>>>>")


                                    val refreshRequestMap = mutableMapOf<String, Any?>(
                                        "cmd" to "actxgetRefreshUserToken",
                                        "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                        "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                        "key" to BleBloodGluDataUtil.gluModel.authKey,
                                        "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                        "userID" to LocalSave.gluUserId
                                    )

                                    // The length prefix is taken from this serialization and the
                                    // body from the one below. Both serialize the same
                                    // refreshRequestMap.
                                    val result: String = Gson().toJson(refreshRequestMap, object : TypeToken<MutableMap<String, Any>>() {}.type)
                                    // 向服务器写入数据
                                    outputStream.writeInt(result.toByteArray(Charsets.UTF_8).size)
                                    val resultString = Gson().toJson(refreshRequestMap, object : TypeToken<MutableMap<String, String>>() {}.type)
                                    outputStream.write(resultString.toByteArray(Charsets.UTF_8))
                                    outputStream.flush()
                                    // The loop continues and waits on the same socket for the
                                    // refresh reply.
                                    continue
                                }


                                // A token leads to a resend only after AUTH_0011 has set the flag.
                                // A token in an ordinary reply goes to the else branch and is
                                // decoded as T.
                                if (refreshToken != null && refreshTokenFlag.element) {

                                    logBx(">>>>>>>>>>>refreshToken")

                                    LocalSave.gluToken = refreshToken
                                    // Clearing the flag stops a token in the retried request's
                                    // reply from causing another resend.
                                    refreshTokenFlag.element = false


                                    val json1 = JsonParser().parse(requestJsonString.toString())
                                    // If the stored request is not a JSON object, nothing is
                                    // resent, but the loop still continues and waits for another
                                    // reply.
                                    if (json1.isJsonObject) {
                                        json1.asJsonObject.remove("jwtusertoken")
                                        json1.asJsonObject.addProperty("jwtusertoken", refreshToken)


                                        // Convert the modified JsonObject back to a string
                                        val modifiedJsonString =
                                            Gson().toJson(json1.asJsonObject, object : TypeToken<JsonObject>() {}.type)


                                        // Replacing the contents of the shared builder means the
                                        // caller and any later resend use the refreshed token.
                                        requestJsonString.setLength(0)
                                        requestJsonString.append(modifiedJsonString)

                                        logBx("刷新token重新请求")
                                        // 向服务器写入数据
                                        val retryBytes = requestJsonString.toString().toByteArray(Charsets.UTF_8)
                                        outputStream.writeInt(retryBytes.size)
                                        outputStream.write(retryBytes)
                                        outputStream.flush()
                                    }


                                    continue
                                } else {
                                    val responseResult: T = Gson().fromJson<T>(response, object : TypeToken<T>() {}.type)
                                    continuation.resume(responseResult)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logBx("socket error $e")
            // Cancelling with e means the caller gets no value. IOException, JSON parse errors and
            // the IllegalArgumentException for status errors all end here.
            continuation.cancel(e)

        } finally {
            logBx("close socket")
            socket1?.close()
        }
    }
