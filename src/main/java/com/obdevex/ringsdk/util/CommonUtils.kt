/*
 * Holds stateless checks on character arrays and a helper that pulls a file extension from a URL.
 * Each array check accepts either a CharArray or an Array whose items are one-character strings.
 * Any other input returns false, and because the checks use all, an empty array passes.
 */
package com.obdevex.ringsdk.util

internal
object CommonUtils {

    fun isAsciiCharArray(input: Any): Boolean {
        if (input is CharArray) {
            return input.all {
                it >= 0.toChar() && it < 128.toChar()
            }
        }

        // An item that is not a String, or whose length is not one, fails the whole array, e.g.
        // arrayOf("a", "bc") gives false.
        if (input is Array<*>) {
            return input.all {
                it is String
                        && it.length == 1
                        && it[0] in 0.toChar() until 128.toChar()
            }
        }

        return false
    }

    fun isNumericCharArray(input: Any): Boolean {
        if (input is CharArray) {
            // isDigit is Unicode-aware, so digits from other scripts also pass, not only '0' to
            // '9'.
            return input.all { it.isDigit() }
        }

        if (input is Array<*>) {
            return input.all {
                it is String
                        && it.length == 1
                        && it[0].isDigit()
            }
        }

        return false
    }

    fun isUnicodeControlArray(input: Any): Boolean {
        if (input is CharArray) {
            // Only C0 controls up to U+001F count; U+007F and the C1 range do not.
            return input.all { it <= '\u001F' }
        }

        if (input is Array<*>) {
            return input.all {
                it is String
                        && it.length == 1
                        && it[0] <= '\u001F'
            }
        }

        return false;
    }

    fun getDownloadFileExt(url: String): String {
        try {
            var result = ""

            var tempUrl = url

            if (tempUrl.contains("?")) {
                tempUrl = tempUrl.substring(0, tempUrl.indexOf("?"))
            }

            if (tempUrl.contains("/")) {
                tempUrl = tempUrl.substring(tempUrl.lastIndexOf("/") + 1)
            }

            if (tempUrl.contains(".")) {
                result = tempUrl.substring(tempUrl.lastIndexOf(".") + 1)
            }

            return result
        } catch (e: Exception) {
            return "";
        }
    }

}
