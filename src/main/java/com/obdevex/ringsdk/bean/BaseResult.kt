package com.obdevex.ringsdk.bean

/**
 * 说明:  解析数据返回结构体
 */
data class BaseResult<T>(

        /**
         * 返回数据
         */
        var data: T,
        /**
         *请求返回码
         */
        var code: Int = -1,

        /**
         *message
         */
        var message: String = ""
) {


    /**
     * 是否请求成功
     */
    val success: Boolean
        get()  = code == 200

}
