/*
 * Runs a hands-on test screen for a ring device SDK: each button calls one ServiceSdkCommandV2
 * command and writes the answer to a status text view and to a running log. Scan results fill a
 * list, and tapping an entry puts its MAC into the field that the connect toggle reads; connection
 * state then comes back through connectCallback. A small sport state machine keeps sportId, pause
 * timing and button enablement in step with the device, polls live data every five seconds while a
 * session runs, and resets everything once a sport record arrives. SDK callbacks pass their view
 * updates to the UI thread through runOnUiThread, and onDestroy detaches the listeners that
 * initViews registered.
 */
package com.fenmelor.calmevik.appV2.ring

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmelor.calmevik.base.BaseActivity
import com.fenmelor.calmevik.databinding.ActivityRingTestBinding
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.ExBluetoothDevice
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.SportLiveData
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SportLiveDataCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.calmevik.common.util.LogUtil

/**
 * Ring SDK Test Activity
 */
class RingTestActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initSdk and initViews run; every click handler and SDK listener
     * reaches its views through it.
     */
    private lateinit var binding: ActivityRingTestBinding
    /**
     * Holds three-line entries (Name, MAC, RSSI) added by the search listener and cleared at the
     * start of each scan; the same list is handed to the adapter on every update.
     */
    private val scanResults = mutableListOf<String>()
    /**
     * Shows scanResults; its onItemClick, set at the end of initViews, pulls the MAC out of the
     * tapped entry.
     */
    private val scanAdapter = SimpleTextAdapter()
    /**
     * Last result of the synchronous firmware query in getFirmware, which shows it as "null" when
     * it is null.
     */
    private var deviceFirmwareParams: FirmwareParams? = null
    /** The listeners initViews registers with the SDK; onDestroy takes them off again. */
    private var powerStateCallback: PowerStateCallback? = null
    private var deviceConfigCallback: DeviceConfigCallback? = null
    /**
     * Checked by ensureSdkReady and by initViews; when false, initViews registers no SDK listeners
     * and disables every action button and the sport spinner.
     */
    private var sdkReady = true
    
    companion object {
        // Auto Sleep 开关常量
        private const val AUTO_SLEEP_OFF = 0
        private const val AUTO_SLEEP_ON = 1

        /**
         * Command codes passed as the type argument of ServiceSdkCommandV2.deviceSet; deviceSet
         * also compares the result type against the first two to mark the connection UI as
         * dropped.
         */
        private const val DEVICE_SET_FACTORY_RESET = 1
        private const val DEVICE_SET_UNBIND = 2
        private const val DEVICE_SET_RESTART = 4

        @Volatile
        var instance: RingTestActivity? = null
            private set

        /**
         * Starts this screen with an explicit intent that carries no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RingTestActivity::class.java))
        }
    }

    /**
     * binding must be set before initViews, because initViews wires every view and registers SDK
     * listeners that write to views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRingTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Published before initSdk and initViews, so instance is already set while the listeners
        // are being registered.
        instance = this

        initSdk()
        initViews()
    }
 
    /**
     * Zero means no active session: pause, resume, stop and polling all return early on it, and
     * showSportRecord resets it to zero.
     */
    private var sportId: Long = 0L  // 当前运动 ID
    
    // 运动类型下拉框对应的值
    private var sportType: Int = 9  // 默认户外步行
    
    // 运动类型标签到值的映射
    private val sportTypeValues = listOf(
        9,  // 户外步行
        5,  // 室内步行
        10, // 户外跑步
        8,  // 室内跑步
        11, // 户外骑行
        7   // 室内骑行
    )

    // ==================== Sport Polling ====================
    private var sportPolling = false
    /**
     * Posts to the main looper, so sportPollRunnable runs on the UI thread; the SDK's answer is
     * still routed through runOnUiThread in handleSportLiveData.
     */
    private val sportPollHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by startSport; handleSportLiveData uses it only when it is above zero and otherwise
     * falls back to the device's time. A session restored by getSportStatus does not set it.
     */
    private var sportStartTime: Long = 0L      // 运动开始时间（毫秒）
    private var pauseStartTime: Long = 0L      // 暂停开始时间（毫秒）
    /**
     * Grows only in resumeSport, in whole seconds: a pause from 30.0 s to 50.7 s adds 20700 ms /
     * 1000 = 20.
     */
    private var pauseDurationSeconds: Long = 0L // 暂停累计时长（秒）
    /**
     * While true, the poll runnable returns without rescheduling itself, so the poll chain ends
     * until startSportPolling posts it again.
     */
    private var sportPaused: Boolean = false    // 暂停状态标志

    private fun initSdk() {}

    /**
     * Wires every button to its handler and fills the sport spinner, then registers the SDK
     * listeners only if sdkReady is true; otherwise it shows an unavailable state and disables the
     * actions. The device-list click handler is set last in either case.
     */
    private fun initViews() {
        // 初始化 RecyclerView
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = scanAdapter

        // ==================== 按钮点击事件 ====================

        // ==================== 戒指设备控制 ====================
        // 搜索设备 - 调用 ServiceSdkCommandV2.searchBtDevice()
        binding.btnStartSearch.setOnClickListener { requestPermissionAndScan() }

        // 停止搜索 - 调用 ServiceSdkCommandV2.stopSearchBtDevice()
        binding.btnStopSearch.setOnClickListener { stopScan() }

        // 连接/断开设备 - 调用 ServiceSdkCommandV2.connect(mac) / ServiceSdkCommandV2.disconnect()
        binding.btnConnect.setOnClickListener { toggleConnect() }

        // 获取电量 - 调用 ServiceSdkCommandV2.getInstantPowerState()
        binding.btnGetBattery.setOnClickListener { getBattery() }

        // 获取固件参数 - 调用 ServiceSdkCommandV2.getFirmwareParams()
        binding.btnGetFirmware.setOnClickListener { getFirmware() }

        // 开始测量 - 调用 ServiceSdkCommandV2.instantMeasurement()
        binding.btnStartMeasure.setOnClickListener { startMeasure() }

        // 获取健康数据
        binding.btnGetHealth.setOnClickListener { getHealthData() }

        // 重启设备 - 调用 ServiceSdkCommandV2.deviceSet()
        binding.btnDeviceRestart.setOnClickListener { deviceSet("Restart", DEVICE_SET_RESTART) }

        // 恢复出厂 - 调用 ServiceSdkCommandV2.deviceSet()
        binding.btnFactoryReset.setOnClickListener { deviceSet("Factory reset", DEVICE_SET_FACTORY_RESET) }

        // 解绑设备 - 调用 ServiceSdkCommandV2.deviceSet()
        binding.btnUnbindDevice.setOnClickListener { deviceSet("Unbind", DEVICE_SET_UNBIND) }

        // 获取自动睡眠开关 - 调用 ServiceSdkCommandV2.getTouchSleepSwitch()
        binding.btnGetAutoSleep.setOnClickListener { getAutoSleepSwitch() }

        // 打开/关闭自动睡眠 - 调用 ServiceSdkCommandV2.setTouchSleepSwitch()
        binding.btnAutoSleepOn.setOnClickListener { setAutoSleepSwitch(AUTO_SLEEP_ON) }
        binding.btnAutoSleepOff.setOnClickListener { setAutoSleepSwitch(AUTO_SLEEP_OFF) }

        // ==================== 运动模式 ====================
        // 查询运动状态 - 调用 ServiceSdkCommandV2.getSportStatus()
        binding.btnSportStatus.setOnClickListener { getSportStatus() }

        // 开始运动 - 调用 ServiceSdkCommandV2.sportStart()
        binding.btnSportStart.setOnClickListener { startSport() }

        // 暂停运动 - 调用 ServiceSdkCommandV2.sportPause()
        binding.btnSportPause.setOnClickListener { pauseSport() }

        // 恢复运动 - 调用 ServiceSdkCommandV2.sportResume()
        binding.btnSportResume.setOnClickListener { resumeSport() }

        // 停止运动 - 调用 ServiceSdkCommandV2.sportStop()
        binding.btnSportStop.setOnClickListener { stopSport() }

        // 运动类型下拉框初始化
        val sportTypeLabels = arrayOf(
            "Outdoor Walk",   // 9
            "Indoor Walk",    // 5
            "Outdoor Run",    // 10
            "Indoor Run",     // 8
            "Outdoor Bike",   // 11
            "Indoor Bike"     // 7
        )
        val spSportType = binding.spSportType
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sportTypeLabels)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSportType.adapter = adapter

        spSportType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions index sportTypeValues in label order, so picking "Outdoor Run"
                // (position 2) sets sportType to 10; an index past the end of the list falls back
                // to the first value, 9.
                sportType = sportTypeValues.getOrElse(position) { sportTypeValues.first() }
                appendLog("Sport type selected: ${sportTypeLabels[position]}($sportType)")
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // ==================== 注册事件监听器 ====================
        if (sdkReady) {
            // 注册电量监听器（实时监听）
            ServiceSdkCommandV2.registerPowerStateListener(object : PowerStateCallback {
                // A workingMode of 1 is shown as Charging: Yes and any other value as No;
                // startMeasure also writes tvBattery, so whichever answer arrives last is what
                // stays on screen.
                override fun powerState(bean: PowerState) {
                    runOnUiThread {
                        binding.tvBattery.text = "Battery: ${bean.electricity}%, Charging: ${if (bean.workingMode == 1) "Yes" else "No"}"
                        appendLog("Battery: ${bean.electricity}%, Mode: ${bean.workingMode}")
                    }
                }
            }.also { powerStateCallback = it })

            // 注册设备配置监听器
            ServiceSdkCommandV2.addDeviceConfigCallback(object : DeviceConfigCallback {
                // Shows only the heart-rate and SpO2 monitoring flags from the pushed config,
                // replacing whatever tvDeviceInfo held before, including firmware text from
                // getFirmware.
                override fun deviceConfig(bean: DeviceConfig) {
                    runOnUiThread {
                        val deviceInfo = "HR Monitor: ${bean.heartRateMonitoring}, " +
                                "SpO2 Monitor: ${bean.bloodOxygenMonitoring}"
                        binding.tvDeviceInfo.text = "Device Info: $deviceInfo"
                        appendLog(deviceInfo)
                    }
                }
            }.also { deviceConfigCallback = it })

            // Writes one vibrate-warning model and then, inside its result callback, reads the
            // warnings back with argument 1 whether or not the write succeeded; both steps only
            // log, and an empty read-back logs nothing.
            ServiceSdkCommandV2.setVibrateWarning(VibrateWainingModel(1,1,100,1,80), object : BCallback {
                override fun result(r: Boolean) {
                    LogUtil.d(">>>test setVibrateWarning ${r}")
                    ServiceSdkCommandV2.getVibrateWaining(
                        1,
                        object : VibrateWainingDataCallback {
                            override fun onVibrateWainingData(list:MutableList<VibrateWainingModel>){
                                if(list.isEmpty()) return
                                for( item in list){
                                    LogUtil.d(">>>test 健康预警${item}")
                                }
                            }
                        }
                    )
                }
            })

        } else {
            // The SDK listeners stay unregistered on this path, so both callback fields remain
            // null and onDestroy skips them.
            binding.tvConnectState.text = "State: SDK unavailable"
            disableActionButtons()
        }

        // 点击设备列表
        scanAdapter.onItemClick = { item ->
            val mac = item.lines()
                .firstOrNull { it.startsWith("MAC:") }
                ?.substringAfter("MAC:")
                ?.trim()
            if (mac != null) {
                // For an entry "Name: X\nMAC: AA:BB:CC:DD:EE:FF\nRSSI: -60", the first line
                // starting with MAC: yields "AA:BB:CC:DD:EE:FF" once the prefix is cut and the
                // spaces are trimmed; entries without such a line are ignored. The MAC is placed
                // in etMacAddress, which toggleConnect reads.
                selectedMac = mac
                binding.etMacAddress.setText(mac)
                appendLog("Selected: $mac")
            }
        }
    } 

    /**
     * Called only on the not-ready path of initViews; the MAC field and the device list stay
     * usable.
     */
    private fun disableActionButtons() {
        binding.btnStartSearch.isEnabled = false
        binding.btnStopSearch.isEnabled = false
        binding.btnConnect.isEnabled = false
        binding.btnGetBattery.isEnabled = false
        binding.btnGetFirmware.isEnabled = false
        binding.btnStartMeasure.isEnabled = false
        binding.btnGetHealth.isEnabled = false
        binding.btnDeviceRestart.isEnabled = false
        binding.btnFactoryReset.isEnabled = false
        binding.btnUnbindDevice.isEnabled = false
        binding.btnGetAutoSleep.isEnabled = false
        binding.btnAutoSleepOn.isEnabled = false
        binding.btnAutoSleepOff.isEnabled = false
        binding.btnSportStatus.isEnabled = false
        binding.btnSportStart.isEnabled = false
        binding.btnSportPause.isEnabled = false
        binding.btnSportResume.isEnabled = false
        binding.btnSportStop.isEnabled = false
        binding.spSportType.isEnabled = false
    }

    /**
     * Returns sdkReady and logs a line for each refused action when it is false; most command
     * handlers call it first, either directly or through ensureDeviceConnected.
     */
    private fun ensureSdkReady(): Boolean {
        if (sdkReady) return true
        appendLog("Ring SDK unavailable, action ignored")
        return false
    }

    /**
     * Checks readiness first, so when the SDK is not ready it logs that message and
     * DeviceManager.isConnect is never called; when ready but not connected it logs Device not
     * connected.
     */
    private fun ensureDeviceConnected(): Boolean {
        if (!ensureSdkReady()) return false
        if (DeviceManager.isConnect()) return true
        appendLog("Device not connected")
        return false
    }

    // ==================== 运动模式方法 ====================

    /**
     * 查询运动状态
     * 调用 ServiceSdkCommandV2.getSportStatus()
     */
    private fun getSportStatus() {
        // Rebuilds the local session state from the device, so a session already running on the
        // device can be paused, resumed or stopped from here.
        if (!ensureDeviceConnected()) return

        ServiceSdkCommandV2.getSportStatus(object : SportStatusCallback {
            override fun status(bean: SportStatus) {
                runOnUiThread {
                    binding.tvSportInfo.text = "Sport Info: status=${bean.sportStatus}, type=${bean.sportType}, id=${bean.sportId}"
                    appendLog("Sport status: $bean")
                    // Status 0 enables only Start; status 1 restores the id and type, enables
                    // Pause and Stop and starts polling; status 2 restores them, enables Resume
                    // and Stop and stops polling; any other value falls back to the buttons for
                    // status 0.
                    when (bean.sportStatus) {
                        0 -> updateSportButtons(true, false, false, false)
                        1 -> {
                            // 运动中：恢复 sportId + type，启动轮询
                            this@RingTestActivity.sportType = bean.sportType
                            this@RingTestActivity.sportId = bean.sportId
                            sportPaused = false
                            updateSportButtons(false, true, false, true)
                            startSportPolling()
                        }
                        2 -> {
                            // 暂停：恢复 sportId + type，不启动轮询
                            this@RingTestActivity.sportType = bean.sportType
                            this@RingTestActivity.sportId = bean.sportId
                            sportPaused = true
                            updateSportButtons(false, false, true, true)
                            stopSportPolling()
                        }
                        else -> {
                            updateSportButtons(true, false, false, false)
                        }
                    }
                }
            }
        })
    }

    /**
     * 开始运动
     * 调用 ServiceSdkCommandV2.sportStart(sportType, sportId, listener)
     * - sportType: 运动类型，从下拉框获取
     * - sportId: 运动记录 ID，统一使用毫秒时间戳
     * - listener: 运动开始结果回调
     */
    private fun startSport() {
        // Disables Start before sending, resets all local timing, and enables the other sport
        // buttons and polling only after the device accepts the start.
        if (!ensureDeviceConnected()) return

        // 禁止重复开始
        binding.btnSportStart.isEnabled = false

        // 使用毫秒时间戳作为 sportId
        sportId = System.currentTimeMillis()
        // sportId and sportStartTime come from two separate clock reads and may differ by a
        // millisecond; elapsed time is computed only from sportStartTime.
        sportStartTime = System.currentTimeMillis()
        // Clearing the pause totals here keeps pauses from an earlier session from shortening this
        // session's elapsed time.
        pauseDurationSeconds = 0L
        pauseStartTime = 0L
        sportPaused = false

        // 调用 sportStart 开始运动
        ServiceSdkCommandV2.sportStart(sportType, sportId, object : ICallback {
            override fun result(r: Int) {
                runOnUiThread {
                    appendLog("Sport start result=$r, sportType=$sportType, sportId=$sportId")
                    // Only result 1 counts as started; any other value re-enables Start and
                    // nothing else.
                    if (r == 1) {
                        binding.tvSportInfo.text = "Sport Info: started, type=$sportType, id=$sportId"
                        updateSportButtons(false, true, false, true)
                        startSportPolling()
                    } else {
                        // 开始失败，恢复按钮
                        binding.btnSportStart.isEnabled = true
                    }
                }
            }
        })
    }

    /**
     * 暂停运动
     * 调用 ServiceSdkCommandV2.sportPause(sportType, sportId, listener)
     */
    private fun pauseSport() {
        // A zero sportId means there is no session, so the click does nothing and logs nothing.
        if (!ensureDeviceConnected() || sportId == 0L) return

        binding.btnSportPause.isEnabled = false
        ServiceSdkCommandV2.sportPause(sportType, sportId, object : ICallback {
            override fun result(r: Int) {
                runOnUiThread {
                    appendLog("Sport pause result=$r")
                    // Result 1 records when the pause began, for use by resumeSport; result 3
                    // fetches the record through handleSportAlreadyStopped; any other value
                    // re-enables Pause.
                    when (r) {
                        1 -> {
                            // 暂停成功
                            sportPaused = true
                            pauseStartTime = System.currentTimeMillis()
                            binding.tvSportInfo.text = "Sport Info: paused, id=$sportId"
                            updateSportButtons(false, false, true, true)
                            stopSportPolling()
                        }
                        3 -> {
                            // 3 = 运动已停止，获取 record
                            handleSportAlreadyStopped()
                        }
                        else -> {
                            // 其他失败，按钮恢复可点击
                            binding.btnSportPause.isEnabled = true
                        }
                    }
                }
            }
        })
    }

    /**
     * 恢复运动
     * 调用 ServiceSdkCommandV2.sportResume(sportType, sportId, listener)
     */
    private fun resumeSport() {
        if (!ensureDeviceConnected() || sportId == 0L) return

        binding.btnSportResume.isEnabled = false
        ServiceSdkCommandV2.sportResume(sportType, sportId, object : ICallback {
            override fun result(r: Int) {
                runOnUiThread {
                    appendLog("Sport resume result=$r")
                    when (r) {
                        // The pauseStartTime guard skips the accumulation for a pause restored by
                        // getSportStatus, which does not set pauseStartTime; after a pause from 30
                        // s to 50 s the total grows by 20.
                        1 -> {
                            sportPaused = false
                            // 累计暂停时长
                            if (pauseStartTime > 0) {
                                pauseDurationSeconds += (System.currentTimeMillis() - pauseStartTime) / 1000
                            }
                            pauseStartTime = 0L
                            binding.tvSportInfo.text = "Sport Info: resumed, id=$sportId"
                            updateSportButtons(false, true, false, true)
                            startSportPolling()
                        }
                        3 -> {
                            // 3 = 运动已停止，获取 record
                            handleSportAlreadyStopped()
                        }
                        else -> {
                            // 其他失败，按钮恢复可点击
                            binding.btnSportResume.isEnabled = true
                        }
                    }
                }
            }
        })
    }

    /**
     * 停止运动
     * 调用 ServiceSdkCommandV2.sportStop(sportType, sportId, listener, sportRecordCallback)
     * 通过 SportRecordCallback 返回最终结果
     */
    private fun stopSport() {
        // Stop runs only with a connected device and a nonzero sportId, and the Stop button stays
        // disabled until the device answers.
        if (!ensureDeviceConnected() || sportId == 0L) return

        binding.btnSportStop.isEnabled = false

        // Takes two callbacks: the first reports whether the stop command was accepted, and the
        // second delivers the final SportRecord.
        ServiceSdkCommandV2.sportStop(sportType, sportId,
            object : ICallback {
                override fun result(r: Int) {
                    runOnUiThread {
                        appendLog("Sport stop result=$r")
                        // On acceptance, every sport button is disabled until the record arrives,
                        // and sportPaused is set so that any poll run that still starts returns at
                        // once.
                        if (r == 1) {
                            stopSportPolling()
                            sportPaused = true
                            binding.tvSportInfo.text = "Sport Info: stopping, waiting record..."
                            updateSportButtons(false, false, false, false)
                        } else {
                            binding.btnSportStop.isEnabled = true
                        }
                    }
                }
            },
            object : SportRecordCallback {
                // A null record leaves the screen in its stopping state, with all sport buttons
                // disabled.
                override fun onSportRecord(record: SportRecord?) {
                    if (record != null) showSportRecord(record)
                }
            }
        )
    }

    // ==================== 运动轮询 ====================
    /**
     * 启动运动数据轮询
     * 间隔 5 秒调用 getSportLiveData
     */
    private fun startSportPolling() {
        // With no session there is nothing to poll. Stopping first removes any pending post, so at
        // most one poll chain exists; the post runs the first poll immediately, and each run
        // schedules the next one 5 s later.
        if (sportId == 0L) return
        stopSportPolling()  // 确保不重复启动
        sportPolling = true
        sportPollHandler.post(sportPollRunnable)
    }

    /**
     * 停止运动数据轮询
     */
    private fun stopSportPolling() {
        // The flag and removeCallbacks together end the chain: a queued run is dropped, and any
        // run that still starts returns without rescheduling.
        sportPolling = false
        sportPollHandler.removeCallbacks(sportPollRunnable)
    }

    /**
     * 运动数据轮询 Runnable
     * 每 5 秒调用 getSportLiveData 获取实时数据
     */
    private val sportPollRunnable = object : Runnable {
        // Returns without rescheduling when polling was stopped, no session exists or the session
        // is paused; otherwise it asks for live data and queues itself 5 s later without waiting
        // for the answer.
        override fun run() {
            if (!sportPolling || sportId == 0L || sportPaused) return

            ServiceSdkCommandV2.getSportLiveData(sportType, sportId, object : SportLiveDataCallback {
                override fun onSportLiveData(liveData: SportLiveData) {
                    handleSportLiveData(liveData)
                }
            })

            // 5 秒后再次轮询
            sportPollHandler.postDelayed(this, 5000L)
        }
    }

    /**
     * 处理运动实时数据
     */
    private fun handleSportLiveData(liveData: SportLiveData) {
        // Elapsed time is the wall-clock time since sportStartTime minus the accumulated pauses,
        // never below zero: a start 100 s ago with 20 s of pauses shows 80 s. With no local start
        // time, the device's time is shown instead.
        runOnUiThread {
            // 使用客户端计算的时间（排除暂停），而不是设备返回的时间
            val elapsedSeconds = if (sportStartTime > 0) {
                val totalSeconds = (System.currentTimeMillis() - sportStartTime) / 1000
                (totalSeconds - pauseDurationSeconds).coerceAtLeast(0L)
            } else {
                liveData.time
            }

            binding.tvSportInfo.text = "Sport Info: status=${liveData.sportStatus}, " +
                    "time=${elapsedSeconds}s, step=${liveData.step}, " +
                    "dist=${liveData.dist}, kcal=${liveData.calorie}, hr=${liveData.hr}"
            appendLog("Sport live: $liveData")

            // 检测运动已停止（sportStatus=3），获取 record 后停止轮询
            if (liveData.sportStatus == 3) {
                // A live status of 3 ends the session through the same path used when pause or
                // resume returns 3.
                handleSportAlreadyStopped()
            }
        }
    }

    /**
     * 处理运动已停止状态（sportStatus=3 或 sportPause/Resume 返回 3）
     * 停止轮询，获取 record 完整数据
     */
    private fun handleSportAlreadyStopped() {
        // Stops polling before requesting the record, so no further live-data poll is queued while
        // waiting; a null record is ignored.
        appendLog("Sport already stopped on device, fetching record...")
        stopSportPolling()
        ServiceSdkCommandV2.getSportRecord(object : SportRecordCallback {
            override fun onSportRecord(record: SportRecord?) {
                if (record != null) showSportRecord(record)
            }
        })
    }

    /**
     * 显示运动 Result 完整数据并重置 UI
     */
    private fun showSportRecord(record: SportRecord) {
        // Reached from stop's record callback or from handleSportAlreadyStopped; after showing the
        // totals, it zeroes sportId and all timing so the guards treat the session as over and
        // only Start is enabled.
        runOnUiThread {
            // A null details list counts as zero entries.
            val detailCount = record.sportDetails?.size ?: 0
            binding.tvSportInfo.text = "Sport Info: done, duration=${record.duration}s, " +
                    "steps=${record.steps}, dist=${record.distance}, " +
                    "kcal=${record.calorie}, avgHr=${record.avgHr}, details=$detailCount"
            appendLog("Sport record: $record")
            // 打印前 3 条轨迹点作为示例
            record.sportDetails?.take(3)?.forEachIndexed { index, detail ->
                appendLog("Sport detail[$index]: $detail")
            }
            // 重置状态
            sportId = 0L
            sportPaused = false
            sportStartTime = 0L
            pauseStartTime = 0L
            pauseDurationSeconds = 0L
            updateSportButtons(true, false, false, false)
        }
    }

    /**
     * 更新运动控制按钮状态
     * @param canStart 是否启用开始按钮
     * @param canPause 是否启用暂停按钮
     * @param canResume 是否启用恢复按钮
     * @param canStop 是否启用停止按钮
     */
    private fun updateSportButtons(canStart: Boolean, canPause: Boolean, canResume: Boolean, canStop: Boolean) {
        // Each flag sets one of the four sport buttons, so every call fixes the state of all of
        // them at once.
        binding.btnSportStart.isEnabled = canStart
        binding.btnSportPause.isEnabled = canPause
        binding.btnSportResume.isEnabled = canResume
        binding.btnSportStop.isEnabled = canStop
    }

    // ==================== 蓝牙搜索设备 ====================
    private fun requestPermissionAndScan() {
        // Requests location plus Bluetooth scan and connect permissions together through
        // XXPermissions; the scan starts only when all of them are granted, and a partial grant
        // neither scans nor logs.
        if (!ensureSdkReady()) return
        XXPermissions.with(this)
            .permission(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT"
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        startScan()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    appendLog("Permission denied")
                }
            })
    }

    /**
     * Resets the list and the search buttons before searching; the listener adds one entry for
     * each report, so a device reported twice appears twice.
     */
    private fun startScan() {
        scanResults.clear()
        scanAdapter.updateData(scanResults)
        binding.btnStartSearch.isEnabled = false
        binding.btnStopSearch.isEnabled = true

        appendLog("Scan started")
        // 开始搜索设备
        ServiceSdkCommandV2.searchBtDevice(
            this,
            null,
            emptyList(),
            false,
            object : OnBluetoothSearchListener {
                override fun start() {
                    runOnUiThread { appendLog("Scanning...") }
                }

                override fun search(bluetoothDevice: ExBluetoothDevice) {
                    val deviceInfo = "Name: ${bluetoothDevice.name}\n" +
                            "MAC: ${bluetoothDevice.address}\n" +
                            "RSSI: ${bluetoothDevice.scanResult?.rssi}"
                    // The list is changed on the callback's own thread, and only the adapter
                    // update and the scroll to the newest entry are posted to the UI thread.
                    scanResults.add(deviceInfo)
                    runOnUiThread {
                        scanAdapter.updateData(scanResults)
                        binding.rvDevices.scrollToPosition(scanResults.size - 1)
                    }
                }

                // Re-enables Start Search and logs how many entries were gathered, duplicates
                // included.
                override fun end() {
                    runOnUiThread {
                        binding.btnStartSearch.isEnabled = true
                        binding.btnStopSearch.isEnabled = false
                        appendLog("Scan ended, found ${scanResults.size} devices")
                    }
                }
            }
        )
    }

    /**
     * Resets the buttons right away instead of waiting for the listener's end callback.
     */
    private fun stopScan() {
        if (!ensureSdkReady()) return
        ServiceSdkCommandV2.stopSearchBtDevice()
        binding.btnStartSearch.isEnabled = true
        binding.btnStopSearch.isEnabled = false
    }

    // ==================== 连接/断开 ====================
    private var selectedMac: String? = null

    /**
     * Reads the MAC from the text field rather than from the tapped list entry, and chooses
     * between disconnect and connect by DeviceManager.isConnect rather than by the button label.
     */
    private fun toggleConnect() {
        if (!ensureSdkReady()) return
        val mac = binding.etMacAddress.text.toString().trim()
        if (mac.isEmpty()) {
            Toast.makeText(this, "Please input MAC", Toast.LENGTH_SHORT).show()
            return
        }

        if (DeviceManager.isConnect()) {
            // 断开
            binding.btnConnect.isEnabled = false
            // connectCallback is removed only when the disconnect succeeds, so after a failed
            // disconnect it keeps receiving connection events; in both cases the button is enabled
            // again.
            ServiceSdkCommandV2.disconnect(object : BCallback { override fun result(r: Boolean) {
                if (r) {
                    ServiceSdkCommandV2.removeCallback(connectCallback)

                    runOnUiThread {
                        binding.tvConnectState.text = "State: Disconnected"
                        binding.btnConnect.text = "Connect"
                        binding.btnConnect.isEnabled = true
                    }

                } else {
                    runOnUiThread { binding.btnConnect.isEnabled = true }
                }
            } })

        } else {

            // Registering before connect means that events raised by the connect call reach
            // connectCallback, which later re-enables the button this branch disables.
            ServiceSdkCommandV2.addCallback(connectCallback)

            // 连接
            ServiceSdkCommandV2.connect(mac)
            binding.btnConnect.isEnabled = false
            binding.tvConnectState.text = "State: Connecting..."
            appendLog("Connecting to $mac")
            // 监听连接结果通过callback回调
        }
    }

    // ==================== 电量 ====================
    private fun getBattery() {
        if (!ensureSdkReady()) return
        if (DeviceManager.isConnect()) {
            // getInstantPowerState 通过 PowerStateListener 回调返回结果
            // 在 initViews 中已注册监听器
            ServiceSdkCommandV2.getInstantPowerState()
            appendLog("Requesting battery...")
        } else {
            appendLog("Device not connected")
        }
    }

    // ==================== 固件版本 ====================
    private fun getFirmware() {
        if (!ensureSdkReady()) return
        if (DeviceManager.isConnect()) {
            // 同步获取固件参数
            deviceFirmwareParams = ServiceSdkCommandV2.getFirmwareParams()
            runOnUiThread {
                val info = deviceFirmwareParams?.toString() ?: "null"
                binding.tvDeviceInfo.text = "Device Info: $info"
                appendLog("Firmware: $info")
            }
        } else {
            appendLog("Device not connected")
        }
    }

    // ==================== 开始测量 ====================
    private fun startMeasure() {
        if (!ensureSdkReady()) return
        if (DeviceManager.isConnect()) {
            appendLog("Starting measure...")
            // The two leading arguments are passed as they stand; the callback writes heart rate,
            // SpO2 and temperature into tvBattery, replacing the battery text.
            ServiceSdkCommandV2.instantMeasurement(
                257,
                1,
                object : MeasureResultCallback {
                    override fun measureResult(bean: MeasureResult) {
                        runOnUiThread {
                            val result =
                                "HR: ${bean.heartrate}bpm, " +
                                "SpO2: ${bean.bloodoxygen}%, " +
                                "Temp: ${bean.bodytemp}"
                            binding.tvBattery.text = result
                            appendLog("Measure: $result")
                        }
                    }
                })
        } else {
            appendLog("Device not connected")
        }
    }

    // ==================== 获取健康数据 ====================
    private fun getHealthData() {
        // TODO: 功能暂未实现
        appendLog("Get health data - TODO")
    }

    /**
     * Sends one of the DEVICE_SET codes and logs the boolean result under the given name; factory
     * reset and unbind mark the connection UI as disconnected whether the result is true or false,
     * while restart leaves the connection UI to connectCallback.
     */
    private fun deviceSet(name: String, type: Int) {
        if (!ensureDeviceConnected()) return
        appendLog("Requesting $name...")
        ServiceSdkCommandV2.deviceSet(type, object : BCallback { override fun result(result: Boolean) {
            runOnUiThread {
                appendLog("$name result=$result")
                if (type == DEVICE_SET_FACTORY_RESET || type == DEVICE_SET_UNBIND) {
                    binding.tvConnectState.text = "State: Disconnected"
                    binding.btnConnect.text = "Connect"
                    binding.btnConnect.isEnabled = true
                }
            }
        } })
    }
    
    /**
     * 获取自动睡眠开关状态
     * 调用 ServiceSdkCommandV2.getTouchSleepSwitch()
     */
    private fun getAutoSleepSwitch() {
        // Shows the raw switch value next to the label from formatSwitchState, for example 1 as
        // On(1).
        if (!ensureDeviceConnected()) return
        appendLog("Requesting auto sleep switch...")
        ServiceSdkCommandV2.getTouchSleepSwitch(object : ICallback {
            override fun result(result: Int) {
                runOnUiThread {
                    binding.tvAutoSleepState.text = "Auto Sleep: ${formatSwitchState(result)}($result)"
                    appendLog("Auto sleep switch=$result")
                }
            }
        })
    }
    
    /**
     * 设置自动睡眠开关
     * 调用 ServiceSdkCommandV2.setTouchSleepSwitch(switch, callback)
     * @param autoSleepSwitch 0=关闭, 1=打开
     */
    private fun setAutoSleepSwitch(autoSleepSwitch: Int) {
        if (!ensureDeviceConnected()) return

        val stateText = formatSwitchState(autoSleepSwitch)
        appendLog("Setting auto sleep switch=$stateText...")
        // The label shown comes from the callback's result, not the requested value, so a result
        // of -1 shows Failed(-1).
        ServiceSdkCommandV2.setTouchSleepSwitch(autoSleepSwitch, object : ICallback {
            override fun result(result: Int) {
                runOnUiThread {
                    binding.tvAutoSleepState.text = "Auto Sleep: ${formatSwitchState(result)}($result)"
                    appendLog("Set auto sleep result=$result")
                }
            }
        })
    }
    
    /**
     * Maps -1, 0 and 1 to Failed, Off and On; any other value becomes Unknown.
     */
    private fun formatSwitchState(state: Int): String {
        return when (state) {
            -1 -> "Failed"
            0 -> "Off"
            1 -> "On"
            else -> "Unknown"
        }
    }

    /**
     * Each message is preceded by a newline, so the log starts with an empty line before the first
     * message.
     */
    private fun appendLog(msg: String) {
        // Touches a view, so the append always runs on the UI thread.
        runOnUiThread { binding.tvLog.append("\n$msg") }
    }

    /**
     * Added before each connect attempt and removed after a successful disconnect and in
     * onDestroy; connect, disconnect and error all re-enable the connect button so another attempt
     * can be made.
     */
    private val connectCallback = object : AizoDeviceConnectCallback {
        override fun connect() {
            appendLog("Connected")

            runOnUiThread {
                binding.tvConnectState.text = "State: Connected"
                binding.btnConnect.text = "Disconnect"
                binding.btnConnect.isEnabled = true
            }

            // 绑定戒指设备
            val ringMac = DeviceManager.mac ?: ""

            // After connecting, reports the ring's MAC as the bound device, with DeviceManager.mac
            // falling back to an empty string when it is null; the result is ignored.
            ServiceSdkCommandV2.notifyBoundDevice("", ringMac, object : BCallback { override fun result(result: Boolean) {} })

        }

        override fun disconnect() {
            appendLog("Disconnected")
            runOnUiThread {
                binding.tvConnectState.text = "State: Disconnected"
                binding.btnConnect.text = "Connect"
                binding.btnConnect.isEnabled = true
            }
        }

        // The button keeps its label on error, so whether the next click connects or disconnects
        // is decided by DeviceManager.isConnect.
        override fun connectError(t: Throwable, errorType: Int) {
            appendLog("Connect error: ${t.message}, state=$errorType")

            runOnUiThread {
                binding.tvConnectState.text = "State: Error"
                binding.btnConnect.isEnabled = true
            }

        }

        override fun onConnecting() {
            appendLog("onConnecting")
        }

        override fun onAppConnect() {
            appendLog("onAppConnect")
        }
    }

    /**
     * Stops polling so that no queued run fires after destroy, detaches each listener this screen
     * registered, and clears instance last.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopSportPolling()
        ServiceSdkCommandV2.removeCallback(connectCallback)
        powerStateCallback?.let { ServiceSdkCommandV2.unregisterPowerStateListener(it) }
        // The SDK has no remover for one device-config listener, only a clear of all of them.
        deviceConfigCallback?.let { Constant.deviceConfigCallback.remove(it) }
        instance = null
    }
}
