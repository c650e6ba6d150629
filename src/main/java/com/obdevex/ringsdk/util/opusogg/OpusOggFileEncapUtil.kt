/*
 * Wraps a list of Opus packets into an in-memory Ogg Opus stream. createOggFileWithCRC writes an
 * OpusHead page (sequence 0, type 0x02) and an OpusTags page (sequence 1). It then writes one page
 * per packet from sequence 2 with a growing granule position, and a final empty page of type 0x04.
 * Each page goes through writeOggPageWithCrcNew: buildSegmentTable lays out the lacing values and
 * createPageHeader builds the header with a zero checksum. calculatePageCrcNew then appends the
 * packets and has OggCrcUtil fill header bytes 22 to 25. The writeOggPageWithCRC path computes its
 * checksum with java.util.zip.CRC32 instead and is not called by createOggFileWithCRC.
 */
package com.obdevex.ringsdk.util.opusogg

import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.ext.toByteArrayLittleEndian
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32

/**
 * 生成有效的ogg文件
 * 主要思路：
1. 用Identification Header, Comment Header, 和 Data Pages创建OGG文件
2. 添加页序号，粒度位置和CRC-32校验
 */
object OpusOggFileEncapUtil {
    private val TAG = OpusOggFileEncapUtil::class.java.name

    /**
     * Written as the vendor string of the OpusTags packet, and its UTF-8 length sets that packet's
     * size.
     */
    private val EncoderVerdorStr="EIOT Opus Encoder"

    // Bitstream Serial Number
    private const val BITSTREAM_SERIAL_NUMBER = 0

    /**
     * 构建page segment table，对应Ogg规范的Packet部分结构
     * segmentTable特殊结构：每个分段不得大于255 ，大于的再分成下一个
     */
    private fun buildSegmentTable(packets: List<ByteArray>): ByteArray {
        // Each packet becomes 255-byte lacing values plus the remainder, e.g. 600 bytes gives 255,
        // 255, 90, and a packet whose size is a multiple of 255 (or empty) ends with a 0 entry.
        // The page header stores the entry count in one byte, so a page must stay within 255
        // entries.
        val table = mutableListOf<Byte>()

        // 计算每个包的segments并添加到表中
        for (packet in packets) {
            val segments = mutableListOf<Int>()
            var remaining = packet.size

            // 按255字节分割计算lacing values
            while (remaining > 0) {
                val segmentSize = minOf(remaining, 255)
                segments.add(segmentSize)
                remaining -= segmentSize
            }
            if (packet.size % 255 == 0) segments.add(0)
            // toByte keeps the low 8 bits, so 255 is stored as -1, which reads back as 255 when
            // treated as unsigned.
            table.addAll(segments.map { it.toByte() })
        }

        return table.toByteArray()
    }

    /**
     * 计算Ogg页的CRC-32校验值 (需要构建完整的page结构)
     */
    private fun calculatePageCRC(
        headerType: Byte,
        granulePosition: Long,
        pageSequenceNumber: Int,
        bitstreamSerialNumber: Int,
        segmentTable: ByteArray,
        packets: List<ByteArray>
    ): Int {
        // 创建临时页进行CRC计算
        val header = createPageHeader(
            headerType, granulePosition, pageSequenceNumber,
            bitstreamSerialNumber, 0, segmentTable
        )

        // The header given to CRC32 has its checksum field set to 0, and each packet is then fed
        // in page order.
        val crc = CRC32()
        crc.update(header)

        for (packet in packets) {
            crc.update(packet)
        }

        // CRC32.value is a Long holding 32 bits, and toInt keeps them as the signed Int that
        // createPageHeader later writes.
        return crc.value.toInt()
    }

    /**
     * 构建完整的Ogg页并写入OGG CRC校验值
     */
    private fun calculatePageCrcNew(
        headerType: Byte,
        granulePosition: Long,
        pageSequenceNumber: Int,
        bitstreamSerialNumber: Int,
        segmentTable: ByteArray,
        packets: List<ByteArray>
    ): ByteArray {
        // 创建临时页进行CRC计算
        val header = createPageHeader(
            headerType, granulePosition, pageSequenceNumber,
            bitstreamSerialNumber, 0, segmentTable
        )
        var response = ByteUtil.concatAll(header)
        for (packet in packets) {
            response = ByteUtil.concatAll(response, packet)
        }
        // 22 is the checksum offset in the header: 4 (OggS) + 1 (version) + 1 (type) + 8 (granule)
        // + 4 (serial) + 4 (sequence). The whole page, header plus packets, is hashed with those
        // four bytes counted as 0.
        OggCrcUtil.updateOggCRC2(response,22)
        return response
    }
    /*
    创建Comment Header [packets  数据载荷部分]
     */

    private fun createCommentHeader(): ByteArray {
        // 创建编码器信息Buffer
        val encoderInfoBuffer = EncoderVerdorStr.toByteArray()

        // 计算Comment Header的总长度
        val bufferLength = 16 + encoderInfoBuffer.size
        // 16 covers the 8 bytes of "OpusTags", a 4-byte vendor length and a 4-byte comment count.
        // With the 17-byte vendor string the packet is 33 bytes.
        val packet = ByteArray(bufferLength)
        val bufferView = ByteBuffer.wrap(packet).order(ByteOrder.LITTLE_ENDIAN)

        // 写入OpusTags标识符
        bufferView.put("OpusTags".toByteArray())

        // 写入编码器信息
        bufferView.putInt(encoderInfoBuffer.size) // 写入编码器信息长度
        bufferView.put(encoderInfoBuffer) // 写入编码器信息

        val userCommentLength = 0 // 用户评论长度
        // A comment count of 0 ends the packet, so no comment entries follow it.
        bufferView.putInt(userCommentLength)

        return packet
    }

    /*
    创建 Opus头部：ldentification Header [packets  数据载荷部分]
     */
    private fun createIdentificationHeader(sampleRate: Int, nChannels: Int): ByteArray //首部
    {
        // Buffer的长度
        val opusHeadBufferLength = 19
        // The 19 bytes are 8 for "OpusHead", then 1 version, 1 channel count, 2 pre-skip, 4 sample
        // rate, 2 gain and 1 mapping family. With family 0, no channel mapping table follows.
        val buffer = ByteBuffer.allocate(opusHeadBufferLength).order(ByteOrder.LITTLE_ENDIAN)

        // 写入标识符
        buffer.put("OpusHead".toByteArray())

        // 填充字段
        buffer.put(1) // Version
        buffer.put(nChannels.toByte()) // 通道数量
        buffer.putShort(3200.toShort()) // Pre-skip
        // The caller's sampleRate is stored as given, while createOggFileWithCRC always computes
        // granule steps at 48 kHz.
        buffer.putInt(sampleRate) // 采样率
        buffer.putShort(0.toShort()) // 输出增益
        buffer.put(0.toByte()) // Channel mapping family

        return buffer.array()
    }

    /**
     * 创建Ogg页头部
     */
    private fun createPageHeader(
        headerType: Byte,
        granulePosition: Long,
        pageSequenceNumber: Int,
        bitstreamSerialNumber: Int,
        checksum: Int,
        segmentTable: ByteArray
    ): ByteArray {
        // 27 fixed bytes come before the segment table, and the checksum field starts at byte 22
        // of them.
        val header = ByteArray(27 + segmentTable.size)
        val bufferView = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)

        // 写入 "OggS" 标识符
        bufferView.put("OggS".toByteArray())

        // 写入版本号
        bufferView.put(0x00)

        // 写入头部类型标识
        bufferView.put(headerType)

        // 写入granule位置
        bufferView.putLong(granulePosition)

        // 写入流序号
        bufferView.putInt(bitstreamSerialNumber)

        // 写入页序号
        bufferView.putInt(pageSequenceNumber)

        // 写入CRC校验值
        bufferView.put(checksum.toByteArrayLittleEndian())

        // 写入段落数量
        bufferView.put(segmentTable.size.toByte())

        // 写入段落表
        bufferView.put(segmentTable)

        return header
    }

    private var sequenceNum = 0
    private var granulePos : Long = 0

    /**
     * 写入带CRC校验的Ogg页
     */
    private fun writeOggPageWithCRC(
        output: DataOutputStream,
        packetData: List<ByteArray>,
        granulePosition:Long,
        pageSequenceNumber: Int,
        headerType: Byte = 0x00
    ) {
        // The checksum is computed over a header whose checksum field is 0. A second header
        // carrying that value is then built and written.
        val segmentTable = buildSegmentTable(packetData)

        // 计算CRC
        val crc = calculatePageCRC(
            headerType, granulePosition, pageSequenceNumber,
            BITSTREAM_SERIAL_NUMBER, segmentTable, packetData
        )

        // 写入页头
        val pageHeader = createPageHeader(
            headerType, granulePosition, pageSequenceNumber,
            BITSTREAM_SERIAL_NUMBER, crc, segmentTable
        )

        output.write(pageHeader)

        // 写入数据包数据
        for (packet in packetData) {
            // Packets follow the header with no separators, so only the segment table tells
            // readers where each packet ends.
            output.write(packet)
        }
    }

    /**
     * 写入带CRC校验的Ogg页 重做版本
     */
    private fun writeOggPageWithCrcNew(
        output: DataOutputStream,
        packetData: List<ByteArray>,
        granulePosition:Long,
        pageSequenceNumber: Int,
        headerType: Byte = 0x00
    ) {
        // Unlike writeOggPageWithCRC, this path joins the header and packets into one array,
        // checksums that array in place and writes it with a single call.
        val segmentTable = buildSegmentTable(packetData)

        // 计算CRC
        val pagePackets = calculatePageCrcNew(
            headerType, granulePosition, pageSequenceNumber,
            BITSTREAM_SERIAL_NUMBER, segmentTable, packetData
        )

        // 写入整页
        output.write(pagePackets)
    }

    /**
     * 创建带CRC校验的OGG文件
     */
    fun createOggFileWithCRC(opusPackets: List<ByteArray>, sampleRate: Int, frameDuration: Int, channelCount: Int): ByteArray {
        try {
            // DataOutputStream passes writes straight to the byte stream, so toByteArray sees
            // every page without a flush. Any exception is caught below and yields an empty array.
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                val dataOutputStream = DataOutputStream(byteArrayOutputStream)
                // 写入Identification Header
                val idHeader = createIdentificationHeader(sampleRate,channelCount)
                // Header pages carry granule position 0, and type 0x02 marks the first page of the
                // stream.
                writeOggPageWithCrcNew(dataOutputStream, listOf<ByteArray>(idHeader), 0, 0, 0x02)

                // 写入Comment Header
                val commentHeader = createCommentHeader()
                writeOggPageWithCrcNew(dataOutputStream, listOf<ByteArray>(commentHeader), 0, 1, 0x00)

                // 写入 Data Pages
                // granulePos按48kHz下每帧样本数递增(48000*帧时长毫秒/1000)
                var sequenceNumber = 2 // 序列号从2开始（0-1用于ID和Comment）
                // Integer division per packet, e.g. 20 ms gives 960 at 48 kHz. The product is
                // an Int, so it must stay below Int.MAX_VALUE.
                val granulePosIncrement = 48000 * frameDuration / 1000
                var granulePosition = 0L
                for (packet in opusPackets) {
                    // Added before writing, so each page's granule counts samples up to the end of
                    // its packet: 960, 1920, ... in the example above.
                    granulePosition += granulePosIncrement.toLong()
                    writeOggPageWithCrcNew(
                        dataOutputStream,
                        listOf<ByteArray>(packet),
                        granulePosition,
                        sequenceNumber,
                        0x00
                    )
                    sequenceNumber++
                }

                // 写入结束页,需要标识0x04
                writeOggPageWithCrcNew(dataOutputStream,listOf(), granulePosition, sequenceNumber, 0x04)


                // The reported duration is packet count times frameDuration, so for example 50
                // packets of 20 ms give 1000ms.
                println("OGG 文件封装完成，字节数=${byteArrayOutputStream.size()}, 总帧数: ${opusPackets.size}, 总时长: ${opusPackets.size * frameDuration}ms")
                return byteArrayOutputStream.toByteArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception the stack trace is printed and an empty array is returned, so
            // callers see size 0 instead of an exception.
            return byteArrayOf()
        }
    }

    /**
     * OGG页面数据类
     */
    data class OggPage(
        val headerType: Byte,
        val granulePosition: Long,
        val bitstreamSerialNumber: Int,
        val pageSequenceNumber: Int,
        val checksum: Int,
        val segmentTable: ByteArray,
        val packetData: List<ByteArray>
    )


}
