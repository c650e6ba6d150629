package com.obdevex.ringsdk.callback

/** Progress and result of a firmware update. */
interface DeviceOtaResultCallback {
    fun onProgress(progress: Int)
    fun onSuccess()
    fun onFail(code: Int)
}
