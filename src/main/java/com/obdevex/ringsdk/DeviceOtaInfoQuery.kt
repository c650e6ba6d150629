/*
 * Fetches OTA information for the given firmware parameters through runIo and suspends until it
 * finishes. It then hands the DeviceOtaInfo straight to the callback, not through runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.DeviceOtaQueryCallback
import com.brinobex.product.util.runIo

internal class DeviceOtaInfoQuery(
    private val callback: DeviceOtaQueryCallback,
    private val deviceInfo: FirmwareParams
) {
    suspend operator fun invoke() {
        val info: DeviceOtaInfo = runIo { getDeviceOtaInfoResult(deviceInfo) }.await()
        callback.OnDeviceOtaQueryResponse(info)
    }
}
