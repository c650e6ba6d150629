/*
 * Sends POST requests through the Fuel library, adding a fixed set of common parameters, a
 * timestamp and an MD5 token to each one. setCommonParams must run first: it parses the common
 * parameters into a list and a map. post then calls getPaParams, which builds the parameters
 * through genParamsPair and genToken. getPaParams also sets the logging interceptors and the
 * callback executor on the shared FuelManager singleton, so each call changes that state for other
 * Fuel requests too. Replies are parsed as JSON, and success runs only when the "code" field is
 * 200.
 */
package com.iflytek.aiui.player.common.utils

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.DefaultEnvironment
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.createEnvironment
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.fuel.core.interceptors.LogResponseInterceptor
import com.github.kittinunf.result.Result
import org.json.JSONObject
import java.security.MessageDigest
import java.util.HashMap
import java.util.concurrent.Executor

class NetManager { // base on Fuel
    private val commonParameters = mutableListOf<Pair<String, Any>>()
    private val commonParametersMap: HashMap<String, Any> = HashMap()
    /**
     * Once set to false by a malformed or empty entry, nothing here sets it back, so every later
     * post fails at once.
     */
    private var isValid = true
    /**
     * Used when the caller passes isRunMain = false; mainCallbackExecutor comes from Fuel's
     * platform-detected environment and is the default.
     */
    private val threadCallbackExecutor = DefaultEnvironment().callbackExecutor
    private val mainCallbackExecutor = createEnvironment().callbackExecutor
    private var isDebug: Boolean = false

    fun setCommonParams(commonParams: String) {
        // Entries add to what earlier calls stored: the list keeps duplicate keys, while the map
        // keeps the last value. Example: "appId=ab, appKey = c d" gives ("appId","ab") and
        // ("appKey","cd"), because replaceBlank strips all whitespace.
        val strs = commonParams.split(",")
        strs.forEach {
            val pairArr = it.split("=")
            if (pairArr.size == 2) {
                val key = replaceBlank(pairArr[0])
                val value = replaceBlank(pairArr[1])
                commonParameters.add(Pair(key, value))
                commonParametersMap[key] = value
                // A key with an empty value, as in "appId=", is still stored but turns the manager
                // invalid.
                if (value.isEmpty()) isValid = false
            } else {
                // Covers entries with no "=" and entries with more than one, such as "a=b=c".
                isValid = false
            }
        }
    }

    fun setDebugMode(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    fun post(
        url: String,
        appendParams: List<Pair<String, Any>>?,
        success: (result: String) -> Unit,
        failed: (errorCode: Int, errorMsg: String) -> Unit,
        isRunMain: Boolean = true
    ) { // default run on main thread
        if (isValid) {
            Fuel.post(url, getPaParams(commonParameters, appendParams, isRunMain))
                .responseString { _, _, result ->
                    when (result) {
                        is Result.Failure -> {
                            // Transport errors and HTTP errors raised by Fuel use code -1.
                            failed(-1, result.getException().message ?: "")
                        }
                        is Result.Success -> {
                            try {
                                // A body that is not a JSON object throws and ends in the catch
                                // below with code -1.
                                val resultJson = JSONObject(result.value)
                                // optInt gives 0 when "code" is missing, so that reply goes to
                                // failed with code 0.
                                val errorCode = resultJson.optInt("code")
                                if (errorCode == 200) {
                                    success(result.value)
                                } else {
                                    // "msg" wins over "desc" when the reply has both.
                                    if (resultJson.has("msg")) {
                                        failed(errorCode, resultJson.optString("msg"))
                                    } else if (resultJson.has("desc")) {
                                        failed(errorCode, resultJson.optString("desc"))
                                    } else {
                                        failed(errorCode, "unknown error")
                                    }
                                }
                            } catch (e: Exception) {
                                // An exception thrown inside the success callback also lands here
                                // and turns into failed(-1, ...).
                                failed(-1, e.message ?: "")
                            }
                        }
                    }
                }
        } else {
            failed(-1, "Common request params has changed, now is invalid.")
        }
    }

    private fun getPaParams(
        commonParams: MutableList<Pair<String, Any>>,
        appendParams: List<Pair<String, Any>>?,
        isRunMain: Boolean = true
    ): List<Pair<String, Any>> {
        // The same timestamp goes into the token and into the "timestamp" parameter, so a receiver
        // can hash the same input.
        val timestamp = System.currentTimeMillis()
        val paramsPair = genParamsPair(timestamp)
        if (appendParams != null) {
            paramsPair.addAll(appendParams)
        }
        if (isDebug) {
            FuelManager.instance.addRequestInterceptor(LogRequestInterceptor)
            FuelManager.instance.addResponseInterceptor(LogResponseInterceptor)
        } else {
            FuelManager.instance.removeRequestInterceptor(LogRequestInterceptor)
            FuelManager.instance.removeResponseInterceptor(LogResponseInterceptor)
        }
        // The executor is global in Fuel, so it has to be set again on every request to honour
        // this call's isRunMain.
        if (!isRunMain) {
            FuelManager.instance.callbackExecutor = threadCallbackExecutor
        } else {
            FuelManager.instance.callbackExecutor = mainCallbackExecutor
        }
        return paramsPair
    }

    private fun genParamsPair(timestamp: Long): MutableList<Pair<String, Any>> {
        val paramsPair = mutableListOf<Pair<String, Any>>()
        paramsPair.addAll(commonParameters)
        paramsPair.add(Pair("token", genToken(timestamp)))
        paramsPair.add(Pair("timestamp", timestamp))
        return paramsPair
    }

    /**
     * Hashes appId + appKey + timestamp into 32 lowercase hex characters; for example appId "a",
     * appKey "b" and timestamp 1000 hash the text "ab1000". A missing key is appended as the text
     * "null".
     */
    private fun genToken(timestamp: Long): String {
        val sb = StringBuilder()
        sb.append(commonParametersMap["appId"])
        sb.append(commonParametersMap["appKey"])
        sb.append(timestamp)
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(sb.toString().toByteArray())
        // For a Byte, %02x prints negative values as unsigned, so each byte gives exactly two
        // digits.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
