/*
 * Passes the warning settings to VibrateManager.warningSet inside runIo and, once that finishes,
 * reports its awaited result through the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

suspend fun setVibrateWarning(callback: BCallback, model: VibrateWainingModel) {
    val await = runIo {
        VibrateManager.warningSet(model)
    }
    callback.result(await.await())
}
