/*
 * Wraps the ring's vibration and health-warning protocol as suspend calls. Each method builds a
 * command frame, sends it through BtHelper.requestHex together with the two-byte header the reply
 * must start with, waits for the reply on an IO context via Ktx.runIo and tryAwait, and then
 * parses the returned bytes. A null reply is treated as failure: boolean methods return false, and
 * list methods return an empty list. Alarm reads and writes are passed straight to AlarmHelper.
 */
package com.obdevex.ringsdk.vibrate

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.bean.VibrateToggleModel
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toByteArray

/**
 * 震动提示
 */
object VibrateManager {

    var VIBRATE_TYPE_APP_EVENT = 0x01

    var VIBRATE_TYPE_HEALTH_EVENT = 0x02
    var VIBRATE_TYPE_ALARM_EVENT = 0x03

    var VIBRATE_TYPE_CALLIN_EVENT = 0x04
    var VIBRATE_TYPE_NOTIFICATION_EVENT = 0x05
    var VIBRATE_TYPE_CARE_EVENT = 0x06


    /**
     * 震动体验指令等待设备回复的最长时间（毫秒）
     */
    val maxVibrateTimeout = 20 * 1000L

    /**
     * 发送来电事件
     */
    suspend fun callEvent(type: Int) {
        // Sends 0x10 0x08 plus the type byte and waits for a reply starting 0x11 0x08; the outcome
        // is only logged, so callers cannot tell success from failure.
        val result = Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x10, 0x08, type.toByte()), byteArrayOf(0x11, 0x08)) }.tryAwait()
        if (result != null) {
            logBx("来电事件发送成功")
        } else {
            logBx("来电事件发送失败")
        }
    }

    /**
     * 闹钟的获取设置都在 [AlarmHelper]  这边只做包装。
     */
    suspend fun getAllAlarm(callback: VibrateAlarmsCallback) {
        AlarmHelper.getAllAlarm(callback)
    }


    /**
     * 设置闹钟
     */
    suspend fun setAlarm(alarm: AlarmModel): Boolean {
        return AlarmHelper.setAlarm(alarm)
    }

    /**
     * 接收设备的闹钟数据包，交给 [AlarmHelper] 处理
     */
    suspend fun receiveDeviceAlarmPkt(bytes: ByteArray) {
        AlarmHelper.receiveDeviceAlarmPkt(bytes)
    }

    /**
     * 发送震动体验指令，返回设备是否执行成功
     */
    suspend fun sendExperience(type: Int): Boolean {
        val result = Ktx.runIo {
            // Frame is 0x16 0x10, type, 0xff; this is the only request here given
            // maxVibrateTimeout (20000 ms) instead of requestHex's default wait.
            BtHelper.requestHex(byteArrayOf(0x16, 0x10, type.toByte(), 0xff.toByte()), byteArrayOf(0x16, 0x20), maxVibrateTimeout)
        }.tryAwait()
        // Byte 2 of the reply is the status code, and only the value 1 counts as success.
        return if (result != null) result[2].toInt() == 1 else false
    }


    /**
     * 查询震动开关及提醒模式
     */
    suspend fun query(type: Int): MutableList<VibrateToggleModel> {
        val list = mutableListOf<VibrateToggleModel>()

        val result = Ktx.runIo { BtHelper.requestHex(byteArrayOf(0x16, 0x12, type.toByte()), byteArrayOf(0x16, 0x22)) }.tryAwait()
        // The size check ensures the reply holds more than the 2-byte header and the 1-byte third
        // field before splitting it.
        if (result != null && result.size > 3) {
            // Splits the reply into header (2 bytes), one byte, and the remaining payload; e.g. a
            // 7-byte reply leaves a 4-byte payload.
            val segments = result.split(intArrayOf(2, 1, result.size - 3))
            // Each entry is a type/switch byte pair, so a 4-byte payload yields 2 entries; an odd
            // trailing byte is dropped by the integer division.
            val size = segments[2].size / 2
            logIx("当前查询类型 $type , 一共多少个 = $size")
            for (index in 0 until size) {
                val item = ByteArray(2)
                System.arraycopy(segments[2], 0 + (index * 2), item, 0, 2)
                logBx(item[0].toInt(), "----------->类型")
                logBx(item[1].toInt(), "----------->开关")
                list.add(VibrateToggleModel(item[0].toInt(), item[1].toInt()))
            }
        }
        return list
    }

    /**
     * 设置震动提醒模式开关
     */
    suspend fun insert(list: MutableList<VibrateToggleModel>): Boolean {
        val listByte = mutableListOf<Byte>()
        list.forEach {
            // Each model becomes two bytes, type then status; toByte keeps only the low 8 bits, so
            // values above 255 wrap.
            listByte.addAll(arrayOf(it.type.toByte(), it.status.toByte()))
        }
        val vibratesByteArray = listByte.toByteArray()

        val result = Ktx.runIo {
            // Frame: 0x16 0x11, the entry count as one byte (wraps past 255), then the pairs; the
            // reply must start 0x16 0x21.
            BtHelper.requestHex(ByteUtil.concatAll(byteArrayOf(0x16, 0x11, list.size.toByte()), vibratesByteArray), byteArrayOf(0x16, 0x21))
        }.tryAwait()
        return if (result != null) result[2].toInt() == 1 else false
    }

    /**
     * 通过 type 查询预警的开关及预警值
     */
    suspend fun getWaining(type: Int): MutableList<VibrateWainingModel> {
        val list = mutableListOf<VibrateWainingModel>()
        val result = Ktx.runIo {
            BtHelper.requestHex(byteArrayOf(0x16, 0x14, type.toByte()), byteArrayOf(0x16, 0x24))
        }.tryAwait()
        if (result != null && result.size > 3) {
            val resultRet = result.split(intArrayOf(2, 1, result.size - 3))
            // Records are 8 bytes each; e.g. a 19-byte reply leaves 16 payload bytes, giving 2
            // records.
            val size = resultRet[2].size / 8
            logBx("查询的预警类型 =$type, 结果个数= $size")
            for (index in 0 until size) {
                val item = ByteArray(8)
                System.arraycopy(resultRet[2], 0 + (index * 8), item, 0, 8)
                // Record layout: type (1), high switch (1), high value (2), low switch (1), low
                // value (2), and a final byte that is not read.
                val split = item.split(intArrayOf(1, 1, 2, 1, 2, 1))
                val typeV1 = split[0].toIntBig()
                val tooHighToggle = split[1].toIntBig()
                val tooHighValue = split[2].toIntBig()
                val tooLowToggle = split[3].toIntBig()
                val tooLowValue = split[4].toIntBig()
                logBx("预警数据  类型 =$type 过高开关 =$tooHighToggle 过高值 =$tooHighValue 过低开关 =$tooLowToggle 过低值 =$tooLowValue")

                list.add(
                    VibrateWainingModel(
                        typeV1,
                        tooHighToggle,
                        tooHighValue,
                        tooLowToggle,
                        tooLowValue
                    )
                )
            }
        }
        return list
    }

    /**
     * 设置预警
     */
    suspend fun warningSet(model: VibrateWainingModel): Boolean {
        val result = Ktx.runIo {
            BtHelper.requestHex(
                ByteUtil.concatAll(
                    byteArrayOf(0x16, 0x13, model.type.toByte()),
                    byteArrayOf(model.tooHighToggle.toByte()), //开关
                    if (model.tooHighToggle == 1) model.tooHighValue.toByteArray() else byteArrayOf(
                        0xff.toByte(),
                        0xff.toByte()
                    ), //过高值
                    byteArrayOf(model.tooLowToggle.toByte()), //过低开关
                    if (model.tooLowToggle == 1) model.tooLowValue.toByteArray() else byteArrayOf(
                        0xff.toByte(),
                        0xff.toByte()
                    ), //过低值
                    byteArrayOf(0xff.toByte())
                ), byteArrayOf(0x16, 0x23)
            )
        }.tryAwait()

        logBx("当前健康预警类型 =${model.type}  结果code " + if (result != null) result[2] else null)


        // As in the other setters, status byte 2 equal to 1 means the device accepted the setting.
        return if (result != null) result[2].toInt() == 1 else false
    }
}
