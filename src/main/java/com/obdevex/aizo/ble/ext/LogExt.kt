/*
 * Helpers that log any value through AizoLog.e, AizoLog.i or AizoLog.b, placing a non-blank tag
 * and a colon in front of the value.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.AizoLog

fun Any?.alogE(tag: String? = null) {
    // For example, tag "scan" with value 42 logs "scan:42", while a null or blank tag logs just
    // "42".
    if (tag != null && tag.isNotBlank()) AizoLog.e("${tag}:$this")
    else AizoLog.e("$this")
}

fun Any?.alogI(tag: String? = null) {
    if (tag != null && tag.isNotBlank()) AizoLog.i("${tag}:$this")
    else AizoLog.i("$this")
}

fun Any?.alogB(tag: String? = null) {
    if (tag != null && tag.isNotBlank()) AizoLog.b("${tag}:$this")
    else AizoLog.b("$this")
}

fun Throwable.alog() {
    AizoLog.e(this)
}

/** 打印消息 [msg]，带标签 [tag] */
@JvmName("alogBMessage")
fun alogB(msg: Any?, tag: String? = null) = msg.alogB(tag)

@JvmName("alogIMessage")
fun alogI(msg: Any?, tag: String? = null) = msg.alogI(tag)

@JvmName("alogEMessage")
fun alogE(msg: Any?, tag: String? = null) = msg.alogE(tag)

/** 打印异常或消息 */
fun alog(msg: Any?) {
    // A Throwable goes to the Throwable overload of AizoLog.e, and anything else is logged as text
    // at the same level.
    if (msg is Throwable) msg.alog() else msg.alogE()
}
