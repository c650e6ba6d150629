/*
 * Looks up OTA information for the given firmware parameters through OtaQueryManager and suspends
 * until the query returns.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.DeviceOtaInfo
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.ota.OtaQueryManager

internal suspend fun getDeviceOtaInfoResult(deviceInfo: FirmwareParams): DeviceOtaInfo = OtaQueryManager.queryOtaInfo(deviceInfo)
