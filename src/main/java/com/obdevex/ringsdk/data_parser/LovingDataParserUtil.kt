/*
 * Turns one continuous-measurement packet into timed heart-rate, temperature and three-axis
 * samples. parseRawPkt reads a 24-byte header that gives a base time, a sample rate, the sample
 * length, an axis interval, an offset and a packet number. From these it works out when the
 * packet's first sample was taken. It then cuts the rest of the packet into fixed-length samples.
 * parseRawSampingData decodes each sample and stamps it one sample interval after the one before.
 * Samples that are short, empty or fail to decode are left out of the list.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntBigEndian
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData.LovingSamplingData
import com.obdevex.ringsdk.util.TimeUtil

object LovingDataParserUtil {

    /**
     * A sample needs at least 9 bytes: 1 for heart rate, 2 for temperature and 2 for each of three
     * axes. Extra bytes are ignored.
     */
    private fun parseRawSampingData(bytes: ByteArray?, time: Long): LovingSamplingData? {
        if (bytes == null) return null
        if (bytes.size < 9) return null
        if (BeDataReceive.instance.isEmptyPacket(bytes)) return null
        val dataList = bytes.split(intArrayOf(1, 2, 2, 2, 2))//size=5
        if (dataList.size < 5) return null
        try {
            // Temperature is in tenths, so raw 365 gives 36.5. The axes are read with
            // toIntBigEndian, while heart rate and temperature use toIntBig.
            val lovingSamplingData = LovingSamplingData(
                time,
                dataList[0].toIntBig(),
                dataList[1].toIntBig() / 10f,
                dataList[2].toIntBigEndian(), //2个字节的X轴数据
                dataList[3].toIntBigEndian(),
                dataList[4].toIntBigEndian() //2个字节的Z轴数据
            )
            logBx("Loving采样数据, 时间=${lovingSamplingData.time}, hr=${lovingSamplingData.hr}, temperature=${lovingSamplingData.temp}, axis_x=${lovingSamplingData.axis_x}, axis_y=${lovingSamplingData.axis_y}, axis_z=${lovingSamplingData.axis_z}")
            return lovingSamplingData
        } catch (e: Throwable) {
            e.logBx()
            return null
        }
    }

    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData {
        val samplingDataList = mutableListOf<LovingSamplingData>()
        // A packet shorter than its header gives an empty list with zero times and rate.
        if (pktBytes.size < 24) {
            logBx("Loving报文长度不足, 长度=${pktBytes.size}")
            return ContinuousMeasureData.LovingRawData(currentMac, 0L, 0L, 0, samplingDataList)
        }
        // The header widths add up to 24. The last part is all the sample bytes.
        val dataList = pktBytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 24))
        val validPktTime = dataList[1].toLongBig()
        val dataRate = dataList[4].toIntBig()
        val dataPartLength = dataList[5].toIntBig()
        val axisSampleInterval = dataList[6].toIntBig()
        val sampleOffsetTime = dataList[8].toIntBig()
        val packetsNo = dataList[9].toIntBig()
        val rawSamplePkt = dataList[10]
        // This guard keeps the divisions below from dividing by zero.
        if (dataRate <= 0 || dataPartLength <= 0) {
            logBx("Loving报文参数无效, dataRate=$dataRate, dataPartLength=$dataPartLength")
            return ContinuousMeasureData.LovingRawData(currentMac, validPktTime, validPktTime, dataRate, samplingDataList)
        }
        val sampleSize = rawSamplePkt.size / dataPartLength
        // Milliseconds per sample: a rate of 25 gives 40. A rate above 1000 gives 0, so all
        // samples share one time.
        val sampleInterval = 1000 / dataRate
        // Example: with offset 100, packetsNo 3, axis interval 10 and sample interval 40, the
        // first sample is at base time + 100 + 2·10·40, which is base time + 900.
        val pktStartTime = validPktTime + sampleOffsetTime + (packetsNo - 1) * axisSampleInterval * sampleInterval
        logBx("本报文采样数据起始时间=${TimeUtil.getTimeStr2(pktStartTime)}, timestamp=$pktStartTime")
        // Bytes left over after the last full sample are ignored.
        for (i in 0 until sampleSize) {
            val oneRawPkt = ByteArray(dataPartLength)
            System.arraycopy(rawSamplePkt, i * dataPartLength, oneRawPkt, 0, dataPartLength)
            val sustainedMeasurementRawData = parseRawSampingData(oneRawPkt, pktStartTime + (i * sampleInterval))
            if (sustainedMeasurementRawData == null) continue
            samplingDataList.add(sustainedMeasurementRawData)
        }
        // Both time arguments are validPktTime; the computed pktStartTime appears only in the
        // sample timestamps.
        return ContinuousMeasureData.LovingRawData(currentMac, validPktTime, validPktTime, dataRate, samplingDataList)
    }
}
