/*
 * Groups PpiItemBean samples under one device string and datetime; the list starts empty.
 */
package com.obdevex.ringsdk.bean.data

data class PpiMeasureData(
        var device: String = "",
        var datetime: Long = 0,
        var ppiData: MutableList<PpiItemBean> = mutableListOf()
                         ) {


}
