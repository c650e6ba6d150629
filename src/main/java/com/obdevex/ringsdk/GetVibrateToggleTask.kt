/*
 * Queries the vibrate toggle list for one type inside runIo and awaits it.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.brinobex.product.util.runIo

internal suspend fun getVibrateToggleTask(callback: VibrateToggleCallback, type: Int) {
    // The callback fires after await returns, so it runs outside the runIo block.
    callback.onVibrateToggle(runIo { queryVibrateToggle(type) }.await())
}
