/*
 * Applies a new emotion measurement interval through EmotionIntervalHelper inside runIo.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.emotion.EmotionIntervalHelper
import com.brinobex.product.util.runIo

internal suspend fun setEmotionMeasureIntervalTask(callback: BCallback, interval: Int) {
    val result = runIo {
        EmotionIntervalHelper.setInterval(interval)
    }.await()

    // Called only after await returns, so the callback receives the finished result.
    callback.result(result)
}
