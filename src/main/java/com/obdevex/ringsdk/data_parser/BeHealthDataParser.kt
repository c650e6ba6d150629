/*
 * Turns daily health packets from the ring into HealthDataBean records. processDailyHealthData
 * reads a one-byte type and a one-byte record length, cuts the rest into fixed-size records, and
 * hands each non-empty type 0x03 record to parseHealthDataV3, which unpacks the 24-byte layout
 * into fields. Parsed records go to every listener in Constant.healthDataCallback on the main
 * dispatcher, and the call waits for them. When a batch holds two or more records and device info
 * exists, the activation state is stored and uploaded on an IO dispatcher, but only while the
 * stored state still reads 0.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.ActivateManager
import com.obdevex.ringsdk.util.Filter
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runIo
import com.brinobex.product.util.runMain

/**
 * 解析健康数据
 */
object BeHealthDataParser {
    /**
     * 解析日常健康数据v3
     */
    fun parseHealthDataV3(bytes: ByteArray?): HealthDataBean? {
        logBx("解析单个v3日常健康数据.", "parseHealthDataV3")
        // A record needs 24 bytes, the sum of the split widths below: 6 time bytes, six
        // single-byte readings, a 9-byte packed field and 3 trailing bytes.
        if (bytes == null || bytes.size < 24) return null
        val items = bytes.split(intArrayOf(6, 1, 1, 1, 1, 1, 1, 9, 3))
        if (items.size < 9) return null

        // Records whose timestamp bytes count as empty under isEmptyPacket yield null before any
        // time conversion.
        if (BeDataReceive.instance.isEmptyPacket(items[0])) return null
        try {
            val times = AizoComUtil.getTimeLong(items[0])
            val healthInfo = HealthDataBean()
            healthInfo.device = currentMac
            healthInfo.date = times.cleanDay()
            healthInfo.time = times
            healthInfo.hr = items[1].toIntBig()
            healthInfo.hrv = items[2].toIntBig()
            healthInfo.bo = items[3].toIntBig()
            healthInfo.stress = items[4].toIntBig()
            healthInfo.bpSystolic = items[5].toIntBig().toFloat()
            healthInfo.bpDiastolic = items[6].toIntBig().toFloat()
            // The 9-byte field is read as a bit string, and the substrings below are fixed bit
            // offsets in it: distance 0–15, calorie 16–33, step 34–50, ambient temperature 51–61,
            // skin temperature 62–70, sos from 71 on.
            val moreInfo = items[7].bytesToBinary()
            // Distance is stored in units of 100, so a 16-bit value of 12 gives 1200.
            healthInfo.distance = moreInfo.substring(0, 16).binaryToBytes().toIntBig() * 100 //步行距离
            healthInfo.calorie = moreInfo.substring(16, 34).binaryToBytes().toIntBig() //消耗热量
            healthInfo.step = moreInfo.substring(34, 51).binaryToBytes().toIntBig().toLong() //计步
            // Temperatures are stored in tenths: an 11-bit ambient value of 253 gives 25.3, and a
            // 9-bit skin value of 365 gives 36.5.
            healthInfo.envtp = moreInfo.substring(51, 62).binaryToBytes()
                .toIntBigEndian() / 10f //环境温度，精确到0.1度
            healthInfo.temp = moreInfo.substring(62, 71).binaryToBytes()
                .toIntBig() / 10f //体表温度，精确到0.1度
            healthInfo.sos = moreInfo.substring(71).binaryToBytes().toIntBig() // sos次数
            // 环境温度不合法时设置为无效值
            healthInfo.envtp = if (Filter.isAvailEnvTp(healthInfo.envtp)) healthInfo.envtp else Constant.INVALID_ENV_TP
            val str = StringBuilder()
            str.append("收到日常健康数据，")
                .append("time=").append(TimeUtil.getTimeStr2(healthInfo.time)).append(", ")
                .append("timeInMillis=").append(healthInfo.time).append(", ")
                .append("hr=").append(healthInfo.hr).append(", ")
                .append("hrv=").append(healthInfo.hrv).append(", ")
                .append("bo=").append(healthInfo.bo).append(", ")
                .append("bodytp=").append(healthInfo.temp).append(", ")
                .append("envtp=").append(healthInfo.envtp).append(", ")
                .append("step=").append(healthInfo.step).append(", ")
                .append("calorie=").append(healthInfo.calorie).append(", ")
                .append("distance=").append(healthInfo.distance).append(", ")
                .append("sos=").append(healthInfo.sos).append(", ")
                .append("stress=").append(healthInfo.stress).append(", ")
                .append("bpSystolic=").append(healthInfo.bpSystolic).append(", ")
                .append("bpDystolic=").append(healthInfo.bpDiastolic)
            logBx(str.toString())
            return healthInfo
        } catch (e: Throwable) {
            // Any exception while unpacking is logged and the record becomes null, so one bad
            // record is dropped without stopping the batch.
            logBx(e)
        }
        return null
    }

    /**
     * 解析日常健康数据
     */
    suspend fun processDailyHealthData(datetime: Long, pktBytes: ByteArray?): Int {
        logBx(this, "日常健康数据解析, 数据块总长度=${pktBytes?.size}")
        // Returns 0 only when there is no payload beyond the two header bytes; every later path
        // returns 1, even when no record parsed.
        if (pktBytes == null || pktBytes.size <= 2) {
            logBx(this, "健康数据为空, 结束处理")
            return 0
        }
        // Byte 0 is the record type, byte 1 the length of each record, and the rest is the records
        // back to back.
        val childs = pktBytes.split(intArrayOf(1, 1, pktBytes.size - 2))
        val type = childs[0].toIntBig()
        val length = childs[1].toIntBig()
        val dataBean = mutableListOf<HealthDataBean>()
        // Integer division drops a trailing partial record, so 50 payload bytes with length 24
        // give two records; a zero length gives no records instead of dividing by zero.
        val size = if (length > 0) childs[2].size / length else 0
        for (i in 0 until size) {
            val dataTmp = ByteArray(length)
            System.arraycopy(childs[2], i * length, dataTmp, 0, length)
            if (!BeDataReceive.instance.isEmptyPacket(dataTmp)) {
                // Only type 0x03 has a parser; any other type produces nothing, so the batch ends
                // up empty and returns 1.
                val tmpBean = when (type) {
                    0x03 -> parseHealthDataV3(dataTmp)
                    else -> null
                }
                tmpBean?.let { dataBean.add(it) }
            }
        }
        if(dataBean.isEmpty()) {
            return 1
        }
        // 返回日常健康数据
        runMain {
            // Listeners run on the main dispatcher, and the coroutine waits for all of them before
            // the activation step.
            for (i in 0 until Constant.healthDataCallback.size) {
                Constant.healthDataCallback[i].onReceive(dataBean)
                logBx("返回日常健康数据，数据数量=" + dataBean.size)
            }
        }.await()

        // 设备激活
        if (dataBean.size >= 2) {
            if (DeviceManager.watchAbout == null) {
                logBx("开始上报服务器失败,设备信息为空!请绑定设备获取! 取消上报。")
                return 1
            }
            // Any stored state other than 0 means activation was already recorded, so nothing is
            // uploaded again.
            if (LocalSave.deviceActivate.device_activate_state.toInt() != 0) {
                logBx("本地保存设备激活状态以及激活事件已经被设置，不做任何处理。")
                return 1
            }
            logBx("日常健康数据: 有两个以上的心率数据且设备未激活，则设置设备激活并上报服务器")
            // State and time are written before the upload on the IO dispatcher, and the call
            // waits for the upload before returning 1.
            runIo {
                LocalSave.deviceActivate.device_activate_state = "1"
                LocalSave.deviceActivate.device_activate_time = TimeUtil.getTimeStr2(System.currentTimeMillis())
                ActivateManager.uploadActivate(
                    DeviceManager.watchAbout!!,
                    LocalSave.deviceActivate,
                    ActivateManager.ACTIVATE_TYPE_DEVICE_CMD
                )
            }.await()
        }
        return 1
    }
}
