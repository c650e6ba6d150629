package com.obdevex.ringsdk.util

object HttpUtil {
    /** Connect and read timeout of the SDK's HTTP requests, in milliseconds. */
    const val TIMEOUT = 15000
}
