/*
 * Sends a video operation mode and reports the reply's third byte to callback, or -1 otherwise.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.callback.ICallback

/**
 * 视频拍摄指令
 */
suspend fun sendTouchVideoOpMode(callback: ICallback, videoOpMode: Int) {
    val bs = Ktx.runIo { sendTouchVideoOpModeRequest(videoOpMode) }.await()
    if (bs != null && bs.size >= 3) {
        // The byte is sign-extended, so 0x80 reports -128.
        callback.result(bs[2].toInt())
    } else {
        callback.result(-1)
    }
}
