/*
 * Builds a device activation report from the ring's about-info, sends it as a JSON POST over
 * HTTPS, and records GLU activation locally when the server answers with code 200. uploadActivate
 * first fills the ActivateInfoReq from the WatchAboutBean and the current MAC. It then turns every
 * property of that request into a map by reflection, adds app and phone fields from LocalSave and
 * AppSystemUtil, and writes the map as the request body. The blocking request runs in a
 * cancellable coroutine under a timeout, and every outcome ends in either onSuccess or onFailure.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.ActivateInfoReq
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 描述：设备激活上报
 */
object ActivateManager {
    var TIMEOUT: Int = 30 * 1000
    /**
     * These command strings are passed in as cmder and copied into info.cmd; only
     * ACTIVATE_TYPE_GLU_CMD changes local state after a successful upload.
     */
    val ACTIVATE_TYPE_ECG_CMD: String = "uploadecgactivation"//ECG测量上报
    val ACTIVATE_TYPE_GLU_CMD: String = "uploadgluactivation"//GLU监测上报
    val ACTIVATE_TYPE_MOOD_CMD: String = "uploadmoodactivation"//情绪测量上报
    val ACTIVATE_TYPE_DEVICE_CMD: String = "uploaddeviceactivation"//设备激活上报

    //激活上报
    suspend fun uploadActivate(watchAboutBean: WatchAboutBean, info: ActivateInfoReq, cmder: String) {
        // Each field below is overwritten on the caller's info object, so values the caller set
        // for these fields are replaced before the map is built.
        info.devicetype = Constant.DEVICE_TYPE_SMARTRING
        info.modelname = watchAboutBean.hwModel
        info.sysplatform = watchAboutBean.terminalPlatform
        info.version = watchAboutBean.sfVersion
        info.resversion = watchAboutBean.resVersion
        info.bak = watchAboutBean.reserved
        info.etuiversion = watchAboutBean.uiSystemVer
        info.cusbrandname = watchAboutBean.customerCode
        info.batterycode = watchAboutBean.batteryModel
        info.productsn = watchAboutBean.batteryModel
        // devicecid is derived from currentMac, which is also sent unchanged as devicemac below.
        info.devicecid = UuidUtil.genUuidFromMac(currentMac)
        info.appuid = UuidUtil.getUniqueId()
        info.cmd = cmder
        info.devicemac = currentMac
        runCatching {
            val host = "https://activation.example:8182/oms?type=app"
            // 请求参数：ActivateInfoReq 的全部属性
            val paramsMap: MutableMap<String, Any?>? =
                ActivateInfoReq::class.memberProperties.associate { it.name to it.get(info) }.toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            // On timeout this throws, and runCatching turns that into a failure, so onFailure runs.
            withTimeout(HttpUtil.TIMEOUT.toLong()) {
                // The request runs synchronously on the calling thread inside this block, so the
                // timeout disconnects it to end the blocking calls.
                suspendCancellableCoroutine<BaseResult<String>> { continuation ->
                    var connection: HttpsURLConnection? = null
                    // connection is read when cancellation happens, so this handler only
                    // disconnects once the connection has been assigned below and does nothing
                    // before that.
                    continuation.invokeOnCancellation { connection?.disconnect() }
                    try {
                        logBx("请求URL： $host")
                        // params is only logged; it is serialised before the app and phone fields
                        // are added, so it lacks them.
                        val params = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求参数： $params")
                        connection = URL(host).openConnection() as HttpsURLConnection
                        connection.sslSocketFactory = sslParams.sSLSocketFactory
                        connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        connection.requestMethod = if (paramsMap == null) "GET" else "POST"
                        connection.connectTimeout = HttpUtil.TIMEOUT
                        connection.readTimeout = HttpUtil.TIMEOUT
                        connection.useCaches = false
                        connection.setRequestProperty("Content-Type", "application/json")
                        connection.setRequestProperty("charset", "UTF-8")
                        connection.setRequestProperty("Accept", "application/json")
                        connection.setRequestProperty("platform", "Android")
                        connection.doOutput = true
                        connection.connect()
                        logBx("连接成功")
                        if (paramsMap != null) {
                            // These keys go into the same map built by reflection, so an
                            // ActivateInfoReq property with one of these names would be replaced
                            // here.
                            paramsMap["appversion"] = LocalSave.appVersion
                            paramsMap["appversionCode"] = LocalSave.appVersion
                            paramsMap["appname"] = LocalSave.appName
                            paramsMap["appchannel"] = LocalSave.appName
                            paramsMap["pubchannel"] = "unknow"
                            paramsMap["systype"] = "2"
                            paramsMap["phone_mfr"] = AppSystemUtil.getManufacturer()
                            paramsMap["osversion"] = AppSystemUtil.getAndroidVersion()
                            paramsMap["country"] = AppSystemUtil.getCountry()
                            paramsMap["language"] = AppSystemUtil.getLanguage()
                            // Closing the stream finishes the body before responseCode is read.
                            val outputStream = connection.outputStream
                            val body = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                            logBx("请求Body： $body")
                            val bodyJson = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                            outputStream.write(bodyJson.toByteArray(Charsets.UTF_8))
                            outputStream.close()
                        }
                        // Reading responseCode sends the request and waits for the status line;
                        // for an HTTP error status, inputStream throws an IOException, which lands
                        // in the catch and fails the upload.
                        logBx("请求结果Code： ${connection.responseCode}")
                        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                            val response = reader.readText()
                            val result: BaseResult<String> =
                                Gson().fromJson(response, object : TypeToken<BaseResult<String>>() {}.type)
                            // Success depends on the code field in the JSON body, not on the HTTP
                            // status: an HTTP 200 response whose body carries code 500 still
                            // fails, with the body's message as the exception message.
                            if (result.code == 200) {
                                continuation.resume(result)
                            } else {
                                logBx("请求失败，Response： $response")
                                continuation.resumeWithException(Exception(result.message))
                            }
                        }
                    } catch (e: Exception) {
                        // SSL, I/O and JSON parse errors end here; an empty body makes fromJson
                        // return null, so result.code throws and the upload also fails here.
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        continuation.resumeWithException(e)
                    } finally {
                        // finally runs after the resume on every path, so the connection is
                        // released whether the upload succeeded or failed.
                        connection?.disconnect()
                    }
                }
            }
        }.onSuccess {
            logBx("$cmder => 上报服务器设备激活成功  $it")
            // This is reached only when the upload did not fail or time out.
            if (cmder == ACTIVATE_TYPE_GLU_CMD) {
                // The state is stored as the string "1" together with a formatted time; the other
                // three commands leave LocalSave unchanged.
                LocalSave.deviceActivate.glu_activate_state = "1"
                LocalSave.deviceActivate.glu_activate_time = TimeUtil.getTimeStr2(System.currentTimeMillis())
            }
        }.onFailure {
            // Failures are only logged, and uploadActivate never rethrows, so a caller cannot tell
            // success from failure by how the call returns.
            logBx("$cmder => 上报服务器设备激活失败  ${it.message}")
        }
    }
}
