/*
 * Fetches the vibrate waining list for one type inside runIo, awaits it, then passes it to the
 * callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.brinobex.product.util.runIo

internal suspend fun getVibrateWainingTask(callback: VibrateWainingDataCallback, type: Int) {
    callback.onVibrateWainingData(runIo { queryVibrateWaining(type) }.await())
}
