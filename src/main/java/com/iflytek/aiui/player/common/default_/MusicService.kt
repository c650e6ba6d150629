package com.iflytek.aiui.player.common.default_

import com.iflytek.aiui.player.common.data.MetaItem
import org.json.JSONObject

/**
 * Fetches the play information (URL, duration …) of an item from a music service.
 */
interface MusicService {
    fun retrieveURL(item: MetaItem, success: (JSONObject) -> Unit, failed: (Int, String) -> Unit)
}
