/*
 * Singleton front end for one connected ring or watch: it keeps the bound device and the
 * device-info structures it has received, and passes commands on to BtHelper and to package-level
 * protocol functions. Most commands launch a coroutine in aLifeScope, call a private *Body helper,
 * and report their outcome through the callback they were given. The suspend queries instead run a
 * request on the IO dispatcher through Ktx.runIo, await the raw reply and read a status byte at
 * index 2. The receive* methods parse incoming notification packets by fixed byte widths and
 * forward the results to ServiceSdkCommandV2 or into the cached fields, which getFirmwareParams
 * reads later.
 */
package com.obdevex.ringsdk.be

import com.obdevex.ringsdk.be.core.deviceAbout2
import com.obdevex.ringsdk.be.core.deviceAbout3
import com.obdevex.ringsdk.be.core.deviceAbout4
import com.obdevex.ringsdk.be.core.deviceAbout5
import com.obdevex.ringsdk.be.core.uploadActivateCommand
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.aizo.ext.macToDevice
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.ext.toIntSmallEndian
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.OptionItem
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.bean.WatchStatusBean
import com.obdevex.ringsdk.bean.device.DeviceWorkingState
import com.obdevex.ringsdk.bean.devicesetting.VoiceRecordParam
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.DeviceStorageStateCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.VibrationModeCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import kotlinx.coroutines.launch

/**
 * 智能手表SDK设备管理器
 */
object DeviceManager : BaseManager() {

    /**
     * Lazy, so BtHelper is asked only on first access and the result is kept for the life of the
     * object; a null at that moment is stored as "" and never re-read.
     */
    val mac: String by lazy { BtHelper.mac() ?: "" }
    var currentDevice: BeDevice? = null
    var deviceConfig: WatchConfigBean? = null//通用配置
    var watchSwitchLive: DeviceSwitchConfig? = null//功能开关状态
    var watchAbout: WatchAboutBean? = null//硬件参数配置
    var wachStatus: WatchStatusBean? = null//运行状态
    var sosState: Int = -1

    /**
     * AlifeSDK和SAAS都是用户绑定设备之后执行
     *
     * @param deviceName 设备名称
     * @param deviceMac  设备Mac地址
     */
    fun notifyBoundDevice(deviceName: String = "", deviceMac: String, callback: BCallback) {
        // Replaces any previously bound device without disconnecting it.
        currentDevice = BeDevice().also {
            it.mac = deviceMac
            it.name = deviceName
        }
        // Success is reported before the device-info request is even launched, so the callback
        // says nothing about whether that request works.
        callback.result(true)
        getDeviceInfo()
    }

    /**
     * 这个是观察设备连接状态接口，不用检测当前是否已经连接。
     */
    fun addCallback(callback: AizoDeviceConnectCallback) {

        BtHelper.addCallback(callback)
    }

    /**
     * 手表开始连接
     */
    fun connect(m: String) {
        //指定对应的mac地址
        BtHelper.connect(m)
    }

    /**
     * 重置蓝牙的状态到初始化
     */
    fun delDevice() {
        // A failure while removing the bond is logged and swallowed, so the device reference is
        // still cleared and BtHelper is still destroyed.
        try {
            logIx("删除已绑定的设备")
            currentMac.macToDevice()?.removeBond2()
        } catch (e: Throwable) {
            logIx(e)
        }
        logIx("断开当前蓝牙连接")
        currentDevice = null
        BtHelper.destroy()
    }


    fun disconnect() {
        BtHelper.disconnect()
    }

    /**
     * 获取设备基本信息
     */
    fun getDeviceInfo() {
        aLifeScope.launch { getDeviceInfoBody() }
    }

    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        aLifeScope?.launch {
            getDeviceSmartTouchModeBody(callback)
        }
    }

    /**
     * 获取设备存储状态
     * @param type 协议 0为老协议，只用来获取视频和语音状态， 1位新协议，不只获取视频和语音，其他的也会一同获取到。
     */
    fun getDeviceStorageState(type: Int, callback: DeviceStorageStateCallback) {
        aLifeScope.launch { getDeviceStorageStateBody(callback, type) }
    }

    /**
     * 获取固件版本信息
     */
    fun getFirmwareParams(): FirmwareParams {
        // Each field falls back to "" while watchAbout is null, which holds until a type 3
        // device-info packet has been received.
        return FirmwareParams(
            watchAbout?.terminalPlatform ?: "",
            watchAbout?.customerCode ?: "",
            watchAbout?.hwModel ?: "",
            watchAbout?.sfVersion ?: "",
            watchAbout?.resVersion ?: "",
            watchAbout?.batteryModel ?: "",
            watchAbout?.serialNumber ?: "",
            watchAbout?.reserved ?: ""
        )
    }

    /**
     * 获取触摸事件上報开关，同时让设备获取服务器最新的触摸操作参数
     *  0 关  1 开  2 失败
     */
    suspend fun getTouchEventReportSwitch(): Int {
        // Returns 2 when the reply is null or shorter than 3 bytes, 1 when byte 2 equals 1, and 0
        // for any other value; e.g. a reply ending in 0x01 gives 1 and one ending in 0x05 gives 0.
        return (Ktx.runIo { deviceManagerGetTouchEventReportSwitchResult() }.await()?.let {
            if (it.size < 3) 2
            else when (it[2].toInt()) {
                1 -> 1
                else -> 0
            }
        } ?: 2)
    }

    /**
     * 获取睡眠手势开关
     */
    fun getTouchSleepSwitch(callback: ICallback) {
        aLifeScope.launch { getTouchSleepSwitchBody(callback) }
    }

    /**
     * 获取连拍模式
     */
    fun getTouchVideoOpMode(callback: ICallback) {
        aLifeScope.launch { getTouchVideoOpModeBody(callback) }
    }

    /**
     * 查询设备触摸工作状态
     */
    fun getTouchWorkState(callback: ICallback) {
        aLifeScope.launch { getTouchWorkStateBody(callback) }
    }

    /**
     * 获取震动模式
     */
    fun getVibrationMode(mode: Int, callback: VibrationModeCallback) {
        aLifeScope.launch { getVibrationModeBody(mode, callback) }
    }

    /**
     * 查询语音录制参数
     */
    suspend fun getVoiceRecordParameters(): VoiceRecordParam? {
        return Ktx.runIo { deviceManagerGetVoiceRecordParametersResult() }.await()?.let {
            if (it.size < 6) return null
            // The reply is cut into segments of 2, 1, 2, 1, n*2 and 1 bytes, where n is the byte
            // at offset 5 (the fourth segment, the option count); e.g. n = 3 gives a 6-byte
            // segment holding three 2-byte options.
            val list = it.split(
                intArrayOf(
                    2, 1, 2, 1, it[5] * 2, 1
                )
            )
            if (list.size < 5) return null
            val maxTime = list[1].toIntSmallEndian()  // 最大时长，单位S
            val bitrate = list[2].toIntSmallEndian()  // 码率
            val lenOptions = list[3].toIntSmallEndian()  // 允许的码率选项个数
            // The final strength segment is optional, and a null there becomes 0.
            val strength = if (list[5] == null) 0 else list[5].toIntSmallEndian()
            // Stops the copy loop from reading past the options segment when the packet claims
            // more options than it carries.
            if (list[4].size < lenOptions * 2) {
                logBx("允许的码率字节长度不足，丢弃报文")
                return null
            }
            val arr = ArrayList<OptionItem>()
            for (i in 0 until lenOptions) {
                val bkbp = ByteArray(2)
                // Each option is two little-endian bytes; e.g. 0x40 0x1F decodes to 0x1F40 = 8000.
                // The option names are left empty.
                System.arraycopy(list[4], i * 2, bkbp, 0, bkbp.size)
                val v = bkbp.toIntSmallEndian()
                arr.add(OptionItem("", v))
            }
            return VoiceRecordParam(maxTime, bitrate, arr, strength)
        }
    }

    fun isConnect(): Boolean {
        return BtHelper.isConnect()
    }

    /**
     * AlifeSDK和SAAS都是用户解除绑定之后执行
     */
    fun notifyUnboundDevice() {
        // Clears the bound device first, then shuts down the singletons through close() and has
        // BtHelper clean its callbacks.
        currentDevice = null
        //关闭一些单例
        close()
        BtHelper.cleanCallback()
    }


    /**
     * 查询触摸工作状态
     * @param type type  0:主备手表系统  1：使用MCU协议查询手表系统
     */
    fun queryDeviceWorkingState(type: Int) {
        aLifeScope.launch { queryDeviceWorkingStateBody(type) }
    }

    /**
     * 收到设备电量状态通知报文（7901）
     */
    fun receiveDeviceBatteryStatusNotifyPkt(bytes: ByteArray) {
        try {
            logBx("收到设备电量状态通知报文（7901）")
            // Needs 4 bytes: a 2-byte header, a charging byte and a level byte. The positional
            // copy arguments follow the inline labels (soc from list[2], isCharging from list[1]),
            // and any exception is logged and the packet dropped.
            if (bytes.size < 4) return
            val list = bytes.split(intArrayOf(2, 1, 1))
            ServiceSdkCommandV2.sendPowerState(
                PowerState().copy(
                    /*soc*/ list[2].toIntBig(),
                    /*isCharging*/ list[1].toIntBig(),
                )
            )
        } catch (e: Exception) {
            logBx("设备电量状态通知报文（7901）处理异常")
        }
    }

    /**
     * 接受设备工作状态通知（AA 11）
     */
    fun receiveDeviceWorkingStateNotify(bytes: ByteArray?): Int {
        // Returns 1 only when a state was parsed and forwarded, and 0 for null, short or failing
        // input.
        try {
            logBx("收到设备工作状态通知报文（AA11）")
            if (bytes == null) return 0
            if (bytes.size < 4) return 0
            // Layout is a 2-byte header, 1 byte work state, 1 byte battery and an optional 2-byte
            // big-endian auto-record time; e.g. 0x00 0x3C gives 60, and a missing segment gives
            // -1.
            val list = bytes.split(intArrayOf(2, 1, 1, 2))
            if (list.size < 3) return 0
            val state = DeviceWorkingState(
                /*workState*/ list[1].toIntBig(),
                /*battery*/ list[2].toIntBig(),
                /*autoRecordTime*/ if (list[3] == null) -1 else list[3].toIntBigEndian()
            )
            ServiceSdkCommandV2.callbackDeviceWorkingState(state)
            return 1
        } catch (e: Exception) {
            logBx("设备工作状态通知报文（AA11）处理异常")
        }
        return 0
    }

    fun removeCallback(callback: AizoDeviceConnectCallback) {
        BtHelper.removeCallback(callback)
    }

    /**
     * 发送设备电量状态查询报文（3901）
     */
    fun sendDeviceBatteryStatusQueryPkt() {
        logBx("发送设备电量状态查询报文（3901）")
        // Sends the raw two-byte query with no coroutine or callback; per the comments, the
        // device's 7901 notification is parsed by receiveDeviceBatteryStatusNotifyPkt.
        BtHelper.requestHex(byteArrayOf(0x39, 0x01))
    }

    /**
     * 发送设备工作状态通知应答
     *
     * @param resultsInit true-初始化成功   false-初始化失败
     */
    fun sendDeviceWorkingStateNotifyAck(resultsInit: Int) {
        aLifeScope.launch { sendDeviceWorkingStateNotifyAckBody(resultsInit) }
    }

    /**
     * 设置触摸视频操作模式
     *
     * @param videoOpMode 模式设置  1：单击为拍摄视频
     */
    fun sendTouchVideoOpMode(videoOpMode: Int, callback: ICallback) {
        aLifeScope.launch { sendTouchVideoOpModeBody(callback, videoOpMode) }
    }

    fun setDeviceName(name: ByteArray, callback: ICallback) {
        aLifeScope.launch { setDeviceNameBody(callback, name) }
    }

    fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback) {
        aLifeScope.launch {
            setDeviceSmartTouchModeBody(info, callback)
        }
    }

    /**
     * 发送SN
     */
    fun setDeviceSn(sn: ByteArray, callback: ICallback) {
        aLifeScope.launch { setDeviceSnBody(callback, sn) }
    }

    /**
     * 设置触摸事件上報开关【AE 07】，及获取服务器最新的触摸操作参数
     *
     * @param state 0关 1开
     * @return 1 开，其他情况 0
     */
    suspend fun setTouchEventReportSwitch(state: Int): Int {
        // Unlike getTouchEventReportSwitch, a null or short reply maps to 0 rather than 2, so
        // callers cannot tell "off" from "failed".
        return (Ktx.runIo { setTouchEventReportSwitchResult(state) }.await()?.let {
            if (it.size < 3) 0
            else when (it[2].toInt()) {
                1 -> 1
                else -> 0
            }
        } ?: 0)
    }

    /**
     * 设置睡眠手势开关（主备手表系统、MCU侧通用）
     *
     * @param state 关：0  开：1
     */
    fun setTouchSleepSwitch(state: Int, callback: ICallback) {
        aLifeScope.launch { setTouchSleepSwitchBody(callback, state) }
    }

    /**
     * 设置设备触摸工作状态
     *
     * @param state 开机：0     关机：1    睡眠：2
     */
    fun setTouchWorkState(state: Int, callback: ICallback) {
        aLifeScope.launch { setTouchWorkStateBody(callback, state) }
    }

    /**
     * 更改震动模式
     * @param mode 震动模式
     */
    fun setVibrationMode(mode: VibrationModeBean, callback: ICallback) {
        aLifeScope.launch { setVibrationModeBody(callback, mode) }
    }

    /**
     * 配置语音录制参数
     */
    suspend fun setVoiceRecordParameters(
        volume: Int,
        bitrate: Int,
        lightBrightness: Int
    ): Int {
        // Uses the same reply check as the touch switch calls, but both a failure and any non-1
        // status map to 2; only a status byte of 1 returns 1.
        return (Ktx.runIo { requestVoiceRecordParameters(volume, bitrate, lightBrightness) }.await()?.let {
            if (it.size < 3) 2
            else when (it[2].toInt()) {
                1 -> 1
                else -> 2
            }
        } ?: 2)
    }

    /**
     * 获取flag
     */
    fun getSosState(callback: ICallback) {
        aLifeScope.launch { getSosStateBody(callback) }
    }

    /**
     * 设置flag
     */
    fun setSosState(state:Int,callback: ICallback) {
        aLifeScope.launch { setSosStateBody(callback,state) }
    }

    /**
     * The package-level function is fully qualified because the same unqualified name inside this
     * object resolves to the member, which would only relaunch itself instead of doing the work.
     */
    private suspend fun getDeviceInfoBody() = com.obdevex.ringsdk.be.getDeviceInfo()

    private suspend fun getDeviceSmartTouchModeBody(callback: DeviceSmartTouchModeCallback) =
        com.obdevex.ringsdk.be.getDeviceSmartTouchMode(callback)

    private suspend fun getDeviceStorageStateBody(callback: DeviceStorageStateCallback, type: Int) =
        com.obdevex.ringsdk.be.getDeviceStorageState(callback, type)

    private suspend fun getTouchSleepSwitchBody(callback: ICallback) = deviceManagerGetTouchSleepSwitch(callback)

    private suspend fun getTouchVideoOpModeBody(callback: ICallback) = deviceManagerGetTouchVideoOpMode(callback)

    private suspend fun getTouchWorkStateBody(callback: ICallback) = deviceManagerGetTouchWorkState(callback)

    private suspend fun getVibrationModeBody(mode: Int, callback: VibrationModeCallback) =
        deviceManagerGetVibrationMode(mode, callback)

    private suspend fun queryDeviceWorkingStateBody(type: Int) = com.obdevex.ringsdk.be.queryDeviceWorkingState(type)

    private suspend fun sendDeviceWorkingStateNotifyAckBody(resultsInit: Int) =
        com.obdevex.ringsdk.be.sendDeviceWorkingStateNotifyAck(resultsInit)

    private suspend fun sendTouchVideoOpModeBody(callback: ICallback, videoOpMode: Int) =
        com.obdevex.ringsdk.be.sendTouchVideoOpMode(callback, videoOpMode)

    private suspend fun setDeviceNameBody(callback: ICallback, name: ByteArray) =
        com.obdevex.ringsdk.be.setDeviceName(callback, name)

    private suspend fun setDeviceSmartTouchModeBody(info: DeviceSmartTouchMode, callback: BCallback) =
        com.obdevex.ringsdk.be.setDeviceSmartTouchMode(info, callback)

    private suspend fun getSosStateBody(callback: ICallback) = deviceManagerGetSosState(callback)

    /**
     * 设备信息报文（7878）：1 功能开关，2 运行状态，3 硬件参数，4 功能配置清单
     */
    suspend fun receiveDeviceAboutPkt(type: Int, data: ByteArray) {
        // Each device-info packet type replaces exactly one cached structure, and any unknown type
        // is ignored and changes nothing.
        when (type) {
            1 -> watchSwitchLive = deviceAbout2(data)
            2 -> wachStatus = deviceAbout3(data)
            3 -> watchAbout = deviceAbout4(data)
            4 -> deviceConfig = deviceAbout5(data)
        }
    }

    /**
     * 设置设备激活并上报服务器（激活服务器不在本工程内，请求会被拒绝）
     */
    suspend fun setDeviceActive(time: Long, fromApp: Boolean) = uploadActivateCommand()
}
