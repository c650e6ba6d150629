package com.iflytek.aiui.player.common.data

import org.json.JSONObject

/**
 * One entry of a play list: the item's JSON as the service gave it ("source", "itemid",
 * "songname", "singernames", "url" …), the service it came from and the session id.
 */
class MetaItem(val info: JSONObject, val service: String = "", val sid: String = "") {
    val source: String get() = info.optString("source", "")
    val title: String get() = info.optString("songname", "")
    val author: String get() = info.optString("singernames", "")
    val url: String get() = info.optString("url", "")

    /**
     * Audio format to ask for first (e.g. "128kmp3"); null leaves the choice to the service.
     */
    var defaultMusicFormat: String? = null

    override fun toString(): String = "MetaItem(service=$service, sid=$sid, info=$info)"
}
