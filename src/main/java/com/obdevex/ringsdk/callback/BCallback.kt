package com.obdevex.ringsdk.callback

/** Result of a request: true on success. */
interface BCallback {
    fun result(result: Boolean)
}
