/*
 * Receives a meta player's ready, release, state, error and URL notifications.
 */
package com.iflytek.aiui.player.common.player

import org.json.JSONObject

interface MetaListener {
    fun onReady()

    fun onRelease()

    fun onStateChange(state: MetaState)

    fun onError(error: Int, description: String)

    fun onUrl(urlJson: JSONObject)
}
