package com.obdevex.aizo.commend.callback

/** The BLE auth (bind) of the device: each attempt's start, and its result (1 on success). */
interface OnBtAuthListener {
    fun authStart()
    fun authResult(result: Int)
}
