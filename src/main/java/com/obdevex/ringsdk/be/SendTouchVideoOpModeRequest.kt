/*
 * The frame is 0x81, 0x1c, then videoOpMode's low 8 bits, so 300 sends 0x2c.
 */
package com.obdevex.ringsdk.be

/**
 * 视频拍摄指令
 */
internal fun sendTouchVideoOpModeRequest(videoOpMode: Int): ByteArray? {
    return BtHelper.requestHex(
        byteArrayOf(0x81.toByte(), 0x1c.toByte(),
            videoOpMode.toByte()),
        byteArrayOf(0x81.toByte(), 0x2c)
    )
}
