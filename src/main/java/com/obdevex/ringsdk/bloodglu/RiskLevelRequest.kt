/*
 * Sends dataMap as JSON over a TCP socket to the host and port in BleBloodGluDataUtil.gluModel and
 * suspends until a reply parses into RiskLevel. Each outgoing message is a 4-byte length followed
 * by the bytes, and each reply is read with readUTF. An AUTH_0011 error makes the loop send a
 * refresh-user-token request. The next reply that carries a token is saved to LocalSave.gluToken,
 * and the original request is resent with that jwtusertoken. Any other error_code, or any I/O or
 * parse failure, cancels the continuation with that exception. If the exchange runs past 10 s,
 * invoke throws IOException.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class RiskLevelRequest(private val dataMap: Map<String, Any?>) : suspend () -> RiskLevel {
    override suspend fun invoke(): RiskLevel {

        // Serialized once here; the loop may later swap it for a copy that carries a refreshed
        // token.
        val riskLevelRequestStr =
            Gson().toJson(dataMap, object : TypeToken<MutableMap<String, Any?>>() {}.type)
        val server = BleBloodGluDataUtil.gluModel.serviceUrl
        // toInt throws NumberFormatException on a non-numeric port, before any socket is opened.
        val port = BleBloodGluDataUtil.gluModel.servicePort.toInt()

        // If the block has not resumed within 10 000 ms this yields null, and the elvis at the end
        // turns that into IOException.
        return withTimeoutOrNull(10_000) {

            return@withTimeoutOrNull suspendCancellableCoroutine<RiskLevel> { cont ->

                var socket: Socket? = null
                try {
                    socket = Socket(server, port)
                    // Each blocking readUTF waits at most 10 s; a SocketTimeoutException reaches
                    // the catch below.
                    socket.soTimeout = 10 * 1000
                    socket.keepAlive = true
                    logBx("socket connect success")

                    // True while a refresh-token request has been sent and its token reply is
                    // still awaited.
                    var flag = false
                    var currRiskLevelRequestStr = riskLevelRequestStr
                    DataOutputStream(socket.getOutputStream()).use { output ->
                        DataInputStream(socket.getInputStream()).use { input ->
                            val requestBytes = currRiskLevelRequestStr.toByteArray()
                            // Frames the request: a 120-byte JSON body goes out as writeInt(120)
                            // (4 bytes, big-endian) followed by those 120 bytes.
                            output.writeInt(requestBytes.size)
                            output.write(requestBytes)
                            output.flush()
                            logBx("向服务器写完了数据")
                            loop@while (true) {
                                logBx("read data")
                                // readUTF expects a 2-byte unsigned length followed by modified
                                // UTF-8, so a server reply must use that framing.
                                val str = input.readUTF()
                                logBx("response $str")
                                // An empty reply is skipped and the loop reads again.
                                if (str.isNotEmpty()) {
                                    val element = JsonParser().parse(str)
                                    if (element.isJsonObject) {
                                        var statusObject: JsonObject?
                                        statusObject = try {
                                            element.asJsonObject.getAsJsonObject("status")
                                        } catch (e: Exception) {
                                            null
                                        }
                                        val refreshToken = element.asJsonObject["token"]?.asString
                                        logBx("statusObject $statusObject   refreshToken ${if (refreshToken != null) "***" else null}")
                                        // A reply counts as an error only when it has a status
                                        // object with an error_code.
                                        if (statusObject?.get("error_code") != null) {
                                            val errorCode = statusObject["error_code"].asString
                                            val message = statusObject["message"]?.asString

                                            // AUTH_0011 is the only error code that keeps the loop
                                            // running; it sends a refresh-token request on the
                                            // same connection.
                                            if (errorCode == "AUTH_0011") {
                                                flag = true
                                                logBx("token过期 ->>>>>>>>>>>")
                                                //刷新token
                                                val userTokenRequestMap = mutableMapOf(
                                                    "cmd" to "actxgetRefreshUserToken",
                                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                                    "userID" to LocalSave.gluUserId
                                                )
                                                val userTokenRequestStr = Gson().toJson(userTokenRequestMap,
                                                        object : TypeToken<MutableMap<String, Any?>>() {}.type)
                                                // The length prefix is sent before the body,
                                                // matching the framing of the first request.
                                                output.writeInt(userTokenRequestStr.toByteArray().size)
                                                val request = Gson().toJson(userTokenRequestMap,
                                                        object : TypeToken<Map<String, String>>() {}.type)
                                                output.write(request.toByteArray())
                                                output.flush()
                                            } else {
                                                lateinit var exp: Exception
                                                // The server's message is preferred as the exception
                                                // text; without one, the error code is used, e.g.
                                                // IllegalArgumentException("X") for error_code "X"
                                                // with no message.
                                                if (message != null) {
                                                    exp = IllegalArgumentException(message)
                                                } else {
                                                    exp = IllegalArgumentException(errorCode)
                                                }
                                                throw exp
                                            }
                                        } else {
                                            // A token is treated as a refresh reply only while
                                            // flag is set; a token arriving without a pending
                                            // refresh falls through and is parsed as the final
                                            // RiskLevel.
                                            if (refreshToken != null && flag) {

                                                logBx(">>>>>>>>>>>refreshToken")
                                                // The new token is saved before the retry, so later
                                                // requests built from LocalSave can use it.
                                                LocalSave.gluToken = refreshToken
                                                flag = false
                                                //用新的token请求
                                                val dataObj =
                                                    JsonParser().parse(currRiskLevelRequestStr)
                                                if (dataObj.isJsonObject) {
                                                    // Replaces the jwtusertoken entry in the request
                                                    // JSON, and the rebuilt string becomes the request
                                                    // for any later retry.
                                                    dataObj.asJsonObject.remove("jwtusertoken")
                                                    dataObj.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                                    currRiskLevelRequestStr =
                                                            Gson().toJson(dataObj.asJsonObject,
                                                                    object : TypeToken<JsonObject>() {}.type)

                                                    logBx("刷新token重新请求")
                                                    val retryBytes = currRiskLevelRequestStr.toByteArray()
                                                    output.writeInt(retryBytes.size)
                                                    output.write(retryBytes)
                                                    output.flush()
                                                }

                                            } else {
                                                val riskLevelResponse = Gson().fromJson<RiskLevel>(
                                                        str,
                                                        object : TypeToken<RiskLevel>() {}.type)
                                                // A reply with no error and no pending refresh is
                                                // the result; resuming and breaking ends the read
                                                // loop.
                                                cont.resume(riskLevelResponse)
                                                break@loop
                                            }
                                        }
                                    } else {
                                        // A non-object JSON reply is handed straight to Gson as
                                        // RiskLevel.
                                        val riskLevel = Gson().fromJson<RiskLevel>(
                                                str,
                                                object : TypeToken<RiskLevel>() {}.type)
                                        cont.resume(riskLevel)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    logBx("socket error $e")
                    // Cancelling with the caught exception makes the suspended caller fail with
                    // that error instead of waiting for the timeout.
                    cont.cancel(e)
                } finally {
                    logBx("close socket")
                    // Runs on every path, after the use blocks have already closed the streams.
                    socket?.close()
                }
            }
        } ?: throw IOException("Socket request timeout")
    }
}
