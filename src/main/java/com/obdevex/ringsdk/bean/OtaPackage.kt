package com.obdevex.ringsdk.bean

/** A firmware package offered for the device. */
data class OtaPackage(
    var packname: String = "",
    var platform: String = "",
    var modelName: String = "",
    var version: String = "",
    var desc_cn: String = "",
    var desc_en: String = "",
    var type: Int = 0,
    var updatemode: Int = 0,
    var downurl: String = "",
    var packsize: Long = 0,
    var publishtime: String = "",
)
