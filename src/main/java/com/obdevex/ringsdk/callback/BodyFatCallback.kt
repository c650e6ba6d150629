/*
 * Callback pair for body fat measurement: the start outcome arrives first, then the measured value
 * after completion.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.BodyFat

interface BodyFatCallback {

    /**
     *启动体脂测量的结果。
     *
     * 如果启动成功，方法会返回true；等待完成后会返回测量结果[BodyFat]。
     * 如果失败，则会返回false。
     * **/
    fun onStartResult(result: Boolean)

    /**
     * 体脂测量的结果。测量成功的情况下才会返回数据，测量失败目前不会返回结果。
     * **/
    fun onBodyFatCallback(bodyFat: BodyFat?)

}
