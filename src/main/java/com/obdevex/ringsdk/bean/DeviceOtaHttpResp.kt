package com.obdevex.ringsdk.bean

/** The OTA server's answer: the number of new packages and the packages. */
data class DeviceOtaHttpResp(var newotapacknum: Int = 0, var otapacks: List<OtaPack>? = null) {
    data class OtaPack(
        var packname: String = "",
        var sysplatform: String = "",
        var modelname: String = "",
        var version: String = "",
        var desc_cn: String = "",
        var desc_en: String = "",
        var type: Int = 0,
        var updatemode: Int = 0,
        var downloadurl: String = "",
        var packsize: Long = 0,
        var publishtime: String = "",
    )
}
