/*
 * Keeps one BLE ring connected through RingGattManager and picks a strategy by app visibility. In
 * the foreground it posts a heartbeat runnable and makes direct connects with a 30 s timeout,
 * falling back to a low-latency scan filtered on the address. In the background it hands the link
 * to a system autoConnect with retries. Manager callbacks update shared flags (connected,
 * attemptInFlight, autoConnectActive, foregroundRelink, backgroundInitFailed, authRetryPending)
 * and choose the next step. connectGeneration rises whenever an attempt starts or is abandoned,
 * and connection events go to listeners through the main handler while characteristic events go
 * through coroutines.
 */
package com.obdevex.aizo.ble

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.ring.bluetooth.BtConnectionListener
import app.ring.bluetooth.CharacteristicListener
import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.aizo.ble.ext.hasPremission
import com.obdevex.aizo.ble.util.ConnectException
import com.obdevex.aizo.commend.AizoSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import no.nordicsemi.android.ble.observer.ConnectionObserver
import app.ble.ring.DeviceStateCallback
import app.ble.ring.ForegroundTickWatchdog
import app.ble.ring.RingEventListener
import app.ble.ring.RingGattManager
import app.ble.ring.RingScanCallback
import java.util.Locale
import java.util.UUID

/**
 * Acts as the manager's state callback, event listener and connection observer, so every link
 * change for this address comes back here.
 */
class BleDeviceV17(
    val address: String,
    val device: BluetoothDevice?,
    val serviceUuid: UUID,
    writeUuid: UUID,
    val notifyUuids: List<UUID>
) : DeviceStateCallback, RingEventListener, ConnectionObserver {
    companion object {
        private const val TAG = "BLE_DEVICE_V17"
        /**
         * Timeout for each foreground direct connect; getTimeoutLabel renders it as a whole-second
         * label, so 30_000 gives "30秒".
         */
        const val SHORT_TIMEOUT_MS = 30_000L

        /** A line of the device's trace from its helpers; [level] is the logcat priority asked for. */
        fun log(device: BleDeviceV17, message: String, payload: Map<String, Any?> = emptyMap(), level: Int = android.util.Log.INFO) {
            // Every trace goes through alogB; a level other than INFO is also printed to logcat,
            // so such lines appear twice.
            device.logInternal(message, payload, false)
            if (level != android.util.Log.INFO) android.util.Log.println(level, TAG, device.formatTrace(message, payload, false))
        }
    }

    /**
     * The heartbeat, listener fan-out and delayed resets all run on this main-looper handler, so
     * posted steps run in FIFO order on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The SupervisorJob keeps one failing listener coroutine from cancelling later launches on
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    var paused = false
    var terminating = false
    /**
     * True while the heartbeat loop owns foreground reconnection; a foreground disconnect then
     * only scans instead of restarting the loop.
     */
    var foregroundRelink = false

    // 代际计数，用于丢弃过期连接尝试的回调
    var connectGeneration = 0
    /**
     * Set by setActive(true) and cleared in resumeAfterAuthFail; while it is set, a background
     * disconnect leaves reconnection to that resume.
     */
    var authRetryPending = false
    var connected = false
    val contextLazy = lazy { AizoSDK.application.applicationContext }
    val adapterLazy = lazy {
        (contextLazy.value.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
    val deviceLazy = lazy {
        // A supplied device wins; otherwise the uppercased address is resolved, and a lookup that
        // throws yields null, which checkPrerequisites reports with code 2.
        device ?: runCatching { adapterLazy.value.getRemoteDevice(address.uppercase(Locale.getDefault())) }.getOrNull()
    }
    /**
     * Built on first use, with this object as both its callback and its connection observer;
     * formatState also reads it, so a trace with state creates it.
     */
    val managerLazy = lazy {
        RingGattManager(contextLazy.value, serviceUuid, notifyUuids, this).apply {
            setConnectionObserver(this@BleDeviceV17)
        }
    }

    /**
     * True while the background autoConnect owns the link.
     */
    var autoConnectActive = false
    /**
     * Blocks overlapping direct connects until done, fail, a disconnect or ready clears it.
     */
    var attemptInFlight = false
    /**
     * Makes startScan and stopScan idempotent.
     */
    var scanning = false
    /**
     * Set by onError in the background so that a late ready is dropped and the disconnect path
     * resets the GATT.
     */
    var backgroundInitFailed = false

    val connectListeners = mutableListOf<BtConnectionListener>()
    val notifyListeners = ArrayList<CharacteristicListener>()
    val heartbeat = ForegroundTickWatchdog(this)

    /**
     * Clearing first leaves only the most recently built device listening for visibility changes.
     */
    init {
        ActivityTracker.listeners.apply {
            clear()
            add(::onVisibilityChanged)
        }
    }

    /**
     * stopScan must pass this same instance for the platform to stop the scan.
     */
    val scanCallback: RingScanCallback = RingScanCallback(this)

    val isRunning: Boolean get() = !paused && !terminating

    /**
     * Closes the manager and waits 500 ms on the main handler before running the action.
     */
    private fun closeThenRun(action: () -> Unit) {
        managerLazy.value.close()
        handler.postDelayed({ action() }, 500)
    }

    /**
     * Tears down any attempt: the generation bump makes pending callbacks stale, heartbeat and
     * scan stop, and queued requests are cancelled. The close and the action are posted, so the
     * action runs at least 500 ms after the current main-thread work.
     */
    fun reconnectWith(action: () -> Unit) {
        autoConnectActive = false
        foregroundRelink = false
        connectGeneration++
        handler.removeCallbacks(heartbeat)
        stopScan()
        closeManager()
        attemptInFlight = false
        handler.post { closeThenRun { action() } }
    }

    private inline fun invokeCallback(crossinline action: () -> Unit) = action()
    private inline fun invokeCallbackOnFail(crossinline action: () -> Unit) = action()

    /**
     * Only cancels queued manager requests; close() is called separately, and a failure here is
     * logged rather than thrown.
     */
    fun closeManager() {
        runCatching {
            managerLazy.value.cancelPendingRequests()
        }.onFailure {
            log("取消Nordic队列失败")
        }
    }

    /**
     * Checks in order: adapter enabled (a throwing isEnabled counts as off), BLUETOOTH_CONNECT on
     * Android 12 and later, then a resolvable device. The first failure reports code 1, 5 or 2 to
     * every connect listener on the coroutine scope and returns false.
     */
    fun checkPrerequisites(): Boolean {
        val adapterOn = runCatching { adapterLazy.value.isEnabled }.getOrDefault(false)
        if (!adapterOn) {
            scope.launch { connectListeners.forEach { it.connectError(ConnectException("蓝牙未开启"), 1) } }
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            !contextLazy.value.hasPremission(Manifest.permission.BLUETOOTH_CONNECT)
        ) {
            scope.launch { connectListeners.forEach { it.connectError(ConnectException("BLUETOOTH_CONNECT权限未授权"), 5) } }
            return false
        }
        if (deviceLazy.value == null) {
            scope.launch { connectListeners.forEach { it.connectError(ConnectException("蓝牙设备为空或无效"), 2) } }
            return false
        }
        return true
    }

    /**
     * The first branch gives localized labels for a few codes. Other codes fall to a table of
     * constant names, where 133 gives "GATT ERROR", and a code in neither, such as 999, gives
     * "未知(999)".
     */
    fun describeGattStatus(status: Int): String {
        return when (status) {
            -7 -> "请求已取消(-7)"
            -5 -> "请求超时(-5)"
            8 -> "GATT连接超时"
            62 -> "GATT建立失败(0x3e)"
            256 -> "GATT连接已取消"
            257 -> "GATT连接槽已满(0x101/257)"
            else -> {
                val name = when (status) {
                    0 -> "SUCCESS"
                    1 -> "GATT CONN L2C FAILURE"
                    5 -> "GATT INSUF AUTHENTICATION"
                    8 -> "GATT CONN TIMEOUT"
                    19 -> "GATT CONN TERMINATE PEER USER"
                    22 -> "GATT CONN TERMINATE LOCAL HOST"
                    62 -> "GATT CONN FAIL ESTABLISH"
                    34 -> "GATT CONN LMP TIMEOUT"
                    256 -> "GATT CONN CANCEL "
                    133 -> "GATT ERROR"
                    147 -> "GATT TIMEOUT"
                    41 -> "GATT PAIRING WITH UNIT KEY NOT SUPPORTED"
                    else -> "UNKNOWN ($status)"
                }
                if (name.startsWith("UNKNOWN")) "未知($status)" else name
            }
        }
    }

    /**
     * Labels ConnectionObserver disconnect reasons for traces; any other value is shown with its
     * number.
     */
    fun describeDisconnect(status: Int) = when (status) {
        ConnectionObserver.REASON_SUCCESS -> "成功断开(0)"
        ConnectionObserver.REASON_TERMINATE_LOCAL_HOST -> "本机主动断开(1)"
        ConnectionObserver.REASON_TERMINATE_PEER_USER -> "对端主动断开(2)"
        ConnectionObserver.REASON_LINK_LOSS -> "链路丢失(3)"
        ConnectionObserver.REASON_NOT_SUPPORTED -> "不支持(4)"
        ConnectionObserver.REASON_CANCELLED -> "已取消"
        ConnectionObserver.REASON_TIMEOUT -> "连接超时(10)"
        else -> "未知原因($status)"
    }

    fun getTimeoutLabel(): String = (SHORT_TIMEOUT_MS / 1000).let { "${it}秒" }

    /**
     * Four 0/1 flags: the connected field, the manager's own isConnected, foreground, and
     * autoConnectActive.
     */
    private fun formatState(): String =
        "[连${if (connected) 1 else 0} 栈${if (managerLazy.value.isConnected) 1 else 0} 前${if (ActivityTracker.isForeground) 1 else 0} auto${if (autoConnectActive) 1 else 0}]"

    private fun log(msg: String, d: Map<String, Any?> = emptyMap()) = logInternal(msg, d, false)

    /**
     * Example: message "x" with {a=1, b=2} gives "x | a=1, b=2"; an empty map adds nothing, and
     * the state block is appended only when withState is true.
     */
    private fun formatTrace(msg: String, d: Map<String, Any?>, withState: Boolean): String {
        val extra = d.entries.joinToString(", ") { "${it.key}=${it.value}" }
        return buildString {
            append(msg)
            if (extra.isNotEmpty()) append(" | $extra")
            if (withState) append(" | ${formatState()}")
        }
    }

    fun logInternal(msg: String, d: Map<String, Any?>, withState: Boolean) {
        alogB(formatTrace(msg, d, withState), TAG)
    }

    override fun getState(): Int = 247

    /**
     * Removes the listener under the same lock that onStateChanged and the event snapshots use.
     */
    override fun setStateListener(listener: CharacteristicListener) {
        synchronized(notifyListeners) { notifyListeners.remove(listener) }
    }

    /**
     * Runs only when running, in the foreground, not yet connected and past the prerequisite
     * checks. Removing before posting keeps one pending heartbeat, so repeated triggers do not
     * stack loops.
     */
    fun startForegroundLoop(trigger: String) {
        if (!isRunning || !ActivityTracker.isForeground) {
            log("startForegroundLoop 跳过", mapOf("来源" to trigger, "paused" to paused, "terminating" to terminating, "foreground" to ActivityTracker.isForeground))
            return
        }
        if (connected) {
            log("startForegroundLoop 跳过：已就绪", mapOf("来源" to trigger))
            return
        }
        if (!checkPrerequisites()) return
        log("启动前台直连循环", mapOf("来源" to trigger, "心跳" to getTimeoutLabel()))
        foregroundRelink = true
        handler.removeCallbacks(heartbeat)
        handler.post(heartbeat)
    }

    /**
     * Foreground single direct connect without autoConnect. It is skipped while another attempt is
     * in flight or either connected flag is set, and the scan and queue are cleared before the new
     * generation starts.
     */
    fun startConnectAttempt(trigger: String) {
        if (!isRunning || !ActivityTracker.isForeground) {
            log("startConnectAttempt 跳过", mapOf("来源" to trigger, "paused" to paused, "terminating" to terminating, "foreground" to ActivityTracker.isForeground))
            return
        }
        alogB(
            "不是自动连接且在前台: attemptInFlight: $attemptInFlight, isConnect: $connected, manager.isConnected: ${managerLazy.value.isConnected}",
            TAG
        )
        if (!checkPrerequisites()) return
        if (attemptInFlight || connected || managerLazy.value.isConnected) {
            log("startConnectAttempt 跳过：已有连接/尝试在飞", mapOf("来源" to trigger, "inFlight" to attemptInFlight, "isConnect" to connected, "栈连接" to managerLazy.value.isConnected))
            return
        }
        stopScan()
        closeManager()
        attemptInFlight = true
        autoConnectActive = false
        val generation = ++connectGeneration
        postConnecting()
        log("快速直连尝试", mapOf("来源" to trigger, "超时" to getTimeoutLabel()))
        managerLazy.value.connect(deviceLazy.value!!)
            .useAutoConnect(false)
            .timeout(SHORT_TIMEOUT_MS)
            .done {
                // Only the current generation clears the in-flight flag and stops the scan; a
                // stale done changes nothing.
                if (generation == connectGeneration) {
                    attemptInFlight = false
                    stopScan()
                }
            }
            .fail { _, status ->
                if (generation != connectGeneration) return@fail
                attemptInFlight = false
                // Statuses 5 and -7 are treated as a cancellation, so no fallback scan starts.
                if (status == 5 || status == -7) {
                    log("直连尝试已取消，忽略", mapOf("来源" to trigger, "状态" to describeGattStatus(status)))
                    return@fail
                }
                // The stack may already hold a link even though the request failed; readiness or a
                // disconnect callback then decides the next step.
                if (managerLazy.value.isConnected) {
                    log("直连失败但已连上栈，等待就绪/断链", mapOf("来源" to trigger, "状态" to describeGattStatus(status)))
                    return@fail
                }
                log("直连尝试失败，等待下次心跳/扫描", mapOf("来源" to trigger, "状态" to describeGattStatus(status)))
                // Falls back to the address-filtered scan only while still foreground, running and
                // not connected.
                if (ActivityTracker.isForeground && isRunning && !connected) startScan()
            }
            .enqueue()
    }

    /**
     * Background-only counterpart of the direct connect: the request uses autoConnect and retry(3,
     * 200). Any leftover scan, heartbeat and queued requests are cleared first, and
     * backgroundInitFailed is reset for the new generation.
     */
    fun startAutoConnect(trigger: String) {
        if (!isRunning || ActivityTracker.isForeground) {
            log("startAutoConnect 跳过", mapOf("来源" to trigger, "paused" to paused, "terminating" to terminating, "foreground" to ActivityTracker.isForeground))
            return
        }
        if (!checkPrerequisites()) return
        if (connected || managerLazy.value.isConnected) {
            log("startAutoConnect 跳过：已连接", mapOf("来源" to trigger, "isConnect" to connected, "栈连接" to managerLazy.value.isConnected))
            return
        }
        backgroundInitFailed = false
        stopScan()
        handler.removeCallbacks(heartbeat)
        closeManager()
        autoConnectActive = true
        val generation = ++connectGeneration
        postConnecting()
        log("autoConnect 开始（交给系统）", mapOf("来源" to trigger))
        managerLazy.value
            .connect(deviceLazy.value!!)
            .useAutoConnect(true)
            .retry(3, 200)
            .fail { _, status ->
                if (generation != connectGeneration) return@fail
                // Cancellation statuses stay silent; any other failure is reported to listeners
                // with a mapped code, for example 4 becomes 3, 10 becomes 8 and other codes become
                // 0.
                if (status != 5 && status != -7) {
                    logInternal("autoConnect 失败", mapOf("状态" to describeGattStatus(status)), true)
                    val msg = "连接失败: $status"
                    val code = when (status) {
                        4 -> 3
                        5 -> 256
                        10 -> 8
                        else -> 0
                    }
                    scope.launch { connectListeners.forEach { it.connectError(ConnectException(msg), code) } }
                }
            }
            .enqueue()
    }

    /**
     * The scan filters on the uppercased address in low-latency mode. A null scanner makes the
     * whole function return early, and a start that throws is only logged; in both cases scanning
     * stays false, so the next call tries again.
     */
    fun startScan() {
        if (scanning) return
        runCatching {
            val scanner = adapterLazy.value.bluetoothLeScanner ?: run {
                log("扫描跳过：bluetoothLeScanner 为空（BT 可能正在关闭）")
                return
            }
            val filter = ScanFilter.Builder()
                .setDeviceAddress(address.uppercase(Locale.getDefault()))
                .build()
            val settings = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build()
            scanner.startScan(listOf(filter), settings, scanCallback)
            scanning = true
        }.onFailure { log("扫描启动失败") }
    }

    fun stopScan() {
        if (!scanning) return
        log("stopScan")
        runCatching { adapterLazy.value.bluetoothLeScanner?.stopScan(scanCallback) }
        // Cleared even when stopScan throws, so a later startScan is not blocked.
        scanning = false
    }

    /**
     * User-initiated disconnect. terminating stays true so the later disconnect callback does not
     * reconnect, the generation bump drops pending attempt callbacks, and the manager is closed
     * whether the disconnect succeeds or fails.
     */
    fun disconnect() {
        log("手动断开")
        connected = false
        handler.post { connectListeners.forEach { it.disconnect() } }
        terminating = true
        paused = false
        autoConnectActive = false
        foregroundRelink = false
        connectGeneration++
        handler.removeCallbacks(heartbeat)
        stopScan()
        managerLazy.value
            .disconnect()
            .done { managerLazy.value.close() }
            .fail { _, _ -> managerLazy.value.close() }
            .enqueue()
    }

    /**
     * Stops scanning as soon as the link is up; listeners are told only later, in onGattReady.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        stopScan()
        log("GATT已连接，停止扫描", mapOf("MAC" to device.address))
    }

    fun postConnecting() {
        handler.post { connectListeners.forEach { it.connecting() } }
    }

    override fun onDeviceConnecting(device: BluetoothDevice) = postConnecting()

    /**
     * Always clears the in-flight and connected flags first, and setConnected(false) posts
     * disconnect to listeners each time. A cancelled reason or a paused or terminating state ends
     * the handling with no reconnect.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        attemptInFlight = false
        setConnected(false)
        if (reason == ConnectionObserver.REASON_CANCELLED) {
            log("已断开(取消，不重连)", mapOf("原因" to describeDisconnect(reason)))
            return
        }
        if (terminating || paused) {
            handler.removeCallbacks(heartbeat)
            stopScan()
            log("已断开(不重连)", mapOf("原因" to describeDisconnect(reason)))
            return
        }
        // In the foreground, an autoConnect link is torn down and replaced by the direct loop;
        // without a loop the loop is started; with the loop already on, only a scan starts and the
        // heartbeat continues.
        if (ActivityTracker.isForeground) {
            if (autoConnectActive) {
                autoConnectActive = false
                log("前台断开(auto)→取消库慢重连后回到直连循环", mapOf("原因" to describeDisconnect(reason)))
                reconnectWith { startForegroundLoop("fg_relink_flip") }
            } else if (!foregroundRelink) {
                log("前台断开→重启直连循环", mapOf("原因" to describeDisconnect(reason)))
                startForegroundLoop("fg_relink")
            } else {
                log("前台断开→由心跳重连", mapOf("原因" to describeDisconnect(reason)))
                if (isRunning) startScan()
            }
        } else {
            handler.removeCallbacks(heartbeat)
            stopScan()
            if (autoConnectActive) {
                // After an init failure in the background, queued requests are cancelled and the
                // manager closed. A new autoConnect starts 500 ms later only if the device is
                // still running and in the background.
                if (backgroundInitFailed) {
                    backgroundInitFailed = false
                    autoConnectActive = false
                    log("后台断开(GATT硬件错误)→关闭旧handle重新autoConnect", mapOf("原因" to describeDisconnect(reason)))
                    closeManager()
                    handler.post {
                        managerLazy.value.close()
                        handler.postDelayed({
                            if (isRunning && !ActivityTracker.isForeground) startAutoConnect("bg_gatt133_reset")
                        }, 500)
                    }
                } else {
                    log("后台断开→交给系统/库自动重连", mapOf("原因" to describeDisconnect(reason)))
                }
            } else if (authRetryPending) {
                log("后台断开→鉴权重试接管，跳过 bg_relink", mapOf("原因" to describeDisconnect(reason)))
            } else {
                log("后台断开→发起 autoConnect", mapOf("原因" to describeDisconnect(reason)))
                startAutoConnect("bg_relink")
            }
        }
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) = log("正在断开连接", mapOf("MAC" to device.address))

    /**
     * A cancelled failure is ignored; any other failure falls back to the scan while the device is
     * foreground and running.
     */
    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        attemptInFlight = false
        setConnected(false)
        if (reason == ConnectionObserver.REASON_CANCELLED) {
            log("连接被取消，忽略", mapOf("原因" to describeDisconnect(reason)))
            return
        }
        logInternal("连接失败", mapOf("原因" to describeDisconnect(reason)), true)
        if (ActivityTracker.isForeground && isRunning && !connected) startScan()
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        log("连接就绪", mapOf("MAC" to device.address))
        // Without a GATT handle from the manager, readiness is not propagated.
        managerLazy.value.gatt?.let { onGattReady(it) }
    }

    override fun onServiceDiscovered() {
        handler.post {
            connectListeners.forEach {
                it.onServiceDiscovered()
            }
        }
    }

    /**
     * If a background init failure was flagged, the flag is consumed and this ready is dropped so
     * the reset path owns the link. Otherwise the loop and scan stop, connected is set, and
     * listeners receive the GATT on the main thread.
     */
    fun onGattReady(gatt: BluetoothGatt) {
        if (backgroundInitFailed) {
            backgroundInitFailed = false
            log("连接就绪但后台init已失败（竞态拦截），忽略")
            return
        }
        attemptInFlight = false
        foregroundRelink = false
        handler.removeCallbacks(heartbeat)
        stopScan()
        setConnected(true)
        handler.post { connectListeners.forEach { it.connect(gatt) } }
    }

    /**
     * Java callers see this setter as applyConnected. Every false value posts disconnect to
     * listeners, even when already disconnected.
     */
    @JvmName("applyConnected")
    fun setConnected(value: Boolean) {
        connected = value
        if (!value) handler.post { connectListeners.forEach { it.disconnect() } }
    }

    /**
     * Handled on the main handler. Going to the background always stops the loop and scan, then
     * starts autoConnect only when running and neither connected flag is set; a healthy link is
     * kept, and its later disconnect is routed to autoConnect by onDeviceDisconnected.
     */
    private fun onVisibilityChanged(isForeground: Boolean) {
        handler.post {
            if (isForeground) {
                log("回前台，切换为快速直连循环")
                onForeground()
            } else {
                log("退后台，交给系统 autoConnect")
                foregroundRelink = false
                handler.removeCallbacks(heartbeat)
                stopScan()
                if (!isRunning) {
                    log("退后台忽略：已暂停或终止中", mapOf("paused" to paused, "terminating" to terminating))
                } else if (!connected && !managerLazy.value.isConnected) {
                    startAutoConnect("app_background")
                } else {
                    log("退后台：健康连接保持，等断链再 autoConnect")
                }
            }
        }
    }

    /**
     * An autoConnect link that is up but not ready is kept, and the loop takes over; one still
     * pending is torn down first. A stack link or a manager in the connecting or connected state
     * is also reset through reconnectWith before the loop restarts.
     */
    fun onForeground() {
        if (!isRunning) {
            log("回前台忽略：已暂停或终止中", mapOf("paused" to paused, "terminating" to terminating))
            return
        }
        if (connected) {
            log("回前台忽略：已就绪连接")
            return
        }
        if (autoConnectActive) {
            if (managerLazy.value.isConnected) {
                autoConnectActive = false
                log("回前台：autoConnect 已连接正在初始化，保留连接切前台循环")
                startForegroundLoop("app_foreground")
            } else {
                autoConnectActive = false
                log("回前台(auto)→取消库慢重连后回到直连循环", mapOf("来源" to "app_foreground"))
                reconnectWith { startForegroundLoop("fg_relink_flip") }
            }
            return
        }
        if (managerLazy.value.isConnected) {
            reconnectWith { startForegroundLoop("app_foreground") }
            return
        }
        val state = managerLazy.value.connectionState
        if (state == BluetoothGatt.STATE_CONNECTING || state == BluetoothGatt.STATE_CONNECTED) {
            reconnectWith { startForegroundLoop("app_foreground") }
        } else {
            startForegroundLoop("app_foreground")
        }
    }

    override fun onStateChanged(listener: CharacteristicListener) {
        // Adds the listener at most once.
        synchronized(notifyListeners) { if (!notifyListeners.contains(listener)) notifyListeners.add(listener) }
    }

    /**
     * Fires once per generation: only in the background, under autoConnect, with a positive status
     * and no earlier flag. The reset then restarts autoConnect.
     */
    override fun onError(status: Int) {
        val isForeground = ActivityTracker.isForeground
        if (!isForeground && autoConnectActive && status > 0 && !backgroundInitFailed) {
            backgroundInitFailed = true
            log("后台init失败(status=$status)：立即复位GATT重新autoConnect")
            reconnectWith { resetOnInitFail() }
        }
    }

    override fun onWriteComplete(uuid: UUID) {
        // Snapshotting under the lock lets listeners register or leave during dispatch. Each event
        // gets its own Default-dispatcher coroutine, so delivery order between events is not
        // guaranteed.
        val snapshot = synchronized(notifyListeners) { notifyListeners.toList() }
        scope.launch { snapshot.forEach { it.onUuidReceived(uuid) } }
    }

    override fun onValueChanged(uuid: UUID, data: ByteArray) {
        val snapshot = synchronized(notifyListeners) { notifyListeners.toList() }
        scope.launch { snapshot.forEach { it.onUuidDataReceived(uuid, data) } }
    }

    /**
     * Restarts autoConnect only if still running in the background; in the foreground the
     * visibility handler starts the loop.
     */
    private fun resetOnInitFail() {
        if (!isRunning) return
        if (!ActivityTracker.isForeground) startAutoConnect("bg_init_fail_reset")
    }

    override fun isActive() = connected

    /**
     * Auth failure. Without retry the device becomes terminating, so the disconnect does not
     * reconnect; with retry authRetryPending holds off bg_relink. The captured generation lets the
     * resume check for a newer attempt.
     */
    override fun setActive(isRetry: Boolean) {
        log("鉴权失败断开", mapOf("重试" to isRetry))
        val generation = ++connectGeneration
        foregroundRelink = false
        handler.removeCallbacks(heartbeat)
        stopScan()
        if (!isRetry) terminating = true
        if (isRetry) authRetryPending = true
        autoConnectActive = false
        setConnected(false)
        managerLazy.value.disconnect()
            .done { invokeCallback { resumeAfterAuthFail(generation, isRetry) } }
            .fail { _, _ -> invokeCallbackOnFail { resumeAfterAuthFail(generation, isRetry) } }
            .enqueue()
    }

    /**
     * Clears the pending flag before the generation check, so a superseded resume still releases
     * bg_relink. A current one closes the manager and, only for a retry, clears terminating and
     * restarts the path that matches visibility.
     */
    private fun resumeAfterAuthFail(generation: Int, isRetry: Boolean) {
        authRetryPending = false
        if (generation != connectGeneration) {
            log("authFail resume 跳过：代际已更新，新连接已接管", mapOf("当时" to generation, "现在" to connectGeneration))
            return
        }
        managerLazy.value.close()
        if (!isRetry) return
        terminating = false
        if (ActivityTracker.isForeground) {
            startForegroundLoop("auth_retry")
        } else {
            startAutoConnect("auth_retry")
        }
    }
}
