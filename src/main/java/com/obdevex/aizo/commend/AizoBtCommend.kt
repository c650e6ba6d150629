package com.obdevex.aizo.commend

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.commend.callback.OnBtAuthListener
import com.obdevex.aizo.commend.callback.OnDeviceOtherHexListener
import com.obdevex.aizo.core.BleDevice
import com.obdevex.aizo.core.BluetoothCharaHelp
import com.obdevex.aizo.ext.BooleanExt
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.authBean
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.base.LocalSaveInfo
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import app.ring.bluetooth.BtConnectionListener
import app.ring.bluetooth.CharacteristicListener
import lifecycle.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.aizo.util.AizoComUtil
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList
import WelleNia.BleFrame
import WelleNia.ContinuationWriteListener
import WelleNia.PendingFrameCleaner

class AizoBtCommend(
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

    private val callbackList = CopyOnWriteArrayList<AizoDeviceConnectCallback>()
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
            // calls and is reset on success and on final failure, decides when the final failure is reported.
            for (i in 0..maxAuthRetry) {
                alogB("开始循环鉴权..第${i}次")
                onBtAuthListener?.authStart()
                val timeByte = AizoComUtil.getTimeByte()
                val bindRequest = AizoComHelp.getBindRequest(compId, timeByte)
                // Waits for a reply headed 70 70. A timeout gives null, which counts as a failed
                // attempt.
                val authBean = requestHex(bindRequest, byteArrayOf(0x70, 0x70)).authBean()
                if (authBean != null && authBean.authStatus == 1) {
                    alogB("收到70 70 鉴权成功，准备往下 70 71")
                    connectState = ConnectState.CONNECTED
                    authRetryCount = 0
                    onBtAuthListener?.authResult(1)
                    if (AizoComUtil.isNeedEncryption(compId)) {
                        // Only encryptType 0 to 3 gets the 70 71 confirmation. Other types finish
                        // authentication without it.
                        if (authBean.deviceType in 0..3) {
                            // 校验设备返回的时间编码
                            val ext: BooleanExt<Int> =
                                if (AizoComUtil.encodeTime(timeByte) == authBean.password) Success(1) else OtherWise
                            // The flag is 1 when the device echoed our encoded time, else 0. It is
                            // sent as the third byte of 70 71.
                            val flag = when (ext) {
                                is Success -> ext.data
                                OtherWise -> 0
                            }
                            requestHex(byteArrayOf(0x70, 0x71, flag.toByte()))
                        }
                    }
                    // The link is ready for the callers' requests once the ring has taken the auth.
                    callbackList.forEach { it.connect() }
                    break
                }
                // Attempts are spaced 500 ms apart. Once the retries are used up, the last result,
                // or -1 if nothing came back, is reported and the link is dropped.
                if (authRetryCount < maxAuthRetry) {
                    delay(500)
                    authRetryCount++
                } else {
                    authRetryCount = 0
                    onBtAuthListener?.authResult(authBean?.authStatus ?: -1)
                    bleDe.setActive(authFailRetry)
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
        channel: String? = null
    ): ByteArray? = runBlocking {
        // Blocks the calling thread for up to timeout ms and returns null on expiry.
        withTimeoutOrNull(timeout.milliseconds) {
            val help = mWriteHelper
            suspendCancellableCoroutine<ByteArray?> { continuation ->
                val pending = Ref.ObjectRef<BleFrame?>()
                // Registered before write so that a timeout cancellation hands the handler the
                // holder for the value write returns.
                continuation.invokeOnCancellation(PendingFrameCleaner(pending, help))
                pending.element = help.writeHex(data, response ?: ByteArray(0), channel ?: "", ContinuationWriteListener(continuation), timeout)
            }
        }
    }

    /** A link to the ring [mac] ([device] when the scan found it), for the vendor [vendorId]. */
    constructor(mac: String, device: BluetoothDevice?, vendorId: String) : this(
        BleDevice(
            mac, device, BleUuidTable.baseUuid, BleUuidTable.writeCharacteristicUuid,
            listOf(BleUuidTable.notifyCharacteristicUuid, BleUuidTable.indicateCharacteristicUuid)
        ), vendorId
    )

    private constructor(device: BleDevice, vendorId: String) : this(device, BluetoothCharaHelp(device)) {
        this.vendorId = vendorId
    }

    var vendorId: String = ""
        private set

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Runs a step of the link (auth, callbacks) off the caller's thread. */
    private fun controller(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    /** The BLE link's events: a ready GATT starts the characteristics and the auth, whose success tells the callbacks. */
    private val linkListener = object : BtConnectionListener {
        override fun connect(gatt: BluetoothGatt) {
            mWriteHelper.initCharacteristics(gatt)
            auth()
        }

        override fun connectError(error: Throwable, code: Int) {
            connectState = ConnectState.DISCONNECT
            controller { callbackList.forEach { it.connectError(error, code) } }
        }

        override fun disconnect() {
            connectState = ConnectState.DISCONNECT
            controller { callbackList.forEach { it.disconnect() } }
        }

        override fun connecting() {
            controller { callbackList.forEach { it.onConnecting() } }
        }

        override fun onServiceDiscovered() = callBack.onServiceDiscovered()
    }

    init {
        bleDe.connectListeners.add(linkListener)
    }

    fun getMac(): String = bleDe.address

    /** True once the ring has accepted the auth (70 70). */
    fun isConnect(): Boolean = connectState == ConnectState.CONNECTED

    /** Starts the link: a direct connect loop in the foreground, the system's autoConnect else. */
    fun connect() {
        bleDe.paused = false
        bleDe.terminating = false
        if (ActivityTracker.isForeground) bleDe.startForegroundLoop("connect") else bleDe.startAutoConnect("connect")
    }

    fun disconnect() {
        connectState = ConnectState.DISCONNECT
        bleDe.disconnect()
    }

    /** Stops reconnecting after a drop, until [continueReconnect]. */
    fun pauseReconnect() {
        bleDe.paused = true
    }

    fun continueReconnect() {
        if (bleDe.connected) return
        connect()
    }

    fun addCallback(callback: AizoDeviceConnectCallback) {
        if (!callbackList.contains(callback)) callbackList.add(callback)
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        callbackList.remove(callback)
    }

    fun setOtherHexLis(listener: OnDeviceOtherHexListener?) {
        mWriteHelper.otherHexListener = listener
    }

    @JvmName("setAuthListener")
    fun setOnBtAuthListener(listener: OnBtAuthListener?) {
        onBtAuthListener = listener
    }

    /** The app's identity sent along with the ring's requests. */
    fun initSdk(appName: String, appPackId: String, country: String, language: String, btConnectId: String) {
        LocalSaveInfo.appName = appName
        LocalSaveInfo.appPackageName = appPackId
        LocalSaveInfo.country = country
        LocalSaveInfo.language = language
        LocalSaveInfo.appId = btConnectId
    }

    /** The channel of the ECG commands: the ring's write characteristic. */
    fun getHEX_WRITE_STR_ECG(): String = BleUuidTable.writeCharacteristicUuid.toString()

    /** The GATT of the link, for a firmware update that writes to the ring directly. */
    fun otaGatt(): BluetoothGatt? = bleDe.managerLazy.value.gatt

    fun otaMtu(): Int = bleDe.getState()

    /** Also hands the ring's raw notifications and write completions to [listener]. */
    fun addDataListener(listener: CharacteristicListener) = bleDe.onStateChanged(listener)

    fun removeDataListener(listener: CharacteristicListener) = bleDe.setStateListener(listener)
}
