/*
 * Cleans up after a command is cancelled or times out. Under the helper's lock it drops the
 * referenced frame as the pending request or as a queue entry, logs the result, and restarts the
 * queue when needed; the throwable is ignored.
 */
package WelleNia

import com.obdevex.aizo.core.BluetoothCharaHelp
import com.obdevex.aizo.ext.toHex
import kotlin.jvm.internal.Ref
import logging.LogHelper

/**
 * 带返回值的指令被取消/超时时的统一清理：移除等待中的请求并继续处理队列。
 */
class PendingFrameCleaner(val frameRef: Ref.ObjectRef<BleFrame?>, val helper: BluetoothCharaHelp) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        frameRef.element?.let { frame ->
            synchronized(helper) {
                val pendingMatches = helper.pendingRequest == frame
                if (pendingMatches) {
                    helper.pendingRequest = null
                    helper.busy = false
                    helper.cancelWriteJob()
                }
                val removed = helper.requestQueue.remove(frame)

                LogHelper.log(
                    "带返回值的指令被取消/超时",
                    "清理队列包结果" to removed,
                    "是否当前pending" to pendingMatches,
                    "sn" to frame.sn,
                    "callbackCmd" to frame.callbackBytes.toHex(),
                    "指令" to frame.payload.toHex(),
                )

                // && binds tighter than ||, so the queue restarts if the frame was pending, or if
                // it was removed from the queue while the helper is not busy.
                if (pendingMatches || removed && !helper.busy) {
                    helper.clearBusyAndRunQueue()
                }
            }

        }
    }

}
