/*
 * Drives a ring's continuous measurement over Bluetooth by sending fixed command frames (query
 * status, start, stop, pause, resume) through BtHelper.requestHex and turning each reply into a
 * status callback or listener event. Each public operation first checks the connection and reports
 * a failure value of 0 if the device is not connected. Otherwise it runs the request through
 * Ktx.runIo inside aLifeScope and inspects fixed byte offsets of the reply. startMeasure installs
 * the listener and bumps measureSession. A later stopMeasure uses that session number to decide,
 * after a five-second wait, whether it may clear the listener and measure type. A private thread
 * can also feed generated samples to the same listener.
 */
package com.obdevex.ringsdk.measure

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.allNullOrZero
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 持续测量功能：查询测量状态;启动测量;暂停测量;恢复测量;停止测量
 */
object ContinuousMeasureManager : BaseManager() {
    /**持续测量监听回调接口*/
    var continuousMeasureListener: ContinuousMeasureListener? = null
    /**当前正在进行的测量类型*/
    private var currentMeasureType: Int = 0
    /**每次启动测量递增，用于区分不同的测量会话*/
    @Volatile
    private var measureSession: Int = 0

    /**
     * Loops forever on a plain thread with no exit condition, pushing one generated batch to
     * whatever listener is current about every 40 ms.
     */
    private fun startTestMeasurementThread() {
        thread {
            while (true) {
                val now = System.currentTimeMillis()
                // The range 1 until 26 yields 25 points per batch, each with a random heart rate
                // from 60 to 100, a temperature from 36.5 to 37.0 in 0.1 steps, and random axis
                // values.
                val samplingDataList = buildList<SamplingData.LovingSamplingData> {
                    (1 until 26).forEach { _ ->
                        add(
                            SamplingData.LovingSamplingData(
                                time = System.currentTimeMillis(),
                                hr = (60..100).random(),
                                temp = 36.5f + (0..5).random() * 0.1f,
                                axis_x = (-65535..65535).random(),
                                axis_y = (0..65535).random(),
                                axis_z = (-65535..0).random()
                            )
                        )
                    }
                }
                // frequency 25 matches the number of points built above.
                val rawData: ContinuousMeasureData.LovingRawData = ContinuousMeasureData.LovingRawData(
                    device = currentMac, measureId = now, startTime = now,
                    frequency = 25, sampleDatas = samplingDataList.toMutableList()
                )
                // The listener is read on each pass, so a listener swapped by startMeasure or
                // cleared by stopMeasure takes effect on the next batch.
                continuousMeasureListener?.onReceiveData(rawData)
                Thread.sleep(40)
            }
        }
    }

    /**
     * 查询設備當前測量狀態
     * @param callback 測量狀態回調
     */
    fun getMeasureStatus(callback: MeasureStatusCallback) {
        // When disconnected, the callback still fires, but with a default MeasureStatus whose
        // status is forced to 0, so callers always get exactly one result.
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能查询测量状态", "getMeasureStatus")
            aLifeScope.launch {
                runMain {
                    val status = MeasureStatus()
                    status.status = 0
                    callback.result(status)
                }
            }
            return
        }
        aLifeScope.launch {
            val sendByteArrayDeferred = Ktx.runIo { sendQueryMeasureState() }
            val payload = sendByteArrayDeferred.await()
            logIx(payload.toString(), "已发送连续测量状态查询报文")
            // Thirteen bytes is the sum of the split widths 2+1+2+8; shorter or null replies fall
            // to the else branch and report status 0.
            if (payload != null && payload.size >= 13) {
                val packageArray =
                    payload.split(intArrayOf(2, 1, 2, 8)) //2+1+2+8
                // Index 0, the first two bytes, is skipped; the one-byte status, the two-byte type
                // and the eight-byte big-endian start time follow. For example, type bytes 00 03
                // give 3.
                val measureStatus = packageArray[1].toIntBig()
                val measureType = packageArray[2].toIntBig()
                val startTime =
                    if (packageArray[3].allNullOrZero()) 0L else packageArray[3].toLongBig()
                logIx("getMeasureStatus(), Receive measure status ack, MeasureStatus=$measureStatus, MeasureType=$measureType, StartTime=${TimeUtil.getTimeStr2(startTime)}")
                runMain {
                    callback.result(
                        MeasureStatus(
                            id = startTime,
                            type = measureType,
                            startTime = startTime,
                            status = measureStatus
                        )
                    )
                }
            } else {
                logIx("戒指无响应或者响应错误", "getMeasureStatus")
                runMain {
                    val status = MeasureStatus()
                    status.status = 0
                    callback.result(status)
                }
            }
        }
    }

    /**
     * 测量状态查询命令
     */
    fun sendQueryMeasureState(): ByteArray? {
        // Sends the two bytes AC 11 with no parameters. 0xAC12 is passed as the second argument,
        // and the call waits up to BT_RESPONSE_WAIT_TIME; a null return is handled by callers as
        // no response.
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                /**命令*/
                0xAC11.toByteBig(2)
            ),
            0xAC12.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }

    /**
     * 测量启动命令
     * @param measureType  测量类型
     */
    fun sendStartMeasure(
        measureType: Int,
        measureMode: Int = 1,
        timeSeconds: Int = 0xFFFF,
        wearMode: Int = 1,
        gender: Int = 0xFF,
        age: Int = 0xFF,
        height: Int = 0xFF,
        weight: Int = 0xFF
    ): ByteArray? {
        // Builds a 12-byte frame: command 2 + type 2 + wear 1 + mode 1 + time 2 + four 1-byte
        // profile values. The wear mode goes before the measure mode even though the parameters
        // list them the other way round.
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                /**命令*/
                0xAC13.toByteBig(2),
                /**参数面板:*/
                measureType.toByteBig(2),  //MeasureType 2Bytes,
                wearMode.toByteBig(1), //佩戴模式 1Byte
                measureMode.toByteBig(1), //测量模式 1Byte
                timeSeconds.toByteBig(2), //测量时间(单位秒) 2Bytes
                gender.toByteBig(1), //感知参数(性别) 1Byte
                age.toByteBig(1),   //感知参数(年龄) 1Byte
                height.toByteBig(1),   //感知参数(身高) 1Byte
                weight.toByteBig(1) //感知参数(体重) 1Byte
            ),
            0xAC14.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }

    /**
     * 测量停止命令
     */
    fun sendStopMeasure(measureType: Int): ByteArray? {
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                /**命令*/
                0xAC15.toByteBig(2),
                /**参数面板:*/
                measureType.toByteBig(2) //MeasureType 2Bytes,
            ),
            0xAC16.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }

    /**
     * 测量暂停命令
     */
    fun sendPauseMeasure(measureType: Int): ByteArray? {
        // Same layout as the stop frame, using command 0xAC17 and reply code 0xAC18 with the
        // 2-byte type.
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                /**命令*/
                0xAC17.toByteBig(2),
                /**参数面板:*/
                measureType.toByteBig(2) //MeasureType 2Bytes,
            ),
            0xAC18.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }

    /**
     * 测量恢复命令
     */
    fun sendResumeMeasure(measureType: Int): ByteArray? {
        // Same layout again, using command 0xAC19 and reply code 0xAC1A.
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                /**命令*/
                0xAC19.toByteBig(2),
                /**参数面板:*/
                measureType.toByteBig(2) //MeasureType 2Bytes,
            ),
            0xAC1A.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }



    /**
     * 开启真实测量回传实时测量数据
     * @param measureType  测量类型
     * @param timeout 测量时长(秒)，0或负数时发送0xFFFF，最大0xFFFE
     */
    fun startMeasure(ppiMeasureListener: ContinuousMeasureListener, measureType: Int, measureMode:Int = 1, timeout: Int = 0, wearMode: Int = 1) {
        // On a disconnected device only the passed listener gets onStart(0); the stored listener,
        // type and session are left unchanged.
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能启动测量", "startContinuousMeasure")
            aLifeScope.launch {
                runMain {
                    ppiMeasureListener.onStart(0)
                }
            }
            return
        }

        //构建完对象后，添加测量监听器
        continuousMeasureListener = ppiMeasureListener
        currentMeasureType = measureType
        // Each start gets a new number, which stopMeasure compares after its delay so a stop
        // cannot clear a newer session's listener.
        measureSession++
        logIx("startMeasure(), Added measure listener.")

        aLifeScope.launch {
            // Clamps the duration to 1..0xFFFE, keeping 0xFFFF for "no limit": 0 or -5 sends
            // 0xFFFF, 300 sends 300, and 0xFFFF or 70000 send 0xFFFE. The profile values keep
            // their 0xFF defaults.
            val setTimeout = if (timeout <= 0) 0xFFFF else
                if (timeout >= 0xFFFF) 0xFFFF - 1 else timeout
            val sendByteArrayDeferred = Ktx.runIo {
                sendStartMeasure(measureType, measureMode, setTimeout, wearMode)
            }
            val payload = sendByteArrayDeferred.await()
            logIx(payload.toString(), "已发送启动连续测量报文")
            val result: Boolean
            if (payload != null && payload.size >= 5) {
                // The byte at index 4 is the result flag; 1 means accepted, and any other value is
                // passed straight to onStart as the failure code.
                result = payload[4] == 1.toByte()
                logIx("startMeasure(), Receive start measure ack, result=${result}, MeasureType=${measureType}")
                if (!result) {
                    continuousMeasureListener?.onStart(payload[4].toInt())
                    return@launch
                }
            } else {
                // A null or short reply reports 0, the same code used for the disconnected case.
                continuousMeasureListener?.onStart(0)
                return@launch
            }

            //通知测量已启动
            continuousMeasureListener?.onStart(1)
        }
    }

    /**
     * 關閉真實測量
     */
    fun stopMeasure(measureType: Int) {
        // The disconnected path reports onEnd(0) to the stored listener, which may be null,
        // leaving all state as it is.
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能停止测量", "stopContinuousMeasure")
            aLifeScope.launch {
                runMain {
                    continuousMeasureListener?.onEnd(0)
                }
            }
            return
        }

        aLifeScope.launch {
            val sendByteArrayDeferred = Ktx.runIo { sendStopMeasure(measureType) }
            val payload = sendByteArrayDeferred.await()
            logIx(payload.toString(), "已发送停止连续测量报文")
            val result: Boolean
            // As in startMeasure, index 4 must be 1; a failed or short reply reports onEnd(0) and
            // keeps the listener and type.
            if (payload != null && payload.size >= 5) {
                result = payload[4] == 1.toByte()
                logIx("stopMeasure(), Receive stop measure ack, result=${result}, MeasureType=${measureType}")
                if (!result) {
                    runMain {
                        continuousMeasureListener?.onEnd(0)
                    }
                    return@launch
                }
            } else {
                runMain {
                    continuousMeasureListener?.onEnd(0)
                }
                return@launch
            }

            //延时后移除测量监听
            withContext(Dispatchers.IO) {
                // The listener and session are captured before the wait so that onEnd(1) goes to
                // the listener that was stopped, even if startMeasure replaces it meanwhile.
                val stoppedListener = continuousMeasureListener
                val stoppedSession = measureSession
                delay(5000L)
                // Only resets the type if no start happened during the 5 s. For example, a start
                // two seconds after the stop changes the session, so the new type and listener
                // survive.
                if (measureSession == stoppedSession) currentMeasureType = 0
                runMain {
                    stoppedListener?.onEnd(1)
                    // This session check repeats inside runMain because a start could land between
                    // the earlier check and this block.
                    if (measureSession == stoppedSession) continuousMeasureListener = null
                }
                logIx("stopMeasure(), Stopped measure successfully, Removed measure listener.")
            }
        }
    }

}
