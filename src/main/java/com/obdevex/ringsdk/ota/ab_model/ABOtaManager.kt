/*
 * Runs a firmware update for the currently connected device using the ABOta engine over a separate
 * BLE link. startOta checks preconditions off the main thread, drops the normal Bluetooth
 * connection, waits, then builds the engine and a BleManager, opens the link and passes the file
 * bytes to the engine. Link events reach the engine through blueEventListener, and the engine's
 * status callbacks start the transfer and report progress, success or errors to the OtaListener.
 * otaRelease closes the link and clears all three fields.
 */
package com.obdevex.ringsdk.ota.ab_model

import android.content.Context
import com.bluetrum.fota.abota.ABOta
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.context
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ota.IOtaManager
import com.obdevex.ringsdk.ota.OtaListener
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BleManager
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BluetoothEventListener
import com.obdevex.ringsdk.ota.ab_model.bluetooth.BluetoothManager
import com.brinobex.product.util.runIo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

class ABOtaManager : BaseManager(), IOtaManager {

    private var abOta: ABOta? = null
    private var bluetoothManager: BluetoothManager? = null

    private var otaListener: OtaListener? = null

    /**
     * If no device matches currentMac, error 10 is reported and neither field is set, so
     * startOta's later null-safe open and setOtaData calls do nothing.
     */
    private fun initABOta(context: Context) {
        val device = currentMac.macToDevice() //蓝牙实例
        if (null == device) {
            otaListener?.onError(10)
            return
        }
        logBx("init ota current device mac ${device.address}")
        abOta = ABOta()
        abOta!!.setEventListener(abOtaEventListener)

        val manager = BleManager(context, device)
        bluetoothManager = manager
        // The BleManager is both the engine's send path and the source of the link events handled
        // by blueEventListener.
        abOta!!.setSendCallback(manager)
        bluetoothManager?.setEventListener(blueEventListener)
    }

    private val abOtaEventListener = object : ABOta.EventListener {
        override fun onReceiveTwsInfo(isCharge: Boolean, isDouble: Boolean) {

        }

        // The version packs four 4-bit fields, most significant first, so 0x1234 is logged as
        // 1.2.3.4.
        override fun onReceiveVersion(version: Int) {
            val aa = version shr 12 and 0xF
            val bb = version shr 8 and 0xF
            val cc = version shr 4 and 0xF
            val dd = version shr 0 and 0xF
            logBx(
                "获取到固件版本号=>>>>>>>>>>>>>>>>>>>>>>>>> ${
                    String.format(
                        Locale.getDefault(),
                        "版本号：%d.%d.%d.%d",
                        aa,
                        bb,
                        cc,
                        dd
                    )
                }", "OTA"
            )
        }

        override fun onReceiveChannel(isLeft: Boolean) {

        }

        override fun onStatusChanged(status: Int, param: Int) {
            when (status) {
                1 -> logBx("OTA_STATUS_START =>>>>>>>>>>>>>>>>>>>>>>>>")
                // The ready status is where the transfer begins: startOTA is called here, and the
                // listener's otaStart fires in the same step.
                0 -> {
                    logBx("OTA_STATUS_READY =>>>>>>>>>>>>>>>>>>>>>>>>")
                    abOta?.startOTA()
                    otaListener?.otaStart()
                }
                4 -> logBx("OTA_STATUS_CONTINUE =>>>>>>>>>>>>>>>>>>>>>>>>")
                2 -> {
                    logBx("OTA_STATUS_UPDATING =>>>>>>>>>>>>>>>>>>>>>>>>  $param")
                    otaListener?.onProgress(param,null)
                }
                3 -> logBx("OTA_STATUS_PAUSE =>>>>>>>>>>>>>>>>>>>>>>>>")
                5 -> logBx("OTA_STATUS_SUCCESS =>>>>>>>>>>>>>>>>>>>>>>>>")
                // Status 6 closes the link before success is reported, while status 5 only logs.
                6 -> {
                    bluetoothManager?.close()
                    otaListener?.otaSuccess()
                }
                // The param is mapped to a log message and also forwarded unchanged as the error
                // code; any unmapped code is logged as unknown.
                7 -> {
                    val message = when (param) {
                        2 -> "Key不对应"
                        11 -> "CRC错误"
                        4097 -> "设备拒绝升级"
                        1 -> "固件相同"
                        4099 -> "接收超时"
                        4100 -> "TWS已断开，停止升级"
                        else -> "未知错误"
                    }

                    logBx("中科蓝讯芯片OTA失败原因=>>>>>>>>>>>>>>>>>>>>>>>>> $message", "OTA")
                    otaListener?.onError(param)
                }
            }
        }
    }

    private val blueEventListener = object : BluetoothEventListener {
        override fun onBluetoothReady() {
            // Asks the engine to prepare; its ready status (0) then starts the transfer.
            this@ABOtaManager.abOta!!.prepareToUpdate()
        }

        override fun onReceive(data: ByteArray) {
            this@ABOtaManager.abOta!!.handleData(data)
        }

        override fun onSend(data: ByteArray) {
            // Each finished send moves the engine on to its next step.
            this@ABOtaManager.abOta?.nextRun()
        }

        override fun onBluetoothDisconnect() {

        }
    }

    /**
     * Clearing the listener means engine callbacks that arrive after release report nothing.
     */
    override fun otaRelease() {
        bluetoothManager?.close()
        abOta = null
        bluetoothManager = null
        otaListener = null
    }

    override fun startOta(filePath: String, otaType: Int, listener: OtaListener) {
        otaListener = listener
        aLifeScope.launch {
            val otaCode = runIo {
                installCheck() //检查ota条件
            }.await()
            // Code 0 allows the update; codes -1 through 6 are forwarded as errors; any other code
            // ends silently without notifying the listener.
            when (otaCode) {
                0 -> {      //可以升级
                    // The flag is set before the disconnect, and the two-second delay follows
                    // before the BLE link is opened.
                    BtHelper.userIntercept = true
                    BtHelper.disconnect() //检查是否可以升级，如果可以再断开连接
                    delay(2000)
                }
                -1, 1, 2, 3, 4, 5, 6 -> {
                    otaListener?.onError(otaCode)
                    return@launch
                }
                else -> return@launch
            }
            //初始化ota
            initABOta(context)
            bluetoothManager?.open() //进行ota

            val byteArray =
                runIo {
                    File(filePath).readBytes()
                }.await()

            abOta?.setOtaData(byteArray)

        }
    }
}
