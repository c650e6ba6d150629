/*
 * Reads the touch work state via deviceManagerGetTouchWorkStateResult, awaited through Ktx.runIo,
 * and reports reply byte 2, or -1 if the reply is null or under three bytes.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * 获取触控当前工作状态
 *
 * @param callback
 */
suspend fun deviceManagerGetTouchWorkState(callback: ICallback) {
    Ktx.runIo {
        deviceManagerGetTouchWorkStateResult()
    }.await().also {
        if (it != null) {
            if (it.size >= 3) callback.result(it[2].toInt()) else callback.result(-1)
        } else callback.result(-1)
    }
}
