/*
 * Sends a JSON request over a raw TCP socket and suspends until a reply can be returned as
 * UploadPPG. The request is framed as a 4-byte length followed by UTF-8 bytes, and replies are
 * read with readUTF. If a reply carries error code AUTH_0011, a refresh-token command goes out on
 * the same socket and refreshTokenFlag is set. A later reply holding a token while that flag is
 * set stores the token, writes it into the caller's request through requestJsonString and sends
 * the request again. Any exception cancels the coroutine with that exception.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.UploadPPG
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
 * BloodGlu Socket TCP/IP
 */
internal suspend fun uploadPpgRequest(
    server: String,
    port: Int,
    requestJsonString: Ref.ObjectRef<String>,
    refreshTokenFlag: Ref.BooleanRef
) = suspendCancellableCoroutine<UploadPPG> { continuation ->
    var socket: Socket? = null
    try {
        socket = Socket(server, port)
        // A readUTF that waits longer than 10 seconds throws, which ends in the catch block and
        // cancels the coroutine.
        socket.soTimeout = 1000 * 10
        socket.keepAlive = true
        logBx("socket connect success")
        socket.use { connectedSocket ->
            DataOutputStream(connectedSocket.getOutputStream()).use { outputStream ->
                DataInputStream(connectedSocket.getInputStream()).use { inputStream ->
                    // 写数据到服务器， 先写数据长度， 再写数据
                    val requestBytes = requestJsonString.element!!.toByteArray(Charsets.UTF_8)
                    // The prefix counts bytes, not characters. For example, a request of 120 UTF-8
                    // bytes is sent as the int 120 followed by those 120 bytes.
                    outputStream.writeInt(requestBytes.size)
                    outputStream.write(requestBytes)
                    outputStream.flush()
                    logBx("向服务器写完了数据")
                    var complete = false
                    // The loop ends only after a reply is resumed. Error replies throw instead,
                    // and refresh rounds go back to reading.
                    while (!complete) {
                        logBx("read data")
                        val response =
                            inputStream.readUTF()
                        logBx("response $response")
                        // An empty reply is skipped, and the loop reads again.
                        if (response.isNotEmpty()) {
                            val jsonObject = JsonParser().parse(response)
                            // JSON that is not an object, such as an array, is passed straight to
                            // Gson as the UploadPPG result.
                            if (!jsonObject.isJsonObject) {
                                continuation.resume(
                                    Gson().fromJson(response, object : TypeToken<UploadPPG>() {}.type)
                                ).also {
                                    complete = true
                                }
                            } else {
                                // If the reply has no "status" or its status is not an object,
                                // statusObj is null and no error code is checked.
                                val statusObj = try {
                                    jsonObject.asJsonObject.getAsJsonObject("status")
                                } catch (e: Exception) {
                                    null
                                }
                                val refreshTokenStr = jsonObject.asJsonObject["token"]?.asString
                                logBx("statusObject $statusObj   refreshToken $refreshTokenStr")
                                if (statusObj?.get("error_code") != null) {
                                    val errorCode = statusObj.get("error_code").asString
                                    val errorMessage = statusObj.get("message")?.takeIf { !it.isJsonNull }?.asString
                                    // Any error code other than AUTH_0011 becomes an exception
                                    // carrying the message, or the code when there is no message.
                                    if (errorCode != "AUTH_0011") {
                                        throw IllegalArgumentException((errorMessage ?: errorCode))
                                    } else {
                                        // The flag marks a pending refresh, so the next reply that
                                        // carries a token is taken as the new token.
                                        refreshTokenFlag.element = true
                                        logBx("token过期 ->>>>>>>>>>>")
                                        val params = mutableMapOf<String, Any?>(
                                            "cmd" to "actxgetRefreshUserToken",
                                            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                            "key" to BleBloodGluDataUtil.gluModel.authKey,
                                            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                            "userID" to LocalSave.gluUserId
                                        )
                                        val tokenJson = Gson().toJson(
                                            params,
                                            object : TypeToken<MutableMap<String, Any?>>() {}.type
                                        )
                                        // The refresh command uses the same int-length framing.
                                        // The same map is serialized once for the length and once
                                        // for the bytes written.
                                        outputStream.writeInt(tokenJson.toByteArray().size)
                                        val json = Gson().toJson(
                                            params,
                                            object : TypeToken<MutableMap<String, Any?>>() {}.type
                                        )
                                        outputStream.write(json.toByteArray())
                                        outputStream.flush()
                                    }
                                } else if (refreshTokenStr == null || !refreshTokenFlag.element) {
                                    continuation.resume(
                                        Gson().fromJson(response, object : TypeToken<UploadPPG>() {}.type)
                                    ).also {
                                        complete = true
                                    }
                                } else {
                                    logBx(">>>>>>>>>>>refreshToken")
                                    LocalSave.gluToken = refreshTokenStr
                                    // Clearing the flag means the reply to the resent request is
                                    // returned, even if it also carries a token.
                                    refreshTokenFlag.element = false
                                    // 拿request json对象
                                    val requestJsonObj =
                                        JsonParser().parse(requestJsonString.element!!)
                                    // If the stored request is not a JSON object, nothing is
                                    // resent, and the loop waits for another reply.
                                    if (requestJsonObj.isJsonObject) {
                                        requestJsonObj.asJsonObject.remove("jwtusertoken")
                                        requestJsonObj.asJsonObject.addProperty(
                                            "jwtusertoken",
                                            refreshTokenStr
                                        )
                                        // The rewritten request is stored back in the shared
                                        // holder, so the caller sees the new token in it.
                                        requestJsonString.element =
                                            Gson().toJson(
                                                requestJsonObj.asJsonObject,
                                                object : TypeToken<JsonObject>() {}.type
                                            )
                                        logBx("刷新token重新请求")
                                        val retryBytes = requestJsonString.element!!.toByteArray(Charsets.UTF_8)
                                        outputStream.writeInt(retryBytes.size)
                                        outputStream.write(retryBytes)
                                        outputStream.flush()
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        logBx("socket error $e")
        // Connect errors, timeouts, parse failures and server error codes all reach the caller as
        // this cancellation cause.
        continuation.cancel(e)
    } finally {
        logBx("close socket")
        // This also closes a socket that opened but failed before use took over it; closing an
        // already closed socket has no effect.
        socket?.close()
    }
}
