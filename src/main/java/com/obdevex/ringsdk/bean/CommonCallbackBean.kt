package com.obdevex.ringsdk.bean

/**
 * Common callback data structure used to receive data
 */
data class CommonCallbackBean<T>(
    override var code: Int = 0,
    override var message: String = "",
    override var data: T
) : InterfaceCommonCallbackBean<T>
