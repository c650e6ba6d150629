/*
 * Applies the vibrate toggle list through setVibrateToggleResult inside runIo, then hands the
 * awaited result to the callback.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo

suspend fun setVibrateToggle(callback: BCallback, list: List<VibrateToggleModel>) {
    val await = runIo {
        setVibrateToggleResult(list)
    }
    callback.result(await.await())
}
