package com.obdevex.ringsdk.bean.data

/**
 *
 * Description: 上报UPMOOD 的请求bean
 */
data class PpiMeasureDataUpmoodRequestBean(
        var timestamp: String,
        var ppi: MutableList<String> //ppi数据
                         ) {


}
