/*
 * Callback interface for player readiness, state and media changes, errors, resolved media URL
 * JSON and release.
 */
package com.iflytek.aiui.player.core

import com.iflytek.aiui.player.common.data.MetaItem
import org.json.JSONObject

interface PlayerListener {
    fun onPlayerReady()
    fun onStateChange(state: PlayState?)
    fun onError(error: Int, info: String?)
    fun onMediaUrl(urlJson: JSONObject?)
    fun onMediaChange(item: MetaItem?)
    fun onPlayerRelease()
}
