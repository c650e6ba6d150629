package com.iflytek.aiui.player.common.tme

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.result.Result
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.default_.MusicService
import com.iflytek.aiui.player.common.default_.SdkLogResponseInterceptor
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_JSON_PARSING
import com.iflytek.aiui.player.common.error.ErrorDef.ERROR_NETWORK
import com.iflytek.aiui.player.common.player.AbstractMediaPlayer
import java.security.MessageDigest
import org.json.JSONObject

/**
 * Play information of "tme" items from the TME music service: the song's URLs ("song_url",
 * "try_url", "try_end", "duration") and the report of each play.
 */
class TmeMusicService(var abstractMediaPlayer: AbstractMediaPlayer) : MusicService {
    var host = "https://adf.xfyun.cn"

    /**
     * Sent with every request; setParameter adds to or replaces them. appKey only signs the token.
     */
    private val commonParameters = mutableListOf<Pair<String, Any?>>()

    init {
        abstractMediaPlayer.configParams.forEach { (key, value) -> if (key != "appKey") commonParameters.add(key to value) }
        if (abstractMediaPlayer.configParams["serialNumber"].isNullOrEmpty()) {
            commonParameters.add("serialNumber" to abstractMediaPlayer.sn)
        }
    }

    fun setDebug(isDebug: Boolean) {
        FuelManager.instance.apply {
            removeRequestInterceptor(LogRequestInterceptor)
            removeResponseInterceptor(SdkLogResponseInterceptor)
            if (isDebug) {
                addRequestInterceptor(LogRequestInterceptor)
                addResponseInterceptor(SdkLogResponseInterceptor)
            }
        }
    }

    fun setParameter(key: String, value: String) {
        removeParameter(key)
        commonParameters.add(key to value)
    }

    fun removeParameter(key: String) {
        commonParameters.removeAll { it.first == key }
    }

    override fun retrieveURL(item: MetaItem, success: (JSONObject) -> Unit, failed: (Int, String) -> Unit) {
        post("/tme/kugou/tracklink", listOf("song_id" to item.info.optString("itemid", "")), success, failed)
    }

    /**
     * Reports one finished play of item: its length and how far it was heard (ms), when it began,
     * and whether a trial clip was played (tryType 1).
     */
    fun uploadPlayData(
        item: MetaItem,
        durationMs: Long,
        playTimeMs: Long,
        playType: Int,
        api: String,
        sourceId: String,
        startTime: String,
        playCount: Int,
        quality: String,
        tryType: Int
    ) {
        post(
            "/tme/kugou/play/report",
            listOf(
                "song_id" to item.info.optString("itemid", ""),
                "duration" to durationMs / 1000,
                "play_time" to playTimeMs / 1000,
                "play_type" to playType,
                "api" to api,
                "source_id" to sourceId,
                "start_time" to startTime,
                "play_count" to playCount,
                "quality" to quality,
                "try_type" to tryType
            ), {}, { _, _ -> })
    }

    /**
     * Posts with the common parameters, token and timestamp; a reply with code 200 hands on its
     * "data" object.
     */
    private fun post(path: String, extra: List<Pair<String, Any?>>, success: (JSONObject) -> Unit, failed: (Int, String) -> Unit) {
        val timestamp = System.currentTimeMillis()
        val params = commonParameters + listOf("token" to genToken(timestamp), "timestamp" to timestamp) + extra
        Fuel.post(host + path, params).responseString { result ->
            when (result) {
                is Result.Failure -> failed(ERROR_NETWORK, result.getException().message ?: "")
                is Result.Success -> {
                    val json = try {
                        JSONObject(result.get())
                    } catch (e: Exception) {
                        failed(ERROR_JSON_PARSING, "There is a problem when parsing json data.")
                        return@responseString
                    }
                    if (json.optInt("code") == 200) {
                        success(json.optJSONObject("data") ?: JSONObject())
                    } else {
                        failed(json.optInt("code"), json.optString("msg", "unknown error"))
                    }
                }
            }
        }
    }

    /**
     * MD5 of appId, appKey and the timestamp, as 32 lowercase hex digits.
     */
    private fun genToken(timestamp: Long): String {
        val digest = MessageDigest.getInstance("MD5")
            .digest((abstractMediaPlayer.appId + abstractMediaPlayer.appKey + timestamp).toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
