/*
 * Parses a comma-separated "key=value" string into app credentials and a list of request
 * parameters, then builds per-request parameter lists signed with an MD5 token. The constructor
 * runs parseCommonParameter once, so appId, appKey and serialNumber are filled before
 * genParamsPair or genToken use them, and subclasses decide completeness through isValid.
 */
package com.iflytek.aiui.player.common.data

import java.security.MessageDigest

abstract class CommonRequestParams(var commonParams: String) {

    var commonParameters: MutableList<Pair<String, Any>> = mutableListOf()
    var appId: String = ""
    var appKey: String = ""
    var serialNumber = ""

    companion object {
        const val APP_ID = "appId"
        const val SERIAL_NUMBER = "serialNumber"
        const val APP_KEY = "appKey"
        const val CLIENT_DEVICE_ID = "clientDeviceId"
        const val SCENE = "scene"
    }

    init {
        parseCommonParameter()
    }

    open fun parseCommonParameter() {
        commonParameters.clear()
        for (pair in commonParams.split(",")) {
            val keyValue = pair.split("=")
            // Entries without exactly one '=', such as "a" or "a=b=c", are skipped entirely.
            if (keyValue.size == 2) {
                val key =
                    if (keyValue[0].isNotEmpty()) keyValue[0].replace("\\s*|\t|\r|\n".toRegex(), "") else ""
                val value =
                    if (keyValue[1].isNotEmpty()) keyValue[1].replace(
                        "\\s*|\t|\r|\n".toRegex(),
                        ""
                    ) else ""
                when (key) {
                    APP_ID -> appId = value
                    APP_KEY -> appKey = value
                    SERIAL_NUMBER -> serialNumber = value
                }
                // appKey is stored but kept out of commonParameters, so it reaches requests only
                // inside the token hash.
                if (APP_KEY != key) {
                    commonParameters.add(Pair(key, value))
                }
            }
        }
    }

    open fun genParamsPair(timestamp: Long): MutableList<Pair<String, Any>> {
        val paramsPair: MutableList<Pair<String, Any>> = mutableListOf()
        paramsPair.addAll(commonParameters)
        paramsPair.add(Pair("token", genToken(timestamp)))
        paramsPair.add(Pair("timestamp", timestamp))

        return paramsPair
    }


    abstract fun isValid(): Boolean

    protected fun genToken(timestamp: Long): String {
        // The token is the lowercase hex MD5 of appId, appKey and timestamp joined with no
        // separator: for appId "id", appKey "key" and timestamp 1000, it hashes "idkey1000" into
        // 32 hex characters.
        val input = "$appId${appKey}$timestamp"
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

}
