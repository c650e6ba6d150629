package com.obdevex.ringsdk.bean

/** Whether the device can be updated (1) and the packages for it. */
data class DeviceOtaInfo(var upgradable: Int = 0, var otaPackageList: MutableList<OtaPackage> = ArrayList())
