package com.obdevex.ringsdk.bean

/** A callback result: a code (Constant.RESULT_CODE_*), its message and the data. */
interface InterfaceCommonCallbackBean<T> {
    val code: Int
    val message: String
    val data: T?
}
