/*
 * Decodes instant-measurement result packets from a ring and turns each recognized measurement
 * into a MeasureResult that is passed to ServiceSdkCommandV2.sendMeasureDataV1.
 * processInstantMeasurementResultPkt splits the packet into a header, a type byte, a result byte
 * and a payload. The payload's first byte picks a sub-parser: the local stress, temperature, heart
 * rate, HRV and blood oxygen parsers, or the external blood pressure and UV parsers. Each local
 * parser checks a 6-byte time field, reads the value with toIntBig and fills a data bean. The
 * dispatcher then checks the value with Filter and sends either a filled success result or a
 * failure result with time 0.
 */
package telviBex

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.data.BloodOxygen
import com.obdevex.ringsdk.bean.data.HeartRate
import com.obdevex.ringsdk.bean.data.Stress
import com.obdevex.ringsdk.bean.data.Temperature
import com.obdevex.ringsdk.data_parser.BeBloodPressureDataParser
import com.obdevex.ringsdk.data_parser.BeUvDataParser
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.util.Filter
import com.obdevex.ringsdk.util.TimeUtil

/**
 * Holds no state of its own. Each call depends only on its input bytes, and the beans' address
 * comes from getCurrentMac at call time.
 */
internal object MeasureDataParser {

    /**
     * 主动实时测量：压力测量数据结果
     */
    fun parseStressData(bytes: ByteArray?): Stress? {
        logBx("解析压力测量数据.", "parseStressData")
        // Needs 6 time bytes plus 1 stress byte, so a 7-byte array is the shortest accepted. Null
        // or shorter input returns null, which the dispatcher reports as a failed stress result.
        if (bytes != null && bytes.size >= 7) {
            val categoryBs = bytes.split(6, 1)
            // Guards against split yielding fewer pieces than requested before indexing the second
            // piece.
            if (categoryBs.size < 2) return null
            // An empty time field means the device sent no measurement, so no bean is built.
            if (BeDataReceive.isEmptyPacket(categoryBs[0])) return null
            // A time that TimeUtil rejects drops the whole record, even when the stress byte
            // itself holds a value.
            if (!TimeUtil.checkDataTime(categoryBs[0])) {
                logBx("测量时间无效，丢弃不处理.")
                return null
            }

            val measureTime = AizoComUtil.getTimeLong(categoryBs[0])
            // The stress value comes from a single byte and is not range-checked here; the
            // dispatcher applies Filter.isAvailStress.
            val stress = categoryBs[1].toIntBig()
            val info = Stress().apply {
                address = getCurrentMac()
                this.measureTime = measureTime
                this.stress = stress
            }
            logBx("Stress数据: measuretime=${TimeUtil.getTimeStr2(info.measureTime)}, stress=${info.stress}")

            return info
        }

        return null
    }

    /**
     * 主动实时测量：体温测量数据结果
     */
    fun parseTemperatureData(bytes: ByteArray?): Temperature? {
        logBx("解析体温测量数据.", "parseTemperatureData")
        // Layout is 6 time bytes, 2 body-temperature bytes and 2 environment bytes, so at least 10
        // bytes are required.
        if (bytes != null && bytes.size >= 10) {
            val categoryBs = bytes.split(6, 2, 2)
            if (categoryBs.size < 3) return null
            if (BeDataReceive.isEmptyPacket(categoryBs[0])) return null
            if (!TimeUtil.checkDataTime(categoryBs[0])) {
                logBx("测量时间无效，丢弃不处理.")
                return null
            }

            val measureTime = AizoComUtil.getTimeLong(categoryBs[0])
            // Raw values are tenths of a degree. For example, a raw 365 becomes 36.5f.
            val bodyTp = 0.1f * categoryBs[1].toIntBig()
            // An environment field whose bytes are all equal is treated as carrying no reading and
            // gets INVALID_ENV_TP before any scaling.
            val envTp = if (BeDataReceive.run { categoryBs[2].isAllBytesEqual() }) Constant.INVALID_ENV_TP else 0.1f * categoryBs[2].toIntBig()
            // Logs the scaled values before filtering, so the log can show readings that the bean
            // will not keep.
            logBx("原始Temperature数据: measuretime=${TimeUtil.getTimeStr2(measureTime)}, temperature=${bodyTp}, surroundings=${envTp}")
            val info = Temperature().also {
                it.measureTime = measureTime
                // Out-of-range readings are replaced with the INVALID constants instead of causing
                // a null return, so a bean still comes back with its time.
                it.temperature = if (!Filter.isAvailBodyTp(bodyTp)) Constant.INVALID_TP else bodyTp
                it.surroundings = if (!Filter.isAvailEnvTp(envTp)) Constant.INVALID_ENV_TP else envTp
            }
            logBx("检查后Temperature数据: measuretime=${TimeUtil.getTimeStr2(info.measureTime)}, temperature=${info.temperature}, surroundings=${info.surroundings}")

            return info
        }

        return null
    }

    /**
     * 处理主动实时测量结果报文：返回1表示已处理携带的测量数据，0表示未处理
     */
    internal suspend fun processInstantMeasurementResultPkt(bytes: ByteArray?): Int {
        logBx("收到手动实时测量结果报文. bytes: ${bytes?.toHex()}", "processInstantMeasurementResultPkt")
        // The packet needs at least 2 header bytes, a type byte and a result byte. Anything
        // shorter or null falls to the else branch and returns 0.
        if (bytes != null && bytes.size >= 4) {
            // Splits into pieces of 2, 1, 1 and the remainder. For example, a 12-byte packet gives
            // a 4th piece of 8 bytes.
            val categoryBs = bytes.split(2, 1, 1, bytes.size - 4)
            if (categoryBs.size < 3) return 0
            // Type and result are only logged. The branch taken below depends on the payload's own
            // tag byte.
            logBx("主动测量结果：type=${categoryBs[1].toIntBig()}, result=${categoryBs[2].toIntBig()}")
            // A packet with no 4th piece carries no measurement data, so nothing is sent and 0 is
            // returned.
            if (categoryBs.size < 4) {
                logBx("主动实时测量结果报文7152未携带测量结果数据", "processInstantMeasurementResultPkt")
                return 0

            } else {
                logBx("主动实时测量结果报文7152携带了测量结果数据：${categoryBs[3].toHex()}", "processInstantMeasurementResultPkt")
                // The payload is one tag byte followed by the measurement record. For example, 8
                // payload bytes give tag 11 and a 7-byte heart-rate record.
                val cs = categoryBs[3].split(1, categoryBs[3].size - 1)
                if (cs.size < 2) return 0
                // Maps the payload tag to a MeasureResult type: 13→6 temperature, 14→9 stress,
                // 11→1 heart rate, 9→3 blood pressure, 12→2 blood oxygen, 8→10 UV, 15→11 HRV.
                when(cs[0].toIntBig()) {
                    13 -> { // 体温
                        logBx("收到主动实时测量的体温数据结果")
                        val temp = parseTemperatureData(cs[1])
                        // parseTemperatureData swaps an unusable body temperature for INVALID_TP,
                        // and this Filter check turns that case into a failure result.
                        if (temp != null && Filter.isAvailBodyTp(temp.temperature)) {
                            MeasureResult().also {
                                it.type = 6
                                it.result = true
                                it.time = temp.measureTime
                                it.bodytemp = temp.temperature
                                it.envtemp = temp.surroundings
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 6
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        // Returns 1 whenever a known tag was handled, including when a failure
                        // result was sent.
                        return 1
                    }

                    14 -> { // 压力
                        logBx("收到主动实时测量的压力数据结果")
                        // parseStressData returns null for short, empty or badly timed records,
                        // which leads to the failure branch.
                        val data = parseStressData(cs[1])
                        if (data != null && Filter.isAvailStress(data.stress)) {
                            MeasureResult().also {
                                it.type = 9
                                it.result = true
                                it.time = data.measureTime
                                it.stress = data.stress
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 9
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    11 -> { // 心率
                        logBx("收到主动实时测量的心率数据结果")
                        // HR readings are checked with Filter.isAvailHr. The HRV field set by the
                        // parser is not forwarded.
                        val data = parseHeartRateData(cs[1])
                        if (data != null && Filter.isAvailHr(data.hr)) {
                            MeasureResult().also {
                                it.type = 1
                                it.result = true
                                it.time = data.measureTime
                                it.heartrate = data.hr
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 1
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    9 -> { // 血压
                        logBx("收到主动实时测量的血压数据结果")
                        // Blood pressure records are decoded by an external parser. Both systolic
                        // and diastolic values must pass the filter together.
                        val data = BeBloodPressureDataParser.parseBloodPressureData(cs[1])
                        if (data != null && Filter.isAvailBp(data.systolic, data.diastolic)) {
                            MeasureResult().also {
                                it.type = 3
                                it.result = true
                                it.time = data.measureTime
                                it.bpSystolic = data.systolic
                                it.bpDiastolic = data.diastolic
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 3
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    12 -> { // 血氧
                        logBx("收到主动实时测量的血氧数据结果")
                        // Blood oxygen records have the same 6+1 byte layout as heart rate.
                        val data = parseBloodOxygenData(cs[1])
                        if (data != null && Filter.isAvailBo(data.bo)) {
                            MeasureResult().also {
                                it.type = 2
                                it.result = true
                                it.time = data.measureTime
                                it.bloodoxygen = data.bo
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 2
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    8 -> { // 紫外线
                        logBx("收到主动实时测量的紫外线数据结果")
                        // The UV bean exposes its timestamp as time, not measureTime, and that
                        // value is copied into the result.
                        val data = BeUvDataParser.parseUvData(cs[1])
                        if (data != null && Filter.isAvailUvi(data.uvi)) {
                            MeasureResult().also {
                                it.type = 10
                                it.result = true
                                it.time = data.time
                                it.uvi = data.uvi
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 10
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    15 -> { // HRV
                        logBx("收到主动实时测量的HRV数据结果")
                        // HRV is parsed into a HeartRate bean whose hr field is marked invalid, so
                        // only hrv is used here.
                        val data = parseHrvData(cs[1])
                        if (data != null && Filter.isAvailHRV(data.hrv)) {
                            MeasureResult().also {
                                it.type = 11
                                it.result = true
                                it.time = data.measureTime
                                it.hrv = data.hrv
                            }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }

                        } else MeasureResult().also {
                            it.type = 11
                            it.result = false
                            it.time = 0
                        }.apply { ServiceSdkCommandV2.sendMeasureDataV1(this) }
                        return 1
                    }

                    else -> {
                        // An unknown tag sends nothing and returns 0, the same as a packet with no
                        // payload.
                        logBx("收到未定义的测量数据类型")
                        return 0
                    }
                }
            }

        } else {
            // Reached for null input or input shorter than 4 bytes.
            logBx("主动测量结束数据包解析失败")
            return 0
        }
    }

    /**
     * 主动实时测量： HRV测量数据结果
     */
    fun parseHrvData(bytes: ByteArray?): HeartRate? {
        logBx("解析HRV测量数据.", "parseHrvData")
        // Uses the same 6-byte time plus 1-byte value layout as the stress parser.
        if (bytes != null && bytes.size >= 7) {
            val categoryBs = bytes.split(6, 1)
            if (categoryBs.size < 2) return null
            if (BeDataReceive.isEmptyPacket(categoryBs[0])) return null
            if (!TimeUtil.checkDataTime(categoryBs[0])) {
                logBx("测量时间无效，丢弃不处理.")
                return null
            }

            val measureTime = AizoComUtil.getTimeLong(categoryBs[0])
            val hrv = categoryBs[1].toIntBig()
            val info = HeartRate().apply {
                address = getCurrentMac()
                this.measureTime = measureTime
                // Setting hr to INVALID_HR marks the bean as carrying only HRV, so consumers can
                // tell it apart from a heart-rate bean.
                this.hr = Constant.INVALID_HR
                this.hrv = hrv
            }
            logBx("HeartRate数据: measuretime=${TimeUtil.getTimeStr2(info.measureTime)}, hr=${info.hr}, hrv=${info.hrv}")

            return info
        }

        return null
    }

    /**
     * 主动实时测量： 心率测量数据结果
     */
    fun parseHeartRateData(bytes: ByteArray?): HeartRate? {
        logBx("解析心率测量数据.", "parseHeartRateData")
        // Uses the same 6+1 byte layout as the HRV parser, but the single byte is read as heart
        // rate.
        if (bytes != null && bytes.size >= 7) {
            val categoryBs = bytes.split(6, 1)
            if (categoryBs.size < 2) return null
            if (BeDataReceive.isEmptyPacket(categoryBs[0])) return null
            if (!TimeUtil.checkDataTime(categoryBs[0])) {
                logBx("测量时间无效，丢弃不处理.")
                return null
            }

            val measureTime = AizoComUtil.getTimeLong(categoryBs[0])
            val hr = categoryBs[1].toIntBig()
            val info = HeartRate().apply {
                address = getCurrentMac()
                this.measureTime = measureTime
                this.hr = hr
                // The mirror of the HRV parser: hrv is marked invalid because this record carries
                // only a heart rate.
                this.hrv = Constant.INVALID_HRV
            }
            logBx("HeartRate数据: measuretime=${TimeUtil.getTimeStr2(info.measureTime)}, hr=${info.hr}, hrv=${info.hrv}")

            return info
        }

        return null
    }

    /**
     * 主动实时测量：血氧测量数据结果
     */
    fun parseBloodOxygenData(bytes: ByteArray?): BloodOxygen? {
        logBx("解析血氧测量数据.", "parseBloodOxygenData")
        // Requires at least 7 bytes, 6 for time and 1 for the oxygen value. Validity of the value
        // is left to the dispatcher's Filter.isAvailBo check.
        if (bytes != null && bytes.size >= 7) {
            val categoryBs = bytes.split(6, 1)
            if (categoryBs.size < 2) return null
            if (BeDataReceive.isEmptyPacket(categoryBs[0])) return null
            if (!TimeUtil.checkDataTime(categoryBs[0])) {
                logBx("测量时间无效，丢弃不处理.")
                return null
            }

            val measureTime = AizoComUtil.getTimeLong(categoryBs[0])
            // The oxygen value is read from one byte as is, without scaling.
            val bo = categoryBs[1].toIntBig()
            val info = BloodOxygen().apply {
                address = getCurrentMac()
                this.measureTime = measureTime
                this.bo = bo
            }
            logBx("BloodOxygen数据: measuretime=${TimeUtil.getTimeStr2(info.measureTime)}, bo=${info.bo}")

            return info
        }

        return null
    }

}
