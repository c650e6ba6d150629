/*
 * Single-method listener that receives a DeviceStorageCallbackBean through its onResult method.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.callback.DeviceStorageCallbackBean

interface DeviceStorageStateCallback {
    fun onResult(result: DeviceStorageCallbackBean)
}
