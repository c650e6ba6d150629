/*
 * Sends one length-prefixed JSON request to the glucose service host and port in
 * BleBloodGluDataUtil.gluModel over a TCP socket and returns the reply parsed as GetActxaJWTToken.
 * When a reply carries the expired-token error code, the function requests a new user token on the
 * same connection, stores it in LocalSave, puts it into jwtusertoken in the original request and
 * sends that again. The whole exchange is limited to 10 seconds, after which an IOException is
 * thrown.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.GetActxaJWTToken
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun retryQuestWithTimeout(msg: String): GetActxaJWTToken {
    // Reassigned after a token refresh so that the resent request carries the new jwtusertoken.
    var msg = msg
    val server = BleBloodGluDataUtil.gluModel.serviceUrl
    val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()
    // Set once a refresh request has been sent, so only the next reply carrying a token is taken
    // as the refreshed token rather than as the final result.
    var flag = false
    // A null result from the timeout becomes the IOException at the end, and connect and each read
    // also have their own 10 second limits.
    return withTimeoutOrNull<GetActxaJWTToken>(10000L) {
        suspendCancellableCoroutine { cont ->
            var socket: Socket? = null
            try {
                socket = Socket()
                // Closing the socket on cancellation makes a blocking connect or read fail instead
                // of waiting out its own timeout.
                cont.invokeOnCancellation { socket?.close() }
                socket.connect(InetSocketAddress(server, port), 10000)
                socket.soTimeout = 10000
                socket.keepAlive = true
                "socket connect success".logBx()
                socket.use { connected: Socket ->
                    DataOutputStream(connected.getOutputStream()).use { output: DataOutputStream ->
                        DataInputStream(connected.getInputStream()).use { input: DataInputStream ->
                            // 发送数据到服务器
                            val bytes: ByteArray = msg.toByteArray(Charsets.UTF_8)
                            // Requests are sent as a 4-byte big-endian length and then the UTF-8
                            // bytes, so the 3-byte request "abc" goes out as 00 00 00 03 followed
                            // by its bytes.
                            output.writeInt(bytes.size)
                            output.write(bytes)
                            output.flush()
                            "向服务器写完了数据".logBx()
                            // 通过输入流接收数据
                            var reading = true
                            while (reading) {
                                "read data".logBx()
                                // Replies are framed differently: readUTF expects a 2-byte
                                // unsigned length and then modified UTF-8, which limits each reply
                                // to 65535 encoded bytes.
                                val message = input.readUTF()
                                "response length ${message.length}".logBx()
                                if (message.isNotEmpty()) {
                                    val jsonE = JsonParser().parse(message)
                                    // A reply that is not a JSON object, such as an array, is
                                    // returned directly without any status checks.
                                    if (!(jsonE.isJsonObject)) {
                                        cont.resume(
                                            Gson().fromJson(message, object : TypeToken<GetActxaJWTToken>() {}.type)
                                        )
                                        reading = false
                                    } else {
                                        // getAsJsonObject throws when "status" exists but is not
                                        // an object, and that case is handled as if there were no
                                        // status.
                                        val statusElement = try {
                                            jsonE.asJsonObject.getAsJsonObject("status")
                                        } catch (ex: java.lang.Exception) {
                                            null
                                        }
                                        val refreshToken =
                                            if (jsonE.asJsonObject.get("token") != null) jsonE.asJsonObject.get("token").asString else null
                                        "statusObject $statusElement   refreshToken ${if (refreshToken != null) "***" else null}".logBx()

                                        // Any error_code ends the request except the expired-token
                                        // code, which keeps the connection open for a refresh.
                                        if (statusElement?.get("error_code") != null) {
                                            val error_code = statusElement.get("error_code").asString
                                            val statusMessage = statusElement.get("message")?.asString
                                            if (error_code == "AUTH_0011") {
                                                flag = true
                                                "token过期 ->>>>>>>>>>>".logBx()
                                                // The refresh request uses the same framing and
                                                // carries the application id, the auth key pair and
                                                // the stored glucose user id, and its reply is
                                                // handled by the next pass of the loop.
                                                run {
                                                    val data = mutableMapOf(
                                                        "cmd" to "actxgetRefreshUserToken",
                                                        "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                        "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                        "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                        "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                        "userID" to LocalSave.gluUserId
                                                    )
                                                    var str = Gson().toJson(data, object : TypeToken<MutableMap<String, String?>>() {}.type)
                                                    output.writeInt(str.toByteArray(Charsets.UTF_8).size)
                                                    str = Gson().toJson(data, object : TypeToken<MutableMap<String, String?>>() {}.type)
                                                    val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
                                                    output.write(bytes)
                                                    output.flush()
                                                }
                                            } else {
                                                // The catch below receives this exception and
                                                // cancels the continuation with it.
                                                throw IllegalArgumentException(statusMessage ?: error_code)
                                            }
                                        } else if (refreshToken != null && flag) {
                                            ">>>>>>>>>>>refreshToken".logBx()
                                            // The token is saved before the resend so that later
                                            // requests built from LocalSave use it too.
                                            LocalSave.gluToken = refreshToken
                                            flag = false
                                            val jsonElement: JsonElement = JsonParser().parse(msg)
                                            // If the original request is not a JSON object,
                                            // nothing is resent and the loop waits for another
                                            // reply.
                                            if (jsonElement.isJsonObject) {
                                                jsonElement.asJsonObject.remove("jwtusertoken")
                                                jsonElement.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                                msg = Gson().toJson(jsonElement.asJsonObject, object : TypeToken<JsonObject>() {}.type)
                                                "刷新token重新请求".logBx()
                                                val bytes: ByteArray = msg.toByteArray(Charsets.UTF_8)
                                                output.writeInt(bytes.size)
                                                output.write(bytes)
                                                output.flush()
                                            }
                                        } else {
                                            // A reply with neither an error code nor a pending
                                            // refresh, including one that carries a token when no
                                            // refresh was requested, is the final result.
                                            cont.resume(
                                                Gson().fromJson(message, object : TypeToken<GetActxaJWTToken>() {}.type)
                                            )
                                            reading = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                "socket error $e".logBx()
                // Socket errors, read timeouts, parse failures and server errors all end here, and
                // the finally block closes the socket whether or not use already closed it.
                cont.cancel(e)
            } finally {
                "close socket".logBx()
                socket?.close()
            }
        }
    } ?: throw IOException("Socket request timeout")
}
