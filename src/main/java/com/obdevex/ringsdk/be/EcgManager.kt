/*
 * Runs one ECG measurement on the ring and turns its packets into a filtered trace and a
 * diagnosis. startMeasure clears state, checks authority, sends the wear command and starts a
 * timeout and a processing loop. process parses each incoming packet and queues it by index. The
 * loop processes packets strictly in index order through processDetail, which decodes samples,
 * filters them through ECGManager and sends each batch to the callback. receiveEcgDataEnd stops
 * the loop, runs the diagnosis on all collected samples and reports a final record through
 * callResult. All lists, recordIndex and rcvEnd are shared across these calls, and reset clears
 * them between measurements.
 */
package com.obdevex.ringsdk.be
import com.obdevex.aizo.ble.ext.startDelay
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.bean.EcgDetail
import com.obdevex.ringsdk.bean.EcgMc
import com.obdevex.ringsdk.bean.EcgTotal
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ecg.ECGCallback
import com.obdevex.ringsdk.ext.bytesToSignInt
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.toByteArray
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.ext.toRoundingInt
import com.brinobex.product.util.runIo
import com.solbevia.ecgsdk.ECGManager
import telviBex.CommandPacketBuilder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Uses Locale.ROOT so the decimal separator is always '.', whatever the device locale; for
 * example, 72.456 with the default pattern gives "72.46".
 */
fun Double.fmt(fmt: String = "%.2f"): String {
    return String.format(Locale.ROOT, fmt, this)
}

object EcgManager : BaseManager() {

    const val ECG_ERROR_START_FAIL = 1
    const val ECG_ERROR_ACCESS_DENIED = 2
    const val ECG_ERROR_MEASURE_TIMEOUT = 3
    const val ECG_ERROR_DATA_ERROR = 4

    /**
     * A diagnosis with confidence below this threshold is passed to callResult as result -1.
     */
    const val ECG_CONFIDENCE = 0.88
    private const val MEASURE_TYPE = 4

    /**
     * Milliseconds (90 s) from the start of processing until the timeout error is reported.
     */
    private const val TIMEOUT = 90000L

    private var timeOutJob: Job? = null

    private var processJob: Job? = null

    private val ecgTag = ""
    /**
     * Once true, process drops every later packet. receiveEcgDataEnd sets it and reset clears it.
     */
    var rcvEnd = false


    private var mEcgCallback: ECGCallback? = null

    /**
     * 测量时间
     */
    var startTime = 0L
    var frequency = 0

    /**
     * Filtered samples from every processed packet, in order. It is compared by size with
     * ecgFilterList, which holds the raw samples.
     */
    var filterLi: MutableList<Float> = mutableListOf()
    /**
     * Index of the next packet the processing loop will accept. reset sets it back to 1.
     */
    var recordIndex: Int = 1


    /**
     * 拼接滤波后的数据
     */
    var ecgFilterList: MutableList<EcgDetail> = mutableListOf()
    /**
     * 心率
     */
    var ecgHrList: MutableList<Int> = mutableListOf()
    /**
     * SIMO诊断用List
     */
    var ecgDiagnoseList: MutableList<Float> = mutableListOf()

    /**
     * 按顺序处理的队列
     */
    private val packetQueue = PriorityBlockingQueue(
        100,
        Comparator<EcgMc> { o1, o2 ->
            compareValues(o1.index, o2.index)
        })


    /**
     * Clears the filter buffer of the ECG library so filtering of a new measurement does not
     * continue from the last one.
     */
    private fun initSIMOECG() {
        ECGManager.shared().resetBuffer()
        logBx("------------>initSIMOECG", ecgTag)
    }

    /**
     * Synchronized on the object, like process, so queueing a packet and decoding one never
     * overlap.
     */
    @Synchronized
    private fun processDetail(item: EcgMc) {
        val tempList: ArrayList<Float> = arrayListOf()
        val bs = item.list

        // Field 1 holds the packet timestamp, field 2 the sample rate, field 3 the packet number,
        // field 4 the byte count and field 5 the bytes per sample. The sample payload is field 7.
        val pktTimeStamp = AizoComUtil.getTimeLong(bs[1])
        val frequency = bs[2].toIntBig()
        val currentPktNum = bs[3].toIntBig()
        logBx("currentPktNum $currentPktNum", ecgTag)
        val detailCount = bs[4].toIntBig()
        val dotPktLen = bs[5].toIntBig()//每包存储的数据点的字节数长度
        val pktValue = bs[7]
        // A zero bytes-per-sample would divide by zero below, and a zero frequency would make the
        // sample interval meaningless, so the packet is skipped.
        if (dotPktLen <= 0 || frequency <= 0) {
            logBx("invalid packet: frequency $frequency, dotPktLen $dotPktLen", ecgTag)
            return
        }

        /**每包存储的数据点的数量*/
        val wholePktCount = pktValue.size / dotPktLen


        // Gives the sample interval in ms. At 250 Hz this is 1000/250 = 4.
        val fraction: Int = ((1000f / frequency.toFloat()).toRoundingInt())

        var value: Float = 0f
        // Any trailing bytes that do not make a whole sample are ignored.
        for (i in 0 until wholePktCount) {

            val temp = ByteArray(dotPktLen)
            System.arraycopy(pktValue, i * dotPktLen, temp, 0, temp.size)
            // 2-byte samples are signed integers in tenths, and 4-byte samples are little-endian
            // floats. Any other width reuses the previous value.
            when (dotPktLen) {
                2 -> value = temp.bytesToSignInt().toFloat() / 10f
                4 -> value = bytesToDecFloat(temp)

            }

            //每包的时间间隔
            val ms = (detailCount / dotPktLen) * fraction
            // Gives the sample time within the measurement. With detailCount 200 and 2-byte
            // samples, each packet covers 100 × 4 = 400 ms, so sample i=0 of packet 3 lands at 400
            // × 2 + 4 = 804 ms.
            val cumulativeTimeValue = ms * (currentPktNum - 1) + fraction * (i + 1)
            val ecgDetail = EcgDetail()
            ecgDetail.ecgId = pktTimeStamp
            ecgDetail.timeInMillis = cumulativeTimeValue.toLong()
            ecgDetail.ecgValue = value.toFloat()
            ecgFilterList.add(ecgDetail)
            ecgDiagnoseList.add(value.toFloat())
            ecgHrList.add(0)
            tempList.add(value)
        } //for

        // The library takes a DoubleArray, so the floats of this packet are widened.
        val floatArray = DoubleArray(tempList.size){
            tempList[it].toDouble()
        }
        // Filters this packet's samples, continuing from earlier ones, at a fixed 250 Hz whatever
        // the packet's rate.
        val ecgPair = ECGManager.shared().continueProcess(floatArray, 250.0)
        val fil = ArrayList<Float>(ecgPair.first.map { it.toFloat() }.size)
        fil.addAll(ecgPair.first.map { it.toFloat() }.toMutableList())
        filterLi.addAll(fil)
        // Only when the total filtered count matches the total raw count are all stored values
        // replaced by the filtered ones, keeping each index aligned with its timestamp.
        if (ecgFilterList.size == filterLi.size) {
            ecgFilterList.forEachIndexed { index, detail ->
                detail.ecgValue = filterLi[index]
            }
            val outbreathJson = Gson().toJson(
                ecgPair,
                object : TypeToken<Pair<DoubleArray, Int>>() {}.type
            )
            logBx(outbreathJson, ecgTag)
            // The callback runs on the main thread and gets this packet's filter output.
            runMain {
                mEcgCallback?.onReceive(ecgPair)
            }
        } else {
            logBx("-->SIMO过滤出来的数据跟原始数据大小不一致", ecgTag)
        }
    }//fun


    /**
     * 添加 EcgTotal 单次测量
     */
    fun addEcgTotalRecord(
        eId: Long = 0L,
        starttime: Long = 0L,
        datetime: Long = 0L,
        duration: Long = 0L,
        frequency: Int = 250,
        leads: Int = 1,
        result: Int = 0,
        avghr: Int = 0
    ): EcgTotal {
        // The record is tied to the device currently connected.
        return EcgTotal(currentMac, eId, starttime, duration, frequency, leads, result, avghr)
    }


    /**
     * Returns the first 4 bytes read as a little-endian float, or 0 for null.
     */
    fun bytesToDecFloat(bytes: ByteArray?): Float {
        if (bytes == null) {
            return 0F
        }
        val byteBuffer = ByteBuffer.wrap(bytes)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        val floatBuffer = byteBuffer.asFloatBuffer()
        val size = bytes.size / 4
        val floatArray = ArrayList<Float>(size)
        val midNum = floatBuffer.get()
        for (i in 0 until size) {
            floatArray.add(midNum)
        }
        return midNum
    }


    /**
     * 诊断结果
     * data诊断之后的返回数据
     */
    fun callResult(result: Int, hr: Int, data: DoubleArray) {
        logBx("" + ecgFilterList.size, ecgTag)
        var realResult = result
        // An unclear result (-1, for example from low confidence, or 5) is reported as 0 when the
        // heart rate is 50–120. For example, result -1 with hr 72 becomes 0.
        if ((realResult == -1 || realResult == 5) && (hr in 50..120)) {
            realResult = 0
        }

        /**
         * 考虑为拼接数据的时长
         */
        val duration = 30L
        val record = addEcgTotalRecord(
            starttime = startTime,
            eId = startTime,
            datetime = cleanDay(startTime),
            duration = duration,
            result = realResult,
            frequency = frequency,
            avghr = hr
        )
        logBx("拼接数据大小:" + ecgFilterList.size + "" + ",诊断后数据大小:" + data.size + "", ecgTag)

        // Overwrites the stored values with the diagnosed signal. Samples beyond the length of
        // data keep their filtered values.
        ecgFilterList.forEachIndexed { index, detail ->
            if (index < data.size) {
                detail.ecgValue = data[index].toFloat()
            }
        }
        logBx("", ecgTag)
        runMain {
            mEcgCallback?.onFinish(record, ecgFilterList)
        }
    }

    fun cancelTimeout() {
        timeOutJob?.cancel()
    }

    @Synchronized
    fun process(bytes: ByteArray): Int {
        var index = 0
        // After the end packet, late or resent packets are dropped and -1 is returned.
        if (rcvEnd) {
            logBx("" + rcvEnd + "" + ",不再处理后续" + 3712.toString() + "" + "的报文", ecgTag)
            return -1
        }
        //拆分数据
        val splitList = bytes.split(intArrayOf())

        // Packets with fewer than 8 fields are not queued, and 0 is returned. Each valid packet
        // overwrites startTime and frequency, so the last packet's values go into the final
        // record.
        if (splitList.size >= 8) {
            startTime = AizoComUtil.getTimeLong(splitList[1])
            frequency = splitList[2].toIntBig()
            index = splitList[3].toIntBig()
            val size = splitList[4].toIntBig()
            val dataBytesLen = splitList[5].toIntBig()
            val checkBytes = splitList[7]
            // Queued by packet index, so the loop sees the lowest index first whatever order they
            // arrived in.
            packetQueue.offer(EcgMc(index, splitList.toMutableList()))

        }else{
            logBx("", ecgTag)
        }

        logBx("收到蓝牙报文的报序号 $index", ecgTag)
        return index
    }

    fun receiveEcgDataEnd(bytes: ByteArray) {
        logBx("", ecgTag)
        cancelTimeout()
        // If the end packet splits into fewer than 2 parts it is ignored. The timeout is still
        // cancelled, and packets keep being processed.
        val splitList = bytes.split(intArrayOf(2, bytes.size - 2))
        if (splitList.size < 2) return
        rcvEnd = true
        // Stops the loop before diagnosing, so no packet is added to ecgDiagnoseList while it is
        // read.
        processJob?.cancel()
        if (ecgDiagnoseList.isEmpty()) {
            runMain {
                mEcgCallback?.onError(ECG_ERROR_DATA_ERROR)
            }
            return
        }
        // Diagnoses every raw sample at a fixed 250 Hz. Index 0 is the signal passed to
        // callResult, index 1 holds the metrics and index 2 holds the result and its confidence.
        val diagnoseArrays: Array<DoubleArray> =
            ECGManager.shared().diagnose(ecgDiagnoseList.map { it.toDouble() }.toDoubleArray(), 250.0)
        if (diagnoseArrays.size == 0) {
            runMain {
                mEcgCallback?.onError(ECG_ERROR_DATA_ERROR)
            }
            return
        }
        val finalDoubleArray = diagnoseArrays[0]
        val typeDiagnoseArray = diagnoseArrays[1]
        val symptomDiagnoseArray = diagnoseArrays[2]
        val resultMsgList: List<String> =
            listOf("", "", "", "", "", "", "", "")
        val result = symptomDiagnoseArray[0]
        val confidence = symptomDiagnoseArray[1]
        val event1 = typeDiagnoseArray[10].toInt()
        val event2 = typeDiagnoseArray[11].toInt()
        val event3 = typeDiagnoseArray[12].toInt()
        logBx(finalDoubleArray.size, "---------diagnose------------->测量后大小")
        logBx(
            "minHR:" + typeDiagnoseArray[0].fmt() +
                    ", meanHR:" + typeDiagnoseArray[1].fmt() +
                    ", maxHR:" + typeDiagnoseArray[2].fmt() +
                    "\nminRR:" + typeDiagnoseArray[3].fmt() +
                    ", meanHR:" + typeDiagnoseArray[4].fmt() +
                    ", maxHR:" + typeDiagnoseArray[5].fmt() +
                    "" + typeDiagnoseArray[6].fmt() +
                    "" + typeDiagnoseArray[7].fmt() +
                    "" + typeDiagnoseArray[8].fmt() +
                    "" + typeDiagnoseArray[9].fmt() +
                    "" + resultMsgList[result.toInt()] + "" +
                    confidence.fmt() + "" + event1 + "" + event2 + "" + event3 +
                    ", 室上性早搏数:" + typeDiagnoseArray[12].toInt() +
                    "\n",
            ecgTag
        )
        // Index 1 of the metrics, logged as meanHR, is the heart rate passed on.
        callResult(
            if (confidence < ECG_CONFIDENCE) -1 else result.toInt(),
            typeDiagnoseArray[1].toInt(),
            finalDoubleArray
        )

    }//fun


    fun reset() {
        // Clears the callback too, so startMeasure must call this before storing its callback.
        recordIndex = 1
        ecgFilterList.clear()
        filterLi.clear()
        ecgDiagnoseList.clear()
        ecgHrList.clear()
        packetQueue.clear()
        rcvEnd = false
        mEcgCallback = null
        cancelTimeout()
    }

    /**
     * 发送报文响应
     * 回复报文 -> 时间戳+报序号
     */
    fun sendAck(currentPktNum: Int) {
        var ctrlByte = byteArrayOf()
        val secondsByteArray = AizoComUtil.getTimeByte(System.currentTimeMillis())
        // The reply is the current time bytes followed by the packet number bytes.
        ctrlByte = ByteUtil.concatAll(ctrlByte, secondsByteArray, currentPktNum.toByteArray())
        BtHelper.requestHex(ctrlByte, "")
    }

    /**
     * 告知设备 app 已结束收数据
     */
    fun sendEcgDataEndAck() {
        logBx("", ecgTag)
        var ctrlByte = byteArrayOf()
        // The end acknowledgement is a single byte 0x01.
        ctrlByte = ByteUtil.concatAll(ctrlByte, byteArrayOf(0x01))
        BtHelper.requestHex(ctrlByte)
    }

    fun startMeasure(wearType: Int, callback: ECGCallback) {
        initSIMOECG()
        reset()
        mEcgCallback = callback
        aLifeScope.launch {
            /**
             * 检查认证状态
             */
            val auth = runIo {
                // Measurement starts only if the device holds ECG authority. Otherwise START_FAIL
                // is reported.
                DeviceAuthManager.checkDeviceAuthorityByType(currentMac, DeviceAuthManager.AuthType.ECG)
            }.await()
            if (!auth) {
                runMain {
                    mEcgCallback?.onError(ECG_ERROR_START_FAIL)
                }
                return@launch
            }
            val csBytes =
                runIo {
                    BtHelper.requestHex(
                        CommandPacketBuilder.buildWearPacket(MEASURE_TYPE.toByte(), wearType.toByte()),
                        byteArrayOf(),
                        ""
                    )
                }.await()

            // A reply whose last byte is not 0x01, or no reply at all, is reported as
            // ACCESS_DENIED.
            if (csBytes == null || csBytes.last() != 0x01.toByte()) {
                runMain {
                    mEcgCallback?.onError(ECG_ERROR_ACCESS_DENIED)
                }
                return@launch
            }

            runMain {
                mEcgCallback?.onStart()
            }
            // The timeout and the loop start only after the device has accepted the wear command.
            startTimeOut()
            startProcessingLoop()

        }

    }

    fun startTimeOut() {
        cancelTimeout()
        // After the TIMEOUT delay the timeout error is posted on the main thread, then the loop is
        // stopped. Cancelling this job before then prevents both.
        timeOutJob = aLifeScope.launch {
            Ktx.runMain {
                mEcgCallback?.onError(ECG_ERROR_MEASURE_TIMEOUT)
            }.startDelay(TIMEOUT).await()
            processJob?.cancel()
        }
    }


    private fun startProcessingLoop() {
        processJob?.cancel()
        processJob = aLifeScope.launch {
            // Runs until the job is cancelled, polling every 10 ms when the queue is empty.
            while (isActive) {
                val item = packetQueue.peek()
                if (item == null) { //没数据
                    delay(10)
                    continue
                }
                // Only the expected index is processed. A lower index is a duplicate and is
                // dropped. A higher one is left at the head until the missing packet arrives. For
                // example, if recordIndex is 2 and the head is 3, the loop keeps waiting.
                if (item.index == recordIndex) {
                    packetQueue.poll()?.let {
                        processDetail(it)
                        recordIndex++
                    }

                } else if (item.index < recordIndex) { //编号已过,重复报文
                    packetQueue.poll()
                    logBx("" + recordIndex + ", got " + item.index, ecgTag)
                } else { //没收到 等待重发
                    delay(10)
                }
            }
        }

    }

    fun stopMeasure(callback: BCallback) {
        // Since reset clears the callback first, no ECG callback fires after a stop. Only the
        // BCallback reports whether the stop command got a reply.
        reset()
        cancelTimeout()
        processJob?.cancel()
        aLifeScope.launch {
            val csBytes = runIo {
                BtHelper.requestHex(CommandPacketBuilder.buildPacket(MEASURE_TYPE.toByte()), byteArrayOf())
            }.await()
            runMain {
                callback.result(csBytes != null)
            }
        }

    }
}
