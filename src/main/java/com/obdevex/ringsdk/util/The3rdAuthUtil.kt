/*
 * Fetches third-party service access and authentication records from a remote endpoint over HTTPS
 * and caches them in LocalSave, in three lists: ECG, GLU and MOOD. The time-gated overload skips
 * the fetch when the last recorded update is under a day old. Otherwise it runs the fetch through
 * runIo and waits for it. The fetch posts a JSON body made of the command plus app and device
 * fields, then parses a BaseResult. On server code 200 it clears the requested lists, converts
 * each record and writes back each non-empty list with its timestamp; the getters read the first
 * cached entry.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.bean.The3rdAuthInfoResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.util.runIo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 授权工具
 */
object The3rdAuthUtil {

    //更新间隔一天
    val updateInterval = 24 * 60 * 60 * 1000

    /**
     * Returns the first cached ECG record, or null when the cached list is null or empty.
     */
    val ecgAuthInfo: The3rdAuthInfo?
        get() {
            val ecgAuthInfo = LocalSave.ecgAuthInfo
            var info: The3rdAuthInfo? = null
            if (!ecgAuthInfo.isNullOrEmpty()) {
                info = LocalSave.ecgAuthInfo?.get(0)
            }
            return info
        }

    val moodAuthInfo: The3rdAuthInfo?
        get() {
            val moodAuthInfo = LocalSave.moodAuthInfo
            var info: The3rdAuthInfo? = null
            if (!moodAuthInfo.isNullOrEmpty()) {
                info = LocalSave.moodAuthInfo?.get(0)
            }
            return info
        }

    /**
     * Returns the first GLU record whose modelNo equals type as a decimal string (type 3 matches
     * "3"), otherwise the first record with modelNo "1"; if neither exists, first() throws
     * NoSuchElementException.
     */
    fun getGluDataModel(type: Int): The3rdAuthInfo {
        val infoList = arrayListOf<The3rdAuthInfo>()
        LocalSave.gluAuthInfo.forEach {
            if (it.modelNo == type.toString()) {
                infoList.add(it)
            }
        }
        if (infoList.isEmpty()) {
            val list = arrayListOf<The3rdAuthInfo>()
            LocalSave.gluAuthInfo.forEach {
                if (it.modelNo == "1") {
                    list.add(it)
                }
            }
            return list.first()
        }
        return infoList.first()
    }

    /**
     * The function argument chooses which cached lists are cleared before the response is stored;
     * null, empty or "ALL" (any case) clears all three.
     */
    suspend fun  updateThe3rdAuthInfo(function: String?) {
        val url = "https://api.ring.example:8182/oms?type=app"
        val params: Map<String, Any?> = mapOf(
            "cmd" to "get3rdauthinfo",
            "function" to function
        )
        // This JSON is only logged; the body actually sent is rebuilt below with the common fields
        // added.
        val json = Gson().toJson(params, object : TypeToken<Map<String, Any?>>() {}.type)
        logBx("更新3rd访问信息： Url=$url, Body=$json")
        runCatching {
            // A mutable copy, so the common app and device fields can be added without changing
            // params.
            val paramsMap = params.toMap().toMutableMap()
            val sslParams = HttpSslManager.getSslSocketFactory()
            // On timeout withTimeoutOrNull yields null, so onSuccess receives null and the cache
            // is left alone; exceptions resumed below are caught by runCatching and reach
            // onFailure.
            withTimeoutOrNull(HttpUtil.TIMEOUT.toLong()) {
                suspendCancellableCoroutine<BaseResult<List<The3rdAuthInfoResult>>> { continuation ->
                    var connection: HttpsURLConnection? = null
                    try {
                        logBx("请求URL： $url")
                        logBx("请求参数： ${Gson().toJson(paramsMap, object : TypeToken<Map<String, Any?>>() {}.type)}")
                        connection = URL(url).openConnection() as HttpsURLConnection
                        // Uses the socket factory from HttpSslManager together with the platform's
                        // default hostname verifier.
                        connection.sslSocketFactory = sslParams.sSLSocketFactory
                        connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        connection.requestMethod = "POST"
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
                        //公共参数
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
                        logBx("请求Body： ${Gson().toJson(paramsMap, object : TypeToken<Map<String, Any?>>() {}.type)}")
                        val body = Gson().toJson(paramsMap, object : TypeToken<Map<String, Any?>>() {}.type)
                        outputStream.write(body.toByteArray(Charsets.UTF_8))
                        outputStream.close()
                        // For error HTTP statuses, reading inputStream throws an IOException,
                        // which the catch below resumes as a failure.
                        logBx("请求结果Code： ${connection.responseCode}")
                        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                            val text = reader.readText()
                            val result = Gson().fromJson<BaseResult<List<The3rdAuthInfoResult>>>(
                                text,
                                object : TypeToken<BaseResult<List<The3rdAuthInfoResult>>>() {}.type
                            )
                            // This is the code field inside the JSON body, not the HTTP status;
                            // any other value fails with the server's message.
                            if (result.code == 200) {
                                continuation.resume(result)
                            } else {
                                logBx("请求失败，Response： $text")
                                continuation.resumeWithException(Exception(result.message))
                            }
                        }
                    } catch (ex: Exception) {
                        logEx("HTTP请求异常： $ex")
                        ex.printStackTrace()
                        continuation.resumeWithException(ex)
                    } finally {
                        // Runs after the continuation has been resumed, on success and on error
                        // alike.
                        connection?.disconnect()
                    }
                }
            }
        }.onSuccess {
            logBx("查询3rd访问信息成功.")
            it?.let {
                val data = it.data
                // Sorting by id keeps each list in id order, so the getters above return the
                // record with the lowest id.
                val the3rdAuths = data.sortedBy {
                    it.id
                }
                //清空接口
                if(function.isNullOrEmpty() || function.equals("ALL", true)){
                    LocalSave.ecgAuthInfo.clear()
                    LocalSave.gluAuthInfo.clear()
                    LocalSave.moodAuthInfo.clear()
                }
                else{
                    // A function value outside ECG, GLU and MOOD clears nothing, but non-empty
                    // lists from the response still replace the cached ones below.
                    when{
                        function.equals("ECG", true) -> LocalSave.ecgAuthInfo.clear()
                        function.equals("GLU", true) -> LocalSave.gluAuthInfo.clear()
                        function.equals("MOOD", true) -> LocalSave.moodAuthInfo.clear()
                    }
                }
                val ecgAuthInfo = arrayListOf<The3rdAuthInfo>()
                val gluAuthInfo = arrayListOf<The3rdAuthInfo>()
                val moodAuthInfo = arrayListOf<The3rdAuthInfo>()
                //分组
                for (i in the3rdAuths) {
                    val the3rdAuthInfo = The3rdAuthInfo(
                        i.function?: "",i.supplier_id?: "",i.service_url?: "",i.service_port?: "",i.auth_key?: "",
                        i.auth_key_secret?: "",i.expire_time?: "",i.update_time?: "",i.remote_service_url?: "",
                        i.application_id?: "",i.model_no?: "",i.model_id?: "",i.model_name?: "", i.data_bits?.toInt()?: 0,
                        i.data_offset?.toInt()?: 0)
                    when {
                        i.function.equals("ECG", true) -> ecgAuthInfo.add(the3rdAuthInfo)
                        i.function.equals("GLU", true) -> gluAuthInfo.add(the3rdAuthInfo)
                        i.function.equals("MOOD", true) -> moodAuthInfo.add(the3rdAuthInfo)
                    }
                }
                // A list is replaced only when the response has entries for it. For example,
                // function "ECG" with no ECG records leaves the ECG cache cleared and its
                // timestamp unchanged.
                if (ecgAuthInfo.isNullOrEmpty().not()) {
                    LocalSave.ecgAuthInfo = ecgAuthInfo
                    LocalSave.ecgAuthInfoUpdateTime = System.currentTimeMillis()
                }
                if (gluAuthInfo.isEmpty().not()) {
                    LocalSave.gluAuthInfo = gluAuthInfo
                    LocalSave.gluAuthInfoUpdateTime = System.currentTimeMillis()
                }
                if (moodAuthInfo.isEmpty().not()) {
                    LocalSave.moodAuthInfo = moodAuthInfo
                    LocalSave.moodAuthInfoUpdateTime = System.currentTimeMillis()
                }
                // Set on every successful response, even an empty one; the gated overload compares
                // against this value.
                LocalSave.the3rdAuthInfoUpdateTime = System.currentTimeMillis()
            }

        }.onFailure {
            // Failure is only logged, so the cache and the overall timestamp stay as they were and
            // the next gated call tries again.
            logBx("查询3rd访问信息失败： ${it.message}")

        }
    }

    /**
     * time is the caller's current time in milliseconds. For example, a last update at 1,000 and a
     * time of 86,400,999 differ by 86,399,999, which is under 86,400,000, so nothing is fetched.
     */
    suspend fun updateThe3rdAuthInfo(function: String?, time: Long) {
        logBx("第三方服务访问和鉴权信息上次更新时间：${TimeUtil.getTimeStr2(LocalSave.the3rdAuthInfoUpdateTime)}")
        //未超过更新间隔不更新
        if (time - LocalSave.the3rdAuthInfoUpdateTime < updateInterval) {
            return
        }
        // await suspends the caller until the fetch and the cache writes have finished.
        runIo {
            updateThe3rdAuthInfo(function)
        }.await()
    }
}
