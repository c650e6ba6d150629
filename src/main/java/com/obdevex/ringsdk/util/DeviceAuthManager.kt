/*
 * Decides whether a ring may use its ECG, blood glucose and mood features, and keeps a per-feature
 * list of authorized MACs in LocalSave. The suspend checks look in the local list first and call
 * the auth server over HTTPS only when the list has no entry. A positive server answer adds the
 * MAC to the matching list, so later checks stay local. The callback wrappers launch these checks
 * in aLifeScope and report the Boolean through runMain, turning any exception into false.
 * syncAuthState2Ring writes the three local flags to the ring over Bluetooth, and
 * updateDeviceAuthorityFromServer refreshes the lists for one given MAC.
 */
package com.obdevex.ringsdk.util

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.brinobex.product.util.runIo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object DeviceAuthManager : BaseManager() {

    /**
     * Returns true when the selected state field is 0, meaning the server reports no grant, so
     * callers negate it. For example, glu_state = 1 gives false here, and !false marks the feature
     * as authorized.
     */
    private fun checkState(result: DeviceAuthResult, type: AuthType): Boolean {
        return when (type) {
            AuthType.ECG -> result.ecg_state == 0
            AuthType.GLU -> result.glu_state == 0
            AuthType.MOOD -> result.mood_state == 0
        }
    }
    /**
     * 校验设备是否有对应的授权
     */
    suspend fun checkDeviceAuthorityByType(mac: String, type: AuthType): Boolean {
        // A local hit returns true with no network call; this lookup is the only place the mac
        // argument is used.
        if (checkLocalAuthorityStateByType(mac, type)) {
            logBx("本地有授权信息")
            return true
        }
        // The query is built from DeviceManager.getFirmwareParams() and getCurrentMac(), not from the
        // mac argument. A null result means the request failed or timed out.
        val result = Ktx.runIo { getDeviceAuthorityFromServer(DeviceManager.getFirmwareParams()) }.await()
        // Any nonzero state counts as granted here, so ecg_state = 2 passes, while
        // updateDeviceAuthorityFromServer accepts only exactly 1.
        if (result != null && !checkState(result, type)) {
            logBx("服务器查询到有授权,add 本地")
            // The grant is stored under getCurrentMac(), not under mac, so if the two differ a
            // later local check for mac still misses and asks the server again.
            addAuthorizedMacByType(getCurrentMac(), type)
            return true
        }
        logBx("服务器查询到没有授权")
        return false
    }

    /**
     * 添加授权
     */
    fun addAuthorizedMacByType(mac: String,type: AuthType) {
        // Each branch returns early when the MAC is already listed, so the lists never hold
        // duplicates and repeated server hits do not grow them.
        when (type) {
            AuthType.ECG -> {
                if (LocalSave.ecgMacList.contains(mac)) return
                // apply adds to the list in place and then assigns it back to the same property,
                // so the property's setter runs with the updated list.
                LocalSave.ecgMacList = LocalSave.ecgMacList.apply { this.add(mac) }
            }
            AuthType.GLU -> {
                if (LocalSave.gluMacList.contains(mac)) return
                LocalSave.gluMacList = LocalSave.gluMacList.apply { this.add(mac) }
            }
            AuthType.MOOD -> {
                if (LocalSave.moodMacList.contains(mac)) return
                LocalSave.moodMacList = LocalSave.moodMacList.apply { this.add(mac) }
            }
        }
    }

    /**
     * Each constant selects one LocalSave list and one state field of DeviceAuthResult; the code
     * branches by name, so declaration order matters nowhere here.
     */
    enum class AuthType {
        ECG,
        MOOD,
        GLU
    }

    /**
     * The check runs in aLifeScope, and any Exception from the local or server path is reported on
     * the main thread as false instead of being propagated.
     */
    fun checkDeviceEcgAuthorityState(mac: String, callback: BCallback) {
        aLifeScope.launch {
            try {
                val result = checkDeviceAuthorityByType(mac,AuthType.ECG)
                runMain {
                    callback.result(result)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }

    /**
     * Same flow as the ECG check but against moodMacList and mood_state.
     */
    fun checkDeviceMoodAuthorityState(mac: String, callback: BCallback) {
        aLifeScope.launch {
            try {
                val result = checkDeviceAuthorityByType(mac,AuthType.MOOD)
                runMain {
                    callback.result(result)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }

    /**
     * Glucose goes through checkMacGluAuthority instead of checkDeviceAuthorityByType, so a server
     * grant is stored under the passed mac.
     */
    fun checkDeviceGluAuthorityState(mac: String, callback: BCallback) {
        checkDeviceGluAuthority(mac, callback)
    }

    /**
     * 获取本地设备授权情况
     */
    fun checkLocalAuthorityStateByType(mac: String, type: AuthType): Boolean {
        // Purely local and synchronous: it logs the whole list on each call and does no network
        // work.
        return when (type) {
            AuthType.ECG -> {
                logBx("LocalSave.ecgMacList : ${LocalSave.ecgMacList}")
                LocalSave.ecgMacList.contains(mac)
            }
            AuthType.GLU -> {
                logBx("LocalSave.gluMacList : ${LocalSave.gluMacList}")
                LocalSave.gluMacList.contains(mac)

            }
            AuthType.MOOD -> {
                logBx("LocalSave.moodMacList : ${LocalSave.moodMacList}")
                LocalSave.moodMacList.contains(mac)

            }
        }
    }

    /**
     * 获取设备授权情况
     */
    suspend fun checkMacGluAuthority(mac: String): Boolean {
        // Unlike checkDeviceAuthorityByType, this path stores a server grant under the mac
        // argument rather than the current MAC.
        return if (checkLocalAuthorityStateByType(mac,AuthType.GLU)) {
            logIx("该戒指已获得血糖功能授权")
            true
        } else {
            val result = Ktx.runIo { getDeviceAuthorityFromServer(DeviceManager.getFirmwareParams()) }.await()
            // A null result covers request failure, timeout, a non-200 code in the body, and a
            // response without data.
            if (result == null || result.glu_state == 0) {
                logIx("该戒指未获得血糖功能授权")
                false
            } else {
                addAuthorizedMacByType(mac, AuthType.GLU)
                logIx("该戒指已获得血糖功能授权")
                true
            }
        }
    }

    /**
     * 查询设备MAC是否有权限访问
     */
    suspend fun getDeviceAuthorityFromServer(deviceParams: FirmwareParams): DeviceAuthResult? {
        // The map is mutable because app and phone fields are added after connect(); devicecid and
        // devicemac both come from getCurrentMac(), so the query always concerns the currently
        // connected ring.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "cmd" to "check_device_auth_state",
            "cusbrandname" to deviceParams.brandName,
            "modelname" to deviceParams.modelName,
            "sysplatform" to deviceParams.platform,
            "version" to deviceParams.fwmVersion, //固件版本号
            "resversion" to deviceParams.resVersion,
            "productsn" to deviceParams.productSn, //产品序列号
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "devicecid" to getCurrentMac(),
            "devicemac" to getCurrentMac()
        )
        val urlStr = "https://auth.example:8182/oms?type=app"
        // 请求失败时返回 null
        var authResult: DeviceAuthResult? = null
        // runCatching wraps the whole exchange, so errors from the SSL factory, the network, JSON
        // parsing or a non-200 code all end in onFailure and leave authResult null.
        runCatching {
            val sslParams = HttpSslManager.getSslSocketFactory()
            // HttpUtil.TIMEOUT is used as milliseconds both here and for the connect and read
            // timeouts; if this limit fires, the block yields null, which runCatching treats as
            // success with null.
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                // The block runs on the calling thread, resuming with the parsed result on code
                // 200 and otherwise with an exception carrying the server message or the caught
                // error.
                suspendCancellableCoroutine<BaseResult<DeviceAuthResult>> { cont ->
                    var conn: HttpsURLConnection? = null
                    try {
                        logBx("请求URL： $urlStr")
                        // This first log omits the app and phone fields, which are only added
                        // after the connection opens.
                        var json = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求参数： $json")
                        conn = URL(urlStr).openConnection() as HttpsURLConnection
                        // 处理https相关事宜
                        // Create the SSL connection
                        conn.sslSocketFactory = sslParams.sSLSocketFactory

                        // The socket factory comes from HttpSslManager, while hostname checking
                        // uses the platform default verifier.
                        conn.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

                        conn.requestMethod = "POST"
                        conn.connectTimeout = HttpUtil.TIMEOUT
                        conn.readTimeout = HttpUtil.TIMEOUT
                        conn.useCaches = false
                        conn.setRequestProperty("Content-Type", "application/json")
                        conn.setRequestProperty("charset", "UTF-8")
                        conn.setRequestProperty("Accept", "application/json")
                        conn.setRequestProperty("platform", "Android")
                        // doOutput must be set before connect() for the POST body to be writable
                        // through outputStream.
                        conn.doOutput = true
                        conn.connect()
                        logBx("连接成功")
                        // These fields are added after connect() but before outputStream is taken,
                        // so they still reach the request body.
                        params["appversion"] = LocalSave.appVersion
                        params["appversionCode"] = LocalSave.appVersion
                        params["appname"] = LocalSave.appName
                        params["appchannel"] = LocalSave.appName
                        params["pubchannel"] = "unknow"
                        params["systype"] = "2" //系统
                        params["phone_mfr"] = AppSystemUtil.getManufacturer()
                        params["osversion"] = AppSystemUtil.getAndroidVersion()
                        params["country"] = AppSystemUtil.getCountry()
                        params["language"] = AppSystemUtil.getLanguage()
                        val outStream = conn.outputStream
                        json = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求Body： $json")
                        // The bytes written are a fresh serialization of the same map as the
                        // logged body, encoded in UTF-8 to match the charset header.
                        val responseBuffer = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type).toByteArray(charset("UTF-8"))
                        outStream.write(responseBuffer)
                        outStream.close()
                        // Reading responseCode waits for the status after the body is closed; for
                        // HTTP error statuses the inputStream access below throws, and that goes
                        // to the catch.
                        logBx("请求结果Code： " + conn.responseCode)
                        conn.inputStream.bufferedReader().use {
                            val data = it.readText()
                            val baseResult = Gson().fromJson<BaseResult<DeviceAuthResult>>(data, object : TypeToken<BaseResult<DeviceAuthResult>>() {}.type)
                            // This is the code field inside the JSON body, separate from the HTTP
                            // status; only 200 yields a result.
                            if (baseResult.code == 200) {
                                cont.resume(baseResult)
                            } else {
                                logBx("请求失败，Response： $data")
                                cont.resumeWithException(Exception(baseResult.message))
                            }
                        }
                    } catch (e: Exception) {
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        cont.resumeWithException(e)
                    } finally {
                        // disconnect runs in finally, after resume or resumeWithException has been
                        // called.
                        conn?.disconnect()
                    }
                }
            }
        }.onSuccess {
            logBx("查询设备MAC授权状态成功： $it")
            // it is null when the timeout fired, and data may itself be null, so authResult can
            // stay null on this path.
            if (it != null) {
                authResult = it.data
            }
        }.onFailure {
            logBx("查询设备MAC授权状态失败： ${it.message}")
        }
        return authResult
    }

    /**
     * 同步授权状态到戒指上
     */
    suspend fun syncAuthState2Ring(mac: String) {
        // Reads only the local lists, so server grants reach the ring only if one of the check or
        // update methods stored them first.
        logBx("LocalSave.gluMacList : ${LocalSave.gluMacList}")
        logBx("LocalSave.ecgMacList : ${LocalSave.ecgMacList}")
        logBx("LocalSave.moodMacList : ${LocalSave.moodMacList}")
        val isGluAuthed = if (LocalSave.gluMacList.contains(mac)) 1 else 0
        val isEcgAuthed = if (LocalSave.ecgMacList.contains(mac)) 1 else 0
        val isMoodAuthed = if (LocalSave.moodMacList.contains(mac)) 1 else 0
        logBx("isGluAuthed =: $isGluAuthed  isEcgAuthed=: $isEcgAuthed  isMoodAuthed=: $isMoodAuthed")
        runIo {
            // The payload is 0x81, 0x09, then the mood, glucose and ECG flags as 1 or 0, an order
            // different from the enum's; with only glucose granted it is 81 09 00 01 00.
            val setPrintParam = byteArrayOf((0x81).toByte(), (0x09).toByte(), isMoodAuthed.toByte(), isGluAuthed.toByte(), isEcgAuthed.toByte())
            // The second array, 0x82 0x09, is passed alongside the request, and the reply is
            // awaited from runIo.
            BtHelper.requestHex(setPrintParam, byteArrayOf((0x82).toByte(), (0x09).toByte()))
        }.await().run {
            // Success is judged only by a nonzero byte at index 2 of the reply; a null reply logs
            // failure, and neither outcome is returned or thrown.
            if (this != null && this[2] != 0.toByte()) {
                logBx("同步授权状态到戒指成功")
            } else {
                logBx("同步授权状态到戒指失败")
            }
        }
    }

    /**
     * 校验设备血糖功能授权并回调结果
     */
    fun checkDeviceGluAuthority(mac: String, callback: BCallback) {
        // Both the glucose callback entry points end here; any Exception is reported as false on
        // the main thread.
        aLifeScope.launch {
            try {
                val result = checkMacGluAuthority(mac)
                runMain {
                    callback.result(result)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }

    /**
     * 更新设备MAC授权状态
     */
    suspend fun updateDeviceAuthorityFromServer(mac: String, deviceParams: FirmwareParams) {
        // Unlike getDeviceAuthorityFromServer, both MAC fields use the mac argument, so this can
        // refresh a specific ring rather than the connected one.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "cmd" to "check_device_auth_state",
            "cusbrandname" to deviceParams.brandName,
            "modelname" to deviceParams.modelName,
            "sysplatform" to deviceParams.platform,
            "version" to deviceParams.fwmVersion, //固件版本号
            "resversion" to deviceParams.resVersion,
            "productsn" to deviceParams.productSn, //产品序列号
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "devicecid" to mac,
            "devicemac" to mac
        )
        // Same endpoint, command and request handling as getDeviceAuthorityFromServer; only the
        // MAC source and the result handling differ.
        val urlStr = "https://auth.example:8182/oms?type=app"
        // Failures and timeouts are only logged; the lists stay unchanged and nothing is returned.
        runCatching {
            val sslParams = HttpSslManager.getSslSocketFactory()
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                suspendCancellableCoroutine<BaseResult<DeviceAuthResult>> { cont ->
                    var conn: HttpsURLConnection? = null
                    try {
                        logBx("请求URL： $urlStr")
                        var json = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求参数： $json")
                        conn = URL(urlStr).openConnection() as HttpsURLConnection
                        // 处理https相关事宜
                        // Create the SSL connection
                        conn.sslSocketFactory = sslParams.sSLSocketFactory

                        conn.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

                        conn.requestMethod = "POST"
                        conn.connectTimeout = HttpUtil.TIMEOUT
                        conn.readTimeout = HttpUtil.TIMEOUT
                        conn.useCaches = false
                        conn.setRequestProperty("Content-Type", "application/json")
                        conn.setRequestProperty("charset", "UTF-8")
                        conn.setRequestProperty("Accept", "application/json")
                        conn.setRequestProperty("platform", "Android")
                        conn.doOutput = true
                        conn.connect()
                        logBx("连接成功")
                        params["appversion"] = LocalSave.appVersion
                        params["appversionCode"] = LocalSave.appVersion
                        params["appname"] = LocalSave.appName
                        params["appchannel"] = LocalSave.appName
                        params["pubchannel"] = "unknow"
                        params["systype"] = "2" //系统
                        params["phone_mfr"] = AppSystemUtil.getManufacturer()
                        params["osversion"] = AppSystemUtil.getAndroidVersion()
                        params["country"] = AppSystemUtil.getCountry()
                        params["language"] = AppSystemUtil.getLanguage()
                        val outStream = conn.outputStream
                        json = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type)
                        logBx("请求Body： $json")
                        val responseBuffer = Gson().toJson(params, object : TypeToken<Map<String, Any>>() {}.type).toByteArray(charset("UTF-8"))
                        outStream.write(responseBuffer)
                        outStream.close()
                        logBx("请求结果Code： " + conn.responseCode)
                        conn.inputStream.bufferedReader().use {
                            val data = it.readText()
                            val baseResult = Gson().fromJson<BaseResult<DeviceAuthResult>>(data, object : TypeToken<BaseResult<DeviceAuthResult>>() {}.type)
                            if (baseResult.code == 200) {
                                cont.resume(baseResult)
                            } else {
                                logBx("请求失败，Response： $data")
                                cont.resumeWithException(Exception(baseResult.message))
                            }
                        }
                    } catch (e: Exception) {
                        logEx("HTTP请求异常： $e")
                        e.printStackTrace()
                        cont.resumeWithException(e)
                    } finally {
                        conn?.disconnect()
                    }
                }
            }
        }.onSuccess {
            logBx("查询设备MAC授权状态成功： $it")
            // Each feature is checked on its own, and only a state of exactly 1 adds the MAC; 0, 2
            // or null add nothing, and no method here removes an entry, so a later 0 does not
            // clear an earlier grant.
            it?.data.run {
                if (this?.ecg_state == 1) {
                    addAuthorizedMacByType(mac,AuthType.ECG)
                }
                if (this?.glu_state == 1) {
                    addAuthorizedMacByType(mac,AuthType.GLU)
                }
                if (this?.mood_state == 1) {
                   addAuthorizedMacByType(mac,AuthType.MOOD)
                }
            }
        }.onFailure {
            logBx("查询设备MAC授权状态失败： ${it.message}")
        }
    }
}
