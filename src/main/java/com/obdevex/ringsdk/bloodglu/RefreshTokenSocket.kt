/*
 * Runs one socket exchange that sends a JSON request and returns the server's reply as a
 * RefreshToken, recovering from an expired token on the same connection. The request goes out with
 * a 4-byte length prefix, and replies are read in a loop. An AUTH_0011 error sends a token-refresh
 * command; the next reply carrying a token is saved, and the request is resent with that token.
 * The two Ref arguments hold the current request text and a refresh-pending flag across
 * iterations, and they are updated in place for the caller. Any failure cancels the coroutine with
 * that exception.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.RefreshToken
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

//通过socket发送请求，token过期时先刷新token再重新请求
suspend fun socketRequest(serverAddress: String,serverPort:Int,requestJsonString:Ref.ObjectRef<String>,refreshTokenFlag:Ref.BooleanRef):RefreshToken{
    return suspendCancellableCoroutine { continuation ->
        var socket: Socket? = null
        try {
            socket = Socket(serverAddress, serverPort)
            // Each blocking read waits at most 10000 ms before a SocketTimeoutException, which is
            // caught below and ends the exchange.
            socket.soTimeout = 10000
            socket.keepAlive = true
            logBx("socket connect success")
            socket.use { openSocket ->
                DataOutputStream(openSocket.getOutputStream()).use { dataOutputStream ->
                    DataInputStream(openSocket.getInputStream()).use { dataInputStream ->
                        val requestBytes = requestJsonString.element.toByteArray()
                        // writeInt puts a 4-byte big-endian length before the payload; refresh
                        // commands and retries use the same framing.
                        dataOutputStream.writeInt(requestBytes.size)
                        dataOutputStream.write(requestBytes)
                        dataOutputStream.flush()
                        logBx("向服务器写完了数据")
                        while (true) {
                            logBx("read data")
                            // readUTF expects a 2-byte unsigned length followed by modified UTF-8,
                            // so replies are framed differently from requests.
                            val response = dataInputStream.readUTF()
                            logBx("response $response")
                            // An empty reply is skipped and the loop reads again.
                            if (response.isNotEmpty()){
                                val parseReturn = JsonParser().parse(response)
                                if (parseReturn.isJsonObject) {
                                    // getAsJsonObject throws if "status" exists but is not an
                                    // object; that case counts as having no status.
                                    val statusObject = try {
                                        parseReturn.asJsonObject.getAsJsonObject("status")
                                    } catch (e: Exception) {
                                        null
                                    }
                                    val refreshToken = parseReturn.asJsonObject["token"]?.asString
                                    logBx("statusObject $statusObject   refreshToken $refreshToken")
                                    // Only a status carrying error_code takes the error path; a
                                    // reply without status falls through to the token/success
                                    // handling.
                                    if (statusObject != null && statusObject["error_code"] != null) {
                                        val errorCode = statusObject["error_code"].asString
                                        val messageError = statusObject["message"]?.asString
                                        // Setting the flag marks the next token-bearing reply as
                                        // the refresh result rather than the final answer.
                                        if (errorCode.equals("AUTH_0011")) {
                                            refreshTokenFlag.element = true
                                            logBx("token过期 ->>>>>>>>>>>")
                                            val tokenModel = mutableMapOf<String, String?>()
                                            tokenModel["cmd"] = "actxgetRefreshUserToken"
                                            tokenModel["url"] = BleBloodGluDataUtil.gluModel.remoteServiceUrl
                                            tokenModel["applicationid"] = BleBloodGluDataUtil.gluModel.applicationId
                                            tokenModel["key"] = BleBloodGluDataUtil.gluModel.authKey
                                            tokenModel["secret"] = BleBloodGluDataUtil.gluModel.authKeySecret
                                            // userID stays null when no user id has been saved.
                                            tokenModel["userID"] = LocalSave.gluUserId?.toString()
                                            val json = Gson().toJson(
                                                tokenModel,
                                                object : com.google.common.reflect.TypeToken<MutableMap<String, String?>>() {

                                                }.type
                                            )
                                            // The prefix is the byte length of the same map
                                            // serialized again below, so prefix and payload match.
                                            dataOutputStream.writeInt(json.toByteArray().size)
                                            val string = Gson().toJson(tokenModel,
                                                object : com.google.common.reflect.TypeToken<MutableMap<String, String?>>() {

                                                }.type)
                                            val byteArray = string.toByteArray()
                                            dataOutputStream.write(byteArray)
                                            dataOutputStream.flush()
                                        } else {
                                            // Any other error code is thrown with the server
                                            // message, or with the code when no message exists,
                                            // and the catch block cancels the coroutine.
                                            val error = messageError ?: errorCode
                                            throw IllegalArgumentException(error)
                                        }
                                    } else {
                                        // A token is accepted as the refreshed one only while the
                                        // flag is set; otherwise the reply is the final result.
                                        if (refreshToken != null && refreshTokenFlag.element) {
                                            logBx(">>>>>>>>>>>refreshToken")
                                            LocalSave.gluToken = refreshToken
                                            refreshTokenFlag.element = false
                                            // If the stored request is not a JSON object, nothing
                                            // is resent, and the next read waits until the socket
                                            // timeout.
                                            val parseRequest=JsonParser().parse(requestJsonString.element)
                                            if (parseRequest.isJsonObject){
                                                parseRequest.asJsonObject.remove("jwtusertoken")
                                                parseRequest.asJsonObject.addProperty("jwtusertoken",refreshToken)
                                                // The rewritten request is stored back in the Ref,
                                                // so a later expiry during the same exchange reuses
                                                // the updated text.
                                                requestJsonString.element = Gson().toJson(parseRequest.asJsonObject)
                                                logBx("刷新token重新请求")
                                                val retryBytes = requestJsonString.element.toByteArray()
                                                dataOutputStream.writeInt(retryBytes.size)
                                                dataOutputStream.write(retryBytes)
                                                dataOutputStream.flush()
                                            }
                                        } else {
                                            // On success the reply is mapped to RefreshToken, and
                                            // the break lets the use blocks close both streams and
                                            // the socket.
                                            continuation.resume(Gson().fromJson(response, object : com.google.common.reflect.TypeToken<RefreshToken>() {

                                            }.type))
                                            break
                                        }
                                    }
                                }else{
                                    // Valid JSON that is not an object, such as an array or a
                                    // primitive, is still handed straight to Gson as the result.
                                    continuation.resume(Gson().fromJson(response, object : com.google.common.reflect.TypeToken<RefreshToken>() {

                                    }.type))
                                    break
                                }

                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logBx("socket error $e")
            // Cancelling with the exception makes the suspended caller throw it.
            continuation.cancel(e)
        } finally {
            logBx("close socket")
            // The socket is also closed here when an exception occurred before use took ownership
            // of it.
            socket?.close()
        }
    }
}
