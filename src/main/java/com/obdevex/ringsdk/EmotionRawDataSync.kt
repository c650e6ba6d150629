/*
 * Starts a raw-data transfer for the given day through BeRawDataUtil.requestStartRawData inside
 * runIo, suspending until the call returns.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.core.BeRawDataUtil
import com.obdevex.ringsdk.ext.cleanDay
import com.brinobex.product.util.runIo

internal class EmotionRawDataSync(
    private val date: Long,
    private val lastMeasureId: Long
) {
    suspend operator fun invoke() {
        runIo {
            // The date goes through cleanDay first, lastMeasureId is forwarded unchanged, and the
            // packet numbering begins at the default start.
            BeRawDataUtil.requestStartRawData(
                6,
                date.cleanDay(),
                lastMeasureId,
                5,
                BeRawDataUtil.DEFAULT_PKT_START_NUM
            )
        }.await()
    }
}
