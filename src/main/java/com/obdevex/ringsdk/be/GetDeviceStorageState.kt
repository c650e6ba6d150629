/*
 * Requests storage state for the given type and maps the reply to a coded callback result. A
 * missing or empty reply gives 6, a reply under 9 bytes gives 2, and any other reply gives 1 with
 * a DeviceStorageState. The request is the two-byte header followed by the type encoded by
 * toByteSmall(1).
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteSmall
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.bean.callback.DeviceStorageCallbackBean
import com.obdevex.ringsdk.bean.device.DeviceStorageState
import com.obdevex.ringsdk.callback.DeviceStorageStateCallback

suspend fun getDeviceStorageState(callback: DeviceStorageStateCallback, type: Int) {
    val result = Ktx.runIo {
        BtHelper.requestHex(
            ByteUtil.concatAll(byteArrayOf(0xAA.toByte(), 0x13), type.toByteSmall(1)),
            byteArrayOf(0xAA.toByte(), 0x14)
        )
    }.await()
    if (result == null || result.isEmpty()) {
        callback.onResult(DeviceStorageCallbackBean().apply {
            code = 6
            message = "Device did not response"
            data = null
        })
    } else {
        // Nine bytes are 2+1+2+4: header, type, total size and total count.
        if (result.size < 9) {
            callback.onResult(DeviceStorageCallbackBean().apply {
                code = 2
                message = "Failed"
                data = null
            })
        } else {
            // The fields are header (2), type (1), total size (2), total count (4) and available
            // size (4).
            val array = result.split(intArrayOf(2, 1, 2, 4, 4))
            // This shadows the parameter with the type echoed in the reply.
            val type = array[1].toIntBig()
            val totalSize = array[2].toIntBigEndian()
            val totalCount = array[3].toIntBigEndian()
            // -1 marks a reply that has no available-size field.
            val availableSize = if (array[4] != null) array[4].toIntBigEndian() else -1
            callback.onResult(DeviceStorageCallbackBean().apply {
                code = 1
                message = "Success"
                data = DeviceStorageState(type, totalSize, totalCount, availableSize)
            })
        }
    }
}
