package com.obdevex.ringsdk.ota.realtel_model

import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.realsil.sdk.core.RtkConfigure
import com.realsil.sdk.core.RtkCore

/** Starts Realtek's DFU core for RealTelOtaManager, with its log on or off. */
object RtaManager {
    fun init(debug: Boolean) {
        val configure = RtkConfigure.Builder()
            .debugEnabled(debug)
            .printLog(debug)
            .logTag("RealTelOta")
            .build()
        RtkCore.initialize(ServiceSdkCommandV2.context, configure)
    }
}
