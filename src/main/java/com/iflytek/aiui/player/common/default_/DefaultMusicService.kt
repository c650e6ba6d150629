/*
 * Fetches a playable music URL from a remote music API through Fuel form posts, using an
 * AbstractMediaPlayer's serial number, config parameters, app id and key, and scene. Construction
 * copies the player's parameters into commonParameters and sends an activation post. retrieveURL
 * first goes through judgeAndRequestIsActive, which activates again if needed, then isVIP, a
 * user-info post, and finally getRetrieveURL, which posts the track request. Each request carries
 * an MD5 token built from appId, appKey and the same timestamp that is sent with it. When a format
 * list is in play, a 400 reply with one of two listed messages makes getRetrieveURL retry with the
 * next format in the list.
 */
package com.iflytek.aiui.player.common.default_

import android.text.TextUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.interceptors.LogRequestInterceptor
import com.github.kittinunf.result.Result
import com.iflytek.aiui.player.common.data.MetaItem
import com.iflytek.aiui.player.common.player.AbstractMediaPlayer
import java.security.MessageDigest
import org.json.JSONObject

open class DefaultMusicService(var abstractMediaPlayer: AbstractMediaPlayer) :
    MusicService {

    /**
     * Extra parameters sent with every request; parseCommonParameter fills them once at
     * construction, and after that only setParameter and removeParameter change them.
     */
    var commonParameters = mutableListOf<Pair<String, Any?>>()
    protected open var host = "https://api.music.example"

    //是否激活
    private var isActive = false

    /**
     * Parameters must be parsed before active, because the activation post copies commonParameters
     * when it is built; the empty callbacks ignore the outcome, which only sets isActive.
     */
    init {
        parseCommonParameter()
        active({}, { _, _ -> })
    }

    /**
     * Removing both interceptors first keeps repeated setDebug(true) calls from adding duplicates
     * to FuelManager.instance, which is shared by every Fuel request in the process.
     */
    fun setDebug(isDebug: Boolean) {
        if (isDebug) {
            FuelManager.instance.apply {
                removeRequestInterceptor(LogRequestInterceptor)
                removeResponseInterceptor(SdkLogResponseInterceptor)
                addRequestInterceptor(LogRequestInterceptor)
                addResponseInterceptor(SdkLogResponseInterceptor)
            }
        } else {
            FuelManager.instance.apply {
                removeRequestInterceptor(LogRequestInterceptor)
                removeResponseInterceptor(SdkLogResponseInterceptor)
            }
        }
    }

    /**
     * Builds a response interceptor that prints the method, URL and body, then passes the response
     * on unchanged; header values are looked up in the response by the request's header names.
     */
    private fun logResponseInterceptor(): ((Request, Response) -> Response) -> ((Request, Response) -> Response) =
        { next ->
            { req, res ->
                println("\n--> end: ${req.method}  ${req.url}")
                println("\nHeaders : (${req.headers.size})")
                req.headers.keys.forEach {
                    println("$it：${res.headers[it]}")
                }

                println("ResponseBody :  ${String(res.data)}")

                next(req, res)
            }
        }

    /**
     * clientDeviceId goes in first, then each config entry; a config key also named clientDeviceId
     * adds a second pair rather than replacing the first.
     */
    private fun parseCommonParameter() {
        commonParameters.clear()
        commonParameters.add("clientDeviceId" to abstractMediaPlayer.sn)
        abstractMediaPlayer.configParams.keys.forEach {
            commonParameters.add(it to abstractMediaPlayer.configParams[it])
        }
    }

    /**
     * Removing first leaves one pair per key, so a key set twice sends only its latest value; this
     * also drops any pair with that key that came from configParams.
     */
    fun setParameter(key: String, value: String) {
        removeParameter(key)
        commonParameters.add(key to value)
    }

    fun removeParameter(key: String) {
        val iter = commonParameters.iterator()
        while (iter.hasNext()) {
            val pair = iter.next()
            if (pair.first == key) {
                iter.remove()
            }
        }
    }

    override fun retrieveURL(
        item: MetaItem,
        success: (JSONObject) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        // Nothing below runs until activation succeeds; the boolean from isVIP arrives as it and
        // chooses the format list.
        judgeAndRequestIsActive(failed) {
            isVIP {
                val tempParmeter = mutableListOf<Pair<String, Any?>>()
                //歌曲id
                val item_id = item.info.optString("itemid", "")
                //专辑id
                val album_id = item.info.optString("albumid", "")
                val timestamp = System.currentTimeMillis()
                // Example: scene "car" with an empty service gives the condition "car-musicPro".
                var sceneStr =
                    abstractMediaPlayer.scene + "-" + if (item.service.isEmpty()) "musicPro" else item.service

                // The token hashes this same timestamp, so both must use one value.
                tempParmeter.add(Pair("token", genToken(timestamp)))
                tempParmeter.add(Pair("timestamp", timestamp))
                tempParmeter.add(Pair("append", "{\"condition\":\"$sceneStr\"}"))
                tempParmeter.add(Pair("itemid", item_id ?: ""))
                tempParmeter.add(Pair("albumid", album_id ?: ""))
                // Common parameters are added after the per-request ones, so a format key set
                // through setParameter is picked up by the loop below.
                tempParmeter.addAll(commonParameters)

                // Example: a VIP user starts with al, 320kmp3, 128kmp3, 24kaac; any other user
                // starts with 128kmp3, 24kaac.
                var formats: ArrayList<String>? = ArrayList(if (it) vipFormats else notVipFormats)
                var format = "24kaac"
                var needFormat = false

                // An allRate such as "320kmp3,128kmp3" replaces the list, and its first entry
                // becomes the starting format.
                item.info.optString("allRate")?.let { rate ->
                    if (!TextUtils.isEmpty(rate)) {
                        // This clears and refills a copy of vipFormats or notVipFormats, so later
                        // calls still see the defaults.
                        formats?.clear()
                        rate.split(",").forEach { rateC ->
                            formats?.add(rateC)
                        }
                        format = formats?.get(0) ?: "24kaac"
                        needFormat = true
                    }
                }

                // Later steps win: defaultMusicFormat overrides allRate, and a format parameter
                // overrides both.
                if (!TextUtils.isEmpty(item.defaultMusicFormat)) {
                    format = item.defaultMusicFormat!!
                    needFormat = true
                }

                for (formatTemp in tempParmeter) {
                    if (formatTemp.first == KEY_FORMAT) {
                        format = formatTemp.second?.toString() ?: "24kaac"
                        needFormat = true
                    }
                }

                // Example: with the list 128kmp3,24kaac and format 24kaac, the start index is 1; a
                // format missing from the list gives -1, which is reset to 0, so the list's first
                // entry is requested instead.
                var realIndex = if (needFormat) formats?.indexOf(format) ?: 0 else 0
                if (realIndex == -1) {
                    realIndex = 0
                }
                // When needFormat is false, the only format sent is one that came from
                // commonParameters, if any.
                getRetrieveURL(item, formats, realIndex, tempParmeter, needFormat, success, failed)
            }
        }
    }


    /**
     * 获取音乐播放地址
     * @param item 音乐信息
     * @param needFormat 要降档的列表
     * @param formatIndex 降档的列表的索引
     * @param tempParmeter 请求参数
     * @param isHaveDefaultMusicFormat 是否有默认格式
     * @param success 成功回调函数
     * @param failed 失败回调函数
     */
    private fun getRetrieveURL(
        item: MetaItem,
        needFormat: List<String>?,
        formatIndex: Int,
        tempParmeter: MutableList<Pair<String, Any?>>,
        isHaveDefaultMusicFormat: Boolean,
        success: (JSONObject) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        //当前音乐有默认格式
        if (isHaveDefaultMusicFormat) {
            //当越界结束
            if (formatIndex >= needFormat?.size ?: 0) return
            //移除默认格式参数
            val it = tempParmeter.iterator()
            // Strips every format pair, including one from commonParameters, so only the list
            // entry is sent; the same list object is reused on each retry.
            while (it.hasNext()) {
                val pair = it.next()
                if (pair.first == KEY_FORMAT) {
                    it.remove()
                }
            }

            //增加与默认格式对应的参数
            tempParmeter.add(Pair(KEY_FORMAT, needFormat!![formatIndex]))
        }

        // A retry sends a fresh post with the same token and timestamp, because tempParmeter is
        // not rebuilt.
        Fuel.post("$host/kuwo/tranklink", tempParmeter)
            .responseString { result ->
            when (result) {
                is Result.Failure -> failed(-1, result.getException().message.toString())
                is Result.Success -> {
                    // A body that cannot be parsed reports -1 with the parser's message and ends
                    // this attempt.
                    var json = try { JSONObject(result.get()) } catch (e: Exception) { failed(-1, e.message ?: ""); return@responseString }
                    // A missing code reads as 0 and therefore goes to the failure branch.
                    var code = json.optInt("code", 0)

                    if (code == 200) {
                        val data = json.optJSONArray("data")

                        if (data == null || data.length() == 0) {
                            failed(-1, "empty result")
                            return@responseString
                        }

                        // Only the first element of data is passed to success.
                        val musicInfo = data.optJSONObject(0)
                        success(musicInfo)
                    } else {

                        val msg = json.optString("msg")
                        //当前音乐有默认格式，且不支持此格式的音乐
                        if (code == 400 && (
                                    ("音频码率错误" == msg
                                            ||
                                            "请使用付费3.0歌曲信息" == msg)
                                    &&
                                    isHaveDefaultMusicFormat
                                            //当越界没有结束时，重新请求
                                            ) &&
                            formatIndex < (needFormat?.size ?: 0) - 1
                        ) {
                            //降档然后重新载入
                            getRetrieveURL(
                                item,
                                needFormat,
                                formatIndex + 1,
                                tempParmeter,
                                isHaveDefaultMusicFormat,
                                success,
                                failed
                            )
                        } else {
                            // Example: with the list al,320kmp3 at index 1, a 400 cannot step
                            // further, so it is reported with its own code and msg.
                            failed(code, msg)
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds defaultMusicFormat when the user's list contains it, otherwise the list's first entry;
     * adds nothing when defaultMusicFormat is empty.
     */
    private fun getFormatParams(
        item: MetaItem,
        isVip: Boolean,
        tempParmeter: MutableList<Pair<String, Any?>>
    ) {
        //有可播放格式
        if (!TextUtils.isEmpty(item.defaultMusicFormat)) {
            val formats = if (isVip) vipFormats else notVipFormats

            if (formats.contains(item.defaultMusicFormat)) {
                tempParmeter.add(Pair(KEY_FORMAT, item.defaultMusicFormat!!))
            } else {
                tempParmeter.add(Pair(KEY_FORMAT, formats.first()))
            }
        }
    }

    /**
     * Example: appId "a", appKey "b" and timestamp 1000 hash the string "ab1000"; each digest byte
     * becomes two lowercase hex digits, giving 32 characters.
     */
    fun genToken(timestamp: Long): String {
        val str = abstractMediaPlayer.appId + abstractMediaPlayer.appKey + timestamp
        val md5 = MessageDigest.getInstance("MD5");
        val digest: ByteArray = md5.digest(str.toByteArray())
        return digest.joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
    }

    /**
     * 请求用户信息，判断用户是否VIP
     * @param isV 判断用户是否VIP后的回调函数
     */
    private fun isVIP(isV: (Boolean) -> Unit) {
        val timeStamp = System.currentTimeMillis()

        val requestParameter = mutableListOf<Pair<String, Any?>>()
        requestParameter.add(Pair("token", genToken(timeStamp)))
        requestParameter.add(Pair("timestamp", timeStamp))
        requestParameter.addAll(commonParameters)

        // A transport failure or a non-200 code counts as non-VIP, so the URL request still goes
        // ahead with the shorter list.
        Fuel.post("$host/kuwo/userInfo", requestParameter)
            .responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        isV.invoke(false)
                    }
                    is Result.Success -> {
                        val json = JSONObject(result.get())
                        if (json.optInt("code") == 200) {
                            val accountData = json.optJSONObject("account")
                                .optJSONObject("account_data")
                            isV.invoke(accountData.optBoolean("is_vip", false))
                        } else {
                            isV.invoke(false)
                        }
                    }
                }
            }
    }

    /**
     * Only the flag is checked; calls made before an activation reply arrives each send their own
     * activation post.
     */
    private fun judgeAndRequestIsActive(failed: (Int, String) -> Unit, block: () -> Unit) {
        if (isActive) {
            block.invoke()
        } else {
            active({
                block.invoke()
            }, { code, msg -> failed.invoke(code, msg) })
        }
    }

    /**
     * Sets isActive true on a 200 or when msg (preferred) or desc contains the listed phrase;
     * other replies and transport errors set it false, and a body that cannot be parsed reports -1
     * and leaves the flag unchanged.
     */
    private fun active(success: () -> Unit, failed: (Int, String) -> Unit) {
        val timeStamp = System.currentTimeMillis()

        val requestParameter = mutableListOf<Pair<String, Any?>>()
        requestParameter.add(Pair("token", genToken(timeStamp)))
        requestParameter.add(Pair("timestamp", timeStamp))
        requestParameter.addAll(commonParameters)

        Fuel.post("$host/kuwo/active", requestParameter)
            .responseString { result ->
                when (result) {
                    is Result.Failure -> {
                        isActive = false
                        failed.invoke(-1, result.getException().message.toString())
                    }
                    is Result.Success -> {
                        try {
                            val json = JSONObject(result.get())
                            val code = json.optInt("code")
                            if (code == 200) {
                                isActive = true
                                success.invoke()
                            } else {
                                val msg = if (json.has("msg")) {
                                    json.optString("msg")
                                } else if (json.has("desc")) {
                                    json.optString("desc")
                                } else {
                                    "unknown error"
                                }

                                if (msg.contains("该设备已被激活")) {
                                    isActive = true
                                    success.invoke()
                                } else {
                                    isActive = false
                                    failed.invoke(code, msg)
                                }
                            }
                        } catch (e: Exception) {
                            failed(-1, e.message ?: "")
                        }
                    }
                }
            }
    }

    /**
     * Retries move toward the end of a list; retrieveURL works on a copy, but reassigning or
     * editing these lists changes later calls.
     */
    var vipFormats = arrayListOf(
        "al",
        "320kmp3",
        "128kmp3",
        "24kaac"
    )

    var notVipFormats = arrayListOf(
        "128kmp3",
        "24kaac"
    )

    /**
     * Parameter name used both to read a caller-supplied format and to send the chosen one.
     */
    val KEY_FORMAT = "format"
}
