/*
 * Forwards throwables and values to AizoLog.e and to the alogB, alogE and alogI helpers.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.alogE
import com.obdevex.aizo.ble.ext.alogI
import com.obdevex.aizo.ble.util.AizoLog

/** 打印异常堆栈 */
fun Throwable.alog() {
    AizoLog.e(this)
}

/** 打印对象 */
fun Any?.logBx(tag: String? = null) = alogB(tag)

fun Any?.logEx(tag: String? = null) = alogE(tag)

fun Any?.logIx(tag: String? = null) = alogI(tag)

/** 打印消息 [msg]，带标签 [tag] */
@JvmName("logBxMessage")
fun logBx(msg: Any?, tag: String? = null) = msg.alogB(tag)

/**
 * JvmName is needed because this function and Any?.logEx(tag) both compile to a static method
 * taking Object and String.
 */
@JvmName("logExMessage")
fun logEx(msg: Any?, tag: String? = null) = msg.alogE(tag)

@JvmName("logIxMessage")
fun logIx(msg: Any?, tag: String? = null) = msg.alogI(tag)
