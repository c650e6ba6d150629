/*
 * Routes each packet from the ring or a paired device to a parser or handler, chosen by a two-byte
 * command given as a hex string or read from the packet itself. Realtime readings are unpacked
 * into MeasureResult objects and passed to ServiceSdkCommandV2. Batched records such as daily
 * health, body fat, sleep, sport, ECG and blood glucose are parsed, reported and acknowledged
 * through BtHelper, AckSender or the matching manager. sendCommandAsync moves the work onto the IO
 * dispatcher. Main-thread report calls are awaited before the code goes on, so acknowledgements
 * that follow them go out only after delivery. The helpers at the end decode fixed-size records,
 * packed bit fields and runs of filler bytes.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.cleanDay
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.EcgManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.BodyFat
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SmartTouchEventModel
import com.obdevex.ringsdk.bloodglu.BleBloodGluDataUtil
import com.obdevex.ringsdk.data_parser.BeSleepDataTwoUtil
import com.obdevex.ringsdk.data_parser.BeUvDataParser
import com.obdevex.ringsdk.ext.allNullOrZero
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.scope
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.score.SportAlgorithm
import com.obdevex.ringsdk.sos.DeviceSos
import com.obdevex.ringsdk.sport.BeSportDataUtil
import com.obdevex.ringsdk.sport.SportHelp
import com.obdevex.ringsdk.util.Filter
import com.obdevex.ringsdk.util.TimeUtil
import com.obdevex.ringsdk.vibrate.VibrateManager
import com.brinobex.product.util.runIo
import com.brinobex.product.util.runMain

import java.util.Calendar

import kotlinx.coroutines.Dispatchers

import telviBex.AckSender
import telviBex.ContinuousDataPacketHandler
import telviBex.MeasureDataParser

/**
 * Stateless singleton with no fields of its own; all state it touches lives in DeviceManager,
 * LocalSave, BodyfatHelper, Constant and the parser utilities it calls.
 */
object BeDataReceive {
    /** The single instance, as callers name it. */
    val instance get() = this

    /**
     * 供外部调用的数据接收入口
     */
    fun sendCommandAsync(defCmd: String, bytes: ByteArray) {
        // Starts handleCommand in a coroutine on the IO dispatcher, so the caller returns without
        // waiting for parsing, reporting or acks.
        scope(Dispatchers.IO) { handleCommand(defCmd, bytes) }
    }

    /**
     * Works out the command string first, then runs at most one branch of the when. Branches that
     * call awaited runMain or runIo blocks suspend here until that work ends, which keeps each
     * report ahead of the ack or follow-up request written after it.
     */
    internal suspend fun handleCommand(defCmd: String, bytes: ByteArray) {
        var cmd = defCmd
        // A blank defCmd means the caller did not classify the packet, so the hex of the leading
        // two-byte chunk is used instead. It is accepted only when the split yields exactly one
        // chunk.
        if (defCmd.isBlank()) {
            bytes.split(intArrayOf(2)).takeIf { it.size == 1 }?.let {
                cmd = it[0].toHex(false)
            }
        }
        // A packet with no usable command is dropped without any reply.
        if (cmd.isBlank()) return
        when (cmd) {
            "3436" -> VibrateManager.receiveDeviceAlarmPkt(bytes)
            "7171" -> {//command, time, heart rate: as MeasureDataParser.parseHeartRateData reads them
                // Layout per the comment above: 2 command bytes, 6 time bytes, 1 value byte. A
                // shorter packet gives fewer than three chunks and is ignored.
                val bytes1 = bytes.split(intArrayOf(2, 6, 1))
                if (bytes1.size < 3) {
                    return
                }
                val heartRate = bytes1[2].toIntBig()
                val time = AizoComUtil.getTimeLong(bytes1[1])
                logIx("SDK收到实时心率:$heartRate${TimeUtil.getTimeStr2(time)}")
                val measureResult = MeasureResult()
                // An out-of-range heart rate is still reported, as a type 1 result with
                // result=false and the packet time but no heartrate value, so listeners learn the
                // measurement failed.
                if (!Filter.isAvailHr(heartRate)) {
                    measureResult.type = 1
                    measureResult.result = false
                    measureResult.time = time
                } else {
                    measureResult.type = 1
                    measureResult.result = true
                    measureResult.time = time
                    measureResult.heartrate = heartRate
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measureResult)
            }

            "7272" -> {//command, time, blood oxygen: as parseBloodOxygenData reads them
                val bytes1 = bytes.split(intArrayOf(2, 6, 1))
                if (bytes1.size < 3) {
                    return
                }
                val bloodOxygenValue = bytes1[2].toIntBig()
                val time = AizoComUtil.getTimeLong(bytes1[1])
                logIx("SDK收到实时血氧:" + bloodOxygenValue + "" + TimeUtil.getTimeStr2(time))
                val measureResult = MeasureResult().apply {
                    // Same pattern as heart rate with type 2: only a value that passes
                    // Filter.isAvailBo is copied into bloodoxygen.
                    if (!Filter.isAvailBo(bloodOxygenValue)) {
                        type = 2
                        result = false
                        this.time = time
                    } else {
                        type = 2
                        result = true
                        this.time = time
                        bloodoxygen = bloodOxygenValue
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measureResult)
            }

            "7172" -> {//stress
                // Uses split's default layout rather than an explicit one. Chunk 1 is read as the
                // time and chunk 2 as the stress value.
                val bytes1 = bytes.split()
                if (bytes1.size < 3) {
                    return
                }
                val stress = bytes1[2].toIntBig()
                val time = AizoComUtil.getTimeLong(bytes1[1])
                logIx("${stress}${TimeUtil.getTimeStr2(time)}")
                val measureResult = MeasureResult().apply {
                    if (!Filter.isAvailStress(stress)) {
                        type = 9
                        result = false
                        this.time = time
                    } else {
                        type = 9
                        result = true
                        this.time = time
                        this.stress = stress
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measureResult)
            }

            "7175" -> {//command, time, body and ambient temperature ×10: as parseTemperatureData reads them
                val bytes1 = bytes.split(intArrayOf(2, 6, 2, 2))
                if (bytes1.size < 4) {
                    return
                }
                // Body temperature arrives in tenths of a degree, so a raw 365 becomes 36.5.
                val bodyTemp = bytes1[2].toIntBig() * 0.1f
                // An ambient field made only of 0xFF bytes is treated as absent and mapped to
                // Constant.INVALID_ENV_TP before any scaling.
                var envTemp = if (bytes1[3].isAllBytesEqual()) Constant.INVALID_ENV_TP else
                    bytes1[3].toIntBigEndian() * 0.1f
                val time = AizoComUtil.getTimeLong(bytes1[1])
                logIx("SDK收到的体温：$bodyTemp${envTemp}${TimeUtil.getTimeStr2(time)}")
                val measureResult = MeasureResult().apply {
                    if (!Filter.isAvailBodyTp(bodyTemp)) {
                        type = 6
                        result = false
                        this.time = time
                    } else {
                        type = 6
                        result = true
                        this.time = time
                        bodytemp = bodyTemp
                        // Ambient temperature is checked and written only when body temperature is
                        // valid; a failed body reading leaves envtemp unset.
                        if (!Filter.isAvailEnvTp(envTemp)) {
                            envTemp = Constant.INVALID_ENV_TP
                        }
                        envtemp = envTemp
                    }
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measureResult)
            }
            "8161" -> {//智能触摸事件
                // The handler returns 1 when a payload was present and 2 when the packet was too
                // short. That value becomes the third byte of the 0x81 0x62 reply.
                val bytes1 = handleSmartTouchEvent(bytes)
                BtHelper.requestHex(byteArrayOf(0x81.toByte(), 0x62.toByte(), bytes1.toByte()))
            }

            "7176" -> {
                // The UV parser returns null for a packet it cannot read. The failure result then
                // carries time 0 because no packet time is available.
                val uvData = BeUvDataParser.processRealtimeUvDataPkt(bytes)
                val measureResult = MeasureResult()
                if (uvData == null) {
                    measureResult.type = 10
                    measureResult.result = false
                    measureResult.time = 0L
                } else {
                    measureResult.type = 10
                    measureResult.result = true
                    measureResult.time = uvData.time
                    measureResult.uvi = uvData.uvi
                }
                ServiceSdkCommandV2.sendMeasureDataV1(measureResult)
            }

            "7901" -> {//电量广播
                DeviceManager.receiveDeviceBatteryStatusNotifyPkt(bytes)
            }

            "" -> {
                BtHelper.requestVoid(byteArrayOf(0xAA.toByte(), 0x02))
            }

            "" -> {//透传
                BeTransparentTransferUtil.handleTransparentPacket(bytes)
            }

            "" -> {//设备工作状态
                DeviceManager.sendDeviceWorkingStateNotifyAck(DeviceManager.receiveDeviceWorkingStateNotify(bytes))
            }

            "" -> {//原始数据
                BeRawDataUtil.handleRawDataPkt(bytes)
            }

            "" -> {//原始数据包结束
                BeRawDataUtil.receiveRawDataEndPkt(bytes)
            }

            "CC62" -> {//日常健康数据
                // Splits off the 2-byte header and keeps the rest as one payload chunk. If that
                // split fails, an empty request is sent and the branch ends.
                val bytes1 = bytes.split(2, bytes.size - 2).takeIf { it.size >= 2 }
                    ?: return BtHelper.requestVoid(byteArrayOf())
                val sleepBigDataPackets = bytes1[1]
                if (!sleepBigDataPackets.isLengthMultiple(16)) {
                    BtHelper.requestHex(byteArrayOf())
                }
                // Each health record is 16 bytes, so a 48-byte payload yields 3 records. Any
                // trailing bytes short of a full record are ignored.
                val sleepCount = sleepBigDataPackets.size / 16
                val healthDataBeans = ArrayList<HealthDataBean>()
                for (i in 0 until sleepCount) {
                    val healthRaw = ByteArray(16)
                    System.arraycopy(sleepBigDataPackets, i * 16, healthRaw, 0, 16)
                    // Records that parseHealthData rejects are left out, so the reported list can
                    // be shorter than sleepCount.
                    parseHealthData(healthRaw)?.let { healthDataBeans.add(it) }
                }
                // Delivery on the main thread is awaited so the empty ack below is sent only after
                // listeners have the batch.
                runMain {
                    ServiceSdkCommandV2.sendHealthDataV20(healthDataBeans)
                }.await()
                BtHelper.requestHex(byteArrayOf())
                // The activation step below needs at least two parsed records in this batch.
                if (healthDataBeans.size < 2) return
                // Activation needs the device information in DeviceManager.watchAbout.
                if (DeviceManager.watchAbout == null) {
                    logBx("开始上报服务器失败,设备信息为空!请绑定设备获取! 取消上报。")
                    return
                }
                // Only a stored activation state of 0 lets the device be marked active. Any other
                // value means activation was already recorded locally.
                if (LocalSave.deviceActivate.device_activate_state.toInt() != 0) {
                    logBx("本地保存设备激活状态以及激活事件已经被设置，不做任何处理。")
                    return
                }
                logBx("日常健康数据CC62: 有两个以上的心率数据且设备未激活，则设置设备激活并上报服务器")
                // Marks the device active at the current wall-clock time and waits for that IO
                // work before the branch returns.
                runIo {
                    DeviceManager.setDeviceActive(System.currentTimeMillis(), false)
                }.await()
            }

            "CC63" -> {//日常健康数据完结
                // Stays 0 when the end packet has no 6-byte time chunk, so sendHealthDataDay then
                // receives 0.
                var cleanDay = 0L
                val bytes1 = bytes.split(intArrayOf(2, 6))
                if (bytes1.size >= 2) {
                    cleanDay = AizoComUtil.getTimeLong(bytes1[1]).cleanDay()
                }
                runMain {
                    ServiceSdkCommandV2.sendHealthDataDay(cleanDay)
                }.await()
                BtHelper.requestHex(byteArrayOf())
            }

            "" -> {
                BtHelper.requestHex(byteArrayOf())
            }

            "" -> {
                if (bytes.split(2, bytes.size - 2).size < 2) return
            }

            "" -> {
                val bytes1 = bytes.split(2, bytes.size - 2)
                if (bytes1.size < 2) return
                logIx(bytes1[1].toIntBig().toString(), "")
            }

            "" -> {
                if (bytes.split().size < 3) return
            }

            "" -> {
                BeFileTransferWithRfbpUtil.receiveFileDataPkt(bytes)
            }

            "" -> {
                BeFileTransferWithRfbpUtil.receiveFileDataEndPkt(bytes)
            }

            "" -> {
                val bytes1 = bytes.split(2, bytes.size - 2)
                if (bytes1.size < 2) return
                BtHelper.requestHex(byteArrayOf())
            }

            "CC72" -> {//睡眠数据分包
                // The sleep parser returns the packet number, echoed as the low byte of a 0xCC
                // 0x73 reply.
                val pkt = BeSleepDataTwoUtil.parseSleepDetailPkt(bytes)
                BtHelper.requestHex(byteArrayOf(0xCC.toByte(), 0x73, pkt.toByte()))
            }

            "CC74" -> {//睡眠数据完结
                // The empty ack goes out before the end packet is parsed, so it is sent even when
                // nothing is reported.
                BtHelper.requestHex(byteArrayOf())
                val byedayTime = BeSleepDataTwoUtil.parseSleepDetailFinishPkt(bytes)
                // A day time of 0 from the finish parser means there is no day to report.
                if (byedayTime == 0L) {
                    return
                }
                val newData: List<SleepRecord> = BeSleepDataTwoUtil.returnSleepData(byedayTime)
                runMain {
                    ServiceSdkCommandV2.sendSleepDataV2(byedayTime, newData, true)
                }.await()
            }

            "CC82" -> {//睡眠总数据
                if (BeSleepDataTwoUtil.parseSleepTotalPkt(bytes) == 0) {
                    BtHelper.requestHex(byteArrayOf())
                } else {
                    BtHelper.requestHex(byteArrayOf())
                }
            }

            "CC84" -> {//睡眠总数据完结
                // After the end of the sleep totals, an empty ack is sent, then a 0xCC 0x71
                // request carrying the finish time in the device's time-byte format.
                val finishTime = BeSleepDataTwoUtil.parseSleepTotalFinishPkt(bytes)
                BtHelper.requestHex(byteArrayOf())
                BtHelper.requestHex(
                    ByteUtil.concatAll(
                        byteArrayOf(0xCC.toByte(), 0x71),
                        AizoComUtil.getTimeByte(finishTime)
                    )
                )
            }

            "" -> {
                ContinuousDataPacketHandler.handleDataPacket(bytes)
            }

            "9641" -> {//运动数据汇总
                // A positive result from the summary parser is passed on to ask for the sport
                // detail data; 0 or less stops the exchange.
                val pkt = BeSportDataUtil.processSportTotalData(bytes)
                if (pkt > 0) {
                    SportHelp.sendGetSportDetailData(pkt)
                }
            }

            "9642" -> {//运动数据分包
                // Each detail packet is acknowledged with the packet value the parser returns, and
                // only when that value is positive.
                val pkt = BeSportDataUtil.processSportDetailData(bytes)
                if (pkt > 0) {
                    SportHelp.sendSportDetailDataAck(pkt)
                }
            }

            "9643" -> {//运动数据完结
                // The end packet is acknowledged only when the parser returns a positive value.
                val pkt = BeSportDataUtil.receiveSportDataEnd(bytes)
                if (pkt > 0) {
                    SportHelp.sendSportDataEndAck(pkt)
                }
            }

            "9699" -> {//运动心率
                handleSportHeartRate(bytes)
            }

            "8241" -> {//SOS状态
                // The state is byte 2, after the two command bytes, so packets under 3 bytes are
                // ignored.
                if (bytes.size < 3) return
                ServiceSdkCommandV2.sendSosState(
                    DeviceSos().copy(bytes[2])
                )
                logIx(bytes[2].toInt(), "")
            }

            "7373" -> {//步数数据
                val bytes1 = bytes.split()
                if (bytes1.size < 5) return
                // A time chunk made only of 0xFF bytes marks an empty step record, which is
                // dropped before reporting.
                if (bytes1[1].isAllBytesEqual()) {
                    return
                }
                val time = AizoComUtil.getTimeLong(bytes1[1])
                val step = bytes1[2].toIntBig()
                // Distance arrives in tenths, so a raw 125 becomes 12.5.
                val distance = bytes1[3].toIntBig() / 10f
                val calorie = bytes1[4].toIntBig()
                logBx("收到步数数据：时间:${TimeUtil.getTimeStr2(time)}${step}${distance}${calorie}")
                runMain {
                    ServiceSdkCommandV2.sendStepData(step, distance, calorie)
                }.await()
            }

            "7979" -> {
                val bytes1 = bytes.split()
                if (bytes1.size < 5) return
                AizoComUtil.getTimeLong(bytes1[1])
                bytes1[0].toIntBig()
            }

            "7878" -> {
                handleDeviceAbout(bytes)
            }

            "3702" -> {//体脂肪
                // Everything after the 2-byte header is the body-fat payload, made of 34-byte
                // records.
                val bytes1 = bytes.split(2, bytes.size - 2)
                if (bytes1.size < 2) return
                val data = bytes1[1]
                val count = data.size / 34
                // A payload shorter than one record sends ack 2. The loop then runs no times.
                if (count < 1) {
                    AckSender.sendAck(2)
                }
                for (index in 0 until count) {//体脂称数据
                    val single = ByteArray(34)
                    System.arraycopy(data, index * 34, single, 0, 34)
                    // Each 34-byte record is cut by split's default layout. Chunk 0 is the time
                    // and chunks 1 to 11 are values in tenths, e.g. a raw 215 becomes 21.5.
                    val subData = single.split()
                    val bodyFat = BodyFat()
                    val time = AizoComUtil.getTimeLong(subData[0])
                    bodyFat.apply {
                        address = currentMac
                        dateTime = time.cleanDay()
                        measureTime = time
                        bodyfat = subData[1].toIntBig() * 0.1f
                        fatFreeMass = subData[2].toIntBig() * 0.1f
                        bmi = subData[3].toIntBig() * 0.1f
                        bodyfatRate = subData[4].toIntBig() * 0.1f
                        slm = subData[5].toIntBig() * 0.1f
                        smm = subData[6].toIntBig() * 0.1f
                        moisture = subData[7].toIntBig() * 0.1f
                        moistureRatio = subData[8].toIntBig() * 0.1f
                        protein = subData[9].toIntBig() * 0.1f
                        proteinPercent = subData[10].toIntBig() * 0.1f
                        bmc = subData[11].toIntBig() * 0.1f
                        // Chunks 12 to 14 are read only when the record splits into that many
                        // pieces.
                        if (subData.size > 12) {
                            bmcPercent = subData[12].toIntBig() * 0.1f
                        }
                        if (subData.size > 13) {
                            standardWeight = subData[13].toIntBig() * 0.1f
                        }
                        if (subData.size > 14) {
                            bmr = subData[14].toIntBig() * 0.1f
                        }
                        // Profile values come from BodyfatHelper, with 0 when they are not set.
                        gender = BodyfatHelper.gender ?: 0
                        age = BodyfatHelper.age ?: 0
                        height = BodyfatHelper.height ?: 0
                        weight = BodyfatHelper.weight ?: 0f
                    }
                    logIx(bodyFat, "ble.bodyfatData")
                    // A record with a positive fat rate is reported only if it is the last one.
                    // Any record with a rate of 0 or less reports null at once.
                    if (bodyFat.bodyfatRate > 0) {
                        // 只上报最后一条
                        if (index == count - 1) {
                            // Returning here ends handleCommand, so the closing ack 1 is not sent
                            // for this packet.
                            if (!TimeUtil.checkDataTime(bodyFat.measureTime)) {
                                logBx("体脂数据时间不合理")
                                return
                            }
                            if (!Filter.isAvailBodyFatRate(bodyFat.bodyfatRate) || bodyFat.bodyfatRate <= 0) {
                                logBx("体脂数据不合理")
                                return
                            }
                            runMain {
                                ServiceSdkCommandV2.sendBodyFatData(bodyFat)
                            }.await()
                        }
                    } else {
                        runMain {
                            ServiceSdkCommandV2.sendBodyFatData(null)
                        }.await()
                    }
                }
                // Closing ack, sent after the loop unless a validation return happened first.
                AckSender.sendAck(1)
            }

            "8148" -> {
            }

            "7152" -> {
                MeasureDataParser.processInstantMeasurementResultPkt(bytes)
            }

            "3712" -> {
                // EcgManager.process returns a running packet count. An ack is sent only for
                // positive multiples of 5, such as 5, 10 and 15.
                val pkt = EcgManager.process(bytes)
                if (pkt > 0 && (pkt % 5 == 0)) {
                    EcgManager.sendAck(pkt)
                }
                logBx("$pkt")
            }

            "3714" -> {
                logIx("")
                // The end ack is sent before the end packet is processed.
                EcgManager.sendEcgDataEndAck()
                EcgManager.receiveEcgDataEnd(bytes)
            }

            "3722" -> {//血糖
                BleBloodGluDataUtil.parseData(bytes)
            }

            "3724" -> {//血糖
                BleBloodGluDataUtil.sendEndAck(bytes)
            }
        }
    }

    /**
     * The single byte after the 2-byte command picks the device-info subtype. Subtypes 1 to 4
     * forward the whole packet with that subtype to DeviceManager and wait for the IO work; any
     * other value is ignored.
     */
    suspend fun handleDeviceAbout(data: ByteArray) {
        val bytes = data.split(intArrayOf(2, 1)).takeIf { it.size >= 2 } ?: return
        when (bytes[1].toIntBig()) {
            1 -> {
                logIx("")
                Ktx.runIo { DeviceManager.receiveDeviceAboutPkt(1, data) }.await()
            }

            2 -> {
                logIx("")
                Ktx.runIo { DeviceManager.receiveDeviceAboutPkt(2, data) }.await()
            }

            3 -> {
                logIx("")
                Ktx.runIo { DeviceManager.receiveDeviceAboutPkt(3, data) }.await()
            }

            4 -> {//0x04: 设备功能配置清单
                logIx("0x04: 设备功能配置清单")
                Ktx.runIo { DeviceManager.receiveDeviceAboutPkt(4, data) }.await()
            }
        }
    }

    /**
     * Reads the payload after the 2-byte header as 8-byte entries. Each entry is split by the
     * default layout into a time chunk and a touch-event chunk. For example, a 16-byte payload
     * gives two events and a 12-byte payload gives one, dropping the last 4 bytes. Returns 2 only
     * when the header split fails. It returns 1 otherwise, even when no whole entry fits.
     */
    fun handleSmartTouchEvent(bytes: ByteArray): Int {
        val split = bytes.split(2, bytes.size - 2).takeIf { it.size >= 2 } ?: return 2
        val smartTouchEventModels = ArrayList<SmartTouchEventModel>()
        val timeSize = 8
        val timeCount = split[1].size / timeSize
        for (singTimeIndex in 0 until timeCount) {
            val timeBytes = ByteArray(timeSize)
            System.arraycopy(
                split[1],
                singTimeIndex * timeSize,
                timeBytes,
                0,
                timeSize
            )
            // This local split shadows the outer one inside the loop. It holds the pieces of the
            // current 8-byte entry only.
            val split = timeBytes.split()
            smartTouchEventModels.add(
                SmartTouchEventModel(
                    time = AizoComUtil.getTimeLong(split[0]),
                    touchEvent = split[1].toIntBig()
                )
            )
        }
        logBx("smartTouchEventModels =: $smartTouchEventModels")
        // Callbacks run only when at least one event was decoded, and each registered callback
        // receives the same list.
        if (smartTouchEventModels.isNotEmpty())
            Constant.smartTouchEventCallbacks.forEach { callback ->
                callback.onSmartTouchEvent(smartTouchEventModels)
            }
        return 1
    }

    fun handleSportHeartRate(data: ByteArray) {
        logIx("收到运动心率")
        // The ack is sent first, before the packet is checked, so a short packet is still
        // acknowledged.
        BtHelper.requestHex(byteArrayOf())
        val bytes1 = data.split().takeIf { it.size >= 2 } ?: return
        val bytes2 = bytes1[1]
        // The second chunk is cut into a leading 6-byte time and the remaining bytes.
        val bytes3 = bytes2.split(6, bytes2.size - 6)
        AizoComUtil.getTimeLong(bytes3[0])
    }

    /**
     * A packet counts as empty when it has no bytes or when every byte is 0xFF, or every byte is
     * 0x00.
     */
    fun isEmptyPacket(bytes: ByteArray): Boolean {
        return bytes.isAllBytesEqual() || bytes.isAllBytesEqual(0x0)
    }

    /**
     * Decodes one 16-byte health record as 4 time bytes, then one byte each for heart rate,
     * diastolic, systolic and stress, then 8 bytes of packed bits. Returns null for an all-zero or
     * null-filled record, a record that does not split into six chunks, or a record whose time
     * fails TimeUtil.checkDataTime.
     */
    fun parseHealthData(bytes: ByteArray): HealthDataBean? {
        if (bytes.allNullOrZero()) return null
        val bytes1 = bytes.split(intArrayOf(4, 1, 1, 1, 1, 8))
        if (bytes1.size < 6) return null
        val heartRate = bytes1[1].toIntBig()
        val diastolic = bytes1[2].toIntBig()
        val systolic = bytes1[3].toIntBig()
        val stress = bytes1[4].toIntBig()
        val bitRaw = bytes1.last().bytesToBinary()
        val time = TimeUtil.byteToTime(bytes1[0])
        // Bits 23 to 40 of the packed field are the step count, 18 bits wide, so at most 262143.
        // Distance and calories are derived from steps, and calories are kept as tenths truncated
        // to an Int.
        val stepValue = bitRaw.substring(23, 41).binaryToBytes().toIntBig().toLong()
        val distance =
            SportAlgorithm.Step2Distance(stepValue.toInt()).toInt()
        val calories =
            (SportAlgorithm.Step2Calorie(stepValue.toInt()) * 10f).toInt()
        // Ambient and body temperature are 11-bit fields in tenths, so a raw 253 becomes 25.3 and
        // the largest possible value is 204.7.
        var envTemp = bitRaw.substring(41, 52).binaryToBytes().toIntBig() / 10f
        var bodyTemp = bitRaw.substring(52, 63).binaryToBytes().toIntBig() / 10f
        // Blood oxygen takes every bit from position 63 to the end of the bit string.
        val bo =
            bitRaw.substring(63, bitRaw.length).binaryToBytes().toIntBig()
        // Temperatures outside the filter ranges are replaced by the Constant sentinels instead of
        // rejecting the whole record.
        if (!Filter.isAvailBodyTp(bodyTemp)) bodyTemp = Constant.INVALID_TP
        if (!Filter.isAvailEnvTp(envTemp)) envTemp = Constant.INVALID_ENV_TP
        if (!TimeUtil.checkDataTime(time.timeInMillis)) {
            logBx(
                "$time.timeInMillis, hr=$heartRate$diastolic$systolic, temp=$bodyTemp" +
                        ", stress=$stress, step=$stepValue, distance:$distance, calories=$calories$bo"
            )
            return null
        }
        // The record date is the cleanDay value of the record time, and the device field is the
        // current MAC.
        return HealthDataBean().copy(
            device = currentMac,
            date = time.timeInMillis.cleanDay(),
            time =  time.timeInMillis,
            hr = heartRate,
            bpDiastolic = diastolic.toFloat(),
            bpSystolic = systolic.toFloat(),
            temp = bodyTemp,
            envtp = envTemp,
            step = stepValue,
            calorie = calories,
            distance = distance,
            bo = bo,
            stress = stress,
        )
    }

    /**
     * A null array returns false. Otherwise the size is tested with the modulo, so an empty array
     * counts as a multiple and returns true.
     */
    fun ByteArray?.isLengthMultiple(itemLeight: Int): Boolean {
        return this?.let { it.size % itemLeight == 0 } ?: false
    }

    /**
     * Decodes a packed time from its bit string. Bits 0-5 give the years after 2000, bits 6-9 the
     * 1-based month, 10-14 the day, 15-19 the hour, 20-25 the minute, and bit 26 onward the
     * seconds. A month field of 0 gives -1, which is clamped to January. Values are set on a
     * Calendar in the default time zone with milliseconds zeroed. A default Calendar is lenient,
     * so an out-of-range day or hour rolls into the next unit and throws no error.
     */
    fun parseTimeMillis(timeByte: ByteArray): Long {
        val timeBitRaw = timeByte.bytesToBinary()
        val calendar: Calendar = Calendar.getInstance()
        val year =
            timeBitRaw.substring(0, 6)
                .binaryToBytes()
                .toIntBig() + 2000
        calendar[Calendar.YEAR] = year
        val month =
            timeBitRaw.substring(6, 10)
                .binaryToBytes()
                .toIntBig() - 1
        calendar[Calendar.MONTH] = if (month < 0) 0 else month
        val day =
            timeBitRaw.substring(10, 15)
                .binaryToBytes()
                .toIntBig()
        calendar[Calendar.DAY_OF_MONTH] = day
        val hour =
            timeBitRaw.substring(15, 20)
                .binaryToBytes()
                .toIntBig()
        calendar[Calendar.HOUR_OF_DAY] = hour
        val minute =
            timeBitRaw.substring(20, 26)
                .binaryToBytes()
                .toIntBig()
        calendar[Calendar.MINUTE] = minute
        val second =
            timeBitRaw.substring(26)
                .binaryToBytes()
                .toIntBig()
        calendar[Calendar.SECOND] = second
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }


    /**
     * Returns true when every byte equals nullByte, which defaults to 0xFF. An empty array also
     * returns true, so callers treat a missing field like a filler one.
     */
    fun ByteArray.isAllBytesEqual(nullByte: Byte = 0xFF.toByte()): Boolean {
        if (isEmpty()) return true
        for (i in indices) {
            if (this[i] == nullByte) {
                continue
            } else {
                return false
            }
        }
        return true
    }
}
