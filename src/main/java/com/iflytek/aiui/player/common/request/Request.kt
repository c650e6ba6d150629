package com.iflytek.aiui.player.common.request

import org.json.JSONObject

/**
 * A request a host hands to a meta player through onRequest: a name and its parameters.
 */
class Request(val name: String, val params: JSONObject = JSONObject())
