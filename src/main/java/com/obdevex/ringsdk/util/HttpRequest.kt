/*
 * Sends one HTTPS request and returns the parsed result through a suspended coroutine. A null
 * parameter map makes a GET with no body; otherwise device and app fields are added to the map,
 * and it is written as a JSON POST body. The connection uses the caller's SSL socket factory and
 * TrustedHostVerifier. The response text is parsed into BaseResult: code 200 resumes with it,
 * while any other code or any exception resumes with an exception. The connection is disconnected
 * in every case.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal
/**
 * The whole request runs synchronously inside the suspendCancellableCoroutine block, so it blocks
 * the calling thread until it finishes.
 */
suspend fun sendHttpRequest(host:String, paramsMap: MutableMap<String, Any>?, sslParams: HttpSslManager.SSLParams):Any? = suspendCancellableCoroutine { c ->

    var httpUrl: HttpsURLConnection? = null

    try {

        logBx("请求URL： $host")

        val tm = ParamsTypeToken().type
        // This is serialized before the extra fields are added, so the log line shows only the
        // caller's own parameters.
        val params = Gson().toJson(paramsMap, tm)

        logBx("请求参数： $params")

        val url = URL(host)
        httpUrl = url.openConnection() as HttpsURLConnection

        httpUrl.sslSocketFactory = sslParams.sSLSocketFactory
        httpUrl.hostnameVerifier = TrustedHostVerifier
        httpUrl.requestMethod = if (paramsMap == null) "GET" else "POST"

        httpUrl.connectTimeout = HttpUtil.TIMEOUT
        httpUrl.readTimeout = HttpUtil.TIMEOUT
        httpUrl.useCaches = false

        httpUrl.setRequestProperty("Content-Type", "application/json")
        httpUrl.setRequestProperty("charset", "UTF-8")
        httpUrl.setRequestProperty("Accept", "application/json")
        httpUrl.setRequestProperty("platform", "Android")

        // doOutput has to be set before connect, because the connection rejects the change
        // afterwards; only POST requests get a body.
        httpUrl.doOutput = paramsMap != null

        httpUrl.connect()

        logBx("连接成功")

        if (paramsMap != null) {
            // This mutates the caller's map, so these fields stay in it after the call returns.
            paramsMap.apply {

                put("appversion", LocalSave.appVersion)
                put("appversionCode", LocalSave.appVersion)
                put("appname", LocalSave.appName)
                put("appchannel", LocalSave.appName)
                put("pubchannel", "unknow")
                put("systype", "2")
                put("phone_mfr", AppSystemUtil.getManufacturer())
                put("osversion", AppSystemUtil.getAndroidVersion())
                put("country", AppSystemUtil.getCountry())
                put("language", AppSystemUtil.getLanguage())

            }

            //获取OutputStream对象
            val out = httpUrl.outputStream

            val body = Gson().toJson(paramsMap, BodyMapTypeToken().type)

            logBx("请求Body： $body")

            val json = Gson().toJson(paramsMap, BodyJsonTypeToken().type)

            //向OutputStream中输入参数
            out.write(json.toByteArray())
            out.close()
        }

        // getInputStream throws an IOException for error status codes such as 404 or 500, so those
        // responses reach the catch block rather than the code check below.
        val code = httpUrl.responseCode;
        logBx("请求结果Code： $code");
        //获取返回值
        val input = httpUrl.inputStream
        val reader = InputStreamReader(input, Charsets.UTF_8)
        val bfReader: BufferedReader = BufferedReader(reader)

        val body = bfReader.use { it.readText() };

        val result = Gson().fromJson<BaseResult<Any?>>(body, ResultTypeToken().type)

        // Success is judged by the code field inside the JSON body, not by the HTTP status.
        if (result.code == 200) {
            c.resume(result)
        } else {
            logBx("请求失败，Response： $body");
            c.resumeWithException(Exception(result.message))
        }
    } catch (ex: Exception) {
        logEx("HTTP请求异常： $ex")
        ex.printStackTrace()
        c.resumeWithException(ex)
    } finally {
        //关闭连接
        httpUrl?.disconnect()
    }

}
