/*
 * Holds fixed codes for signing status, weekly chart ids, order payment states, collection owner
 * kinds, device kinds and collect commands.
 */
package com.iflytek.aiui.player.players

/**
 * Int codes repeat across groups: 1 means a signed user, the Chinese chart and collect. The string
 * "other" serves both collection and device types, so the call site decides which meaning applies.
 */
object TmeMusicConstant {
    /**
     * 未签约
     */
    const val SIGN_USER_SINGLE = 0

    /**
     * 已签约
     */
    const val SIGN_USER_CONTINUE = 1

    /**
     * 华语周榜
     */
    const val TOP_ID_CHINESE = 1

    /**
     * 欧美周榜
     */
    const val TOP_ID_EUROPE_AMERICA = 2

    /**
     * 韩国周榜
     */
    const val TOP_ID_KOREAN = 3

    /**
     * 日本周榜
     */
    const val TOP_ID_JAPANESE = 4

    /**
     * 待支付
     */
    const val ORDER_STATE_UNPAY = "unpay"

    /**
     * 支付已成功
     */
    const val ORDER_STATE_TRADE_SUCCESS = "TRADE_SUCCESS"

    /**
     * 自己收藏
     */
    const val COLLECTION_TYPE_SELF = "self"

    /**
     * 他人收藏
     */
    const val COLLECTION_TYPE_OTHER = "other"


    /**
     * 电话
     */
    const val DEVICE_TYPE_PHONE = "phone"

    /**
     * 其它
     */
    const val DEVICE_TYPE_OTHER = "other"

    /**
     * 收藏
     */
    const val CMD_COLLECT = 1

    /**
     * 取消收藏
     */
    const val CMD_CANCEL_COLLECTION = 2
}
