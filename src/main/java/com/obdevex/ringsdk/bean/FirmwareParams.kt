package com.obdevex.ringsdk.bean

/**
 * Fields are read-only; use copy() to build an altered instance.
 */
data class FirmwareParams(
    val platform: String = "",  // 平台
    val brandName: String = "",  // 品牌名
    val modelName: String = "",  // 型号名
    val fwmVersion: String = "",  // 固件版本名
    val resVersion: String = "",  // 资源版本号
    val batteryCode: String = "",  // 电池编号
    val productSn: String = "",  // 序列号
    val reserved: String = ""  // 保留
)
