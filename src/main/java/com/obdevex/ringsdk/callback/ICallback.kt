package com.obdevex.ringsdk.callback

/** Result of a request as an int value (a state or a result code). */
interface ICallback {
    fun result(result: Int)
}
