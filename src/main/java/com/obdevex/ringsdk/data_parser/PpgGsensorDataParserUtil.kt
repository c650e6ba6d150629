/*
 * Decodes one raw PPG plus motion-sensor packet into a PpgGsensorRawData record. parseRawPkt
 * checks for the 24-byte header and splits it into fixed-width fields. It then works out when the
 * packet's first sample was taken, cuts the payload into equal chunks and hands each chunk to
 * parseRawSampingData with its own timestamp. That method needs at least 18 bytes per chunk and
 * returns six readings, and any chunk it rejects is dropped.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData
import com.obdevex.ringsdk.util.TimeUtil

object PpgGsensorDataParserUtil {
    private const val PKT_HEADER_SIZE = 2 + 8 + 1 + 1 + 1 + 1 + 1 + 4 + 4 + 1

    private fun parseRawSampingData(bytes: ByteArray?, time: Long): SamplingData.PpgGsensorSamplingData? {
        // 18 bytes is 4+4+4+2+2+2, the six values read below. Null, shorter, or chunks
        // BeDataReceive reports as empty give null.
        if (bytes == null || bytes.size < 18 || BeDataReceive.instance.isEmptyPacket(bytes)) {
            return null
        }
        val result = bytes.split(intArrayOf(4, 4, 4, 2, 2, 2))
        if (result.size < 6) {
            return null
        }
        // Any exception while building or logging the sample is logged and becomes null, so one
        // bad chunk does not stop the packet loop.
        return try {
            val item = SamplingData.PpgGsensorSamplingData(
                time,
                result[0].toIntBigEndian(),
                result[1].toIntBigEndian(),
                result[2].toIntBigEndian(),
                result[3].toIntBigEndian(),
                result[4].toIntBigEndian(),
                result[5].toIntBigEndian()
            )
            logBx("PPG+Gsensor采样数据, 时间=${item.time}, ppg_green=${item.ppg_green}, ppg_red=${item.ppg_red}, ppg_nir=${item.ppg_nir}, axis_x=${item.axis_x}, axis_y=${item.axis_y}, axis_z=${item.axis_z}")
            item
        } catch (
            e: Throwable) {
            e.logBx()
            null
        }
    }

    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData {
        // A packet too short for the 24-byte header yields an empty record with zero id, start
        // time and frequency instead of throwing.
        if (pktBytes.size < PKT_HEADER_SIZE) {
            logBx("PPG+Gsensor报文长度不足, size=${pktBytes.size}")
            return ContinuousMeasureData.PpgGsensorRawData(
                device = currentMac,
                measureId = 0,
                startTime = 0,
                frequency = 0,
                sampleDatas = arrayListOf<SamplingData.PpgGsensorSamplingData>()
            )
        }
        // The final width is whatever follows the 24 header bytes, so index 10 holds the whole
        // sample payload.
        val pktResult = pktBytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 2 - 8 - 1 - 1 - 1 - 1 - 1 - 4 - 4 - 1))
        val startTime = pktResult[1].toLongBig()
        val dataType = pktResult[4].toIntBig()
        val sampingGap = pktResult[5].toIntBig()
        val packetGap = pktResult[6].toIntBig()
        val timeOffset = pktResult[8].toIntBig()
        val packageIndex = pktResult[9].toIntBig()
        val state = pktResult[10]
        // Example: a 180-byte payload with chunk size 18 gives 10 samples. Leftover bytes past the
        // last whole chunk are ignored, and a size of 0 gives none.
        val sampingNumber = if (sampingGap > 0) state.size / sampingGap else 0
        // dataType acts as samples per second: 25 gives 40 ms between samples, and 0 gives 0, so
        // every sample gets the same time.
        val sampingTimeGap = if (dataType > 0) 1000 / dataType else 0
        // 本报文首个采样点时间 = 偏移 + 起始时间 + 之前各包采样所占时长
        val msgStartTime = timeOffset + startTime + (packageIndex - 1) * packetGap * sampingTimeGap
        logBx("本报文采样数据起始时间=${TimeUtil.getTimeStr2(msgStartTime)}, timestamp=$msgStartTime")
        val sampingDataList = arrayListOf<SamplingData.PpgGsensorSamplingData>()
        for (i in 0 until sampingNumber) {
            val tempPkt = ByteArray(sampingGap)
            System.arraycopy(state, i * sampingGap, tempPkt, 0, sampingGap)
            // Example: with packageIndex 3, packetGap 10 and a 40 ms gap, the first sample is 800
            // ms after offset plus start time, and sample i adds i*40 ms.
            val timestamp = msgStartTime + i * sampingTimeGap
            val samplingData = parseRawSampingData(tempPkt, timestamp)
            samplingData?.also { sampingDataList.add(it) }
        }
        return ContinuousMeasureData.PpgGsensorRawData(
            device = currentMac,
            measureId = startTime,
            startTime = startTime,
            frequency = dataType,
            sampleDatas = sampingDataList
        )
    }
}
