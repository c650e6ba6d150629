/*
 * Decodes one raw PPI packet into a PpiRawData record, using the same 24-byte header layout as the
 * PPG parser. The header supplies start time, rate, chunk size, packet gap, offset and packet
 * index. The payload is cut into equal chunks, and each chunk goes to parseRawPpiSampingData,
 * which reads a PPI value and its own 8-byte timestamp. Chunks that method rejects are dropped.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData
import com.obdevex.ringsdk.util.TimeUtil

object RealtimePpiDataParserUtil {
    private const val PKT_HEADER_SIZE = 2 + 8 + 1 + 1 + 1 + 1 + 1 + 4 + 4 + 1

    private fun parseRawPpiSampingData(bytes: ByteArray, time: Long): SamplingData.PpiSamplingData? {
        // Each chunk needs 10 bytes, 2 for the PPI value and 8 for its time. Shorter chunks, or
        // ones BeDataReceive reports as empty, give null.
        if (bytes.size < 10 || BeDataReceive.instance.isEmptyPacket(bytes)) {
            return null
        }
        val res = bytes.split(intArrayOf(2, 8))
        val ppi = res[0].toIntBig()
        // The sample's time comes from these 8 bytes of the chunk rather than from the computed
        // time argument.
        val sTime = res[1].toLongBig()
        return try {
            val item = SamplingData.PpiSamplingData(sTime, ppi)
            logBx("PPI采样数据, 时间=${item.time}, PPI=${item.ppi}")
            item
        } catch (
            e: Throwable) {
            e.logBx()
            null
        }
    }

    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData.PpiRawData {
        // A packet too short for the 24-byte header returns an empty record with zeroed id, start
        // time and frequency.
        if (pktBytes.size < PKT_HEADER_SIZE) {
            logBx("PPI报文长度不足, size=${pktBytes.size}")
            return ContinuousMeasureData.PpiRawData(
                device = currentMac,
                measureId = 0,
                startTime = 0,
                frequency = 0,
                sampleDatas = arrayListOf<SamplingData.PpiSamplingData>()
            )
        }
        val pktResult = pktBytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 2 - 8 - 1 - 1 - 1 - 1 - 1 - 4 - 4 - 1))
        val startTime = pktResult[1].toLongBig()
        val dataType = pktResult[4].toIntBig()
        val sampingGap = pktResult[5].toIntBig()
        val packetGap = pktResult[6].toIntBig()
        val timeOffset = pktResult[8].toIntBig()
        val packageIndex = pktResult[9].toIntBig()
        val state = pktResult[10]
        // Example: a 100-byte payload with chunk size 10 gives 10 samples, and chunk size 0 gives
        // none.
        val sampingNumber = if (sampingGap > 0) state.size / sampingGap else 0
        val sampingTimeGap = if (dataType > 0) 1000 / dataType else 0
        // 本报文首个采样点时间 = 偏移 + 起始时间 + 之前各包采样所占时长
        val msgStartTime = timeOffset + startTime + (packageIndex - 1) * packetGap * sampingTimeGap
        logBx("本报文采样数据起始时间=${TimeUtil.getTimeStr2(msgStartTime)}, timestamp=$msgStartTime")
        val sampingDataList = arrayListOf<SamplingData.PpiSamplingData>()
        // Chunks are copied out one at a time, and null results are skipped, so the list can hold
        // fewer than sampingNumber entries.
        for (i in 0 until sampingNumber) {
            val tempPkt = ByteArray(sampingGap)
            System.arraycopy(state, i * sampingGap, tempPkt, 0, sampingGap)
            val timestamp = msgStartTime + i * sampingTimeGap
            val samplingData = parseRawPpiSampingData(tempPkt, timestamp)
            samplingData?.also { sampingDataList.add(it) }
        }
        return ContinuousMeasureData.PpiRawData(
            device = currentMac,
            measureId = startTime,
            startTime = startTime,
            frequency = dataType,
            sampleDatas = sampingDataList
        )
    }
}
