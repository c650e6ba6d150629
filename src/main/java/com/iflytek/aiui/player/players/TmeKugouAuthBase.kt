/*
 * Token, user id and expiry fields shared by auth result classes.
 */
package com.iflytek.aiui.player.players

open class TmeKugouAuthBase {
    //过期
    var expire: Long? = -1
    var userid: String? =""
    var token: String?=""
}
