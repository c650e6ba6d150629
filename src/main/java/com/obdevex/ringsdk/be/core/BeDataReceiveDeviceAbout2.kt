/*
 * Parses a received byte payload into a DeviceSwitchConfig through the switch() extension, passing
 * its nullable result back.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.ext.switch

/**
 * 解析设备开关配置信息
 */
internal suspend fun deviceAbout2(value:ByteArray): DeviceSwitchConfig? {
    return value.switch()
}
