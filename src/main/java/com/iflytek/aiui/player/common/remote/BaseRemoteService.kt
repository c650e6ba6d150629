/*
 * Base client for a JSON-over-HTTP content service, built on Fuel. Callers pass a
 * CommonRequestParams, which must pass isValid(), and optional extra pairs. These become query or
 * form pairs, and the reply is checked for a success code before the success or failed callback
 * runs. invoke parses the "rc" and "result" envelope into a RemoteResponse and hops to the main
 * thread through mHandler. The invokeGet and invokePost families check a numeric "code" field
 * instead. Before each request, those families also set which executor the process-wide
 * FuelManager uses for callbacks, so their choice carries over to later requests.
 */
package com.iflytek.aiui.player.common.remote

import android.os.Handler
import android.os.Looper

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.DefaultEnvironment
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.createEnvironment
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.result.Result
import com.iflytek.aiui.player.common.data.CommonRequestParams
import com.iflytek.aiui.player.common.data.RemoteResponse
import com.iflytek.aiui.player.common.default_.SdkLogResponseInterceptor

import org.json.JSONArray
import org.json.JSONObject

abstract class BaseRemoteService(var commonParams: CommonRequestParams) : RemoteService {
    /**
     * Base address that queryUserInfo prefixes to its path; it is open so subclasses can point the
     * same request logic at another server.
     */
    protected open var host: String = "https://content.xfyun.cn"
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread; invoke's
     * callbacks use it when isRunMain is true.
     */
    protected var mHandler: Handler = Handler(Looper.getMainLooper())

    private var isDebugFlag: Boolean = false
    /**
     * Executor from Fuel's DefaultEnvironment; getPaParams installs it when a caller asks for
     * callbacks off the main thread.
     */
    private val threadCallbackExecutor = DefaultEnvironment().callbackExecutor
    /**
     * Executor from createEnvironment(); getPaParams installs it for main-thread callbacks.
     */
    private val mainCallbackExecutor = createEnvironment().callbackExecutor
    /**
     * Setting this only stores the flag; logging interceptors change only when logInterceptor is
     * called.
     */
    open var isDebug: Boolean
        get() = isDebugFlag
        set(value) {
            isDebugFlag = value
        }

    /**
     * Changes the global FuelManager, so it turns logging on or off for every Fuel request in the
     * process, not just this service.
     */
    fun logInterceptor(isDebug: Boolean) {
        if (isDebug) {
            //移除原来的日志拦截器
            FuelManager.instance.removeRequestInterceptor(LogRequestInterceptor)
            FuelManager.instance.removeResponseInterceptor(SdkLogResponseInterceptor)
            FuelManager.instance.addRequestInterceptor(LogRequestInterceptor)
            FuelManager.instance.addResponseInterceptor(SdkLogResponseInterceptor)
        } else {
            FuelManager.instance.removeRequestInterceptor(LogRequestInterceptor)
            FuelManager.instance.removeResponseInterceptor(SdkLogResponseInterceptor)
        }
    }

    override fun queryUserInfo(
        success: (RemoteResponse) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        // No extra pairs are sent and isRunMain keeps its default of true, so the result is
        // delivered on the main thread.
        invoke("$host/music/userinfo", commonParams, null, success, failed)
    }

    /**
     * Unlike the invokeGet/invokePost families, this does not call getPaParams, so Fuel uses
     * whatever callback executor was last set. Main-thread delivery comes from posting to mHandler
     * in successCallBack and failedCallBack.
     */
    protected open fun invoke(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String, Any>>?,
        success: (RemoteResponse) -> Unit,
        failed: (Int, String) -> Unit,
        isRunMain: Boolean = true
    ) {
        if (commonParams.isValid()) { //参数校验
            // Fresh pairs are built for each call with the current time; the returned list must be
            // mutable, because extra pairs are appended after the common ones.
            val params = commonParams.genParamsPair(System.currentTimeMillis())
            if (appendParams != null) {
                params.addAll(appendParams)
            }
            Fuel.get(path, params).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        // Transport-level failure; the code is 5005 and the exception message, or
                        // "" if it has none.
                        failedCallBack(failed, 5005, result.getException().message ?: "", isRunMain)
                    }

                    is Result.Success -> {
                        val ret: JSONObject
                        try {
                            ret = JSONObject(result.value)
                            val rc = ret.optString("rc")
                            val sid = ret.optString("sid")
                            // "rc" is compared as a string, so both {"rc":"0"} and {"rc":0} match,
                            // because optString turns the number into "0".
                            if (rc == "0") {
                                val userInfo = ret.optJSONArray("result")
                                // A successful rc still needs a non-empty "result" array;
                                // {"rc":"0","result":[]} ends in failed(0, "Result is null or
                                // empty, sid is …").
                                if (userInfo != null && userInfo.length() > 0) {
                                    successCallBack(success, userInfo, ret, isRunMain)
                                } else {
                                    failedCallBack(
                                        failed,
                                        rc.toInt(),
                                        "Result is null or empty, sid is $sid.",
                                        isRunMain
                                    )
                                }
                            } else if (rc == "5") {//kugou error msg
                                val msg = ret.optString("msg")
                                // Here the numeric error code is carried in "msg"; a non-numeric
                                // msg throws NumberFormatException and is reported by the catch
                                // below as 5006.
                                val code = msg.toInt()
                                failedCallBack(
                                    failed,
                                    code,
                                    "KuGou native error code is $code, sid is $sid",
                                    isRunMain
                                )
                            } else {
                                // A missing "rc" gives "" from optString, so rc.toInt() throws and
                                // the catch reports 5006 instead. The sid text is appended
                                // directly after msg, with no separator.
                                failedCallBack(
                                    failed,
                                    rc.toInt(),
                                    ret.optString("msg") + "sid is $sid",
                                    isRunMain
                                )
                            }
                        } catch (e: Exception) {
                            // Catches malformed JSON and failed toInt conversions, including those
                            // in parseSuccessData. It also catches any exception from the success
                            // callback itself when isRunMain is false, because that callback runs
                            // inside this try.
                            failedCallBack(
                                failed,
                                5006,
                                "There is a problem when parsing json data.",
                                isRunMain
                            )
                        }
                    }
                }
            }
        } else {
            // Invalid common parameters stop the call before any request is made, and 10001 is
            // delivered through the same thread rule as other failures.
            failedCallBack(
                failed,
                10001,
                "The common request parameter Settings are incorrect",
                isRunMain
            )
        }
    }

    /**
     * Builds a Fuel-style response middleware: given the next handler, it returns a handler that
     * prints the request line, headers and body, then passes both objects on unchanged.
     */
    private fun logResponseInterceptor() =
        { next: (Request, Response) -> Response ->
            { request: Request, response: Response ->
                println("\n--> end: ${request.method}  ${request.url}")
                println("\nHeaders : (${request.headers.size})")
                for (key in request.headers.keys) {
                    // Loops over the request's header names but prints the value each name has in
                    // the response headers.
                    println("${key}：${response.headers[key]}")
                }

                println("ResponseBody :  ${String(response.data)}")

                //调用下一个请求和响应的处理
                next(request, response)
            }
        }

    /**
     * Failure callbacks here are called directly, not through failedCallBack, so they run on
     * whichever executor getPaParams just installed. For error text, "msg" wins over "desc", then
     * "unknown error" is used. optInt returns 0 when "code" is missing, so with successCode 0 a
     * reply without a code counts as success.
     */
    open fun invokePost(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String,Any>>?,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit,
        isRunMain: Boolean = true,
        successCode: Int
    ) {
        if (commonParams.isValid()) { //参数校验
            // getPaParams runs as an argument, so the callback executor is swapped before
            // Fuel.post builds the request.
            Fuel.post(path, getPaParams(commonParams, appendParams, isRunMain)).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        failed(5005, result.getException().message ?: "")
                    }
                    is Result.Success -> {
                        try {
                            val ret = JSONObject(result.value)
                            val code = ret.optInt("code")
                            if (code == successCode) {
                                success(result.value)
                            }else{
                                if(ret.has("msg")){
                                    failed(code, ret.optString("msg"))
                                }else if(ret.has("desc")){
                                    failed(code, ret.optString("desc"))
                                }else{
                                    failed(code, "unknown error")
                                }
                            }
                        } catch (e: Exception) {
                            failed(5006, "There is a problem when parsing json data.")
                        }
                    }
                }
            }
        } else {
            failed(10001, "The common request parameter Settings are incorrect")
        }
    }

    /**
     * Same as the successCode form, but success means code 200 and "message" is checked as a third
     * source of error text.
     */
    open fun invokePost(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String,Any>>?,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit,
        isRunMain: Boolean = true
    ) {
        if (commonParams.isValid()) { //参数校验
            Fuel.post(path, getPaParams(commonParams, appendParams, isRunMain)).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        failed(5005, result.getException().message ?: "")
                    }
                    is Result.Success -> {
                        try {
                            val ret = JSONObject(result.value)
                            val code = ret.optInt("code")
                            if (code == 200) {
                                success(result.value)
                            }else{
                                if(ret.has("msg")){
                                    failed(code, ret.optString("msg"))
                                }else if(ret.has("desc")){
                                    failed(code, ret.optString("desc"))
                                }else if(ret.has("message")){
                                    failed(code, ret.optString("message"))
                                }else{
                                    failed(code, "unknown error")
                                }
                            }
                        } catch (e: Exception) {
                            failed(5006, "There is a problem when parsing json data.")
                        }
                    }
                }
            }
        } else {
            failed(10001, "The common request parameter Settings are incorrect")
        }
    }

    /**
     * GET twin of the successCode invokePost: same pair building, executor switch and error-text
     * order of msg, desc, then "unknown error".
     */
    open fun invokeGet(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String,Any>>?,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit,
        isRunMain: Boolean = true,
        successCode: Int
    ) {
        if (commonParams.isValid()) { //参数校验
            Fuel.get(path, getPaParams(commonParams, appendParams, isRunMain)).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        failed(5005, result.getException().message ?: "")
                    }
                    is Result.Success -> {
                        try {
                            val ret = JSONObject(result.value)
                            val code = ret.optInt("code")
                            if (code == successCode) {
                                success(result.value)
                            }else{
                                if(ret.has("msg")){
                                    failed(code, ret.optString("msg"))
                                }else if(ret.has("desc")){
                                    failed(code, ret.optString("desc"))
                                }else{
                                    failed(code, "unknown error")
                                }
                            }
                        } catch (e: Exception) {
                            failed(5006, "There is a problem when parsing json data.")
                        }
                    }
                }
            }
        } else {
            failed(10001, "The common request parameter Settings are incorrect")
        }
    }

    /**
     * Fixed code 200; unlike its POST twin, it does not read "message", so a reply holding only
     * that key gives "unknown error".
     */
    open fun invokeGet(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String,Any>>?,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit,
        isRunMain: Boolean = true
    ) {
        if (commonParams.isValid()) { //参数校验
            Fuel.get(path, getPaParams(commonParams, appendParams, isRunMain)).responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        failed(5005, result.getException().message ?: "")
                    }
                    is Result.Success -> {
                        try {
                            val ret = JSONObject(result.value)
                            val code = ret.optInt("code")
                            if (code == 200) {
                                success(result.value)
                            }else{
                                if(ret.has("msg")){
                                    failed(code, ret.optString("msg"))
                                }else if(ret.has("desc")){
                                    failed(code, ret.optString("desc"))
                                }else{
                                    failed(code, "unknown error")
                                }
                            }
                        } catch (e: Exception) {
                            failed(5006, "There is a problem when parsing json data.")
                        }
                    }
                }
            }
        } else {
            failed(10001, "The common request parameter Settings are incorrect")
        }
    }

    /**
     * The form TmeMusicRemote calls: originCode is the code that counts as success, and without it
     * the base form above applies (success 200, error text also from "message"). The reply goes
     * to onResponse whether or not it holds data; dismissNullError states that for the call.
     */
    fun invokePost(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String, Any>>?,
        onResponse: (String) -> Unit,
        onFailed: (Int, String) -> Unit,
        dismissNullError: Boolean = false,
        originCode: Int? = null
    ) {
        // Always passes true for isRunMain, so callbacks from this form run on the executor from
        // createEnvironment(). A null originCode picks the fixed-200 overload.
        if (originCode == null) invokePost(path, commonParams, appendParams, onResponse, onFailed, true)
        else invokePost(path, commonParams, appendParams, onResponse, onFailed, true, originCode)
    }

    fun invokeGet(
        path: String,
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String, Any>>?,
        onResponse: (String) -> Unit,
        onFailed: (Int, String) -> Unit,
        dismissNullError: Boolean = false,
        originCode: Int? = null
    ) {
        // Same dispatch as the invokePost above: a null originCode uses the fixed-200 GET,
        // otherwise originCode becomes the success code.
        if (originCode == null) invokeGet(path, commonParams, appendParams, onResponse, onFailed, true)
        else invokeGet(path, commonParams, appendParams, onResponse, onFailed, true, originCode)
    }

    /**
     * Builds the request pairs and, as a side effect, sets the global FuelManager callback
     * executor. The last caller's choice therefore stays in effect for every later Fuel request
     * until it is changed again.
     */
    private fun getPaParams(
        commonParams: CommonRequestParams,
        appendParams: List<Pair<String,Any>>?,
        isRunMain: Boolean = true
    ): List<Pair<String, Any>> {
        val params = commonParams.genParamsPair(System.currentTimeMillis())
        if (appendParams != null) {
            params.addAll(appendParams)
        }
        if (!isRunMain) {//非主线程回调
            FuelManager.instance.callbackExecutor = threadCallbackExecutor
        } else {
            FuelManager.instance.callbackExecutor = mainCallbackExecutor
        }
        return params
    }


    /**
     * Parsing runs right away on the current thread; only the call to success is posted to
     * mHandler. A parse error therefore surfaces in invoke's catch rather than on the main thread.
     */
    private fun successCallBack(
        success: (RemoteResponse) -> Unit,
        userInfo: JSONArray,
        ret: JSONObject,
        isRunMain: Boolean
    ) {
        if (isRunMain) {
            parseSuccessData({ response -> mHandler.post { success(response) } }, userInfo, ret)
        } else {
            parseSuccessData(success, userInfo, ret)
        }
    }

    private fun parseSuccessData(
        success: (RemoteResponse) -> Unit,
        userInfo: JSONArray,
        ret: JSONObject
    ) {
        // "total", "offset" and "limit" must hold integer text; a missing field gives "" and toInt
        // throws. For example, {"total":"12","offset":"0","limit":"10"} gives 12, 0 and 10.
        success(
            RemoteResponse(
                System.currentTimeMillis(),
                userInfo,
                ret.optString("total").toInt(),
                ret.optString("sid"),
                ret.optString("offset").toInt(),
                ret.optString("limit").toInt()
            )
        )
    }

    /**
     * Lets invoke route every failure, whether transport, rc, parse or validation, through one
     * place that applies isRunMain.
     */
    private fun failedCallBack(
        failed: (Int, String) -> Unit,
        errorCode: Int,
        msg: String,
        isRunMain: Boolean
    ) {
        if (isRunMain) {
            mHandler.post { failed(errorCode, msg) }
        } else {
            failed(errorCode, msg)
        }
    }

    open fun destroy() {
        // Drops pending messages with what 0 from the main-thread handler queue; Fuel requests
        // already in flight are not cancelled.
        mHandler.removeMessages(0)
    }

}
