/*
 * Reads the emotion measurement interval from EmotionIntervalHelper inside runIo and awaits it. It
 * then passes the value to the callback's result directly, not through runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.emotion.EmotionIntervalHelper
import com.brinobex.product.util.runIo

internal class EmotionMeasureIntervalQuery(
    private val callback: ICallback
) {
    suspend operator fun invoke() {
        val interval = runIo {
            EmotionIntervalHelper.getInterval()
        }.await()
        callback.result(interval)
    }
}
