/*
 * Awaits an instant measurement request made through runIo, then reports an empty MeasureResult
 * depending on the reply and the operation.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.brinobex.product.util.runIo

internal suspend fun instantMeasurementTask(type: Int, operation: Int, callback: MeasureResultCallback) {
    val result = runIo {
        instantMeasurementRequest(type, operation)
    }.await()
    // Success needs a non-null reply whose byte at index 3 is 1; a null reply counts as failure.
    val ok = result != null && result[3].toInt() == 1
    if (ok) {
        if (operation == 2) {
            callback.measureResult(MeasureResult())
        }
    } else {
        ServiceSdkCommandV2.runMain {
            callback.measureResult(MeasureResult())
        }
    }
}
