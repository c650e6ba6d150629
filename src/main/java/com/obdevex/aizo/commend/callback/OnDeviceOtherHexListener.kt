package com.obdevex.aizo.commend.callback

/** Device frames that answer no pending request. */
interface OnDeviceOtherHexListener {
    fun sendHex(payload: ByteArray)
}
