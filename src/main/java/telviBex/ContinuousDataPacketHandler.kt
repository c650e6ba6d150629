/*
 * Parses continuous-measurement packets with a 0xCC2B header. handleDataPacket checks length and
 * start time, then reads a fixed big-endian header. When the reply flag is non-zero it sends an
 * acknowledgement through sendDataAck. It then picks a parser by data type and passes the result
 * to ContinuousMeasureManager's listener. The return value comes from packAckKey and is 0 for
 * short, malformed or empty packets.
 */
package telviBex

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.data_parser.LovingDataParserUtil
import com.obdevex.ringsdk.data_parser.PpgGsensorDataParserUtil
import com.obdevex.ringsdk.data_parser.RealtimePpiDataParserUtil
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureManager
import com.obdevex.ringsdk.util.TimeUtil

/**
 * 连续数据报文处理器
 */
object ContinuousDataPacketHandler {

    /**
     * 封装数据应答指令
     */
    fun sendDataAck(dataType: Int, datetime: Long, ackPktNum: Int) {
        // Ack layout is CC 2C, then the start time as bytes from TimeUtil, one byte of data type
        // and the 4-byte packet number.
        val command = ByteUtil.concatAll(
            byteArrayOf(0xCC.toByte(), 0x2C.toByte()),
            TimeUtil.millisecondTimestampToByteBig(datetime),
            dataType.toByteBig(1),
            ackPktNum.toByteBig(4)
        )
        BtHelper.requestHex(command, "")
    }

    /**
     * 处理连续数据报文（0xCC2B）
     * @param bytes ByteArray
     * @return Long the data type of the packet, or 0 if the packet is invalid or empty
     */
    fun handleDataPacket(bytes: ByteArray): Long {
        logBx("收到CC2B数据报文.")

        // Packets under 16 bytes return 0 without logging fields or sending an ack.
        if (bytes.size < 16) return 0

        // The first 2 bytes are the 0xCC2B header, followed by the packet fields
        val parts: List<ByteArray> = bytes.split(intArrayOf(2, 8, 1, 1, 1, 1, 1, 4, 4, 1, bytes.size - 24))
        // Rejects the packet when the split yields fewer than the ten header fields. The trailing
        // payload part is not read here, because each parser takes the whole array.
        if (parts.size < 10) return 0

        // A start-time field that BeDataReceive reports as empty drops the packet with 0, before
        // any ack is sent.
        if (BeDataReceive.isEmptyPacket(parts[1])) return 0

        // After the 2-byte header come an 8-byte start time and single bytes for type, reply flag,
        // frequency, data size and count. Two 4-byte fields follow for packet number and time
        // shift, then one byte for packets per second: 24 bytes in all.
        val time = parts[1].toLongBig()
        val dataType = parts[2].toIntBig()
        val needReply = parts[3].toIntBig()
        val measureFrequency = parts[4].toIntBig()
        val dataSize = parts[5].toIntBig()
        val dataNum = parts[6].toIntBig()
        val pktNum = parts[7].toIntBig()
        val timeShift = parts[8].toIntBig()
        val pktNumInSecond = parts[9].toIntBig()
        logBx("CC2B数据报文, startTime=$time, dataType=$dataType, frequency=$measureFrequency, " +
                "dataSize=$dataSize, dataNum=$dataNum, curPktNum=$pktNum, timeShift=$timeShift, " +
                "pktNumInSecond=$pktNumInSecond")
        // 是否需要发送应答指令
        if (needReply != 0) sendDataAck(dataType, time, pktNum)

        // 从0xCC2B数据中解析数据
        when(dataType) {
            // Each branch hands the full raw packet, header included, to its parser. With no
            // listener set, the parsed data is only logged.
            0xa1 -> {
                val loveData = LovingDataParserUtil.parseRawPkt(bytes)
                logBx("Receive Loving measure data: $loveData")
                ContinuousMeasureManager.continuousMeasureListener?.onReceiveData(loveData)
            }

            0xa2 -> {
                val ppiData = RealtimePpiDataParserUtil.parseRawPkt(bytes)
                logBx("Receive PPI measure data: $ppiData")
                ContinuousMeasureManager.continuousMeasureListener?.onReceiveData(ppiData)
            }

            0xa3 -> {
                val ppgAndGsensorData = PpgGsensorDataParserUtil.parseRawPkt(bytes)
                logBx("Receive PPG+Gsensor measure data: $ppgAndGsensorData")
                ContinuousMeasureManager.continuousMeasureListener?.onReceiveData(ppgAndGsensorData)
            }

            else -> {
                logBx("Receive unknown type of data: $dataType")
            }
        }

        // Returned for every non-empty packet, unknown types included, so type 0xa2 yields 162
        // whatever the time.
        return packAckKey(dataType, time)
    }

    /**
     * Returns the data type as a long value; the datetime is not used
     */
    fun packAckKey(dataType: Int, datetime: Long): Long {
        // Only the type is kept, so all packets of one type share a key.
        return  (dataType.toLong())
    }
}
