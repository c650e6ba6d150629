/*
 * Single-method listener that receives a whole list of UvDataBean records at once.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.UvDataBean

interface UvDataCallback {
    fun onReceive(data: List<UvDataBean>)
}
