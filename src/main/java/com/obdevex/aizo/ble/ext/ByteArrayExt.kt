/*
 * Formats bytes as uppercase two-digit hex, spaced by default; for example, [0x0A, 0xFF] gives "0A
 * FF", or "0AFF" with isAddNone false, and an empty array gives "".
 */
package com.obdevex.aizo.ble.ext

import java.util.Locale

fun ByteArray.toHexString(isAddNone: Boolean = true): String {
    val stringBuffer = StringBuffer()
    for (i in this.indices) {
        if ((i != 0) && isAddNone) {
            stringBuffer.append(" ")
        }
        // Masking with 0xff reads the byte as unsigned, so -1 prints as FF, not ffffffff.
        var temp = Integer.toHexString(this[i].toInt() and 0xff)
        if (temp.length == 1) {
            temp = "0$temp"
        }
        stringBuffer.append(temp.uppercase(Locale.getDefault()))
    }
    return stringBuffer.toString()
}
