/*
 * Holds one page of a remote query result: the returned data array, total count, page position and
 * size, and sid, with a toString that prints each field on its own line.
 */
package com.iflytek.aiui.player.common.data

import org.json.JSONArray

class RemoteResponse(
    val timestamp: Long,
    val info: JSONArray, // 返回数据
    val total: Int,
    val sid: String = "",
    val page: Int, // 当前页码
    val pageSize: Int
) {

    override fun toString(): String {
        return "timestamp: $timestamp\n"
            .plus("info: $info\n")
            .plus("total: $total\n")
            .plus("sid: $sid\n")
            .plus("page: $page\n")
            .plus("pageSize: $pageSize\n")
    }
}
