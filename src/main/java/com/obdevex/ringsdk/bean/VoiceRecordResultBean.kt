/*
 * Carries a code, a message and a nullable FileInfoBean as a common callback bean.
 */
package com.obdevex.ringsdk.bean

data class VoiceRecordResultBean(override var code: Int = 0, override var message: String = "", override var data: FileInfoBean? = null) : InterfaceCommonCallbackBean<FileInfoBean>
