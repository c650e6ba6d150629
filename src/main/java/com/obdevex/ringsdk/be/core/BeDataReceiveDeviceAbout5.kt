/*
 * Parses a received byte payload into a WatchConfigBean through the watchConfigBean() extension,
 * passing its nullable result back unchanged.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.ext.watchConfigBean

/**
 * 解析手表配置信息
 */
internal suspend fun deviceAbout5(value:ByteArray): WatchConfigBean? {
    return value.watchConfigBean()
}
