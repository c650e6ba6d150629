/*
 * Runs one framed JSON exchange with the glucose server over a plain TCP socket and turns the
 * reply into a UserUpdate. The request is written with a four-byte length prefix, then replies are
 * read in a loop. An AUTH_0011 status makes the loop send a token refresh request on the same
 * connection. The next reply that carries a token is stored in LocalSave, and the original request
 * is resent with that token. Any other status error or I/O failure cancels the continuation, and
 * the socket is closed on every path.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.UserUpdate
import com.obdevex.ringsdk.ext.logBx
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Socket
import kotlin.coroutines.resume

internal suspend fun socketRequest(server: String, port: Int, request:String):UserUpdate? = suspendCancellableCoroutine { continuation ->
    var requestJsonString= request
    // The flag is true only between sending a refresh request and receiving its token reply. A
    // token that arrives while the flag is false is treated as an ordinary response.
    var refreshTokenFlag=false
    var socket: Socket? = null
    try {
        socket = Socket(server, port)
        // The ten-second read timeout makes readUTF throw if the server stays silent, and the
        // outer catch turns that into cancellation.
        socket.soTimeout=10*1000
        socket.keepAlive=true
        logBx("socket connect success")
        socket.use { client ->
            val dos = DataOutputStream(client.getOutputStream())
            val dis = DataInputStream(client.getInputStream())
            dos.use {
                dis.use {
                    val requestBytes = requestJsonString.toByteArray(Charsets.UTF_8)
                    // Each frame is a four-byte big-endian byte count followed by the UTF-8 bytes,
                    // so a 42-byte JSON body goes out as 46 bytes.
                    dos.writeInt(requestBytes.size)
                    dos.write(requestBytes)
                    dos.flush()
                    logBx("向服务器写完了数据")

                    while (true) {
                        logBx("read data")
                        // Replies are read with DataInputStream's own framing, a two-byte length
                        // followed by modified UTF-8, which differs from the four-byte prefix used
                        // for writes.
                        val response=dis.readUTF()
                        logBx("response $response")
                        // Empty replies are skipped and the loop reads again.
                        if (response.isEmpty()){
                            continue
                        }
                        val jsonParser = JsonParser()
                        val element = jsonParser.parse(response)
                        // A reply that is valid JSON but not an object, such as an array, is
                        // handed straight to Gson as the result.
                        if (!element.isJsonObject){
                            continuation.resume(Gson().fromJson(response,object :TypeToken<UserUpdate>(){}.type))
                            break
                        }
                        var statusObject:JsonObject?=null
                        try {
                            // getAsJsonObject throws when status exists but is not an object, and
                            // that case is swallowed and treated as having no status.
                            statusObject = element.asJsonObject.getAsJsonObject("status") // "status"属性的值是组合属性对象
                        }catch (ex:Exception){}

                        val refreshToken=element.asJsonObject.get("token")?.asString
                        logBx("statusObject $statusObject   refreshToken $refreshToken")

                        if (statusObject!=null&&statusObject.get("error_code")!=null){
                            val errorCode=statusObject.get("error_code").asString
                            val errorMessage=statusObject.get("message")?.asString
                            // Only this code triggers a refresh, and the refresh request goes out
                            // on the same socket without leaving the read loop.
                            if("AUTH_0011".equals(errorCode)){
                                // Token expired: ask the server for a new one on the same connection
                                refreshTokenFlag=true
                                logBx("token过期 ->>>>>>>>>>>")
                                val refreshRequest=mutableMapOf(
                                    "cmd" to "actxgetRefreshUserToken",
                                    "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
                                    "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
                                    "key" to BleBloodGluDataUtil.gluModel.authKey,
                                    "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
                                    "userID" to LocalSave.gluUserId
                                )
                                val refreshTokenRequest=Gson().toJson(refreshRequest,object :TypeToken<Map<String,String>>(){}.type)
                                dos.writeInt(refreshTokenRequest.toByteArray(Charsets.UTF_8).size)
                                dos.write(Gson().toJson(refreshRequest,object :TypeToken<Map<String,String>>(){}.type).toByteArray(Charsets.UTF_8))
                                dos.flush()
                            }else{
                                // Any other error code ends the exchange with the server message,
                                // or with the code when no message is given.
                                throw IllegalArgumentException(errorMessage ?: errorCode)
                            }
                        }else{
                            // Without the flag set, a reply is taken as the final answer even if
                            // it carries a token.
                            if(refreshToken!=null&&refreshTokenFlag){
                                // New token received: resend the original request with it
                                logBx(">>>>>>>>>>>refreshToken")
                                LocalSave.gluToken = refreshToken
                                refreshTokenFlag=false
                                val requestJson = jsonParser.parse(requestJsonString)
                                if (!requestJson.isJsonObject) continue
                                // Removing the old token and then adding the new one replaces
                                // jwtusertoken whether or not it was present before.
                                requestJson.asJsonObject.remove("jwtusertoken")
                                requestJson.asJsonObject.addProperty("jwtusertoken", refreshToken)
                                requestJsonString=Gson().toJson(requestJson.asJsonObject,object :TypeToken<JsonObject>(){}.type)
                                logBx("刷新token重新请求")
                                val retryBytes = requestJsonString.toByteArray(Charsets.UTF_8)
                                dos.writeInt(retryBytes.size)
                                dos.write(retryBytes)
                                dos.flush()
                            }else{
                                continuation.resume(Gson().fromJson(response,object :TypeToken<UserUpdate>(){}.type))
                                break
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        logBx("socket error $e")
        // This path covers connect failures, read timeouts, JSON parse errors and the
        // IllegalArgumentException thrown for server error codes.
        continuation.cancel(e)
    } finally {
        logBx("close socket")
        socket?.close()
    }
}
