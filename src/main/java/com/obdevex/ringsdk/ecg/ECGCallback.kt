/*
 * Receives one ECG measurement's events: start, integer error codes, streamed data pairs, and
 * final totals with details.
 */
package com.obdevex.ringsdk.ecg

import com.obdevex.ringsdk.bean.EcgDetail
import com.obdevex.ringsdk.bean.EcgTotal

/**
 * 心电测量回调
 */
interface ECGCallback {
    fun onStart()
    fun onError(errorType: Int)
    fun onReceive(data: Pair<DoubleArray, Int>)
    fun onFinish(ecgTotal: EcgTotal, ecgDetails: MutableList<EcgDetail>)
}
