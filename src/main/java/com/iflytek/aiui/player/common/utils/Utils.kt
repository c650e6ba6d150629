/*
 * Strips every whitespace character from a string, so "a b\t" becomes "ab".
 */
package com.iflytek.aiui.player.common.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

fun replaceBlank(str: String): String {
    return if (str.isNotEmpty()) {
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m: Matcher = p.matcher(str)
        m.replaceAll("")
    } else {
        ""
    }
}
