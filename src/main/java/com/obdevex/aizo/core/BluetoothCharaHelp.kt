/*
 * Serializes outgoing command frames to a BLE GATT connection so only one is in flight at a time.
 * writeHex validates a request, builds a BleFrame through the shared encoder, queues it and calls
 * runQueue, which writes the queue head and arms a timeout. A frame finishes in one of three ways:
 * a matching notification (CharacteristicChangedTask into handleCharacteristicResponse), a write
 * callback when no reply is expected (CharacteristicWriteTask), or the timeout. These paths share
 * busy, pendingRequest and writeJob, and change them under the helper's monitor.
 * initCharacteristics must run first, because runQueue does nothing while gatt is null.
 */
package com.obdevex.aizo.core

import WelleNia.BleFrame
import WelleNia.BleFrameEncoder
import WelleNia.ContinuationWriteListener
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Looper
import app.ble.ring.DeviceStateCallback
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.ble.BleDeviceV17
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.ext.toHex
import lifecycle.BleTrace
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BluetoothCharaHelp(device: BleDeviceV17) {
    private val device: DeviceStateCallback = device
    /**
     * SupervisorJob keeps one failing timeout or callback coroutine from cancelling the others;
     * initCharacteristics cancels all children on reconnect.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The encoder builds frames and carries the write limit checked in writeHex;
     * CharacteristicChangedTask also locks on it while parsing.
     */
    internal val mtuLazy = lazy { createMtuHolder() }
    private val gattCallback = CharaEventDispatcher(this)
    /**
     * Keyed by characteristic UUID string, which runQueue matches against a frame's callbackCmd.
     */
    private val characteristicMap = LinkedHashMap<String, BluetoothGattCharacteristic>()
    private var gatt: BluetoothGatt? = null
    internal val requestQueue = ConcurrentLinkedQueue<BleFrame>()
    private var writeJob: Job? = null
    var otherHexListener: OnDeviceOtherHexListener? = null

    /**
     * True from when runQueue picks a frame until a reply, a no-reply write callback, the timeout
     * or the one-second retry clears it.
     */
    @Volatile
    internal var busy = false

    /**
     * Compared by identity (!==) so a late timeout or reply for an earlier frame cannot complete
     * the current one.
     */
    @Volatile
    internal var pendingRequest: BleFrame? = null

    fun writeHex(
        request: ByteArray,
        callBackCmd: ByteArray,
        uuid: String,
        writeListener: ContinuationWriteListener?,
        timeoutMs: Long
    ): BleFrame? {
        alogB("外部调用开始发包, 指令：${request.toHex()},callBackCmd:${callBackCmd.toHex()}, uuid:$uuid ", "发包流程tag")
        // Every early return reports through the listener, returns null and queues nothing.
        if (!device.isActive()) {
            alogB("蓝牙没有连接，返回错误码4", "发包流程tag")
            writeListener?.onError(4, null)
            return null
        }

        // Calls made on the main thread are refused with error 8.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            alogB("requestHex 在主线程。返回错误8不再往下", "发包流程tag")
            writeListener?.onError(8, null)
            return null
        }

        // With mtu 20, a 21-byte request fails with error 1 while a 20-byte one proceeds.
        if (request.isEmpty() || request.size > this.mtuLazy.value.mtu) {
            val msg =
                "返回错误1不再往下,请求参数是否为空:${request.isEmpty()},requestParam.size:${request.size},writeMtu:${this.mtuLazy.value.mtu}"
            alogB(msg, "发包流程tag")
            writeListener?.onError(1, null)
            return null
        }
        val bleFrame: BleFrame? = if (request.isEmpty()) {
            alogB("[AizoBtCommend] writeHex bytes为空。 返回", "发包流程tag")
            null
        } else {
            try {
                // An empty built payload counts as a failure; callbackCmd receives the uuid that
                // runQueue uses to pick the characteristic, and callbackBytes is the prefix a
                // notification must start with.
                this.mtuLazy.value.buildFrame(request)?.takeIf { it.payload.isNotEmpty() }?.apply {
                    this.writeListener = writeListener
                    this.callbackBytes = callBackCmd
                    this.callbackCmd = uuid
                    this.timeoutMillis = timeoutMs
                }
            } catch (e: Throwable) {
                alogB("组包失败 $e", "发包流程tag")
                null
            }
        }

        // A negative sn from the encoder is treated as a failed build.
        if (bleFrame == null || bleFrame.sn <= -1) {
            writeListener?.onError(1, null)
            return null
        }

        // The frame is returned even while another is in flight; it is written when the queue
        // advances.
        requestQueue.offer(bleFrame)
        runQueue()
        return bleFrame
    }

    private fun runQueue() {
        if (device.isActive() == false) {
            alogB("蓝牙没有连接", "发包流程tag")
            return
        }

        if (this.gatt == null) {
            alogB("没有初始化 bluetoothGatt == null")
            return
        }

        // Shares the helper's monitor with the timeout, the reply handler and the clear-busy
        // helpers; reentrancy lets clearBusyAndRunQueue call back into runQueue while the lock is
        // held.
        synchronized(this) {
            if (busy) {
                alogB("正在处理其他报文===================", "发包流程tag")
                return
            }

            // peek rather than poll: the frame stays at the head until the system accepts the
            // write, so a rejected write is retried with the same frame.
            pendingRequest = requestQueue.peek()
            val target = pendingRequest ?: run {
                alogB("没有报文包了，结束!!!!!!!!!", "发包流程tag")
                return
            }
            busy = true
            val cmd = target.payload

            if (cmd.isEmpty()) {
                requestQueue.poll()
                clearBusyAndRunQueue()
                return
            }
            // Falls back to the default write characteristic when the frame's uuid is not in the
            // map.
            val characteristic =
                this@BluetoothCharaHelp.characteristicMap[target.callbackCmd]
                    ?: this@BluetoothCharaHelp.characteristicMap[BleUuidTable.writeCharacteristicUuid.toString()]
            if (characteristic == null) {
                alogB("找不到读写服务wtf: uuid: ${target.callbackCmd}")
                requestQueue.poll()
                target.writeListener?.onError(1, null)
                clearBusyAndRunQueue()
                return
            }
            characteristic.value = cmd
            // The infix and binds tighter than !=, so this tests the no-response property bit.
            val writeNoResponse = characteristic.properties and
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0
            characteristic.writeType = if (writeNoResponse)
                BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT

            // A formatting failure is logged and leaves an empty queue time in the trace.
            val queueTime =
                kotlin.runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).format(Date(target.createTime)) }
                    .onFailure { alog(msg = it) }
                    .getOrDefault("")

            // 记录发包开始时间和指令，供写入回调统计耗时
            BleTrace.startTime = System.currentTimeMillis()
            BleTrace.lastHex = cmd.toHex()
            BleTrace.trace(
                tag = "App开始往系统蓝牙发包",
                "入队的时间" to queueTime,
                "指令" to cmd.toHex(),
                "callbackCmd" to target.callbackBytes.toHex(),
                "uuid" to characteristic.uuid,
                "是否支持no-response" to writeNoResponse,
                "队列大小" to requestQueue.size
            )

            // A null gatt counts as a failed write.
            val result = gatt?.writeCharacteristic(characteristic) == true
            alogB("写入result: $result", "发包流程tag")
            if (result) {
                cancelWriteJob()
                // Acts only if pendingRequest is still this exact frame: it clears in-flight state
                // under the lock, reports error 6 outside it and advances the queue. With
                // timeoutMillis 3000 and a reply at 2000 ms, handleCharacteristicResponse cancels
                // this job first.
                writeJob = scope.launch {
                    delay(target.timeoutMillis)
                    val timedOutRequest = synchronized(this@BluetoothCharaHelp) {
                        val currentPending = pendingRequest
                        if (currentPending !== target) {
                            alogB(
                                "忽略旧超时任务: timeoutSn=${target.sn}, currentSn=${currentPending?.sn}, timeoutCmd=${target.payload.toHex()}",
                                "发包流程tag"
                            )
                            null
                        } else {
                            pendingRequest = null
                            busy = false
                            writeJob = null
                            target
                        }
                    } ?: return@launch
                    alogB("超时了，删除包，准备写下一个: sn=${timedOutRequest.sn}, callbackCmd=${timedOutRequest.callbackBytes.toHex()}, cmd: ${timedOutRequest.payload.toHex()}", "发包流程tag")
                    timedOutRequest.writeListener?.onError(6, null)
                    runQueue()
                }
                // Removes the written frame from the head; it stays reachable as pendingRequest
                // until completed.
                requestQueue.poll()
            } else {
                // busy stays true during the pause, so new writeHex calls only enqueue; afterwards
                // the same head frame is tried again.
                scope.launch {
                    delay(1000)
                    this@BluetoothCharaHelp.releaseBusyAndRunQueue()
                }
            }
        }
    }

    internal fun clearBusyAndRunQueue() {
        synchronized(this) {
            busy = false
            runQueue()
        }
    }

    internal fun releaseBusyAndRunQueue() {
        synchronized(this) {
            busy = false
            runQueue()
        }
    }

    internal fun cancelWriteJob() {
        writeJob?.cancel()
        writeJob = null
    }

    /**
     * Pending timeouts and tasks are cancelled, the map is rebuilt and busy cleared, but
     * requestQueue keeps its frames until the next runQueue call.
     */
    fun initCharacteristics(gatt: BluetoothGatt) {
        this.device.setStateListener(gattCallback)
        scope.coroutineContext.cancelChildren()
        cancelWriteJob()
        this.gatt = null
        this.characteristicMap.clear()
        busy = false
        pendingRequest = null
        this.device.onStateChanged(gattCallback)
        this.gatt = gatt
        // device.getState() minus 3, floored at 0: 23 gives 20, 2 gives 0.
        mtuLazy.value.mtu = (device.getState() - 3).coerceAtLeast(0)
        val uuid = this.gatt?.getService(UUID.fromString(BleUuidTable.baseUuid.toString()))
        // If the base service is absent the map stays empty and every queued frame fails with
        // error 1.
        if (uuid != null) {
            listOf(
                BleUuidTable.writeCharacteristicUuid,
                BleUuidTable.notifyCharacteristicUuid,
                BleUuidTable.indicateCharacteristicUuid
            ).forEach { target ->
                val char = uuid.getCharacteristic(target)
                if (char != null) {
                    characteristicMap[char.uuid.toString()] = char
                }
            }
            alogB("初始化写入Characteristic成功 size: ${characteristicMap.size}")
        }
    }

    /**
     * Parsing and matching run on the IO scope, off the thread that delivered the notification.
     */
    fun onCharacteristicChangedSelf(uuid: UUID, value: ByteArray) {
        scope.launch {
            CharacteristicChangedTask(this@BluetoothCharaHelp, uuid, value).execute()
        }
    }

    fun onCharacteristicWriteSelf(uuid: UUID) {
        scope.launch {
            CharacteristicWriteTask(uuid, this@BluetoothCharaHelp).execute()
        }
    }

    companion object {
        private fun createMtuHolder() = BleFrameEncoder()

        /**
         * A match completes the frame only if it is still pending: busy is cleared and the timeout
         * cancelled under the lock, then onResponse is called outside it and the queue advances. A
         * match for an already replaced frame is dropped; unmatched payloads go to
         * otherHexListener with the timeout still running.
         */
        internal fun handleCharacteristicResponse(
            helper: BluetoothCharaHelp,
            request: BleFrame,
            payload: ByteArray,
            matched: Boolean
        ) {
            if (matched) {
                val matchedPending = synchronized(helper) {
                    if (helper.pendingRequest !== request) {
                        false
                    } else {
                        helper.pendingRequest = null
                        helper.busy = false
                        helper.cancelWriteJob()
                        true
                    }
                }
                if (!matchedPending) {
                    alogB(
                        "匹配到回包但pending已切换，忽略旧回包: sn=${request.sn}, callbackCmd=${request.callbackBytes.toHex()}",
                        "发包流程tag"
                    )
                    return
                } else {
                    alogB(
                        "匹配到回的包，取消超时任务，准备写一下个: sn=${request.sn}, callbackCmd=${request.callbackBytes.toHex()}",
                        "发包流程tag"
                    )
                }
                request.writeListener?.onResponse(payload)
                helper.runQueue()
            } else {
                alogB("没有匹配到回的包，不取消超时，发到全局监听器", "发包流程tag")
                helper.otherHexListener?.sendHex(payload)
            }
        }
    }
}
