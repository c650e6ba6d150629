/*
 * Runs a blood glucose measurement session with the ring and a remote analysis service. Start
 * checks the ring's glucose authorization and a stored glucose user, then sends a start command
 * over Bluetooth and drives a six-minute progress animation. The session ends in one of two ways:
 * the animator reaches 100 and calls processData, or BleBloodGluDataUtil.onFinished fires, which
 * cancels the animator and calls startProcessAfterDelay. Processing collects PPG samples, uploads
 * them and polls for a risk level, reporting through BloodGluMeasureCallback on the main thread.
 * Session fields are shared by these steps and cleared by reset, so start must run before
 * processing.
 */
package com.obdevex.ringsdk.bloodglu

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.BSRiskAnalysisRequest
import com.obdevex.ringsdk.bean.RefreshToken
import com.obdevex.ringsdk.bean.RiskLevel
import com.obdevex.ringsdk.bean.UploadPPG
import com.obdevex.ringsdk.bean.PPGdata
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.BloodGluMeasureCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.obdevex.ringsdk.util.TimeUtil
import com.google.gson.Gson
import telviBex.CommandPacketBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BloodGluHelper {

    /**
     * Set only after start passes its authorization and user checks, and zeroed by reset;
     * processing uses it as the start of the PPG window.
     */
    internal var startTime = 0L
    /**
     * Recorded by start and sent with the PPG upload together with within2HrsMeal.
     */
    internal var isFasting = false
    internal var within2HrsMeal = false
    /**
     * Replaced on each start and never cleared by reset, so late callbacks go to the most recent
     * caller.
     */
    internal var mBloodGLuCallback: BloodGluMeasureCallback? = null

    //最少240个ppg值
    private val least_data_num = 240
    /**
     * Used as the command byte for both the start (wear) packet and the stop packet.
     */
    private val measureType = 8

    //模拟倒计时6分钟
    private val animator: ValueAnimator by lazy {
        // Maps six minutes linearly onto progress 0..100, so each step is about 3.6 seconds;
        // reaching 100 without a finish signal from the ring falls back to processing whatever
        // data has arrived.
        ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener {
                val value = it.animatedValue as Int
                mBloodGLuCallback?.onMeasureProgress(value)
                if (value == 100) {
                    logBx("倒计时6分钟结束，没有收到戒指结束，尝试处理数据")
                    processData()
                }
            }
            interpolator = LinearInterpolator()
            duration = 6 * 60 * 1000L
        }
    }

    /**
     * Runs in the lifecycle scope and forwards to an overload whose argument order puts weight
     * before height.
     */
    fun updateBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback
    ) {
        ServiceSdkCommandV2.aLifeScope.launch {
            updateBloodGluUser(
                age,
                gender,
                weight,
                height,
                hasDiabetesFamilyHistory,
                callback)
        }
    }

    fun createBloodGluUser(
        age: Int,
        gender: Int,
        height: Int,
        weight: Float,
        hasDiabetesFamilyHistory: Boolean,
        callback: BCallback
    ) {
        // Same weight-before-height argument order as the update path, handled by
        // CreateBloodGluUserJob.
        ServiceSdkCommandV2.aLifeScope.launch {
            CreateBloodGluUserJob(this@BloodGluHelper,
                age,
                gender,
                weight,
                height,
                hasDiabetesFamilyHistory,
                callback).run()
        }
    }

    /**
     * 开始测量，两个状态需要记录并在开始提交Api时传入：
     * 1是否空腹 isFasting
     * 2距离上次饭后两个小时内 within2HrsMeal
     */
    fun start(
        isFasting: Boolean,
        within2HrsMeal: Boolean,
        callback: BloodGluMeasureCallback
    ) {
        // Clears the previous session's flags, start time and buffered ring data before the new
        // values are stored, so a restart cannot mix old samples into the new run.
        reset()
        this.mBloodGLuCallback = callback
        this.isFasting = isFasting
        this.within2HrsMeal = within2HrsMeal
        ServiceSdkCommandV2.aLifeScope.launch {
            // A ring without glucose authorization fails here, before any command is sent.
            val isBloodGluEnable = DeviceAuthManager.checkMacGluAuthority(currentMac)
            if (!isBloodGluEnable) {
                logIx("该戒指未获得血糖功能授权")
                ServiceSdkCommandV2.runMain { callback.onStartFail() }
                return@launch
            } else logIx("该戒指已获得血糖功能授权")
            // A measurement cannot be uploaded without a glucose user, so a missing stored user id
            // fails the start.
            if (LocalSave.gluUserId == null) {
                ServiceSdkCommandV2.runMain {
                    mBloodGLuCallback?.onStartFail()
                }
                logIx("please create user first")
                return@launch
            }
            startTime = System.currentTimeMillis()
            val result = Ktx.runIo { startMeasure() }.await()
            if (result != null) {
                // Only a response whose byte at index 3 equals 1 counts as success; any other
                // value, or no response at all, is reported as a start failure.
                if (result[3].toInt() == 1) {
                    ServiceSdkCommandV2.runMain {
                        mBloodGLuCallback?.onStartSuccess()
                        //开始制造6分钟水波纹假象
                        animator.start()
                    }
                } else {
                    ServiceSdkCommandV2.runMain {
                        mBloodGLuCallback?.onStartFail()
                    }
                }
            } else {
                ServiceSdkCommandV2.runMain {
                    mBloodGLuCallback?.onStartFail()
                }
            }
        }
        //数据接受完毕回调
        BleBloodGluDataUtil.onFinished = {
            logBx("")
            animator.cancel()
            mBloodGLuCallback?.onMeasureProgress(100)
            ServiceSdkCommandV2.aLifeScope.launch {
                // Assigned on every start and replacing any earlier handler, it runs only when the
                // ring reports its data as complete.
                startProcessAfterDelay(this@BloodGluHelper)
            }
        }
    }

    /**
     * Reset runs only when the ring answers the stop command, and the callback receives true in
     * exactly that case.
     */
    fun stop(callback: BCallback) {
        ServiceSdkCommandV2.aLifeScope.launch {
            val result = Ktx.runIo { stopMeasure() }.await()
            if (result != null) {
                reset()
            }
            ServiceSdkCommandV2.runMain { callback.result(result != null) }
        }
    }

    /**
     * Returns null when every retryQuest attempt yields nothing.
     */
    suspend fun refreshToken(userid: Long): String? {
        val request = mapOf<String, Any>(
            "cmd" to "actxgetRefreshUserToken",
            "userID" to userid,
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
        )
        val result =
            Ktx.runIo { retryQuest<RefreshToken>(Gson().toJson(request)) }.await()
        return result?.token
    }

    /**
     * Signals onProcessData right away; failures are reported inside bloodGluProcess, so this
     * method forwards only a successful result. With no callback set, nothing is processed.
     */
    internal fun processData() {
        ServiceSdkCommandV2.runMain { mBloodGLuCallback?.onProcessData() }
        ServiceSdkCommandV2.aLifeScope.launch {
            val result = Ktx.runIo {
                mBloodGLuCallback?.let { bloodGluProcess(isFasting, within2HrsMeal, startTime, it) }
            }.await()
            if (result != null) {
                ServiceSdkCommandV2.runMain { mBloodGLuCallback?.onProcessSuccess(result) }
            }
        }
    }

    private fun reset() {
        // The animator is cancelled on the main thread, while the fields below are cleared at once
        // on the calling thread.
        ServiceSdkCommandV2.runMain { animator.cancel() }
        isFasting = false
        within2HrsMeal = false
        startTime = 0L
        BleBloodGluDataUtil.reset()
    }

    /**
     * Clears previously buffered data again so only chunks received after this command are
     * processed.
     */
    internal suspend fun startMeasure(): ByteArray? {
        BleBloodGluDataUtil.reset()
        return Ktx.runIo {
            BtHelper.requestHex(
                CommandPacketBuilder.instance.buildWearPacket(measureType.toByte()),
                byteArrayOf(),
                ""
            )
        }.await()
    }

    suspend fun stopMeasure(): ByteArray? {
        return Ktx.runIo {
            BtHelper.requestHex(
                CommandPacketBuilder.instance.buildPacket(measureType.toByte()),
                byteArrayOf(),
                ""
            )
        }.tryAwait()
    }

    /**
     * A pipeline of gather, check count, upload, then poll. Each failing stage calls onProcessFail
     * and returns null, so the caller only needs to handle a non-null result.
     */
    internal suspend fun bloodGluProcess(
        isFasting: Boolean,
        within2HrsMeal: Boolean,
        startTime: Long,
        callback: BloodGluMeasureCallback
    ): RiskLevel? {
        //采集到的ppg数值
        val ppgData = arrayListOf<PPGdata>()
        // Fills ppgData from the buffered ring chunks, using startTime to place the samples.
        Ktx.runIo { processPpgChunks(startTime, ppgData) }.await()
        //数据不足
        if (ppgData.size < least_data_num) {
            ServiceSdkCommandV2.runMain {
                callback.onProcessFail(Exception("ppg data is least 240, please check your ppg data first"))
            }
            return null
        }
        //上传
        val block = BSRiskAnalysisRequest(
            isFasting, within2HrsMeal,
            TimeUtil.getTimeStr2(startTime), TimeUtil.getTimeStr2(startTime + 60 * 5 * 1000), BleBloodGluDataUtil.gluModel.modelId,
            BleBloodGluDataUtil.gluModel.dataBits, ppgData
        )
        // An empty id is treated like a failed upload.
        val measurementId = uploadPPGGetId(block)
        if (measurementId == null || measurementId.isEmpty()) {
            ServiceSdkCommandV2.runMain {
                callback.onProcessFail(Exception("Failed to get the measurement ID, ppg data commit error, please check your network first"))
            }
            return null
        }
        //获取结果
        val result = getCurrentDayRiskLevel(callback)
        // A day-level result belongs to this session only if its measurement id matches the one
        // just uploaded; otherwise an earlier measurement from the same day could be returned.
        if (result == null || result.measurement_data.measurement_id != measurementId) {
            ServiceSdkCommandV2.runMain {
                callback.onProcessFail(Exception("Failed to get result, please try again"))
            }
            return null
        }
        return result
    }

    /**
     * Any exception, including one from tryAwait, yields null, which the caller reports as an
     * upload or network failure.
     */
    private suspend fun uploadPPGGetId(bean: BSRiskAnalysisRequest): String? {
        val request = mapOf(
            "cmd" to "actxuploadUserPPG",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "jwtusertoken" to LocalSave.gluToken,
            "deviceid" to bean.deviceId,
            "macaddress" to currentMac,
            "fasting" to if (bean.fasting) 1 else 0,
            "" to if (bean.within2HrsMeal) 1 else 0,
            "starttime" to bean.start,
            "endtime" to bean.end,
            "nBit" to bean.nBit,
            "" to bean.ppgData,
        )
        return try {
            val result =
                Ktx.runIo { retryQuest<UploadPPG>(Gson().toJson(request)) }.tryAwait()
            result?.measurement_id
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The first request waits 30 seconds, then polls every 10 seconds until the service reports
     * the measurement as complete.
     */
    private suspend fun getCurrentDayRiskLevel(callback: BloodGluMeasureCallback): RiskLevel? {
        val request = mutableMapOf<String, Any?>(
            "cmd" to "actxugetCurrentDayRiskLevel",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "jwtusertoken" to LocalSave.gluToken,
            "deviceid" to BleBloodGluDataUtil.gluModel.modelId,
            "macaddress" to currentMac,
        )
        //休息30秒再去请求，不立即请求
        delay(30 * 1000L)
        // Only thrown errors count toward this limit. A null or incomplete result does not advance
        // currentRetry, so polling goes on until completion or three errors.
        val maxRetry = 3
        var currentRetry = 0
        //请求出错时重试，最多3次；结果未完成时继续请求
        while (currentRetry < maxRetry) {
            try {
                val result =
                    Ktx.runIo { RiskLevelRequest(request)() }.await()
                if (result != null && result.measurement_data.completed_progress) {
                    logBx("getRiskLevel  responseBody$result")
                    return result
                }
                //结果未完成，延迟10秒再请求
                delay(10 * 1000L)
            } catch (e: Exception) {
                //延迟10秒再请求
                delay(10 * 1000L)
                currentRetry++
                if (currentRetry == (maxRetry - 1)) {
                    ServiceSdkCommandV2.runMain { callback.onProcessFail(e) }
                }
            }
        }
        return null
    }

    /**
     * Reified so that T reaches retryQuestResult as the response type. The method makes at most
     * three attempts, retrying on a null result or an exception and waiting one second after each
     * failure, so the worst case ends after three seconds of waiting.
     */
    internal suspend inline fun <reified T : Any> retryQuest(
        request: String,
    ): T? {
        val maxRetry = 3
        var currentRetry = 0
        //重试3次，重试结束后仍然失败则返回null
        while (currentRetry < maxRetry) {
            try {
                val result = Ktx.runIo { retryQuestResult<T>(request) }.await()
                if (result != null) {
                    logBx("response $result" + "  retry" + currentRetry)
                    return result
                }
            } catch (e: Exception) {
                logBx("request error $e" + "  maxRetry$maxRetry" + "  currentRetry" + currentRetry)
                e.printStackTrace()
                // An IllegalArgumentException ends retrying at once, since repeating the same
                // request would not change it.
                if (e is IllegalArgumentException) {
                    return null
                }
            }
            delay(1000L)
            currentRetry++
        }
        return null
    }
}
