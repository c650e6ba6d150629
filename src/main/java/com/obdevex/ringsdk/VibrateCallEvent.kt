/*
 * Triggers a vibrate call event through runIo and suspends until it finishes, discarding its
 * result.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo

suspend fun vibrateCallEvent(eventType: Int) {
    val await = runIo {
        VibrateManager.callEvent(eventType)
    }

    await.await()
}
