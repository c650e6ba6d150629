package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.core.BleDevice
import com.obdevex.aizo.core.BluetoothCharaHelp
import com.obdevex.aizo.ext.BooleanExt
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.authBean
import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.aizo.util.AizoComUtil
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import WelleNia.ContinuationWriteListener
import WelleNia.PendingFrameCleaner

internal class AizoBtCommend(
    private val bleDe: BleDevice,
    private val mWriteHelper: BluetoothCharaHelp
) {
    var compId: Int = 0
    var onBtAuthListener: OnBtAuthListener? = null
    var authFailRetry: Boolean = false

    /** 已重试的鉴权次数 */
    var authRetryCount = 0

    /** 鉴权最多重试次数 */
    var maxAuthRetry = 0

    private val callbackList = mutableListOf<AizoDeviceConnectCallback>()
    private var connectState = ConnectState.DISCONNECT

    enum class ConnectState { CONNECTED, DISCONNECT }

    private val callBack = object {
        fun onServiceDiscovered() {
            controller {
                for (callback in callbackList) {
                    callback.onAppConnect()
                }
            }
        }
    }

    /**
     * 循环鉴权，收到 70 70 成功后再发送 70 71
     */
    fun auth() {
        controller {
            // Runs at most maxAuthRetry + 1 times, but authRetryCount, which persists between
            // calls and is reset only on success, decides when the final failure is reported.
            for (i in 0..maxAuthRetry) {
                alogB("开始循环鉴权..第${i}次")
                onBtAuthListener?.authStart()
                val timeByte = AizoComUtil.getTimeByte()
                val bindRequest = AizoComHelp.getBindRequest(compId, timeByte)
                // Waits for a reply headed 70 70. A timeout gives null, which counts as a failed
                // attempt.
                val authBean = requestHex(bindRequest, byteArrayOf(0x70, 0x70)).authBean()
                if (authBean != null && authBean.result == 1) {
                    alogB("收到70 70 鉴权成功，准备往下 70 71")
                    connectState = ConnectState.CONNECTED
                    authRetryCount = 0
                    onBtAuthListener?.authResult(1)
                    if (AizoComUtil.isNeedEncryption(compId)) {
                        // Only encryptType 0 to 3 gets the 70 71 confirmation. Other types finish
                        // authentication without it.
                        if (authBean.encryptType in 0..3) {
                            // 校验设备返回的时间编码
                            val ext: BooleanExt<Int> =
                                if (AizoComUtil.encodeTime(timeByte) == authBean.encodedTime) Success(1) else OtherWise
                            // The flag is 1 when the device echoed our encoded time, else 0. It is
                            // sent as the third byte of 70 71.
                            val flag = when (ext) {
                                is Success -> ext.data
                                OtherWise -> 0
                            }
                            requestHex(byteArrayOf(0x70, 0x71, flag.toByte()))
                        }
                    }
                    break
                }
                // Attempts are spaced 500 ms apart. Once the retries are used up, the last result,
                // or -1 if nothing came back, is reported and the link is dropped.
                if (authRetryCount < maxAuthRetry) {
                    delay(500)
                    authRetryCount++
                } else {
                    onBtAuthListener?.authResult(authBean?.result ?: -1)
                    bleDe.disconnect(authFailRetry)
                    connectState = ConnectState.DISCONNECT
                    break
                }
            }
        }
    }

    /**
     * 发送数据并等待设备回复，超时返回 null
     */
    fun requestHex(
        data: ByteArray,
        response: ByteArray? = null,
        timeout: Long = 3000L,
        tag: String? = null
    ): ByteArray? = runBlocking {
        // Blocks the calling thread for up to timeout ms and returns null on expiry.
        withTimeoutOrNull(timeout.milliseconds) {
            val help = mWriteHelper
            suspendCancellableCoroutine<ByteArray?> { continuation ->
                val pending = Ref.ObjectRef<Any?>()
                // Registered before write so that a timeout cancellation hands the handler the
                // holder for the value write returns.
                continuation.invokeOnCancellation(PendingFrameCleaner(pending, help))
                pending.element = help.write(data, response, tag, ContinuationWriteListener(continuation), timeout)
            }
        }
    }
}
