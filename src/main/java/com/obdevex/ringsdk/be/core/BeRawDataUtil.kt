/*
 * Reassembles raw data sent as numbered packets and hands the result to a parser.
 * requestStartRawData sends a start command and opens a cache keyed by data type and timestamp.
 * handleRawDataPkt files each incoming packet by sequence number and sends ACK commands through
 * BtHelper. receiveRawDataEndPkt checks that the packets form a complete run, joins their payloads
 * in sequence order, replies with a result and dispatches the block by data type. The shared state
 * is pktCaches plus lastMeasureId, and a cache is removed once its end packet has been processed.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.BeRawDataPktCache
import com.obdevex.ringsdk.data_parser.BeHealthDataParser
import com.obdevex.ringsdk.data_parser.BeSleepDataFiveUtil
import com.obdevex.ringsdk.emotion.BePpiDataUtil
import com.obdevex.ringsdk.ext.cleanMillSec
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow

/**
 * 原始数据报文的接收、ACK回复与解析。
 */
object BeRawDataUtil {

    /**
     * Used by resetPktCache and as the createPktCache default; handleRawDataPkt ignores sequence
     * numbers below a cache's pktStartNum.
     */
    val DEFAULT_PKT_START_NUM = 1
    @JvmField
    val DEFAULT_PKT_ACK_FREQ = 5
    @JvmField
    val DEFAULT_TIMEOUT_MS = 1000L

    /**
     * Keyed by buildPktCacheId, so one transfer is held per data type and timestamp; the wrapper
     * synchronizes each single map call, and the map is created on first access.
     */
    val pktCaches: MutableMap<Long, BeRawDataPktCache> by lazy {
        Collections.synchronizedMap(HashMap<Long, BeRawDataPktCache>())
    }

    /**
     * Set by requestStartRawData and passed to the PPI handler when a type 6 transfer ends.
     */
    @JvmField
    var lastMeasureId: Long = 0

    /**
     * 清除原始数据接收缓存。
     */
    fun clearPktCache(pktListMapId: Long) {
        logBx(pktListMapId, "清除报文接收缓存")
        // Resetting before removal also empties the packet map of the removed object, so any other
        // holder of that reference sees an empty cache.
        getPktCache(pktListMapId)?.let { resetPktCache(it) }
        pktCaches.remove(pktListMapId)
    }

    /**
     * Returns the cache to the state createPktCache gives it, except that id, time and type become
     * 0.
     */
    fun resetPktCache(pktCache: BeRawDataPktCache) {
        pktCache.pktListMapId = 0
        pktCache.datetime = 0
        pktCache.dataType = 0
        pktCache.pktAckFreq = DEFAULT_PKT_ACK_FREQ
        pktCache.pktStartNum = DEFAULT_PKT_START_NUM
        pktCache.curAckSn = 0
        pktCache.curAckTime = 0
        pktCache.curAckCount = 0
        pktCache.checkedPktNum = 0
        pktCache.pktList.clear()
    }

    /**
     * Returns the cache id the packet was filed under, or 0 when the packet is shorter than 16
     * bytes or its time field is empty or invalid.
     */
    fun handleRawDataPkt(bytes: ByteArray): Long {
        val headStr = "收到原始数据报文"
        logBx(headStr, "receiveRawDataPkt")
        if (bytes.size < 16) {
            return 0
        }

        // The fields are 2 header bytes, a 6-byte time, type, ACK frequency, a 2-byte start
        // number, a 2-byte sequence number, a last flag and a checksum. The byte read here as the
        // checksum (index 15) is the same byte that getPayloadLength reads as the payload length.
        val lengthArray = intArrayOf(2, 6, 1, 1, 2, 2, 1, 1, bytes.size - 16)
        val resultArray = bytes.split(lengthArray)

        if (BeDataReceive.isEmptyPacket(resultArray[1])) {
            return 0
        }
        if (!TimeUtil.checkDataTime(resultArray[1])) {
            logBx("报文时间无效，停止处理.")
            return 0
        }

        // 解析标签
        val datetime = AizoComUtil.getTimeLong(resultArray[1])
        val dataType = resultArray[2].toIntBig()
        val pktAckFreq = resultArray[3].toIntBig()
        val pktStartNum = resultArray[4].toIntBig()
        val curPktNum = resultArray[5].toIntBig()
        // Only the value 1 marks the last packet.
        val isLastPkt = resultArray[6].toIntBig() == 1
        val checkSumByte = resultArray[7].toIntBig()

        // 报文缓存队列号，由数据类型和时间组成
        val pktCacheId = buildPktCacheId(dataType, datetime)

        // 报文缓存
        val pktCache: BeRawDataPktCache = if (pktCaches.containsKey(pktCacheId)) {
            pktCaches[pktCacheId]!!
        } else {
            // When no start request opened this transfer, the new cache takes its ACK frequency
            // and start number from this packet's header.
            pktCaches[pktCacheId] = createPktCache(pktCacheId, datetime, dataType, pktAckFreq, pktStartNum)
            pktCaches[pktCacheId]!!
        }

        logBx(
            this,
            "报文插入前，原始报文缓存队列号=$pktCacheId, 数据类型=$dataType" +
                    ", 报文序号=$curPktNum, 几包Ack=$pktAckFreq, 缓存队列中报文数量=${pktCache.pktList.size}" +
                    ", checkedPktNum=${pktCache.checkedPktNum}"
        )
        // Packets numbered below the start number are not stored, but their cache id is still
        // returned.
        if (curPktNum < pktCache.pktStartNum) {
            return pktCacheId
        }

        // 存储已接收的报文数据
        storePkt(pktCache, curPktNum, bytes)

        // This is the highest sequence number stored so far, which need not be the current
        // packet's.
        val maxPktSn = pktCache.pktList.maxOfOrNull { it.key } ?: 0
        // ackSn is the first number missing after the contiguous run. With start 1 and packets 1,
        // 2 and 4 stored, it is 3.
        val ackSn = advanceCheckedPktNum(pktCache, maxPktSn)
        logBx(
            this,
            "报文插入后，原始报文缓存队列号=$pktCacheId, 数据类型=$dataType" +
                    ", 缓存队列报文数量=${pktCache.pktList.size}, checkedPktNum=${pktCache.checkedPktNum}" +
                    ", lackPktNum=$ackSn, maxPktSn=$maxPktSn"
        )
        // A gap always triggers an ACK that names the missing number (3 in the example above).
        // Without a gap, ackSn is past maxPktSn and an ACK goes out only on the last packet or at
        // a frequency boundary.
        if (ackSn < maxPktSn) {
            // 回复ACK
            val processStr = "原始数据回复ACK"
            logBx(
                this, "$processStr，原始报文缓存队列号=$pktCacheId, 数据类型=$dataType" +
                        ", ACK报文序号=$ackSn, 有报文缺失！"
            )
            sendAckPkt(pktCache.dataType, pktCache.datetime, ackSn)
            pktCache.curAckSn = ackSn
            // Records the number and time of the ACK just sent, with cleanMillSec applied to the
            // current clock.
            pktCache.curAckTime = cleanMillSec(System.currentTimeMillis())
        } else if (isLastPkt) {
            // 回复ACK。收到结束标签。
            val processStr = "原始数据回复ACK"
            logBx(
                this, "$processStr，原始报文缓存队列号=$pktCacheId, 数据类型=$dataType" +
            ", ACK报文序号=$ackSn, 已是最后一包！"
            )
            sendAckPkt(pktCache.dataType, pktCache.datetime, ackSn)
            pktCache.curAckSn = ackSn
            pktCache.curAckTime = cleanMillSec(System.currentTimeMillis())
        } else if ((ackSn - 1) % pktAckFreq == 0) {
            // 回复ACK。条件为：ACK报文序号减1是ACK报文数的整数倍。
            val processStr = "原始数据回复ACK"
            logBx(
                this, "$processStr，原始报文缓存队列号=$pktCacheId, 数据类型=$dataType" +
                        ", ACK报文序号=$ackSn, ACK报文数$pktAckFreq" + "的整数倍！"
            )
            // This branch uses the current packet's header frequency, not the cache's. With
            // frequency 5 and no gap, ACKs go out when ackSn is 6, 11, 16 and so on, that is after
            // packets 5, 10 and 15 close the run. A header frequency of 0 makes the modulo above
            // throw ArithmeticException.
            sendAckPkt(pktCache.dataType, pktCache.datetime, ackSn)
            pktCache.curAckSn = ackSn
            pktCache.curAckTime = cleanMillSec(System.currentTimeMillis())
        }
        return pktCacheId
    }

    fun getPayloadLength(pktBytes: ByteArray?): Int {
        var contentLength = 0
        // Null input or packets under 16 bytes count as having no payload.
        if (pktBytes == null || pktBytes.size < 16) {
            return contentLength
        }

        // 报文第16个字节为数据部分的长度
        val oneToFormatByte = ByteArray(1)
        System.arraycopy(pktBytes, 15, oneToFormatByte, 0, 1)
        // The single byte at index 15 is converted with toIntBig.
        contentLength = oneToFormatByte.toIntBig()
        return contentLength
    }

    /**
     * 创建原始数据接收缓存
     */
    fun createPktCache(
        pktCacheId: Long,
        datetime: Long,
        dataType: Int,
        pktAckFreq: Int = DEFAULT_PKT_ACK_FREQ,
        pktStartNum: Int = DEFAULT_PKT_START_NUM,
    ): BeRawDataPktCache {
        // Setting every field explicitly makes the result independent of BeRawDataPktCache's own
        // defaults.
        val pktCache = BeRawDataPktCache().apply {
            pktListMapId = pktCacheId
            this.datetime = datetime
            this.dataType = dataType
            this.pktAckFreq = pktAckFreq
            this.pktStartNum = pktStartNum
            curAckSn = 0
            curAckTime = 0
            curAckCount = 0
            checkedPktNum = 0
            pktList.clear()
        }
        return pktCache
    }

    fun getPktCache(pktListMapId: Long): BeRawDataPktCache? {
        if (pktCaches.containsKey(pktListMapId)) {
            return pktCaches[pktListMapId]
        }
        return null
    }


    /**
     * The type is scaled by 10^13 so it sits above timestamps smaller than that: type 6 with time
     * 1,234,567,890,000 gives 61,234,567,890,000. The Double arithmetic stays exact while the sum
     * is below 2^53.
     */
    fun buildPktCacheId(dataType: Int, datetime: Long) =
        (dataType * 10.0.pow(13) + datetime).toLong()


    /**
     * 请求盘戒发送数据。
     *
     * @param dataType      数据类型。
     * @param datetime      当前时间，时间戳格式。
     * @param lastMeasureId 最近一次测量的ID。
     * @param pktAckFreq    数据传输时多少包ACK一下。
     * @param pktStartNum   从哪个报文开始传输。
     */
    fun requestStartRawData(
        dataType: Int,
        datetime: Long,
        lastMeasureId: Long,
        pktAckFreq: Int,
        pktStartNum: Int,
    ) {
        // Stored before the command is sent, so a type 6 transfer that ends later receives this
        // id.
        this.lastMeasureId = lastMeasureId
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0xCC.toByte(), 0x21),
                AizoComUtil.getTimeByte(datetime),
                dataType.toByteBig(1),
                pktAckFreq.toByteBig(1),
                pktStartNum.toByteBig(2),
                byteArrayOf(-1, -1, -1, -1)
            ),
            ""
        )
        // Any cache left over for the same type and time is dropped so the new transfer starts
        // empty. The new entry uses the requested ACK frequency and start number.
        val pktCacheId = buildPktCacheId(dataType, datetime)
        if (pktCaches.containsKey(pktCacheId)) {
            clearPktCache(pktCacheId)
        }
        pktCaches[pktCacheId] = createPktCache(pktCacheId, datetime, dataType, pktAckFreq, pktStartNum)
    }

    /**
     * handleRawDataPkt passes the next expected sequence number here, which may be a missing
     * packet rather than the latest one; it goes out in two bytes.
     */
    fun sendAckPkt(dataType: Int, datetime: Long, ackPktNum: Int) {
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0xCC.toByte(), 0x23),
                AizoComUtil.getTimeByte(datetime),
                dataType.toByteBig(1),
                ackPktNum.toByteBig(2)
            ),
            ""
        )
    }

    /**
     * 回复原始数据传输结束通知报文。
     *
     * @param dataType 数据传输类型。
     * @param datetime  当前时间，时间戳格式。
     * @param lastPktNum 最后一个报文序号。
     * @param result 结果，0x01 成功，0x02 失败。
     */
    fun sendEndPktResult(dataType: Int, datetime: Long, lastPktNum: Int, result: Int) {
        BtHelper.requestHex(
            ByteUtil.concatAll(
                byteArrayOf(0xCC.toByte(), 0x25),
                AizoComUtil.getTimeByte(datetime),
                dataType.toByteBig(1),
                lastPktNum.toByteBig(2),
                result.toByteBig(1)
            ),
            ""
        )
    }

    /**
     * 收到原始数据传输结束通知
     *
     * @return 0 未能处理，1 有效处理
     */
    suspend fun receiveRawDataEndPkt(bytes: ByteArray): Long {
        // Returns 1 once the block has been dispatched and the cache cleared. Every path that
        // returns 0 leaves an existing cache in place.
        val headStr = "收到原始数据传输结束通知报文"
        logBx(headStr, "receiveRawDataEndPkt")
        if (bytes.size < 13) {
            return 0
        }


        // The fields are 2 header bytes, a 6-byte time, type, a 2-byte last packet number and a
        // 2-byte checksum, so at least 13 bytes are needed.
        val lengthArray = intArrayOf(2, 6, 1, 2, 2)
        val resultArray = bytes.split(lengthArray)


        if (BeDataReceive.isEmptyPacket(resultArray[1])) {
            logBx("报文时间为全0x00或0xFF，停止处理.")
            return 0
        }
        if (!TimeUtil.checkDataTime(resultArray[1])) {
            logBx("报文时间无效，停止处理.")
            return 0
        }
        val dataTime = AizoComUtil.getTimeLong(resultArray[1])
        val dataType = resultArray[2].toIntBig()
        val lastPktNum = resultArray[3].toIntBig()
        // A checksum field that isEmptyPacket flags is read as 0; either way the value is only
        // logged here.
        val checkSumByte =
            if (BeDataReceive.isEmptyPacket(resultArray[4])) 0 else resultArray[4].toIntBig()
        val pktCacheId = buildPktCacheId(dataType, dataTime)
        logBx(
            this, "原始报文缓存队列号=$pktCacheId" +
                    ", 数据类型=$dataType, 最后一个报文序号=$lastPktNum, CheckSum=$checkSumByte"
        )

        // Without a cache, a failure result with packet number 0 is sent and nothing is parsed.
        val pktCache = getPktCache(pktCacheId) ?: run {
            sendEndPktResult(dataType, dataTime, 0, 2)
            logBx(
                this, "无对应的报文缓存队列，原始报文缓存队列号=$pktCacheId" +
                        ", 数据类型=$dataType"
            )
            return 0
        }

        logBx(
            this, "原始报文缓存队列号=$pktCacheId" +
                    ", 数据类型=$dataType, 报文数量=${pktCache.pktList.size}, 最后一包序号=$lastPktNum"
        )
        var hexParse: ByteArray? = null
        if (pktCache.pktList.isNotEmpty()) {
            // checkedPktNum marks the end of the contiguous run. With last 10 and packets 1–7 and
            // 9–10 stored it is 7, so a failure is sent and the cache is kept.
            if (pktCache.checkedPktNum < lastPktNum) {
                sendEndPktResult(dataType, dataTime, lastPktNum, 2)
                logBx(
                    this, "报文不完整，原始报文缓存队列号=$pktCacheId" +
                            ", 数据类型=$dataType, checkedPktNum=${pktCache.checkedPktNum}"
                )
                return 0
            }
            // 合并原始数据包
            val pktList = mapToList(pktCache.pktList)
            // mapToList orders the packets by sequence number from 1 upward before their payloads
            // are joined.
            hexParse = concatPktList(pktList)
            logBx(
                this, "原始数据块合并成功：原始报文缓存队列号=$pktCacheId" +
                        ", 数据类型=$dataType, 数据块总字节数=${hexParse.size}"
            )
            sendEndPktResult(dataType, dataTime, lastPktNum, 1)
        } else {
            // A transfer with no stored packets still reports success, and the parser below
            // receives a null block.
            sendEndPktResult(dataType, dataTime, 0, 1)
        }

        // 触发解析
        when (dataType) {
            // Types other than 1, 6 and 16 are not parsed, but they still get a success reply and
            // a cleared cache.
            1 -> {
                // v3日常健康数据
                logBx(this, "解析v3日常健康数据：数据块总字节数=${hexParse?.size}")
                BeHealthDataParser.processDailyHealthData(dataTime, hexParse)
            }
            6 -> {
                // PPI数据
                logBx(this, "解析PPI原始数据：数据块总字节数=${hexParse?.size}")
                BePpiDataUtil.handlePpiData_Mood(dataType, hexParse, lastMeasureId)
            }
            16 -> {
                // V5睡眠数据
                logBx(this, "解析v5 24小时睡眠数据：数据块总字节数=${hexParse?.size}")
                BeSleepDataFiveUtil.parseSleepData(dataTime, hexParse)
            }
        }
        // 清空原始数据接收缓存
        clearPktCache(pktCacheId)
        return 1
    }


    /**
     * 存储已接收的报文数据
     * @param pktCacheList 原始数据接收缓存
     * @param curPktNum 当前报文序号
     * @param pktBytes 报文数据
     */
    fun storePkt(pktCacheList: BeRawDataPktCache, curPktNum: Int, pktBytes: ByteArray) {
        // A repeated sequence number replaces the bytes stored earlier.
        pktCacheList.pktList[curPktNum] = pktBytes
    }

    /**
     * 检查报文是否完整，返回下一应该拿到的报文序号。
     * 若报文数量不足，则返回的是缺失的报文序号。
     * @param pktCacheList 原始数据接收缓存
     * @param maxPktSn 已接收报文的最大序号
     */
    fun advanceCheckedPktNum(pktCacheList: BeRawDataPktCache, maxPktSn: Int): Int {
        var index: Int
        // Resumes after checkedPktNum, or at pktStartNum while nothing is checked yet, so each
        // call walks only the newly added part of the run.
        index = if (pktCacheList.checkedPktNum > 0) {
            pktCacheList.checkedPktNum + 1
        } else {
            pktCacheList.pktStartNum
        }
        while (index <= maxPktSn) {
            if (pktCacheList.pktList[index] == null) {
                break
            }
            pktCacheList.checkedPktNum = index
            index++
        }
        // The result is the first missing number, or one past maxPktSn when the run reaches it,
        // and checkedPktNum has been advanced to the end of the run.
        return index
    }

    /**
     * 原始报文的合并。已保证报文顺序正确。
     */
    fun concatPktList(pktList: List<ByteArray>): ByteArray {
        logBx(this, "原始数据块合并：原始报文数=${pktList.size}")
        val bis = ByteArrayOutputStream()
        for (i in pktList.indices) {
            val pktDataPart = extractPayload(pktList[i])
            // Packets whose payload is null or empty add nothing to the block.
            if (pktDataPart != null && pktDataPart.size > 0) {
                bis.write(pktDataPart)
            }
            logBx(
                this, "原始数据块合并：第${i}个原始报文数据字节数=${getPayloadLength(pktList[i])}"
            )
        }
        return bis.toByteArray()
    }

    fun extractPayload(pktBytes: ByteArray?): ByteArray? {
        if (pktBytes == null || pktBytes.size < 16) {
            return null
        }
        // The length byte is capped at the bytes actually present: a length of 40 in a 30-byte
        // packet copies 14 bytes. A length of 0 yields null.
        val contentLength = getPayloadLength(pktBytes).coerceAtMost(pktBytes.size - 16)
        if (contentLength <= 0) {
            return null
        }

        // 提取报文数据部分
        val pktDataPart = ByteArray(contentLength)
        System.arraycopy(pktBytes, 16, pktDataPart, 0, contentLength)
        return pktDataPart
    }

    /**
     * 将Map转化成MutableList，按报文序号排序
     */
    fun mapToList(hashMap: ConcurrentHashMap<Int, ByteArray>): List<ByteArray> {
        val list = mutableListOf<ByteArray>()
        val maxNum = hashMap.maxOfOrNull { it.key } ?: 0

        logBx(this, "Map转MutableList，Map size=${hashMap.size}, Max key=${maxNum}")
        // Keys from 1 up to the maximum are taken in order and absent ones are skipped, so a gap
        // shortens the list rather than ending it; keys below 1 are never included.
        for (i in 1..maxNum) {
            hashMap[i]?.let {
                list.add(it)
            }
        }
        return list
    }



}
