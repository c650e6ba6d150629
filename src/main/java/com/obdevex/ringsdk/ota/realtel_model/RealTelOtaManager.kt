/*
 * Runs a firmware update through the Realsil GATT DFU adapter for the device at currentMac. The
 * public startOta runs installCheck off the main thread. On code 0 it blocks the app's reconnects,
 * disconnects the app link, waits two seconds and passes the file to reConnect. reConnect first
 * only asks the adapter to connect; when the prepared state arrives, the callback sets isConnect
 * and calls reConnect again, which then starts the OTA procedure. Adapter callbacks scale progress
 * into 30–100 and report success or error codes to otaListener, and otaRelease closes the adapter
 * and drops the listener.
 */
package com.obdevex.ringsdk.ota.realtel_model

import com.obdevex.aizo.ble.ext.alogB
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ota.IOtaManager
import com.obdevex.ringsdk.ota.OtaListener
import com.obdevex.ringsdk.util.CommonUtils
import com.brinobex.product.ext.toCancle
import com.brinobex.product.util.repeat
import com.brinobex.product.util.runIo
import com.realsil.sdk.dfu.model.BinParameters
import com.realsil.sdk.dfu.model.ConnectionParameters
import com.realsil.sdk.dfu.model.DfuConfig
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.OtaDeviceInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.ConnectParams
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RealTelOtaManager :BaseManager(), IOtaManager {
    var binPath: String? =null

    /**
     * Part of the 0–100 progress range held back before transfer progress arrives; transfer
     * progress is scaled into the rest, from MAX_DEF_PRO to 100.
     */
    private val MAX_DEF_PRO = 30
    private val OTA_UUID_SERVICE = "0000d0ff-3c17-d293-8e48-14fe2e4da212"
    private val DFU_SERVICE_UUID = "00006287-3c17-d293-8e48-14fe2e4da212"
    val mDfuAdapter: GattDfuAdapter
    val mDfuConfig: DfuConfig

    private var mOtaDeviceInfo: OtaDeviceInfo? = null
    private var isConnect: Boolean = false
    private var mProcessState = 0

    /**
     * Builds the adapter config once, at construction. binPath is still null here, so the private
     * startOta fills in the bin file path and suffix before any procedure starts. The address is
     * read from currentMac at this moment.
     */
    init {
        mDfuAdapter = GattDfuAdapter.getInstance(ServiceSdkCommandV2.context)
        mDfuConfig = DfuConfig()
        mDfuConfig.binParameters =
            BinParameters.Builder().filePath(binPath).suffix("bin")
                .storageType(0)
                .build()
        mDfuConfig.channelType = 0
        mDfuConfig.address = currentMac
        logIx(mDfuConfig.address.toString(), "add")
        mDfuConfig.otaWorkMode = 16
        mDfuConfig.conParamUpdateLatencyEnabled = false
        mDfuConfig.versionCheckEnabled = false
        mDfuConfig.batteryCheckEnabled = false
        mDfuConfig.automaticActiveEnabled = true
        //设置断开连接的DFU延时
        mDfuConfig.latencyTimeout = 10
        //修改连接参数配置
        mDfuConfig.connectionParameters = ConnectionParameters.Builder()
            .minInterval(6)
            .maxInterval(17)
            .latency(0)
            .timeout(500)
            .build()
    }

    /**
     * Adapter events drive the two-phase flow: the prepared state calls reConnect again, this time
     * with isConnect set.
     */
    private val mDfuAdapterCallback: DfuAdapter.DfuHelperCallback =
        object : DfuAdapter.DfuHelperCallback() {
            override fun onError(p0: Int, p1: Int) {
                super.onError(p0, p1)
                alogB("【onError】 p0:$p0,p1:$p1")
                stopPro()
                otaListener?.onError(IOtaManager.DFU_OTA_ERROR)
            }

            override fun onProcessStateChanged(state: Int, progressInfo: Throughput) {
                super.onProcessStateChanged(state, progressInfo)
                // Stored so that onProgressChanged forwards progress only while the last process
                // state is 521.
                mProcessState = state
                when (state) {
                    521 -> logIx("PROGRESS_START_DFU_PROCESS")
                    523 -> logIx("PROGRESS_PENDING_ACTIVE_IMAGE")
                    258 -> {
                        logIx("PROGRESS_IMAGE_ACTIVE_SUCCESS")
                        // Clearing isConnect means a later reStart calls connectDevice again
                        // instead of starting a procedure on the old link.
                        isConnect = false
                        stopPro()
                        otaListener?.otaSuccess()
                    }

                    260 -> {
                        // The raw state value itself is passed to the listener as the error code.
                        otaListener?.onError(state)
                        logIx("PROGRESS_PROCESSING_ERROR")
                    }

                    514 -> logIx("PROGRESS_STARTED")
                }
            }

            override fun onTargetInfoChanged(otaDeviceInfo: OtaDeviceInfo?) {
                super.onTargetInfoChanged(otaDeviceInfo)
            }

            override fun onProgressChanged(progressInfo: DfuProgressInfo?) {
                super.onProgressChanged(progressInfo)
                if (mProcessState == 521 && progressInfo != null) {
                    stopPro()
                    // Integer mapping into MAX_DEF_PRO..100: adapter progress 50 gives
                    // 70*50/100+30 = 65, 0 gives 30 and 100 gives 100. The stopPro call above ends
                    // the placeholder job once real progress arrives.
                    progress((100 - MAX_DEF_PRO) * progressInfo.progress / 100 + MAX_DEF_PRO)
                }
            }

            override fun onStateChanged(state: Int) {
                super.onStateChanged(state)
                when (state) {
                    258 -> {
                        alogB("【DfuHelperCallback】---->STATE_INIT_OK")
                    }

                    527 -> {
                        alogB("【DfuHelperCallback】---->STATE_PREPARED")
                        // Setting isConnect before reConnect sends the second reConnect pass into
                        // the startOtaProcedure branch.
                        isConnect = true
                        mOtaDeviceInfo = mDfuAdapter.otaDeviceInfo
                        alogB(mDfuConfig.binParameters.filePath, "---->升级文件路径:")
                        otaListener?.otaStart()

                        // The preset work mode is replaced only when the adapter returns a mode
                        // for 16.
                        val modeInfo =
                            mDfuAdapter.getPriorityWorkMode(16)
                        if (modeInfo != null) {
                            logIx(modeInfo.workmode, "otaWorkMode")
                            mDfuConfig.otaWorkMode = modeInfo.workmode
                        }
                        reConnect()
                    }

                    1026 -> {
                        alogB("【DfuHelperCallback】---->STATE_OTA_START_FAILED")
                        isConnect = false
                        otaListener?.onError(IOtaManager.DFU_OTA_ERROR_STATE_START_FAILED)
                    }

                    4097 -> {
                        alogB("【DfuHelperCallback】---->STATE_DISCONNECTED")
                        isConnect = false
                        otaListener?.onError(IOtaManager.DFU_OTA_ERROR_STATE_DISCONNECTED)
                    }

                    4098 -> {
                        alogB("【DfuHelperCallback】---->STATE_CONNECT_FAILED")
                        isConnect = false
                        otaListener?.onError(IOtaManager.DFU_OTA_ERROR_STATE_CONNECT_FAILED)
                    }
                }
            }
        }

    /**
     * Must stay below the mDfuAdapterCallback declaration, because property initializers and init
     * blocks run in textual order and an earlier call would pass a still-null callback.
     */
    init {
        mDfuAdapter.initialize(mDfuAdapterCallback)
    }

    private var proJob: Job? = null

    //通知
    private fun progress(progress: Int) {
        otaListener?.onProgress(progress)
    }

    /**
     * With isConnect false, this only requests a connection and then waits for the prepared state
     * in onStateChanged. With isConnect true, it starts the procedure using the device info stored
     * at that state.
     */
    private fun reConnect() {
        alogB("【reConnect】 start :$isConnect")
        stopPro()
        if (isConnect) {
            val runCatching = runCatching {
                alogB("【reConnect】 start--1")
                startPro()
                logIx(mDfuConfig.binParameters.filePath, "filePath")
                mDfuAdapter.startOtaProcedure(mDfuConfig, mOtaDeviceInfo, true)
            }
            runCatching.onSuccess {
                logIx(runCatching.getOrNull().toString(), "升级")
                // A false return from startOtaProcedure is reported as a start failure. A thrown
                // exception goes to onFailure below and is reported as NORMAL_ERROR_CODE.
                if (it == false) {
                    stopPro()
                    otaListener?.onError(IOtaManager.DFU_OTA_ERROR_STATE_START_FAILED)
                }
            }
            runCatching.onFailure {
                stopPro()
                it.printStackTrace()
                otaListener?.onError(IOtaManager.NORMAL_ERROR_CODE)
            }
        } else {
            if (BtUtil.isBluetoothOpen()) {
                // Local result that shadows the isConnect field; the field changes only through
                // adapter callbacks.
                val isConnect = mDfuAdapter.connectDevice(connectParamsBuilder.build())
                if (!isConnect) {
                    otaListener?.onError(IOtaManager.DFU_OTA_ERROR_CONNECT_FAILED)
                }
            } else {
                otaListener?.onError(IOtaManager.OTA_ERROR_SYSTEM_BLE_DISABLE)
            }
        }
    }

    /**
     * Lazy, so the lowercased address is read from currentMac on the first connect and reused by
     * every later connect on this instance. The builder also sets reconnectTimes to 5.
     */
    val connectParamsBuilder: ConnectParams.Builder by lazy {
        ConnectParams.Builder().apply {
            address(currentMac.lowercase(Locale.getDefault()))
                .otaServiceUuid(UUID.fromString(OTA_UUID_SERVICE))
                .reconnectTimes(5)
        }
    }

    //----------------------------- 升级 -----------------------------
    private fun startOta(filePath: String, otaType: Int) {
        stopPro()
        binPath = filePath
        // Writes into the binParameters built in init; the suffix is taken from the file's
        // extension.
        mDfuConfig.binParameters.filePath = binPath
        mDfuConfig.binParameters.suffix = CommonUtils.getDownloadFileExt(filePath)//扩展名
        reConnect()
    }

    private fun startPro() {
        stopPro()
        // The job is kept in proJob so that stopPro, called from callbacks and from every entry
        // point, can cancel it. Calling stopPro first leaves at most one job in proJob.
        proJob = aLifeScope.launch {
            runIo {
            }.repeat(MAX_DEF_PRO, 500).await()
        }
    }

    private fun stopPro() {
        proJob?.toCancle()
        proJob = null
    }

    /**
     * Continues from the current isConnect state, so after a disconnect, a failure or a success it
     * connects again first.
     */
    fun reStart() {
        reConnect()
    }

    override fun otaRelease() {
        // The adapter is closed and aborted, and the listener is cleared so that later callbacks
        // notify nobody.
        mDfuAdapter?.let {
            it.close()
            it.abort()
        }
        otaListener = null
    }


    var otaListener: OtaListener? = null
    override fun startOta(filePath: String, otaType: Int, listener: OtaListener) {
        this.otaListener = listener
        aLifeScope.launch {
            val installCheckCode = runIo { installCheck() }.await()
            // Only 0 continues the update. Codes -1 through 6 are forwarded as error codes, and
            // any other value ends the coroutine with no callback.
            when (installCheckCode) {
                0 -> {
                    BtHelper.userIntercept = true//禁止重新连接
                    BtHelper.disconnect()
                    // The 2000 ms pause separates the app link's disconnect from the adapter's own
                    // connect attempt in reConnect.
                    delay(2000)
                    startOta(filePath, otaType)
                }

                -1, 1, 2, 3, 4, 5, 6 -> {
                    this@RealTelOtaManager.otaListener?.onError(installCheckCode)
                }
            }
        }
    }
}
