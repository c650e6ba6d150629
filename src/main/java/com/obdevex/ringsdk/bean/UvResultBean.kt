/*
 * Carries a code, a message and a nullable list of UV readings as a common callback bean.
 */
package com.obdevex.ringsdk.bean

data class UvResultBean(override var code: Int = 0, override var message: String = "", override var data: List<UvDataBean>? = null) : InterfaceCommonCallbackBean<List<UvDataBean>>
