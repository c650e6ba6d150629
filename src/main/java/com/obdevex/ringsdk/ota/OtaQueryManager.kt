/*
 * Asks a remote OTA service which firmware packages are available for a device and turns the reply
 * into a DeviceOtaInfo. queryOtaInfo builds request fields from FirmwareParams and the current
 * MAC, adds app and phone details, and POSTs them as JSON over HTTPS using the socket factory from
 * HttpSslManager. The reply is parsed as BaseResult<DeviceOtaHttpResp>, and each returned package
 * is copied into an OtaPackage. A timeout, a transport error or a body code other than 200 is
 * logged and gives back the default DeviceOtaInfo instead of reaching the caller.
 */
package com.obdevex.ringsdk.ota

import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.DeviceOtaHttpResp
import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.OtaPackage
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.obdevex.ringsdk.util.AppSystemUtil
import com.obdevex.ringsdk.util.HttpUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no state of its own, so each call builds a fresh request, connection and result.
 */
object OtaQueryManager {

    /**
     * 查询OTA信息
     * @param deviceParams 设备固件参数
     */
    suspend fun queryOtaInfo(deviceParams: FirmwareParams): DeviceOtaInfo {

        // Values such as platform or version may be null here, so the map is typed Any? and Gson
        // writes whatever the fields hold.
        val params: Map<String, Any?> = mapOf(
            "cmd" to "getwatchupdateotapacks",
            "sysplatform" to deviceParams.platform,
            "cusbrandname" to deviceParams.brandName,
            "modelname" to deviceParams.modelName,
            "version" to deviceParams.fwmVersion,
            "resversion" to deviceParams.resVersion,
            "productsn" to deviceParams.productSn,
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "deviceid" to getCurrentMac()
        )

        // Created before the request so the method can return it unchanged, with default values,
        // whenever the query fails or times out.
        val deviceOtaInfo = DeviceOtaInfo()

        //网络请求，返回默认值
        val result = runCatching {
            val host = "https://ota.example:8182/ota?type=app"
            // A mutable copy lets the app and system fields be added later without touching the
            // immutable params map.
            val paramsMap = params.toMutableMap()
            val timeout = HttpUtil.TIMEOUT
            // Built outside the timeout block, so any time it takes does not count toward the
            // request timeout.
            val sslParams = HttpSslManager.getSslSocketFactory()
            // 超时返回null
            withTimeoutOrNull(timeout.toLong()) {
                // The HTTP exchange runs synchronously inside this block on the calling thread, so
                // the timeout disconnects it to end the blocking calls.
                suspendCancellableCoroutine<BaseResult<DeviceOtaHttpResp>> { continuation ->
                    var connection: HttpsURLConnection? = null
                    // Registered before the try, and reads the captured variable when cancellation
                    // happens, so it closes whichever connection has been opened by then.
                    continuation.invokeOnCancellation { connection?.disconnect() }
                    try {
                        logBx("请求URL： $host")
                        // Serialized before the app and system fields are added, so this log shows
                        // only the device fields, not the full body that is sent.
                        val requestJson = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求参数： $requestJson")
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
                        // The connection opens before the body is written, and responseCode below
                        // is the first read that waits for the server's reply.
                        connection.connect()
                        logBx("连接成功")
                        if (paramsMap != null) {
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
                            val outputStream = connection.outputStream
                            val bodyJson = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                            logBx("请求Body： $bodyJson")
                            val bodyText = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any>>() {}.type)
                            outputStream.write(bodyText.toByteArray(Charsets.UTF_8))
                            outputStream.close()
                        }
                        // For an HTTP error status, HttpURLConnection throws an IOException when
                        // inputStream is read, and the catch block turns that into a failure.
                        logBx("请求结果Code： ${connection.responseCode}")
                        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                            val response = reader.readText()
                            val baseResult: BaseResult<DeviceOtaHttpResp> = Gson().fromJson(
                                response,
                                object : TypeToken<BaseResult<DeviceOtaHttpResp>>() {}.type
                            )
                            // Checks the code field in the JSON body, not the HTTP status, so an
                            // HTTP 200 reply whose body code is, for example, 500 still fails with
                            // the body's message.
                            if (baseResult.code == 200) {
                                continuation.resume(baseResult)
                            } else {
                                logBx("请求失败，Response： $response")
                                continuation.resumeWithException(Exception(baseResult.message))
                            }
                        }
                    } catch (e: Exception) {
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        // Here resuming with the exception makes the suspended call throw, and
                        // runCatching records it as a failure.
                        continuation.resumeWithException(e)
                    } finally {
                        // Runs after the continuation has been resumed, so the connection is
                        // closed on success and on failure alike.
                        connection?.disconnect()
                    }
                }
            }
        }

        result.onSuccess {
            logBx("查询设备OTA信息成功  ${it}")
            // A timeout makes withTimeoutOrNull return null, which runCatching counts as a
            // success, so this null check is what keeps the defaults in that case.
            if (it != null) {
                val data = it.data as DeviceOtaHttpResp
                // Reduces the package count to a flag: newotapacknum 2 gives 1, and 0 gives 0.
                deviceOtaInfo.upgradable = if (data.newotapacknum > 0) 1 else 0

                // If otapacks is null, the package list stays empty even when upgradable was set
                // to 1.
                data.otapacks?.forEach { pack ->
                    val otaPackage = OtaPackage()
                    otaPackage.packname = pack.packname
                    otaPackage.platform = pack.sysplatform
                    otaPackage.modelName = pack.modelname
                    otaPackage.version = pack.version
                    otaPackage.desc_cn = pack.desc_cn
                    otaPackage.desc_en = pack.desc_en
                    otaPackage.type = pack.type
                    otaPackage.updatemode = pack.updatemode
                    otaPackage.downurl = pack.downloadurl
                    otaPackage.packsize = pack.packsize
                    otaPackage.publishtime = pack.publishtime

                    deviceOtaInfo.otaPackageList.add(otaPackage)
                    logBx("第1个OTA升级包信息=$otaPackage")
                }
            }
        }
        result.onFailure {
            logBx("查询设备OTA信息失败  ${it.message}")
        }
        // Returns the same instance in every case, filled in only when a response with body code
        // 200 arrived in time.
        return deviceOtaInfo
    }

}
