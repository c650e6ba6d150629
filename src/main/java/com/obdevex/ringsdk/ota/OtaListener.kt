/*
 * Callbacks through which an OTA implementation reports errors, progress, success, connection
 * state and start.
 */
package com.obdevex.ringsdk.ota

interface OtaListener {
    fun onError(errorInt: Int)
    fun onProgress(progress: Int, msg: String? = null)
    fun otaSuccess()
    fun connectStatus(connect: Int)
    fun otaStart()
}
