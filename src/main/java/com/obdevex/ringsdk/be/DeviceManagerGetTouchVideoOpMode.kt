/*
 * Reads the touch video mode via deviceManagerGetTouchVideoOpModeResult, awaited through
 * Ktx.runIo, and reports reply byte 2, or -1 if the reply is null or under three bytes.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * 获取触控-视频模式功能
 *
 * @param callback
 */
suspend fun deviceManagerGetTouchVideoOpMode(callback: ICallback) {
    Ktx.runIo {
        deviceManagerGetTouchVideoOpModeResult()
    }.await().also {
        if (it != null) {
            if (it.size >= 3) callback.result(it[2].toInt()) else callback.result(-1)
        } else callback.result(-1)
    }
}
