/*
 * Parses a received byte payload into a WatchStatusBean through the watchStatusBean() extension,
 * passing its nullable result back unchanged.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.bean.WatchStatusBean
import com.obdevex.ringsdk.ext.watchStatusBean

/**
 * 解析手表状态
 */
internal suspend fun deviceAbout3(value:ByteArray): WatchStatusBean? {
    return value.watchStatusBean()


}
