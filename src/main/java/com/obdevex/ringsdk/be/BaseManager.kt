/*
 * Base for managers that share one coroutine scope. installCheck sends a fixed query through
 * BtHelper on an IO task and reads one status byte from the reply. runMain delivers callbacks on
 * the main thread. close cancels the scope's children but leaves the scope able to launch new
 * work.
 */
package com.obdevex.ringsdk.be

import android.os.Looper

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.toIntBig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BaseManager {
    fun close() {
        aLifeScope.coroutineContext.cancelChildren()
    }

    /**
     * SupervisorJob stops one failed child from cancelling its siblings or the scope.
     */
    val aLifeScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    suspend fun installCheck(): Int {
        // Returns -2 before any request is sent when BtHelper reports no connection, which keeps
        // it distinct from -1 for a missing or short reply.
        if (!BtHelper.isConnect()) return -2
        val response = Ktx.runIo {
            BtHelper.requestHex(
                byteArrayOf(0x20, 0x20, 0x04, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                byteArrayOf(0x40, 0x40).toIntBig()
            )
        }.tryAwait()
        // 如果响应字节数组不为空且长度大于等于3，则返回该字节数组下标为2的byte值，否则返回-1
        return if (response is ByteArray && response.size >= 3) response[2].toInt() else -1
    }

    fun runMain(action: () -> Unit) {
        // On the main thread the action runs at once; from any other thread it is posted to
        // Dispatchers.Main and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            aLifeScope.launch(Dispatchers.Main) {
                action()
            }
        }
    }
}
