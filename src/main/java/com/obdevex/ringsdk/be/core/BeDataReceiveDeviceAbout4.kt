/*
 * Parses a received byte payload into a WatchAboutBean through the watchAboutBean() extension,
 * passing its nullable result back unchanged.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.ext.watchAboutBean

/**
 * 解析手表相关配置
 */
internal suspend fun deviceAbout4(value:ByteArray): WatchAboutBean? {
    return value.watchAboutBean()
}
