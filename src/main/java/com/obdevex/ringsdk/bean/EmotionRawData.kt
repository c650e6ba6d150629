/*
 * Mutable device, datetime and PpiItemBean list, empty or zero by default.
 */
package com.obdevex.ringsdk.bean

import com.obdevex.ringsdk.bean.data.PpiItemBean

data class EmotionRawData(
    var device:String="",
    var datetime:Long=0L,
    var ppiData:List<PpiItemBean> = arrayListOf()
)
