/*
 * Converts alarm settings between AlarmModel objects and the ring's byte packets, and exchanges
 * those packets through BtHelper. getAllAlarm stores the callback and sends a query.
 * receiveDeviceAlarmPkt later decodes a reply into AlarmModel records and hands them to that
 * stored callback on the main thread, so the callback must be set first. setAlarm packs one alarm,
 * including a repeat bitmask built by getRepeatByArray, and reports whether the device
 * acknowledged it. getRepeats turns a stored mask back into a seven-character array.
 */
package com.obdevex.ringsdk.vibrate

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.unicodeEncode
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.AlarmModel
import com.obdevex.ringsdk.callback.VibrateAlarmsCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toBytesLength
import com.obdevex.ringsdk.ext.unicodeDecode
import com.obdevex.ringsdk.util.CommonUtils
import com.obdevex.ringsdk.util.TimeUtil
import kotlin.math.pow

object AlarmHelper : BaseManager() {

    /**
     * getAllAlarm sets this and receiveDeviceAlarmPkt reports through it. While it is null,
     * decoded alarms are dropped.
     */
    var alarmsCallback: VibrateAlarmsCallback? = null

    /**
     * Bit 7 lies outside the seven day bits, so it cannot match any combination of days.
     */
    val REPEAT_NO = 128 //不重复
    /**
     * Binary 1111111, with all seven day bits set.
     */
    val REPEAT_DAILY = 127

    /**
     * 重复周期转换 : 第 index 位为重复时累加 2^index，127表示每天（二进制1111111）
     * paramter 重复周期
     * return 无重复时返回 REPEAT_NO(128)
     */
    private fun getRepeatByArray(repeats: CharArray): Int {
        var cycleNum = 0
        if (CommonUtils.isNumericCharArray(repeats)) {
            logBx(this, "是数字字符数组")
            val isRe = repeats.find {
                it == '1'
            }
            cycleNum = if (isRe != null) {
                0
            } else {
                REPEAT_NO // 128
            }

            // The bit index is the array position: '1' at positions 0 and 2 gives 1 + 4 = 5. An
            // array with no '1' keeps REPEAT_NO instead.
            if (isRe != null) for ((index, data) in repeats.withIndex()) {
                if (data == '1' && index >= 0) {
                    val pow = 2.0.pow(index).toInt()
                    cycleNum += pow
                }
            }
            logBx("cycleNum =$cycleNum")
            return cycleNum
        }

        // Uses the same mapping when days are marked with the control character U+0001 instead of
        // '1'.
        if (CommonUtils.isUnicodeControlArray(repeats)) {
            logBx(this, "是Unicode字符数组")

            val isRe = repeats.find {
                it == '\u0001' //重复
            }
            cycleNum = if (isRe != null) {
                0
            } else {
                REPEAT_NO
            }

            if (isRe != null) for ((index, data) in repeats.withIndex()) {
                if (data == '\u0001' && index >= 0) {
                    val pow = 2.0.pow(index).toInt()
                    cycleNum += pow
                }
            }
            logBx("cycleNum =$cycleNum")
            return cycleNum
        }

        logBx(this, "其他字符数组处理")

        // The fallback treats any nonzero digit as a marked day.
        val isRe = repeats.find {
            it.digitToInt() != 0
        }

        cycleNum = if (isRe != null) {
            0
        } else {
            REPEAT_NO
        }

        if (isRe != null) for ((index, data) in repeats.withIndex()) {
            if (data.digitToInt() != 0 && index >= 0) {
                val pow = 2.0.pow(index).toInt()
                cycleNum += pow
            }
        }
        logBx("cycleNum =$cycleNum")

        return cycleNum
    }

    /**
     * Reverses getRepeatByArray. For 5, the binary string "101" is right-aligned into "0000101"
     * and then reversed to "1010000", so position 0 holds the lowest bit. The value 0 goes to the
     * else branch and gives all '0'.
     */
    private fun getRepeats(repeat: Int): CharArray {
        var myRepeat = charArrayOf('0', '0', '0', '0', '0', '0', '0')
        when (repeat) {
            REPEAT_NO -> {
                return arrayOf('0', '0', '0', '0', '0', '0', '0').toCharArray()
            }

            REPEAT_DAILY -> {
                return arrayOf('1', '1', '1', '1', '1', '1', '1').toCharArray()
            }

            else -> {
                val binary = repeat.toString(2)//2代表二进制
                val chars = binary.toCharArray()
                chars.copyInto(myRepeat, myRepeat.size - chars.size)
                myRepeat = myRepeat.reversed().toCharArray()
            }
        }

        return myRepeat
    }

    /**
     *  设备闹钟查询
     */

    suspend fun getAllAlarm(callback: VibrateAlarmsCallback) {
        // The callback is stored before the connection check, so both the empty result here and a
        // later decoded reply reach it.
        alarmsCallback = callback
        if (!BtHelper.isConnect()) {
            logIx("设备未连接，不能查询当前闹钟设置", "getAllAlarm")
            runMain {
                alarmsCallback?.onVibrateAlarms(arrayListOf())
            }
            return
        }
        logIx("开始查询设备当前闹钟设置.", "getAllAlarm")
        // This only sends the query. On success, no alarms are reported from here.
        Ktx.runIo {
            BtHelper.requestHex(
                ByteUtil.concatAll(byteArrayOf(0x34, 0x35), AizoComUtil.getTimeByte(System.currentTimeMillis()))
            )
        }.await()
    }

    /**
     *  设备闹钟设置 设备返回
     */

    suspend fun receiveDeviceAlarmPkt(bytes: ByteArray?) {
        // Eight bytes is just the 2-byte command plus the 6-byte time, so a packet of eight bytes
        // or fewer holds no alarm record.
        if (bytes == null || bytes.size <= 8) {
            runMain {
                alarmsCallback?.onVibrateAlarms(arrayListOf())
            }
            return
        }
        val alarms = arrayListOf<AlarmModel>()
        val list = bytes.split(intArrayOf(2, 6, bytes.size - 8))
        //0=2位命令
        //1=6位时间
        //2=n位数据
        val wxSize = 1 + 1 + 1 + 1 + 1 + 1 + 32
        // Integer division drops a trailing partial record, so 80 data bytes yield 2 alarms.
        repeat(list[2].size / wxSize) {
            val byte = ByteArray(wxSize)
            list[2].copyInto(byte, 0, it * wxSize, it * wxSize + wxSize)
            val blocks = byte.split(intArrayOf(1, 1, 1, 1, 1, 1, 32))
            //index
            val id = blocks[0].toIntBig()
            //时长
            val duration = blocks[1].toIntBig()
            //重复
            val repeats = getRepeats(blocks[2].toIntBig())
            //小时
            val hour = blocks[3].toIntBig()
            //分钟
            val min = blocks[4].toIntBig()
            //开关
            val isOpen = blocks[5].toIntBig()
            //字符串
            val alarmName = blocks[6].unicodeDecode()
            // The time is stored as minutes of the day, so 07:30 becomes 450.
            val alarm = AlarmModel(id, duration, repeats, (hour * 60 + min).toLong(), isOpen, alarmName)
            logBx("Alarm ${it + 1} $alarm repeat :${getRepeats(blocks[2].toIntBig())}")
            alarms.add(alarm)
        }

        runMain {
            alarmsCallback?.onVibrateAlarms(alarms)
        }
    }

    /**
     *
     * 设置闹钟
     */
    suspend fun setAlarm(alarm: AlarmModel): Boolean {
        val startData: ByteArray = byteArrayOf(0x34, 0x34) // 起始位
        val currData: ByteArray = AizoComUtil.getTimeByte(System.currentTimeMillis()) //当前时间戳

        val hourAndMin = TimeUtil.getHourAndMin(alarm.time)
        // The field order matches the record layout that receiveDeviceAlarmPkt parses.
        val alarmDatas: ByteArray = byteArrayOf(
            alarm.id.toByte(), //位置
            alarm.duration.toByte(), //时长
            getRepeatByArray(alarm.repeats).toByte(),//重复规则
            hourAndMin.first.toByte(), //小时
            hourAndMin.second.toByte(), //分钟
            alarm.isOpen.toByte(),  // 开关
        )
        // The name fills the 32-byte slot that ends each record.
        val nameDatas: ByteArray = alarm.name.unicodeEncode().toBytesLength(32) //alarmName是自己定义的字符串, 名称长度是32字节
        val operationDatas = byteArrayOf(alarm.opType.toByte()) //操作类型
        val res = Ktx.runIo {
            BtHelper.requestHex(
                ByteUtil.concatAll(startData, currData, alarmDatas, nameDatas, operationDatas),
                0x7474
            )
        }.await()
        // Success needs a reply whose first byte after the 2-byte command and the 6-byte time
        // equals 1. A null reply or any other status returns false.
        if (res == null || res.split(intArrayOf(2, 6, 1))[2].toIntBig() != 1) {
            return false
        }
        return true
    }

}
