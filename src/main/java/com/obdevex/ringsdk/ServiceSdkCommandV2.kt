/*
 * Gives an app a single entry point for driving a ring device: setup, scanning and connecting,
 * syncing health, sleep, step, emotion and UV data, running measurements, and changing device
 * settings. Most public methods either log and forward straight to a manager object, or register a
 * listener in a shared list on Constant and launch a private do* helper on aLifeScope that sends
 * the request. Results arrive later through the send* methods, which fan them out to the
 * registered listeners via callBack. The context is set by init, and init also reads settings
 * stored in LocalSave, so init must run before anything that relies on them. Most sync calls clear
 * their listener list before adding the new one, so only the latest caller of each sync hears its
 * results.
 */
package com.obdevex.ringsdk

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.obdevex.aizo.ble.util.LogLevel
import com.obdevex.aizo.commend.AizoSDK
import com.obdevex.aizo.commend.callback.AizoDeviceConnectCallback
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.BtUtil
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.EcgManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.be.core.BeTransparentTransferUtil
import com.obdevex.ringsdk.be.core.BodyfatHelper
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import com.obdevex.ringsdk.bean.EmotionRawData
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.OpusFileBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.bean.VibrationModeBean
import com.obdevex.ringsdk.bean.care.CareReminderBean
import com.obdevex.ringsdk.bean.device.DeviceWorkingState
import com.obdevex.ringsdk.bloodglu.BloodGluManager
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback
import com.obdevex.ringsdk.callback.BodyFatCallback
import com.obdevex.ringsdk.callback.ByteArrayCallback
import com.obdevex.ringsdk.callback.DeviceConfigCallback
import com.obdevex.ringsdk.callback.DeviceOtaQueryCallback
import com.obdevex.ringsdk.callback.DeviceOtaResultCallback
import com.obdevex.ringsdk.callback.DeviceSmartTouchModeCallback
import com.obdevex.ringsdk.callback.DeviceSosCallback
import com.obdevex.ringsdk.callback.DeviceStorageStateCallback
import com.obdevex.ringsdk.callback.DeviceWorkingStateCallback
import com.obdevex.ringsdk.callback.EmotionDataCallback
import com.obdevex.ringsdk.callback.EmotionRawDataCallback
import com.obdevex.ringsdk.callback.EmotionResultCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.OggFileCallback
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.SleepDetailCallback
import com.obdevex.ringsdk.callback.SleepTotalCallback
import com.obdevex.ringsdk.callback.SmartTouchEventCallback
import com.obdevex.ringsdk.callback.SportLiveDataCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.callback.UvResultCallback
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.callback.VibrateToggleCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.callback.VibrationModeCallback
import com.obdevex.ringsdk.callback.VoiceRecordCallback
import com.obdevex.ringsdk.callback.VoiceRecordParamCallback
import com.obdevex.ringsdk.callback.VoiceRecordSettingCallback
import com.obdevex.ringsdk.data_parser.BeUvDataParser
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.emotion.BePpiDataUtil
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.heartrate.HeartRateIntervalManager
import com.obdevex.ringsdk.heartrate.MeasureTimeCallback
import com.obdevex.ringsdk.measure.ContinuousMeasureListener
import com.obdevex.ringsdk.measure.ContinuousMeasureManager
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import com.obdevex.ringsdk.measure.MeasureStatusCallback
import com.obdevex.ringsdk.ota.OtaManager
import com.obdevex.ringsdk.ota.realtel_model.RtaManager
import com.obdevex.ringsdk.score.ActivityGoals
import com.obdevex.ringsdk.score.ActivityGoalsCallback
import com.obdevex.ringsdk.score.ScoreManager
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.SportManager
import com.obdevex.ringsdk.userinfo.UserInfo
import com.obdevex.ringsdk.userinfo.UserInfoCallback
import com.obdevex.ringsdk.userinfo.UserManager
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.obdevex.ringsdk.util.TimeUtil
import com.obdevex.ringsdk.util.UuidUtil
import com.obdevex.ringsdk.voicerecord.VoiceRecordManager
import com.google.gson.Gson

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.core.BeRawDataUtil
import com.obdevex.ringsdk.be.core.notifyBodyFat
import com.obdevex.ringsdk.be.core.notifyBodyFatCleared
import com.obdevex.ringsdk.be.core.notifyHealthData
import com.obdevex.ringsdk.be.core.notifyHealthFinish
import com.obdevex.ringsdk.be.core.notifySleepData
import com.obdevex.ringsdk.be.core.notifyStepData
import com.obdevex.ringsdk.bean.BodyFat
import com.obdevex.ringsdk.bean.HealthDataBean
import com.brinobex.product.util.runIo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ServiceSdkCommandV2 : BaseManager() {

    /**
     * lateinit: only the full init assigns it, and the short init reaches it by delegation, so
     * reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    /**
     * 增加一个情绪数据回调监听
     */
    private fun addEmotionCallback(emotionDataCallBack: EmotionDataCallback) {
        // Clearing first means at most one emotion listener is held at a time, and the contains
        // check below finds an empty list unless another thread added in between.
        clearEmotionCallback()
        logIx("开始监听情绪数据回调", "addEmotionCallback")
        if (!Constant.emotionCallback.contains(emotionDataCallBack)) {
            // The data model is switched to 0 here, while the raw-data variant switches it to 1.
            // Whichever of the two was registered last decides the model BePpiDataUtil uses, until
            // a clear resets it.
            BePpiDataUtil.setEmotionCallBackDataModel(0)
            Constant.emotionCallback.add(emotionDataCallBack)
        }
    }

    /**
     * 增加一个情绪原始数据回调监听
     */
    private fun addEmotionRawDataCallback(emotionRawDataCallback: EmotionRawDataCallback) {
        clearEmotionRawDataCallback()
        logIx("开始监听情绪原始数据回调", "addEmotionRawDataCallback")
        if (!Constant.emotionRawDataCallback.contains(emotionRawDataCallback)) {
            BePpiDataUtil.setEmotionCallBackDataModel(1)
            Constant.emotionRawDataCallback.add(emotionRawDataCallback)
        }
    }


    private fun addMearsureCallback(measureResultLisener: MeasureResultCallback) {
        // Uses the same replace pattern as the emotion listeners: only the newest
        // MeasureResultCallback stays registered. sendMeasureDataV1 empties this list after one
        // delivery.
        cleanMearsureCallback()
        if (!Constant.measureCallback.contains(measureResultLisener)) {
            Constant.measureCallback.add(measureResultLisener)
        }
    }

    private fun cleanMearsureCallback() {
        // The guard only skips clearing an already empty list. Clearing in that case would change
        // nothing, so the list always ends up empty.
        if (Constant.measureCallback != null && !Constant.measureCallback.isEmpty()) {
            Constant.measureCallback.clear()
        }
    }

    private fun cleanSportCallback() {
        // Empties the sport record listener list; onDestory is the only caller shown.
        if (Constant.sportRecordCallback != null && !Constant.sportRecordCallback.isEmpty()) {
            Constant.sportRecordCallback.clear()
        }
    }

    private fun clearEmotionCallback() {
        logIx("停止监听情绪数据回调", "clearEmotionCallback")
        // The emotion data model is reset only when a listener was actually held. If the list is
        // already empty, BePpiDataUtil keeps whatever model the raw-data side may have set.
        if (Constant.emotionCallback != null && !Constant.emotionCallback.isEmpty()) {
            BePpiDataUtil.resetEmotionCallBackDataModel()
            Constant.emotionCallback.clear()
        }
    }

    private fun clearEmotionRawDataCallback() {
        logIx("停止监听情绪原始数据回调", "clearEmotionRawDataCallback")
        // Mirrors clearEmotionCallback for the raw list. Each clear resets the shared data model,
        // so clearing one kind while the other is still registered also resets the model for the
        // other.
        if (Constant.emotionRawDataCallback != null && !Constant.emotionRawDataCallback.isEmpty()) {
            BePpiDataUtil.resetEmotionCallBackDataModel()
            Constant.emotionRawDataCallback.clear()
        }
    }

    /**
     * 设置SDK连接状态的回调
     *
     * @param onDeviceConnectListener
     */
    fun addCallback(onDeviceConnectListener: AizoDeviceConnectCallback) {
        // Connection listeners live in DeviceManager, not in Constant, so onDestory does not clear
        // them; only removeCallback does.
        DeviceManager.addCallback(onDeviceConnectListener)
    }

    /**
     * 添加蓝牙设备功能列表的回调
     */
    fun addDeviceConfigCallback(callBack: DeviceConfigCallback) {
        logIx("获取蓝牙蓝牙设备功能列表", "addDeviceConfigCallback")
        // There is no contains check, so adding the same callback twice makes sendDeviceConfig
        // call it twice.
        Constant.deviceConfigCallback.add(callBack)
    }

    /**
     * 监听设备触控事件
     */
    fun addSmartTouchEventListener(callback: SmartTouchEventCallback) {
        logIx("开始监听设备触控事件", "addSmartTouchEventListener")
        // Listeners stay until removeSmartTouchEventListener removes them. A duplicate add is
        // stored twice and needs two removes.
        Constant.smartTouchEventCallbacks.add(callback)
    }

    /**
     * 提交同步的健康数据，计算健康评分
     * @param date 本次同步的数据日期
     * @param sleepData 睡眠数据
     * @param healthData 健康数据
     * @param sportData 运动数据
     * @param healthScore 健康评分
     * @param callback 结果回调
     */
    fun calcuHealthAssessment(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>,
        callback: HealthScoreCallback
    ) {
        logBx(
            "计算健康评分, 参数: date=" + TimeUtil.getTimeStr2(date) +
                    ", sleepData数量=" + sleepData.size +
                    ", healthData数量=" + healthData.size +
                    ", sportData数量=" + sportData.size +
                    ", healthScore数量=" + healthScore.size,
            "calcuHealthAssessment"
        )
        // Only the inputs are logged here. The scoring itself runs in the launched coroutine, so
        // this method returns before the HealthScoreCallback fires.
        aLifeScope.launch {
            doCalcuHealthAssessment(date, sleepData, healthData, sportData, healthScore, callback)
        }
    }

    /**
     * 在主线程依次回调列表中的每个监听，单个回调的异常被忽略；autoClear为true时回调后清空列表
     */
    fun <T> callBack(list: MutableList<T>, doFun: (T) -> Unit, autoClear: Boolean) {
        // With an empty list nothing is scheduled at all, so autoClear has nothing to do.
        if (list.isNotEmpty()) {
            // The list is read inside the runMain block, so the listeners present when that block
            // runs are the ones notified and, with autoClear, removed.
            runMain {
                try {
                    for (index in list.indices) {
                        try {
                            // Any throwable from a single listener is swallowed here, so the
                            // listeners after it in the list still get the value.
                            doFun.invoke(list[index])
                        } catch (e: Throwable) {
                        }
                    }
                } finally {
                    // Clearing sits in finally so the list is emptied even if the loop ends
                    // abnormally. Example: sendMeasureDataV1 passes true, so a measure listener
                    // hears one result and is then dropped.
                    if (autoClear) {
                        list.clear()
                    }
                }
            }
        }
    }

    /**
     * 发送震动体验请求
     * @param interval 震动类型
     * @param callback callback
     */
    fun callVibrationExperience(interval: Int, callback: BCallback) {
        // The arguments are handed on in the order (callback, interval) that
        // doCallVibrationExperience expects.
        aLifeScope.launch {
            doCallVibrationExperience(callback, interval)
        }
    }

    /**
     * 通知设备工作状态监听
     */
    fun callbackDeviceWorkingState(deviceWorkingState: DeviceWorkingState) {
        // autoClear is false, so working-state listeners keep receiving updates until
        // unregisterDeviceWorkingStateListener removes them.
        callBack(Constant.deviceWorkingStateCallback, { it.onState(deviceWorkingState) }, false)
    }

    /**
     * ecg授权
     */
    fun checkDeviceEcgAuthority(callback: BCallback) {
        logIx("请求获取设备ECG功能授权状态", "checkDeviceEcgAuthority")
        // The authority check is made for currentMac, the device currently tracked by the be
        // package, not for an address the caller supplies. The ECG, emotion and glucose checks
        // below follow the same rule.
        DeviceAuthManager.checkDeviceEcgAuthorityState(currentMac, callback)
    }

    /**
     * 心情授权
     */
    fun checkDeviceEmotionAuthority(callback: BCallback) {
        logIx("请求获取设备情绪功能授权状态", "checkDeviceEmotionAuthority")
        DeviceAuthManager.checkDeviceMoodAuthorityState(currentMac, callback)
    }

    /**
     * 血糖授权
     */
    fun checkDeviceGluAuthority(callback: BCallback) {
        logIx("请求获取设备血糖功能授权状态", "checkDeviceGluAuthority")
        DeviceAuthManager.checkDeviceGluAuthorityState(currentMac, callback)
    }


    /**
     * 清理蓝牙蓝牙设备功能列表回调
     */
    fun clearDeviceConfigCallback() {
        // This removes every config listener added through addDeviceConfigCallback, not only one.
        // onDestory uses it for teardown.
        if (Constant.deviceConfigCallback != null && !Constant.deviceConfigCallback.isEmpty()) {
            Constant.deviceConfigCallback.clear()
        }
    }

    /**
     * 清理电池信息回调
     */
    fun clearPowerStateCallback() {
        // This empties the power listener list in one step; unregisterPowerStateListener removes a
        // single entry instead.
        if (Constant.powerStateCallback != null && !Constant.powerStateCallback.isEmpty()) {
            Constant.powerStateCallback.clear()
        }
    }

    /**
     * 连接蓝牙设备
     * 连接状态可通过[addCallback]监听
     */
    fun connect(mac: String) {
        logIx("连接蓝牙设备, 参数: mac=${mac}", "connect")
        // DeviceManager receives the MAC address first, and the launched doConnect then calls the
        // package-level connect() with no arguments, so the address is not passed to that second
        // step.
        DeviceManager.connect(mac)
        aLifeScope?.launch { doConnect() }
    }

    /**
     * 创建血糖用户
     * @param age 用户年龄
     * @param gender 用户性别
     * @param height 用户身高
     * @param weight 用户体重
     * @param hasDiabetesFamilyHistory 是否有糖尿病家族史
     * @param callback 创建结果回调
     */
    fun createBloodGluUser(
        age: Int, gender: Int, height: Int, weight: Float,
        hasDiabetesFamilyHistory: Boolean, callback: BCallback
    ) {
        // A straight forward call: the argument order, with age before gender, matches
        // BloodGluManager.createBloodGluUser.
        BloodGluManager.createBloodGluUser(
            age, gender, height, weight, hasDiabetesFamilyHistory,
            callback
        )
    }

    /**
     * 通知设备重启/解绑/恢复出厂
     */
    fun deviceSet(type: Int, callback: BCallback) {
        // type is not checked here; its value is handed unchanged to the package-level deviceSet
        // in the launched coroutine.
        logIx("通知设备重启/解绑/恢复出厂, 参数: type=${type}", "deviceSet")
        aLifeScope.launch {
            doDeviceSet(type, callback)
        }
    }

    /**
     * 断开蓝牙设备的连接
     */
    fun disconnect(callback: BCallback) {
        logIx("断开蓝牙设备的连接", "disconnect")
        // The callback gets true right after DeviceManager.disconnect() returns, without checking
        // any outcome. Listeners added through addCallback are the place to watch connection
        // state.
        DeviceManager.disconnect()
        callback.result(true)
    }

    fun fetchReason() {
        // There is no parameter or callback; the launched helper calls the package-level
        // fetchReason().
        aLifeScope.launch {
            doFetchReason()
        }
    }



    /**
     * 获取当前用户每日活动目标设置
     */
    fun getCurrentActivityGoals(callback: ActivityGoalsCallback) {
        logIx("获取当前用户每日活动目标设置}", "getCurrentActivityGoals")
        // This is a pass-through to ScoreManager; only the log line is added here.
        ScoreManager.getCurrentActivityGoals(callback)
    }

    /**
     * 获取设备当前健康测量间隔时间
     */
    fun getDeviceMeasureTime(callback: MeasureTimeCallback) {
        logIx("获取设备当前健康测量间隔", "getDeviceMeasureTime")
        HeartRateIntervalManager.getDeviceMeasureTime(callback)
    }

    /**
     * 获取蓝牙设备固件OTA升级版本信息
     */
    fun getDeviceOtaInfo(deviceInfo: FirmwareParams, callback: DeviceOtaQueryCallback) {
        // The FirmwareParams object is serialised with Gson only for the log line; the object
        // itself is what the query receives.
        logIx("获取蓝牙设备固件OTA升级版本信息,"
                + " 参数: deviceInfo=" + Gson().toJson(deviceInfo), "getDeviceOtaInfo")
        aLifeScope.launch {
            doGetDeviceOtaInfo(callback, deviceInfo)
        }
    }

    /**
     * 获取设备智能触控模式
     */
    fun getDeviceSmartTouchMode(callback: DeviceSmartTouchModeCallback) {
        DeviceManager.getDeviceSmartTouchMode(callback)
    }

    /**
     * 添加设备sos状态回调
     */
    fun getDeviceSos(callback: DeviceSosCallback) {
        // callback is declared non-null, so the let block always runs. There is no contains check,
        // and nothing in this object removes entries from sosStateCallback. Each call therefore
        // adds one more listener, and sendSosState calls every one.
        callback?.let {
            Constant.sosStateCallback.add(it)
        }
    }

    /**
     * 获取设备当前存储状态
     */
    fun getDeviceStorageState(type: Int = 1, callback: DeviceStorageStateCallback) {
        logIx("获取蓝牙设备当前存储状态", "getDeviceStorageState")
        // type defaults to 1 when the caller omits it.
        DeviceManager.getDeviceStorageState(type, callback)
    }

    /**
     * 同步情绪数据
     */
    fun getEmotion(date: Long, lastMeasureId: Long, callback: EmotionDataCallback) {
        logIx(
            "请求同步情绪数据, 参数: date=${TimeUtil.getTimeStr5(date)}, 已同步数据时间=${TimeUtil.getTimeStr2(lastMeasureId)}, timestamp=${lastMeasureId}",
            "getEmotion"
        )
        // The listener is registered before the connection check. When the ring is not connected,
        // the unavailable notice is launched and the listener is removed once it has been told.
        addEmotionCallback(callback)
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能同步数据", "getEmotion")
            aLifeScope.launch {
                runMain {
                    doNotifyEmotionUnavailable()
                    clearEmotionCallback()
                }
            }
            return
        }
        // The connected path only starts the request. Emotion results come back later to the
        // listener registered by addEmotionCallback above.
        aLifeScope.launch {
            doGetEmotion(date, lastMeasureId)
        }
    }


    /**
     * 软件发送一组情绪原始数据，情绪算法解析返回情绪结果
     */
    fun getEmotionByPpi(data: List<EmotionRawData>, callback: EmotionResultCallback) {
        // The whole input list is serialised into the log line, so a long list produces a very
        // long log entry.
        logIx(
            "请求分析情绪原始数据, 请求数据数量=${data.size}, data=${Gson().toJson(data)}",
            "getEmotionByPpi"
        )
        // The analysis runs in the launched coroutine; the result is delivered to the
        // EmotionResultCallback, not returned.
        aLifeScope.launch {
            doGetEmotionByPpi(data, callback)
        }
    }

    /**
     * 获取当前情绪自动测量间隔
     */
    fun getEmotionMeasureInterval(callback: ICallback) {
        logIx("获取当前情绪自动测量间隔", "getEmotionMeasureInterval")
        aLifeScope.launch {
            doGetEmotionMeasureInterval(callback)
        }
    }

    /**
     * 同步情绪原始数据
     */
    fun getEmotionRawData(date: Long, lastMeasureId: Long, callback: EmotionRawDataCallback) {
        logIx(
            "请求同步情绪原始数据, 参数: date=${TimeUtil.getTimeStr5(date)}, 已同步数据时间=${
                TimeUtil.getTimeStr2(
                    lastMeasureId
                )
            }, timestamp=${lastMeasureId}", "getEmotionRawData"
        )
        // Registration comes before the connection check, so even a disconnected call replaces any
        // raw-data listener held before.
        addEmotionRawDataCallback(callback)
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能同步数据", "getEmotionRawData")
            // When disconnected, doNotifyEmotionRawUnavailable gives each raw listener an empty
            // list and then clears the list. The caller sees onEmotions with no items rather than
            // an error.
            aLifeScope.launch {
                doNotifyEmotionRawUnavailable()
            }
            return
        }
        // date and lastMeasureId go to doGetEmotionRawData, which cleans the date before sending.
        aLifeScope.launch {
            doGetEmotionRawData(date, lastMeasureId)
        }
    }

    /**
     * 获取蓝牙固件的相关信息
     */
    fun getFirmwareParams(): FirmwareParams? {
        logIx("获取蓝牙设备硬件信息", "addDeviceConfigCallback")
        // The result is nullable and comes straight from DeviceManager, so callers must handle
        // null.
        return DeviceManager.getFirmwareParams()
    }

    /**
     * 获取当前血糖用户的userId
     */
    fun getGluUserid(): Long = BloodGluManager.getGluUserid()

    /**
     * 同步健康数据
     */
    fun getHealthData(timeInMills: Long, callback: HealthDataCallback) {
        // The timestamp goes through cleanDay before it is logged and sent, so the request uses
        // that normalised date. getSleepData and its siblings pass timeInMills on unchanged.
        val date = cleanDay(timeInMills)
        logBx(
            "开始同步健康数据, 参数: date=${TimeUtil.getTimeStr2(date)}, 开始时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}",
            "getHealthData"
        )
        // The list is cleared, then the new callback is added. If getHealthData is called again
        // before an earlier sync finishes, the earlier caller's callback stops hearing results.
        Constant.healthDataCallback.clear()
        Constant.healthDataCallback.add(callback)
        aLifeScope.launch {
            doGetHealthData(date)
        }
    }

    /**
     * 立即获取电池信息
     */
    fun getInstantPowerState() {
        logIx("获取当前电池状态", "getInstantPowerState")
        // No callback is taken; the battery state reaches listeners added with
        // registerPowerStateListener through sendPowerState.
        aLifeScope.launch {
            doGetInstantPowerState()
        }
    }

    /**
     * 获取当前实时测量状态
     */
    fun getMeasureStatus(callback: MeasureStatusCallback) {
        logIx("获取当前实时测量状态", "getMeasureStatus")
        ContinuousMeasureManager.getMeasureStatus(callback)
    }

    /**
     * 同步睡眠
     */
    fun getSleepData(timeInMills: Long, callback: SleepDataCallback) {
        logBx(
            "开始同步睡眠数据, 参数: date=${TimeUtil.getTimeStr2(timeInMills)}, 开始同步时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}",
            "getSleepData"
        )
        // Same replace pattern as getHealthData: only this call's SleepDataCallback stays
        // registered.
        Constant.sleepDataCallback.clear()
        Constant.sleepDataCallback.add(callback)
        aLifeScope.launch {
            doGetSleepData(timeInMills)
        }
    }

    /**
     * 同步睡眠详细数据
     */
    fun getSleepDetail(timeInMills: Long, callback: SleepDetailCallback) {
        logBx(
            "开始同步睡眠详细数据, 参数: date=${TimeUtil.getTimeStr2(timeInMills)}, 开始同步时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}",
            "getSleepDetail"
        )
        // Only the latest SleepDetailCallback is held; an earlier one is dropped here.
        Constant.sleepDetailCallback.clear()
        Constant.sleepDetailCallback.add(callback)
        aLifeScope.launch {
            doGetSleepDetail(timeInMills)
        }
    }

    /**
     * 同步睡眠综合数据
     */
    fun getSleepTotal(timeInMills: Long, callback: SleepTotalCallback) {
        logBx(
            "开始同步睡眠综合数据, 参数: date=${TimeUtil.getTimeStr2(timeInMills)}, 开始同步时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}",
            "getSleepTotal"
        )
        // Only the latest SleepTotalCallback is held; the request itself goes through the
        // package-level getSleepTotal.
        Constant.sleepTotalCallback.clear()
        Constant.sleepTotalCallback.add(callback)
        aLifeScope.launch {
            doGetSleepTotal(timeInMills)
        }
    }

    /**
     * 获取设备sos状态
     */
    fun getSosState(callback: ICallback) {
        DeviceManager.getSosState(callback)
    }


    /**
     * 获取当前运动实时数据
     * @param sportType        sportType
     * @param sportId         sportId
     * @param sportLiveDataCallback sportLiveDataCallback
     */
    fun getSportLiveData(sportType: Int, sportId: Long, sportLiveDataCallback: SportLiveDataCallback) {
        // A pass-through to SportManager; sportType comes before sportId, as in sportStart,
        // sportPause, sportResume and sportStop.
        SportManager.getSportLiveData(sportType, sportId, sportLiveDataCallback)
    }

    /**
     * 获取设备中存储的运动记录
     *
     * @param sportRecordCallback sportRecordCallback
     */
    fun getSportRecord(sportRecordCallback: SportRecordCallback) {
        SportManager.getSportRecord(sportRecordCallback)
    }

    /**
     * 查询运动状态，是否运动中
     */
    fun getSportStatus(sportStatusCallback: SportStatusCallback) {
        SportManager.getSportStatus(sportStatusCallback)
    }

    /**
     * 获取当前步数
     */
    fun getStepData(callback: StepDataCallback) {
        logIx("获取当前步数", "getStepData")
        // Step listeners are replaced, not added to, so only the newest StepDataCallback gets the
        // reply.
        Constant.stepDataCallbacks.clear()
        Constant.stepDataCallbacks.add(callback)
        aLifeScope.launch {
            doGetStepData()
        }
    }


    /**
     * 获取设备触控事件上报开关
     */
    fun getTouchEventReportSwitch(callback: ICallback) {
        logIx("获取设备当前触控事件上报开关状态", "getTouchEventReportSwitch")
        // The reply goes to the callback passed in here. doGetTouchEventReportSwitch forwards it
        // to the package-level function of the same name.
        aLifeScope.launch {
            doGetTouchEventReportSwitch(callback)
        }
    }

    /**
     * 获取设备睡眠触控开关
     */
    fun getTouchSleepSwitch(callback: ICallback) {
        DeviceManager.getTouchSleepSwitch(callback)
    }

    /**
     * 获取设备视频操作模式
     */
    fun getTouchVideoOpMode(callback: ICallback) {
        DeviceManager.getTouchVideoOpMode(callback)
    }

    /**
     * 获取设备工作状态
     */
    fun getTouchWorkState(callback: ICallback) {
        DeviceManager.getTouchWorkState(callback)
    }

    /**
     * 获取当前用户信息
     */
    fun getUserInfo(callback: UserInfoCallback) {
        logIx("获取当前用户信息}", "getUserInfo")
        UserManager.getUserInfo(callback)
    }

    /**
     * 同步紫外线数据
     */
    fun getUvData(date: Long, callback: UvResultCallback) {
        logIx("开始同步紫外线数据, 参数: date=${TimeUtil.getTimeStr5(date)}", "getUvData")
        // BeUvDataParser is an object, so the UV listener list it keeps is shared by all callers.
        val parser = BeUvDataParser
        // The listener is registered before the connection check. On the disconnected path below,
        // the parser's listeners are cleared before return.
        parser.addUvDataCallback(callback)
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能同步数据", "getUvData")
            aLifeScope.launch {
                doNotifyUvUnavailable()
            }
            parser.clearUvDataCallback()
            return
        }
        // The date is passed on uncleaned, unlike getHealthData, which runs its timestamp through
        // cleanDay.
        aLifeScope.launch {
            doGetUvData(date)
        }
    }

    /**
     * 获取设备震动报警
     */
    fun getVibrateAlarm(callback: VibrateAlarmsCallback) {
        aLifeScope.launch {
            // The alarm list arrives later through the VibrateAlarmsCallback; this method returns
            // right away.
            doGetVibrateAlarm(callback)
        }
    }

    /**
     * 查询消息震动开关
     * @param type 消息类型
     * @param callback VibrateToggleCallback
     */
    fun getVibrateToggle(type: Int, callback: VibrateToggleCallback) {
        aLifeScope.launch {
            // The parameters are reordered to (callback, type) for the helper.
            doGetVibrateToggle(callback, type)
        }
    }

    /**
     * 查询通知提醒
     */
    fun getVibrateWaining(type: Int, callback: VibrateWainingDataCallback) {
        aLifeScope.launch {
            // The parameters are reordered to (callback, type) for the helper, as in
            // getVibrateToggle.
            doGetVibrateWaining(callback, type)
        }
    }

    /**
     * 获取设备震动模式
     */
    fun getVibrationMode(type: Int, callback: VibrationModeCallback) {
        DeviceManager.getVibrationMode(type, callback)
    }

    /**
     * 从设备获取录音文件
     * @param rfbFlag 录音文件同步标志
     * @param callback 录音文件获取回调
     */
    fun getVoiceRecordFile(rfbFlag: Boolean = true, callback: VoiceRecordCallback) {
        logIx("开始同步录音文件, 参数: rfbFlag=$rfbFlag", "getVoiceRecordFile")
        // The callback is handed to VoiceRecordManager.instance before the request is launched, so
        // it is in place when file data starts to arrive. rfbFlag defaults to true.
        VoiceRecordManager.instance.setCallback(callback)
        aLifeScope.launch {
            doGetVoiceRecordFile(rfbFlag)
        }
    }

    /**
     * 查询设备当前录音参数
     * @param callback 参数查询结果回调
     */
    fun getVoiceRecordParam(callback: VoiceRecordParamCallback) {
        logIx("查询设备当前录音参数", "getVoiceRecordParam")
        // The current parameters are reported through the VoiceRecordParamCallback, not returned.
        aLifeScope.launch {
            doGetVoiceRecordParam(callback)
        }
    }

    /**
     * 以默认参数初始化RING SDK
     */
    fun init(
        c: Application,
        logLevel: LogLevel = LogLevel.FULL,
    ) {
        // Delegates with fixed app values: region 1, version "1.0.0", country "CN" and language
        // "ZH". btUuid stays null and ecg stays true. Because of country "CN", the stored region
        // comes out as 1.
        init(c, 1, "1.0.0", "SAMPLE_RINGSDK_DEMOAPP", "com.example.ringsdk.demoapp","CN", "ZH",logLevel = logLevel)
    }

    /**
     * 初始化RING SDK
     */
    fun init(
        c: Application,
        region: Int,
        version: String,
        name: String,
        id: String,
        country: String,
        language: String,
        btUuid: List<String>? = null,
        ecg: Boolean = true,
        logLevel: LogLevel = LogLevel.FULL
    ) {
        // context is assigned first, because BtUtil.init below reads it.
        context = c
        // The AIZO SDK is initialised with the chosen log level before any LocalSave value is
        // pushed to BtHelper.
        AizoSDK.init(c, logLevel)
        LocalSave.appName = name
        LocalSave.appPackageName = id
        LocalSave.appVersion = version
        // 区域由国家代码决定：包含CN为1，否则为2
        LocalSave.region = if (country.contains("CN", true)) 1 else 2
        LocalSave.country = country
        LocalSave.language = language
        // A null or empty btUuid list skips the call, so LocalSave.btDiscoveryUuidList stays as it
        // was.
        if (btUuid != null && btUuid.size > 0) {
            setBleDiscoveryUuid(btUuid)
        }
        logIx("********** RING SDK初始化，设置AIZO蓝牙SDK的初始化参数 **********")
        logIx(
            "RING SDK Init, Current parameters: appName=${LocalSave.appName}, appPackageName=${LocalSave.appPackageName}" +
                    " appVersion: ${LocalSave.appVersion}, region=${LocalSave.region}, country=${LocalSave.country}" +
                    ", language=${LocalSave.language}, btConnectId=${LocalSave.btConnectId}",
            "init"
        )
        // btConnectId is read from LocalSave but never set by init. To use a custom connect id,
        // call setBtParm before init.
        BtHelper.initBtSdk(
            LocalSave.appName, LocalSave.appPackageName, LocalSave.country,
            LocalSave.language, LocalSave.btConnectId
        )
        BtUtil.init(context)
        // doInit runs in a launched coroutine, so init returns before initTask has finished.
        aLifeScope.launch {
            doInit(ecg, c)
        }
        // RtaManager logging is switched on for every log level except LogLevel.NONE.
        RtaManager.init(logLevel != LogLevel.NONE)
    }

    /**
     * 主动测量
     * @param type 测量类型
     * @param operation 操作，2为关闭
     */
    fun instantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) {
        logBx(
            "开启主动测量, 参数: type=${type}, operation=${operation}, 开始时间=${TimeUtil.getTimeStr2(System.currentTimeMillis())}",
            "instantMeasurement"
        )
        // Only operation 2 skips registration. Example: operation 1 replaces the measure listener
        // with this callback, while operation 2 leaves the list untouched and the callback is
        // still passed to the task.
        if (operation != 2) {
            addMearsureCallback(callback)
        }
        aLifeScope.launch {
            doInstantMeasurement(type, operation, callback)
        }
    }

    /**
     * 消息通知事件
     */
    fun messageNotifyEvent(callback: BCallback) {
        aLifeScope.launch {
            doMessageNotifyEvent(callback)
        }
    }


    /**
     * app通知sdk已绑定蓝牙设备,SDK开始获取设备软硬件信息
     */
    fun notifyBoundDevice(deviceName: String, deviceMac: String, callback: BCallback) {
        logIx(
            "通知SDK绑定蓝牙设备, 获取设备软硬件信息, 参数: deviceName=$deviceName, deviceMac=$deviceMac",
            "notifyBoundDevice"
        )
        // Fetching the device's software and hardware information is left entirely to
        // DeviceManager; its outcome is reported through the callback.
        DeviceManager.notifyBoundDevice(deviceName, deviceMac, callback)
    }

    fun onDestory() {
        logIx("销毁RING SDK", "onDestory")
        // 清理实时测量结果回调接口的全局变量
        cleanMearsureCallback()
        // 清理电池信息回调
        clearPowerStateCallback()
        // 清理蓝牙蓝牙设备功能列表回调
        clearDeviceConfigCallback()
        // 解绑蓝牙设备
        DeviceManager.notifyUnboundDevice()
        // Sport record listeners are dropped after the device is unbound.
        cleanSportCallback()
    }

    /**
     * 把OPUS文件的数据封装成OGG文件
     * @param opusFile OPUS文件信息
     * @param callback OGG文件数据回调
     */
    fun opusToOgg(opusFile: OpusFileBean, callback: OggFileCallback) {
        logIx("请求OPUS文件封装OGG文件, 参数: filename=${opusFile.fileName}", "opusToOgg")
        aLifeScope.launch {
            // Packaging into OGG runs in the launched coroutine, and the OGG data is delivered
            // through the OggFileCallback.
            doOpusToOgg(opusFile, callback)
        }
    }

    /**
     * 查询设备工作状态
     * @param state
     */
    fun queryDeviceWorkingState(state: Int = 1) {
        // state defaults to 1. There is no callback; updates reach registered listeners through
        // callbackDeviceWorkingState.
        DeviceManager.queryDeviceWorkingState(state)
    }

    /**
     * 注册设备录音工作状态监听
     * @param callback 状态监听回调
     */
    fun registerDeviceWorkingStateListener(callback: DeviceWorkingStateCallback) {
        logIx("注册设备录音工作状态监听", "registerDeviceWorkingStateListener")
        // There is no duplicate check, so the same listener added twice is notified twice per
        // state.
        Constant.deviceWorkingStateCallback.add(callback)
    }

    /**
     * 开始监听电池状态
     *
     * @param callback
     */
    fun registerPowerStateListener(callback: PowerStateCallback) {
        logIx("开始监听电池状态", "registerPowerStateListener")
        Constant.powerStateCallback.add(callback)
    }

    /**
     * 注册透传报文监听
     * @param callback 透传报文回调
     */
    fun registerTransparentPacketListener(callback: ByteArrayCallback) {
        logIx("注册透传报文监听", "registerTransparentPacketListener")
        // Listeners are kept in BeTransparentTransferUtil. unregisterTransparentPacketListener
        // removes all of them at once, not just one.
        BeTransparentTransferUtil.instance.addListener(callback)
    }

    /**
     * 移除SDK连接状态的回调
     *
     * @param callback
     */
    fun removeCallback(callback: AizoDeviceConnectCallback) {
        DeviceManager.removeCallback(callback)
    }

    /**
     * 清空当前血糖用户
     */
    fun removeGluUserid(): Boolean {
        return BloodGluManager.removeGluUserid()
    }

    /**
     * 停止监听设备触控事件
     */
    fun removeSmartTouchEventListener(callback: SmartTouchEventCallback) {
        logIx("停止监听设备触控事件", "removeSmartTouchEventListener")
        // Removes one matching entry; if the listener was added twice, one copy stays.
        Constant.smartTouchEventCallbacks.remove(callback)
    }

    /**
     * 请求BLE连接优先级
     */
    fun requestConnectionPriority() {
        aLifeScope.launch {
            doRequestConnectionPriority()
        }
    }

    /**
     * 搜索蓝牙设备
     *
     * @param context       可为空
     * @param delaySec      搜索超时
     * @param filterNameList 设备名称过滤列表
     * @param keepOnce      对同一设备多次发现时的选项
     * @param lis           搜索结果回调
     */
    fun searchBtDevice(
        context: AppCompatActivity? = null,
        delaySec: Int? = null,
        filterNameList: List<String> = emptyList(),
        keepOnce: Boolean = true,
        lis: OnBluetoothSearchListener
    ) {
        logIx(
            "开始搜索蓝牙设备, 参数: filterNameList=${Gson().toJson(filterNameList)}, timeout=${delaySec}, keepOnce=${keepOnce}",
            "searchBtDevice"
        )
        // The activity may be null; all arguments pass to BtUtil.searchBe unchanged.
        BtUtil.searchBe(context, delaySec, filterNameList, keepOnce, lis)
    }

    fun sendDeviceConfig(deviceConfig: DeviceConfig) {
        // autoClear is false, so config listeners stay registered and receive every later config
        // push.
        callBack(Constant.deviceConfigCallback, {
            it.deviceConfig(deviceConfig)
        }, false)
    }
    /**
     * 通知测量数据结果
     */
    fun sendMeasureDataV1(result: MeasureResult) {
        // autoClear is true, so each measure listener hears exactly one result and is then
        // removed. Further results need another instantMeasurement call.
        callBack(Constant.measureCallback, {
            it.measureResult(result)
        }, true)
    }

    /**
     * 通知电池状态
     */
    fun sendPowerState(powerState: PowerState) {
        // Power listeners persist across deliveries until they are unregistered or cleared.
        callBack(Constant.powerStateCallback, {
            it.powerState(powerState)
        }, false)
    }

    /**
     * 通知sos状态
     */
    fun sendSosState(sosState: DeviceSos) {
        // Every SOS listener added through getDeviceSos is called, duplicates included, and none
        // is removed.
        callBack(Constant.sosStateCallback, {
            it.deviceSos(sosState)
        }, false)
    }


    /**
     * 发送设备视频操作模式
     */
    fun sendTouchVideoOpMode(mode: Int, callback: ICallback) {
        DeviceManager.sendTouchVideoOpMode(mode, callback)
    }

    /**
     * 发送透传报文
     *
     * @param byteArray
     */
    fun sendTransparentPacket(byteArray: ByteArray) {
        logIx("发送透传数据报文, 报文字节数=" + byteArray.size, "sendTransparentPacket")
        // The size is logged first, so an empty packet still shows in the log with size 0 but is
        // never sent.
        if (byteArray.isEmpty()) {
            return
        }
        BeTransparentTransferUtil.instance.sendTransparentPacket(byteArray)
    }

    fun setActivityGoals(activityGoal: ActivityGoals, callback: BCallback) {
        logIx("设置用户每日活动目标, 参数: activityGoal=${Gson().toJson(activityGoal)}}", "setActivityGoals")
        // The goal object is serialised with Gson only for the log line; ScoreManager receives it
        // unchanged.
        ScoreManager.setActivityGoals(activityGoal, callback)
    }

    /**
     * 设置蓝牙连接参数
     */
    fun setBeParameters(beTimeout: Long): Boolean {
        logIx("设置蓝牙连接参数: beTimeout=" + beTimeout, "setBeParameters")
        // Zero or negative timeouts return false before BtHelper is reached. Example: 0 is
        // rejected, while 5000 goes on to setBeParam and its result is returned.
        if (beTimeout <= 0) {
            logIx("Parameter error", "setBeParameters")
            return false
        }
        return BtHelper.setBeParam(beTimeout)
    }

    /**
     * 设置蓝牙发现UUID列表
     * @param btUuids 蓝牙uuid字符串列表
     * @return 返回true-设置成功，false-失败
     */
    fun setBleDiscoveryUuid(btUuids: List<String>): Boolean {
        logIx("设置UUID列表, 参数: btUuids=${Gson().toJson(btUuids)}", "setBleDiscoveryUuid")
        // An empty input returns false without touching the stored list.
        if (btUuids.isEmpty()) {
            return false
        } else {
            val list = LocalSave.btDiscoveryUuidList
            list.clear()
            btUuids.forEach {
                // Each string is converted on its own, and entries that yield null are dropped.
                // Example: with three strings of which one converts, the list holds one UUID and
                // the method returns true.
                val uuid = UuidUtil.genBtDescoveryUuid(it)
                if (uuid != null) {
                    list.add(uuid)
                }
            }
            // The list is written back to LocalSave only when at least one conversion succeeded;
            // otherwise the method returns false.
            return if (list.size > 0) {
                LocalSave.btDiscoveryUuidList = list
                logIx("设置成功")
                true
            } else {
                logIx("设置失败")
                false
            }
        }
    }

    /**
     * 设置蓝牙连接UUID，长度须为32
     */
    fun setBtParm(id: String): Boolean {
        logIx("设置蓝牙连接UUID, 参数: btConnectId=${id}", "setBtParm")
        // The length check alone already rejects an empty id. Example: a 31-character id returns
        // false and is not stored.
        if (id.isEmpty() || id.length != 32) {
            return false
        }
        // The id is only stored here. init hands LocalSave.btConnectId to BtHelper, so the new
        // value takes effect at the next init.
        LocalSave.btConnectId = id
        logIx("AppName=${LocalSave.appName}, AppPackageName=${LocalSave.appPackageName}, AppVersion=${LocalSave.appVersion}, " +
                "Country=${LocalSave.country}, Language=${LocalSave.language}, BtConnectId=${LocalSave.btConnectId}", "setBtParm")
        return true
    }

    /**
     * 请求设置关爱提醒
     */
    fun setCareReminder(reminder: CareReminderBean, callback: BCallback) {
        logIx("请求设置关爱提醒, reminder=${Gson().toJson(reminder)}", "setCareReminder")
        aLifeScope.launch {
            // The reminder is logged as JSON, and the request runs in the launched coroutine.
            doSetCareReminder(reminder, callback)
        }
    }

    /**
     * 设置设备健康测量间隔
     */
    fun setDeviceMeasureTime(measureTime: Int, callback: BCallback) {
        logIx("设置设备健康测量间隔, 参数: measureTime=${measureTime}", "setDeviceMeasureTime")
        // measureTime is not checked here; HeartRateIntervalManager gets it as given.
        HeartRateIntervalManager.setDeviceMeasureTime(measureTime, callback)
    }

    /**
     * 设置设备的名称
     * @param name 设备名称的字节数组
     * @param callback 回调
     */
    fun setDeviceName(name: ByteArray, callback: ICallback) {
        // The template prints the ByteArray's identity string, not its bytes, so the log does not
        // show the name content.
        logIx("设置设备的名称, 参数: name=$name", "setDeviceName")
        DeviceManager.setDeviceName(name, callback)
    }

    /**
     * 下发智能触控模式
     */
    fun setDeviceSmartTouchMode(info: DeviceSmartTouchMode, callback: BCallback) {
        DeviceManager.setDeviceSmartTouchMode(info, callback)
    }

    /**
     * 设置设备的SN序列号
     */
    fun setDeviceSn(sn: ByteArray, callback: ICallback) {
        // As with setDeviceName, the log shows the array's identity, not the serial bytes.
        logIx("设置设备的SN序列号, 参数: sn=$sn", "setDeviceSn")
        DeviceManager.setDeviceSn(sn, callback)
    }

    /**
     * 设置设备sos开关
     * @param on
     */
    fun setDeviceSos(on: Boolean) {
        aLifeScope?.launch {
            // There is no callback; doSetDeviceSos only receives the on flag.
            doSetDeviceSos(on)
        }
    }

    /**
     * 设置情绪自动测量间隔
     */
    fun setEmotionMeasureInterval(interval: Int, callback: BCallback) {
        logIx("设置情绪自动测量间隔, 参数: interval=${interval}", "setEmotionMeasureInterval")
        aLifeScope.launch {
            // The parameters are reordered to (callback, interval) for the helper.
            doSetEmotionMeasureInterval(callback, interval)
        }
    }


    /**
     * 设置当前血糖用户id
     */
    fun setGluUserid(userid: Long, callback: BCallback) {
        aLifeScope.launch {
            // Unlike getGluUserid and removeGluUserid, which call BloodGluManager directly,
            // setting the id runs through a launched task.
            doSetGluUserid(userid, callback)
        }
    }

    /**
     * 设置设备sos状态
     */
    fun setSosState(state: Int, callback: ICallback) {
        DeviceManager.setSosState(state, callback)
    }

    /**
     * 设置设备触控事件上报开关
     */
    fun setTouchEventReportSwitch(onOrOff: Int, callback: ICallback) {
        logIx("设置设备触控事件上报开关, 参数: switch=${onOrOff}", "setTouchEventReportSwitch")
        aLifeScope.launch {
            // onOrOff is an Int that is passed on unchecked; the result goes to the callback.
            doSetTouchEventReportSwitch(callback, onOrOff)
        }
    }

    /**
     * 设置设备睡眠触控开关
     */
    fun setTouchSleepSwitch(mode: Int, callback: ICallback) {
        DeviceManager.setTouchSleepSwitch(mode, callback)
    }

    /**
     * 设置设备工作状态
     */
    fun setTouchWorkState(mode: Int, callback: ICallback) {
        DeviceManager.setTouchWorkState(mode, callback)
    }

    /**
     * 设置用户信息
     */
    fun setUserInfo(info: UserInfo, callback: BCallback) {
        logIx("设置用户信息, 参数: userinfo=" + Gson().toJson(info), "setUserInfo")
        // The user info is serialised with Gson for the log, then handed to UserManager unchanged.
        UserManager.setUserInfo(info, callback)
    }

    /**
     * 设置设备震动报警
     */
    fun setVibrateAlarm(model: AlarmModel, callback: BCallback) {
        aLifeScope.launch {
            doSetVibrateAlarm(model, callback)
        }
    }

    /**
     * 设置消息震动开关
     * @param list
     * @param callback BCallback
     */
    fun setVibrateToggle(list: MutableList<VibrateToggleModel>, callback: BCallback) {
        aLifeScope.launch {
            // The mutable list is passed to the helper as a read-only List.
            doSetVibrateToggle(callback, list)
        }
    }

    /**
     * 设置通知提醒
     * @param vibrateWainingModel 通知提醒设置
     * @param callback BCallback
     */
    fun setVibrateWarning(vibrateWainingModel: VibrateWainingModel, callback: BCallback) {
        aLifeScope.launch {
            // The parameters are reordered to (callback, model) for the helper.
            doSetVibrateWarning(callback, vibrateWainingModel)
        }
    }

    /**
     * 设置设备震动模式
     */
    fun setVibrationMode(vibrationMode: VibrationModeBean, callback: ICallback) {
        DeviceManager.setVibrationMode(vibrationMode, callback)
    }


    /**
     * 设置当前录音参数
     * @param volume 音量
     * @param bitrate 码率
     * @param lightBrightness 灯光的亮度
     * @param callback 结果回调
     */
    fun setVoiceRecordParam(
        volume: Int,
        bitrate: Int,
        lightBrightness: Int,
        callback: VoiceRecordSettingCallback
    ) {
        logIx(
            "请求设置录音参数, volume=${volume}, bitrate=${bitrate}, lightBrightness=${lightBrightness}",
            "setVoiceRecordParam"
        )
        aLifeScope.launch {
            // volume, bitrate and lightBrightness are not range-checked here.
            doSetVoiceRecordParam(volume, bitrate, lightBrightness, callback)
        }
    }

    /**
     * @param sportType         sportType
     * @param sportId           sportId
     * @param sportCallback sportCallback
     */
    fun sportPause(sportType: Int, sportId: Long, sportCallback: ICallback) {
        SportManager.onPause(sportType, sportId, sportCallback)
    }

    /**
     * @param sportType         sportType
     * @param sportId           sportId
     * @param sportCallback     sportCallback
     */
    fun sportResume(sportType: Int, sportId: Long, sportCallback: ICallback) {
        SportManager.onResume(sportType, sportId, sportCallback)
    }

    /**
     * @param sportType      sportType
     * @param sportId        sportId
     * @param sportCallback  sportCallback
     */
    fun sportStart(sportType: Int, sportId: Long, sportCallback: ICallback) {
        SportManager.onStart(sportType, sportId, sportCallback)
    }

    /**
     * @param sportType      sportType
     * @param sportId        sportId
     * @param sportCallback  sportCallback
     * @param sportRecordCallback sportRecordCallback
     */
    fun sportStop(sportType: Int, sportId: Long, sportCallback: ICallback, sportRecordCallback: SportRecordCallback) {
        SportManager.onStop(sportType, sportId, sportCallback, sportRecordCallback)
    }

    /**
     * The parameter order here is sportId then sportType, the reverse of sportStop and the other
     * sport methods. Callers must not swap them.
     */
    fun sportStopAndGetRecord(
        sportId: Long, sportType: Int,
        sportCallback: ICallback, sportRecordCallback: SportRecordCallback
    ) {
        SportManager.sportStopAndGetRecord(
            sportId,
            sportType,
            sportCallback,
            sportRecordCallback
        )
    }

    /**
     * 开始血糖测量
     * @param isFasting 是否空腹测量
     * @param within2HrsMeal 是否餐后2小时内测量
     * @param callback 测量结果回调
     */
    fun startBloodGluMeasure(
        isFasting: Boolean, within2HrsMeal: Boolean,
        callback: BloodGluMeasureCallback
    ) {
        BloodGluManager.startMeasure(isFasting, within2HrsMeal, callback)
    }

    fun startBodyfatMeasure(gender: Int, age: Int, height: Int, weight: Float, callback: BodyFatCallback) {
        // Gender comes before age here, while the blood glucose user methods take age before
        // gender.
        BodyfatHelper.shared.start(gender, age, height, weight, callback)
    }

    /**
     * 开始一个连续实时测量
     * @param measureType 测量类型
     */
    fun startContinuousMeasure(
        listener: ContinuousMeasureListener,
        measureType: Int,
        measureMode: Int = 1,
        timeout: Int = 0,
        wearMode: Int = 1
    ) {
        logIx(
            "启动连续实时测量, 参数: measureType=${measureType}, " +
                    "measureMode=$measureMode, timeout=$timeout",
            "startContinuousMeasure"
        )
        // wearMode is passed on but left out of the log line above. The defaults are measureMode
        // 1, timeout 0 and wearMode 1.
        ContinuousMeasureManager.startMeasure(listener, measureType, measureMode, timeout, wearMode)
    }


    /**
     * 启动设备固件OTA升级
     * @param callback ota结果回调
     */
    fun startDeviceOtaUpdate(path: String, callback: DeviceOtaResultCallback) {
        logIx("开始蓝牙设备固件OTA升级, 参数: path=${path}", "startDeviceOtaUpdate")
        // The file path is not checked here; OtaManager reports success or failure through the
        // callback.
        OtaManager.startOta(path, callback)
    }

    /**
     * 开始心电测量
     * @param wearType 佩戴类型
     */
    fun startEcgMeasure(wearType: Int, callback: ECGCallback) {
        EcgManager.startMeasure(wearType, callback)
    }

    /**
     * 停止血糖测量
     */
    fun stopBloodGluMeasure(callback: BCallback) {
        BloodGluManager.stopMeasure(callback)
    }

    fun stopBodyfatMeasure(callback: BCallback) {
        BodyfatHelper.shared.stop(callback)
    }

    /**
     * 停止连续实时测量
     */
    fun stopContinuousMeasure(measureType: Int) {
        logIx("停止连续实时测量, 参数: measureType=${measureType}", "stopContinuousMeasure")
        // The measurement is stopped by its type; listeners passed to startContinuousMeasure are
        // not touched here.
        ContinuousMeasureManager.stopMeasure(measureType)
    }

    /**
     * 停止心电测量
     */
    fun stopEcgMeasure(callback: BCallback) {
        EcgManager.stopMeasure(callback)
    }


    /**
     * 停止搜索蓝牙设备
     */
    fun stopSearchBtDevice() {
        logIx("停止搜索蓝牙设备", "stopSearchBtDevice")
        BtUtil.stopSearch()
    }

    /**
     * 取消注册设备录音工作状态监听
     * @param callback 状态监听回调
     */
    fun unregisterDeviceWorkingStateListener(callback: DeviceWorkingStateCallback) {
        logIx("取消注册设备录音工作状态监听", "unregisterDeviceWorkingStateListener")
        // Removes one matching entry from the working-state list that callbackDeviceWorkingState
        // notifies.
        Constant.deviceWorkingStateCallback.remove(callback)
    }


    /**
     * 停止监听电池状态
     *
     * @param callback
     */
    fun unregisterPowerStateListener(callback: PowerStateCallback) {
        logIx("停止监听电池状态", "unregisterPowerStateListener")
        Constant.powerStateCallback.remove(callback)
    }

    /**
     * 取消注册透传报文监听
     */
    fun unregisterTransparentPacketListener() {
        logIx("取消透传报文监听", "unregisterTransparentPacketListener")
        // Clears every transparent-packet listener, including ones registered by other callers.
        BeTransparentTransferUtil.instance.clearListeners()
    }

    /**
     * 更新血糖用户信息
     * @param age 用户年龄
     * @param gender 用户性别
     * @param height 用户身高
     * @param weight 用户体重
     * @param hasDiabetesFamilyHistory 是否有糖尿病家族史
     * @param callback 更新结果回调
     */
    fun updateBloodGluUser(
        age: Int, gender: Int, height: Int, weight: Float,
        hasDiabetesFamilyHistory: Boolean, callback: BCallback
    ) {
        BloodGluManager.updateBloodGluUser(
            age,
            gender,
            height,
            weight,
            hasDiabetesFamilyHistory,
            callback
        )
    }

    /**
     * 发送震动事件
     * @param eventType 事件类型
     */
    fun vibrateCallEvent(eventType: Int) {
        aLifeScope.launch {
            doVibrateCallEvent(eventType)
        }
    }

    private fun doNotifyEmotionRawUnavailable() {
        // Runs on GlobalScope, so this notice is not tied to aLifeScope's lifetime.
        GlobalScope.launch {
            runMain {
                Constant.emotionRawDataCallback.forEach {
                    // Each raw listener gets a fresh empty list. The list is then cleared, which
                    // also resets the emotion data model.
                    it.onEmotions(ArrayList())
                }
                clearEmotionRawDataCallback()
            }
        }
    }

    private fun doGetEmotionRawData(date: Long, lastMeasureId: Long) {
        GlobalScope.launch {
            runIo {
                // Sends request type 6 for the cleaned day, resuming after lastMeasureId. Awaiting
                // runIo keeps the launched coroutine alive until the request call returns.
                BeRawDataUtil.requestStartRawData(
                    6,
                    date.cleanDay(),
                    lastMeasureId,
                    5,
                    BeRawDataUtil.DEFAULT_PKT_START_NUM
                )
            }.await()
        }
    }

    private fun doGetHealthData(date: Long) {
        GlobalScope.launch {
            runIo {
                val deviceConfig = DeviceManager.deviceConfig
                // A null config also takes the v2 branch, since null != 3. Example:
                // dailyHealthDataRelese 2 or null sends CC 61, and only 3 takes the v3 raw-data
                // path.
                if (deviceConfig?.dailyHealthDataRelese != 3) {
                    logBx(
                        TimeUtil.getTimeStr2(date),
                        "开始同步v2日常健康数据（CC61）"
                    )
                    // The packet is the two bytes CC 61 followed by the time bytes for date.
                    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x61), AizoComUtil.getTimeByte(date)))
                } else {
                    logBx(
                        TimeUtil.getTimeStr2(date),
                        "开始同步v3日常健康数据（CC21 0x01）"
                    )
                    // The v3 path starts from measure id 0, so the whole day is requested, unlike
                    // the raw emotion request, which resumes after a given id.
                    BeRawDataUtil.requestStartRawData(
                        1,
                        date,
                        0L,
                        20,
                        BeRawDataUtil.DEFAULT_PKT_START_NUM
                    )
                }
            }.await()
        }
    }

    //瞬时功率状态
    private fun doGetInstantPowerState() {
        GlobalScope.launch {
            runIo {
                // Only the query packet is sent here; the battery state comes back through
                // sendPowerState.
                DeviceManager.sendDeviceBatteryStatusQueryPkt()
            }.await()
        }
    }

    private fun doGetSleepData(timeInMills: Long) {
        GlobalScope.launch {
            runIo {
                // The sleep request uses the prefix CC 81 followed by the time bytes; the
                // timestamp is not run through cleanDay.
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x81u.toByte()), AizoComUtil.getTimeByte(timeInMills)))
            }.await()
        }
    }

    private fun doGetSleepDetail(timeInMills: Long) {
        GlobalScope.launch {
            runIo {
                // The sleep detail request uses the prefix CC 71 and is otherwise built like the
                // sleep request above.
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x71u.toByte()), AizoComUtil.getTimeByte(timeInMills)))
            }.await()
        }
    }

    private suspend fun doCalcuHealthAssessment(
        date: Long,
        sleepData: List<SleepRecord>,
        healthData: List<HealthRecord>,
        sportData: List<SportRecord>,
        healthScore: List<HealthScore>,
        callback: HealthScoreCallback
    ) = com.obdevex.ringsdk.calcuHealthAssessment(date, sleepData, healthData, sportData, healthScore, callback)

    private suspend fun doCallVibrationExperience(callback: BCallback, interval: Int) =
        callVibrationExperience(callback, interval)

    /**
     * The MAC address was already given to DeviceManager by connect; this package-level connect
     * takes no arguments.
     */
    private suspend fun doConnect() = com.obdevex.ringsdk.connect()

    private suspend fun doDeviceSet(type: Int, callback: BCallback) = com.obdevex.ringsdk.deviceSet(type, callback)

    private suspend fun doFetchReason() = com.obdevex.ringsdk.fetchReason()

    /**
     * Builds a DeviceOtaInfoQuery from the callback and firmware info and invokes it at once.
     */
    private suspend fun doGetDeviceOtaInfo(callback: DeviceOtaQueryCallback, deviceInfo: FirmwareParams) =
        DeviceOtaInfoQuery(callback, deviceInfo)()

    /**
     * Not a suspend function. getEmotion calls it inside runMain, just before it clears the
     * emotion listeners.
     */
    private fun doNotifyEmotionUnavailable() = EmotionCallbackNotifier()()

    /**
     * Builds an EmotionRawDataSync for the date and resume point and invokes it.
     */
    private suspend fun doGetEmotion(date: Long, lastMeasureId: Long) = EmotionRawDataSync(date, lastMeasureId)()

    private suspend fun doGetEmotionByPpi(data: List<EmotionRawData>, callback: EmotionResultCallback) =
        EmotionByPpiRequest(data, callback)()

    private suspend fun doGetEmotionMeasureInterval(callback: ICallback) = EmotionMeasureIntervalQuery(callback)()

    private suspend fun doGetSleepTotal(timeInMills: Long) = com.obdevex.ringsdk.getSleepTotal(timeInMills)

    private suspend fun doGetStepData() = com.obdevex.ringsdk.getStepData()

    private suspend fun doGetTouchEventReportSwitch(callback: ICallback) = com.obdevex.ringsdk.getTouchEventReportSwitch(callback)

    /**
     * Calls the package-level getUvData without a date; the dated call below is the one used on
     * the connected path.
     */
    private suspend fun doNotifyUvUnavailable() = com.obdevex.ringsdk.getUvData()

    private suspend fun doGetUvData(date: Long) = com.obdevex.ringsdk.getUvData(date)

    private suspend fun doGetVibrateAlarm(callback: VibrateAlarmsCallback) = com.obdevex.ringsdk.getVibrateAlarm(callback)

    private suspend fun doGetVibrateToggle(callback: VibrateToggleCallback, type: Int) = getVibrateToggleTask(callback, type)

    private suspend fun doGetVibrateWaining(callback: VibrateWainingDataCallback, type: Int) =
        getVibrateWainingTask(callback, type)

    private suspend fun doGetVoiceRecordFile(rfbFlag: Boolean) = getVoiceRecordFileTask(rfbFlag)

    private suspend fun doGetVoiceRecordParam(callback: VoiceRecordParamCallback) = getVoiceRecordParamTask(callback)

    /**
     * Receives the ecg flag and the Application from init and runs initTask with them.
     */
    private suspend fun doInit(ecg: Boolean, c: Application) = initTask(ecg, c)

    /**
     * The callback is still passed to the task even for operation 2, when it was not registered in
     * the measure list.
     */
    private suspend fun doInstantMeasurement(type: Int, operation: Int, callback: MeasureResultCallback) =
        instantMeasurementTask(type, operation, callback)

    private suspend fun doMessageNotifyEvent(callback: BCallback) = messageNotifyEventTask(callback)

    private suspend fun doOpusToOgg(opusFile: OpusFileBean, callback: OggFileCallback) = opusToOggTask(opusFile, callback)

    private suspend fun doRequestConnectionPriority() = requestConnectionPriorityTask()

    private suspend fun doSetCareReminder(reminder: CareReminderBean, callback: BCallback) =
        setCareReminderTask(reminder, callback)

    private suspend fun doSetDeviceSos(on: Boolean) = setDeviceSosTask(on)

    private suspend fun doSetEmotionMeasureInterval(callback: BCallback, interval: Int) =
        setEmotionMeasureIntervalTask(callback, interval)

    private suspend fun doSetGluUserid(userid: Long, callback: BCallback) = setGluUseridTask(userid, callback)

    private suspend fun doSetTouchEventReportSwitch(callback: ICallback, onOrOff: Int) =
        setTouchEventReportSwitchTask(callback, onOrOff)

    private suspend fun doSetVibrateAlarm(model: AlarmModel, callback: BCallback) = setVibrateAlarmTask(model, callback)

    /**
     * The package-qualified name keeps the call from resolving to this object's own
     * setVibrateToggle.
     */
    private suspend fun doSetVibrateToggle(callback: BCallback, list: List<VibrateToggleModel>) =
        com.obdevex.ringsdk.setVibrateToggle(callback, list)

    private suspend fun doSetVibrateWarning(callback: BCallback, model: VibrateWainingModel) =
        com.obdevex.ringsdk.setVibrateWarning(callback, model)

    private suspend fun doSetVoiceRecordParam(volume: Int, bitrate: Int, lightBrightness: Int, callback: VoiceRecordSettingCallback) =
        com.obdevex.ringsdk.setVoiceRecordParam(volume, bitrate, lightBrightness, callback)

    private suspend fun doVibrateCallEvent(eventType: Int) = com.obdevex.ringsdk.vibrateCallEvent(eventType)

    /** BeDataReceive: the parsed daily health records of one packet batch. */
    fun sendHealthDataV20(data: List<HealthDataBean>) = notifyHealthData(data)

    /** BeDataReceive: daily health sync of the day [dateBx] is over. */
    fun sendHealthDataDay(dateBx: Long) = notifyHealthFinish(dateBx)

    /** BeDataReceive: the sleep records of the day [dateBx]. */
    fun sendSleepDataV2(dateBx: Long, records: List<SleepRecord>, finish: Boolean) = notifySleepData(records, dateBx)

    /**
     * Hands the step count, distance and calorie values on unchanged and in the same order.
     */
    fun sendStepData(step: Int, distance: Float, calorie: Int) = notifyStepData(step, distance, calorie)

    /** A null [bodyFat] tells the listener that the device holds no body fat result. */
    fun sendBodyFatData(bodyFat: BodyFat?) = if (bodyFat == null) notifyBodyFatCleared() else notifyBodyFat(bodyFat)
}
