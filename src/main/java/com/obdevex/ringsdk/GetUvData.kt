/*
 * Never queries the device: always reports code 2, "Device is not connected" and an empty list.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.UvResultBean
import com.obdevex.ringsdk.data_parser.BeUvDataParser

/**
 * 获取uv数据
 *
 * 该方法总是返回设备未连接的结果，按天获取需要查看带时间戳的[getUvData]
 */
suspend fun getUvData() {
    val uvResultBean = UvResultBean()
    uvResultBean.code = 2
    uvResultBean.message = "Device is not connected"
    uvResultBean.data = ArrayList()
    ServiceSdkCommandV2.runMain {
        // If no UV callback is registered, nothing is delivered.
        BeUvDataParser.uvResultCallback?.onResult(uvResultBean)
    }
}
