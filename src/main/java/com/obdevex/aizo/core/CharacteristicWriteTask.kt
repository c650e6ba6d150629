/*
 * Completes frames expecting no reply once the system confirms the write: it traces time since
 * runQueue's start mark, cancels the timeout, reports a null response and frees the queue. Frames
 * awaiting a reply are left to CharacteristicChangedTask.
 */
package com.obdevex.aizo.core

import lifecycle.BleTrace
import java.util.UUID

internal class CharacteristicWriteTask(
    private val uid: UUID,
    private val help: BluetoothCharaHelp,
) {
    fun execute() {
        val request = help.pendingRequest
        val waitingResponse = request != null && request.callbackBytes.isNotEmpty()
        // Elapsed time is shown in seconds, so 1500 ms appears as 1.5.
        BleTrace.trace("系统蓝牙响应App写入", "指令" to BleTrace.lastHex, "写入结果" to true, "写入消耗时长" to "${
                (System.currentTimeMillis() - BleTrace.startTime) / 1000f} 秒", "uuid" to uid, "是否等戒指回复(false直接发下一包)" to waitingResponse)

        val latestRequest = help.pendingRequest ?: return
        if (latestRequest.callbackBytes.isEmpty()) {
            //不需要等戒指回包，直接写下一个包
            help.cancelWriteJob()
            latestRequest.writeListener?.onResponse(null)
            help.releaseBusyAndRunQueue()
        }
    }
}
