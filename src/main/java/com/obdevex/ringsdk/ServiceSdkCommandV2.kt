package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.core.BeRawDataUtil
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runIo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object ServiceSdkCommandV2 {
    /**
     * Makes no device request: every registered emotion callback gets an empty list, delivered
     * through runMain.
     */
    fun getEmotionRawData() {
        // Fire-and-forget: the caller returns at once, and the await only orders work inside this
        // coroutine.
        GlobalScope.launch {
            runMain {
                Constant.emotionRawDataCallback.forEach {
                    it.onEmotions(ArrayList())
                }
            }
        }
    }

    fun getEmotionRawData(date: Long, lastMeasureId: Long) {
        GlobalScope.launch {
            runIo {
                BeRawDataUtil.requestRawData(
                    6,
                    date.cleanDay(),
                    lastMeasureId,
                    5,
                    BeRawDataUtil.rawDataKey()
                )
            }.await()
        }
    }

    fun getHealthData(date: Long) {
        GlobalScope.launch {
            runIo {
                val deviceConfig = DeviceManager.deviceConfig
                // A null deviceConfig also takes this v2 path; only a dailyHealthDataRelese of
                // exactly 3 selects the raw-data request.
                if (deviceConfig?.dailyHealthDataRelese != 3) {
                    logBx(
                        TimeUtil.getTimeStr2(date),
                        "开始同步v2日常健康数据（CC61）"
                    )
                    // The frame is the two command bytes followed by the time bytes for date.
                    BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x61), AizoComUtil.getTimeByte(date)))
                } else {
                    logBx(
                        TimeUtil.getTimeStr2(date),
                        "开始同步v3日常健康数据（CC21 0x01）"
                    )
                    BeRawDataUtil.requestRawData(
                        1,
                        date,
                        0L,
                        20,
                        BeRawDataUtil.rawDataKey()
                    )
                }
            }.await()
        }
    }

    //瞬时功率状态
    fun getInstantPowerState() {
        GlobalScope.launch {
            runIo {
                DeviceManager.sendDeviceBatteryStatusQueryPkt()
            }.await()
        }
    }

    fun getSleepData(timeInMills: Long) {
        GlobalScope.launch {
            runIo {
                // Uses the same two-byte command plus time-bytes layout as the health request.
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x81u.toByte()), AizoComUtil.getTimeByte(timeInMills)))
            }.await()
        }
    }

    fun getSleepDetail(timeInMills: Long) {
        GlobalScope.launch {
            runIo {
                BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0xCCu.toByte(), 0x71u.toByte()), AizoComUtil.getTimeByte(timeInMills)))
            }.await()
        }
    }
}
