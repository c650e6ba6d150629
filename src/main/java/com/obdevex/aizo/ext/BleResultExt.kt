/*
 * Turns a reply into an AuthBtResult: the first three bytes are a header, and the rest is UTF-8
 * text split on semicolons. Input that is null, shorter than three bytes or malformed gives null.
 */
package com.obdevex.aizo.ext

import app.ring.auth.AuthBtResult
import com.obdevex.aizo.ble.ext.alog

/**
 * 特殊格式转换AuthBtResult
 */
fun ByteArray?.authBean(): AuthBtResult? {
    this ?: return null
    if (this.size < 3) return null
    return runCatching {
        val str = String(this.copyOfRange(3, this.size), 0, this.size - 3, Charsets.UTF_8)
        // For example, header byte 2 = 5 with text "ab;cd;7" gives (ab, CD, 5, 7). A missing third
        // field gives -1, and a missing second field throws, which ends in null.
        AuthBtResult(
            str.split(";")[0],
            str.split(";")[1].uppercase(),
            this[2].toInt(),
            runCatching { str.split(";")[2].toInt() }.getOrDefault(-1)
        )
    }.getOrElse {
        alog(it)
        null
    }
}


private inline fun <T> ByteArray.getByte(
    index: Int,
    default: T,
    success: (Byte) -> T,
): T {
    return try {
        success(this[index])
    } catch (e: Throwable) {
        default
    }
}
