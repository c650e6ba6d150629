/*
 * Reads and writes the ring's heart-rate measuring interval over Bluetooth. Each call launches in
 * aLifeScope, runs the request inside runIo and awaits it. It then reports back through runMain. A
 * read sends 0x22 0x10 and expects a reply keyed 0x2110. A write sends 0x22 0x11 plus one byte and
 * expects 0x2111. Any missing or too-short reply is reported as an empty MeasureTimeData or as
 * false, so each call ends in exactly one callback.
 */
package com.obdevex.ringsdk.heartrate

import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo
import kotlinx.coroutines.launch

object HeartRateIntervalManager : BaseManager() {

    fun getDeviceMeasureTime(callback: MeasureTimeCallback) {
        aLifeScope.launch {
            runIo {
                val data = BtHelper.requestHex(byteArrayOf(0x22, 0x10), 0x2110)
                if (data != null) {
                    // The reply is cut into pieces of 2, 1, 1 and 1 bytes plus the remainder.
                    // Pieces 1 and 2 are the current and default intervals, and piece 3 is not
                    // read.
                    val split = data.split(intArrayOf(2, 1, 1, 1, data.size - 5))
                    // The fields are read only when all five are present; otherwise empty data is
                    // reported.
                    if (split.size >= 5) {
                        val returnData = MeasureTimeData().copy(
                            currentInterval = split[1].toIntBig(),
                            defaultInterval = split[2].toIntBig()
                        )
                        // Each remaining byte becomes one entry of the supported-interval list.
                        split[4].split(1).forEach {
                            returnData.intervalList.add(it.toIntBig())
                        }
                        runMain { callback.measureTime(returnData) }
                    } else {
                        runMain { callback.measureTime(MeasureTimeData()) }
                    }
                } else {
                    runMain { callback.measureTime(MeasureTimeData()) }
                }
            }.await()
        }
    }

    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        aLifeScope.launch {
            runIo {
                // Values outside 0..255 become 0x100. That converts to byte 0, so 300 sends 0,
                // while 30 sends 0x1E.
                val min = if (measureTime < 0 || measureTime >= 0x100) {
                    0x100
                } else {
                    measureTime
                }
                val cmd = byteArrayOf(0x22, 0x11, min.toByte())
                val data = BtHelper.requestHex(cmd, 0x2111)
                if (data != null && data.size >= 3) {
                    // The third reply byte equal to 0x01 means the device accepted the value.
                    val suc = data[2].toInt() == 0x01
                    val result = if (suc) {
                        // The success callback fires here, so the Success branch below has nothing
                        // left to do.
                        runMain { callback.result(true) }
                        Success(Unit)
                    } else {
                        OtherWise
                    }
                    when (result) {
                        is Success -> result.data
                        OtherWise -> runMain { callback.result(false) }
                    }
                } else {
                    // A missing reply, or one shorter than 3 bytes, reports failure.
                    runMain { callback.result(false) }
                }
            }.await()
        }
    }


}
