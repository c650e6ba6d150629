/*
 * Fetches the vibration settings for one mode and turns the reply into a list of
 * VibrationModeBean, one per eight-byte record, or null on bad input or reply.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.callback.VibrationModeCallback
import java.util.ArrayList

/**
 * 获取震动模式
 *
 * @param mode 模式
 * @param callback
 */
suspend fun deviceManagerGetVibrationMode(mode: Int, callback: VibrationModeCallback) {
    // Modes outside 0..0xFE give null at once, before any request is sent.
    if (mode < 0 || mode > 0xfe) {
        callback.result(null)
        return
    }
    Ktx.runIo {
        deviceManagerGetVibrationModeResult(mode)
    }.await().also {
        if (it != null) {
            // A reply of at least ten bytes leaves at least eight after the first two, so the list
            // gets at least one bean.
            if (it.size >= 10) {
                // split is given lengths 2 and size-2, and part 1, the bytes after the first two,
                // is parsed as records.
                val subArray = it.split(intArrayOf(2, it.size - 2))
                val bytes = subArray[1]
                // Integer division drops a trailing partial record: 24 bytes give 3 records, 20
                // give 2 with 4 ignored.
                val nums = bytes.size / 8
                val list = ArrayList<VibrationModeBean>()
                // 拆分8个字节
                for (i in 0 until nums) {
                    val nByte = ByteArray(8)
                    System.arraycopy(bytes, i * 8, nByte, 0, 8)
                    val num0 = nByte.split(intArrayOf(1, 1, 1, 1, 2, 1, 1))
                    // Only the first four one-byte fields fill the bean.
                    val bean = VibrationModeBean().copy(
                        num0[0].toIntBig(),
                        num0[1].toIntBig(),
                        num0[2].toIntBig(),
                        num0[3].toIntBig()
                    )
                    list.add(bean)
                }
                callback.result(list)
            } else callback.result(null)
        } else callback.result(null)
    }
}
