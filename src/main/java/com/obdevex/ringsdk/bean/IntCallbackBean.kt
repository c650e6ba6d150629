/*
 * Callback result carrying a code, message and nullable Int payload.
 */
package com.obdevex.ringsdk.bean

data class IntCallbackBean(
    override var code: Int = 0,
    override var message: String = "",
    override var data: Int? = 0
) : InterfaceCommonCallbackBean<Int>
