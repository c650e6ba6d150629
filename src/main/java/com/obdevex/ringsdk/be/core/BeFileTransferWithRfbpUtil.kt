/*
 * Receives a file from the device as numbered AC22 data packets and caches them by sequence
 * number. It asks for missing packets again, and on the AC24 end notice merges the payloads,
 * checks an optional 16-bit sum and passes the bytes to VoiceRecordManager. All state lives in
 * this singleton: fileType and fileTime identify the cached file, and both being zero marks an
 * empty cache. receiveFileDataPkt fills the cache and may call checkMissingPkts.
 * receiveFileDataEndPkt calls pktCacheCheckAndProcess, which either requests a resend or sends the
 * AC25 ack, resets the cache and may start the next file.
 */
package com.obdevex.ringsdk.be.core

import app.ring.file.FileNameBuilder
import com.drake.serialize.serialize.serialLazy
import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.binaryToBytes
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.bean.BeFileDataWithRfbpPktCache
import com.obdevex.ringsdk.bean.FileInfoBean
import com.obdevex.ringsdk.bean.FileUploadStateBean
import com.obdevex.ringsdk.bean.RawDataPktMc
import com.obdevex.ringsdk.ext.bytesToBinary
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.TimeUtil
import com.obdevex.ringsdk.voicerecord.VoiceRecordManager
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.round

/**
 * RFBP文件数据分包/重传/合包/校验相关工具类
 */
object BeFileTransferWithRfbpUtil {
    /**
     * Type of the file being received; 0 together with fileTime 0L is the empty-cache marker that
     * both receive methods test.
     */
    var fileType = 0
    var fileTime = 0L
    /**
     * Packet count taken from the header of the packet that started the cache; it bounds the
     * continuity check, the next-packet request and the completeness test.
     */
    var pktTotalNum = 0
    /**
     * Highest number up to which every packet from 1 is cached; countContinuousPkts advances it so
     * later scans start after it, and only resetCache or initFileCache set it back to 0.
     */
    private var lastContinuousPktNum = 0
    /**
     * Set while a complete file is being merged, so an end notice arriving meanwhile does not
     * merge the same file again.
     */
    private var pktMerging = false
    private val pktIntervalMs = 1000L
    private val pktCacheLazy = lazy { ConcurrentHashMap<Int, RawDataPktMc>(HashMap()) }
    private var filePktCacheMap: BeFileDataWithRfbpPktCache by serialLazy(
        BeFileDataWithRfbpPktCache(0L, 0L, 0, 0, 1, 0, ConcurrentHashMap<Int, RawDataPktMc>(HashMap()))
    )

    /**
     * Clears the packets and the file identity, so the next packet or end notice is treated as
     * belonging to no cached transfer.
     */
    fun resetCache() {
        pktCacheMap.clear()
        fileType = 0
        fileTime = 0
        pktTotalNum = 0
        lastContinuousPktNum = 0
    }

    fun buildFileInfo(): FileInfoBean? {
        // Null only when both time and packet total are 0; a cache holding just a type still
        // yields a bean.
        if (fileTime == 0L && pktTotalNum == 0) {
            return null
        }
        val fileInfoBean = FileInfoBean().apply {
            fileName = FileNameBuilder.buildFileName(BeFileTransferWithRfbpUtil.fileType, BeFileTransferWithRfbpUtil.fileTime)
            fileType = BeFileTransferWithRfbpUtil.fileType
            fileTime = BeFileTransferWithRfbpUtil.fileTime
        }
        return fileInfoBean
    }

    /**
     * Keys are packet sequence numbers from the header; a repeated number overwrites the earlier
     * entry, so size counts distinct packets.
     */
    val pktCacheMap: ConcurrentHashMap<Int, RawDataPktMc>
        get() = pktCacheLazy.value

    /**
     * 初始开始文件（数据）传输
     * @param type 数据类型
     */
    suspend fun sendFileStartRequest(type: Int): Boolean {
        // Transfer type 1 with time -1 and start packet 1; on success sendFileDataRequest also
        // clears the cache.
        return sendFileDataRequest(1, type, -1, 1, 1)
    }

    /**
     * 重置缓存列表并设置相关数据类型、时间和总包数
     */
    fun initFileCache(dataType: Int, time: Long, pktTotalNum: Int) {
        // Unlike resetCache, this takes the identity from the packet being stored, so the cache
        // stops being empty-marked unless dataType and time are both 0.
        pktCacheMap.clear()
        this.fileType =  dataType
        this.fileTime =  time
        this.pktTotalNum = pktTotalNum
        this.lastContinuousPktNum = 0
    }

    /**
     * 接收到文件数据报文（AC22）
     * @param bytes 报文原始字节数组
     * @return 返回本次接收到数据报文的正确序号, 接收到不完整/错误报文返回0
     */
    suspend fun receiveFileDataPkt(bytes: ByteArray): Int {
        "收到文件数据报文 AC22".logBx()
        // The 24-byte header is the sum of the first ten widths below, and anything after it is
        // payload, so a 30-byte packet gives dataContentLength 6.
        if (bytes.size < 24) {
            return 0
        }
        val dataContentLength = bytes.size - 24

        val format = intArrayOf(2, 1, 4, 4, 4, 1, 2, 1, 3, 2, dataContentLength)
        val fields = bytes.split(format) //按字段长度拆分报文，最后一段为数据内容
        val dataType = fields[1].toIntBig()
        val timeStamp = AizoComUtil.timeBytesToTimestampBigEndian(fields[2])
        val packetTotalNum = fields[3].toIntBig()
        val curPktNum = fields[4].toIntBig()
        val isLast = fields[5].toIntBig()
        val dataLength = fields[6].toIntBig()
        val isResend = fields[7].toIntBig()

        /*--- 文件数量 ---*/
        var fileNum = 0
        var fileTotalNum = 0
        // The 3-byte field holds 24 bits, e.g. bytes 00 10 03 split into 000000000001 and
        // 000000000011, giving fileNum 1+1=2 and fileTotalNum 3.
        if(!BeDataReceive.isEmptyPacket(fields[8])){//前12位为文件序号，其余为文件总数
            val fileNumData = fields[8].bytesToBinary()
            fileNum = fileNumData.substring(0, 12).binaryToBytes().toIntBig() + 1
            fileTotalNum = fileNumData.substring(12).binaryToBytes().toIntBig()
        }

        ("AC22数据报文, dataType=${dataType}, fileTime=${timeStamp}, pktTotalNum=${packetTotalNum}, " +
            "curPktNum=${curPktNum}, isLastPkt=${isLast}, isResendPkt=${isResend}, " +
            "dataLength=${dataLength}, curFileNum=${fileNum}, totolFileNum=${fileTotalNum}").logBx()

        // Packet 1 with a matching type and time keeps the cache, so a resent first packet does
        // not discard the packets already held.
        if (curPktNum == 1) {
            if (dataType != fileType || timeStamp != fileTime) {
                logBx("文件类型和文件时间与缓存不一致，重置文件缓存，开始新的文件传输")
                //清空缓存，同时初始化第一个包
                resetCache()
                initFileCache(dataType, timeStamp, packetTotalNum)
            }
        }
        //第一个包可能丢了，但不能影响后续的拼包
        else if (fileType == 0 && fileTime == 0L) {
            logBx("本地缓存为空，是新的文件传输（第一包可能丢了），重置文件缓存")
            //清空缓存，同时初始化第一个包
            resetCache()
            initFileCache(dataType, timeStamp, packetTotalNum)
        } else if (dataType != fileType || timeStamp != fileTime) { //当非第一个包时，其他条件不匹配，说明报文错误，丢弃
            logBx("文件类型或文件时间与本地缓存不一致，错误的AC22报文，直接丢弃")
            return 0
        }

        logBx("文件报文缓存队列：数据类型=${fileType}, fileTime=${fileTime}, 缓存队列中报文数量=${pktCacheMap.size}")
        // Stores the whole raw packet with its header; extractPktPayload later cuts out the
        // payload using the length at bytes 16-17.
        pktCacheMap.put(curPktNum, RawDataPktMc(widenToLong(fileType, fileTime), fileTime, fileType, 1, 1,
            curPktNum, isLast, ArrayList(), bytes))
        logBx("文件报文插入后，数据类型=${fileType}, fileTime=${fileTime}, 缓存队列中报文数量=${pktCacheMap.size}")

        //主动更新一次界面上传进度和文件名
        VoiceRecordManager.callbackFileUploadState(FileUploadStateBean().apply {
            curFileName = fileTime.toString()
            curFileTime = fileTime
            // Progress compares distinct cached packets with this packet's total, e.g. 3 of 7
            // gives round(42.86)=43, clamped to 0..100.
            curFileProgress = round(pktCacheMap.size * 100f / packetTotalNum).toInt().coerceIn(0, 100)
            curFileNum = fileNum
            totalFiles = fileTotalNum
        })

        // Only logs; the file is merged only after the AC24 end notice arrives.
        if(curPktNum == packetTotalNum && isLast == 1){
            logBx("是最后一个文件数据报文AC22，且报文已接收全")
        }

        //重传报文处理
        if (isResend == 0x01) {
            curPktNum.logBx("收到重传报文")
            this.checkMissingPkts()
        }

        return curPktNum
    }

    /**
     * 请求下一包文件（数据）
     * @param type 数据类型
     */
    suspend fun sendNextFileDataRequest(type: Int): Boolean {
        //是否为同一个数据类型？
        if (type != fileType) {
            // A request for a type other than the cached one is not sent.
            return false
        }
        //在缓存中找到当前最大包序号
        val lastPktNum = pktCacheMap.maxOfOrNull { it.key } ?: 0
        //算法：请求数据包+1，如果大于总包数，则返回总包数
        val pktStartNum = if ((lastPktNum + 1) > pktTotalNum) pktTotalNum else lastPktNum + 1
        return sendFileDataRequest(2, type, fileTime, 1, pktStartNum)
    }

    /**
     * 文件（数据）请求
     * @param transType 传输类型，1为起始请求
     * @param dataType 数据类型
     * @param datetime 时间戳
     * @param pktAckFreq 应答频率
     * @param pktStartNum 起始包号
     */
    suspend fun sendFileDataRequest(transType: Int, dataType: Int, datetime: Long, pktAckFreq: Int, pktStartNum: Int): Boolean {
        TimeUtil.getTimeStr1(System.currentTimeMillis()).logBx("开始同步录音文件数据")
        // A null awaited result counts as failure.
        val r = Ktx.runIo { sendFileDataRequestResult1(transType, dataType, datetime, pktStartNum) }.tryAwait() ?: false
        if(r) {
            // The cache is cleared only after a successful start request, so a failed request
            // leaves any partial file in place.
            if(transType == 0x01) {
                //起始包，说明是新的文件传输，重置文件缓存
                resetCache()
            }
        }
        return r
    }

    /**
     * 文件（数据）报文应答
     * @param dataType 数据类型
     * @param datetime 时间戳
     * @param ackPktNum 应答包号
     * @param isReset 标识成功或失败
     */
    suspend fun sendFileDataPktAck(dataType: Int, datetime: Long, ackPktNum: Int, isReset: Int): Boolean {
        // resendMissingPkts passes isReset 0 with the number of a missing packet; the complete-set
        // paths pass 1 with pktTotalNum.
        return Ktx.runIo { sendFileDataPktAck2(dataType, datetime, ackPktNum, isReset) }.tryAwait() ?: false
    }

    /**
     * 文件（数据）传输结束应答（AC25）
     * @param dataType 数据类型
     * @param datetime 时间戳
     * @param isOk 写文件状态, 成功或失败
     */
    suspend fun sendFileDataEndPktAck(dataType: Int, datetime: Long, isOk: Int): Boolean {
        // Callers pass 0 before resetting the cache and requesting a transfer from the start, and
        // 1 when the file is accepted or there is nothing to send.
        return Ktx.runIo { sendFileDataEndPktAck2(dataType, datetime, isOk) }.tryAwait() ?: false
    }

    /**
     * 接收到文件（数据）传输结束通知报文（AC24）
     * @param bytes 报文原始字节数组
     */
    suspend fun receiveFileDataEndPkt(bytes: ByteArray): Int {
        TimeUtil.getTimeStr1(System.currentTimeMillis()).logBx("收到文件数据传输结束通知报文 AC24")
        // 20 bytes covers the six fields split below: 2+1+4+4+8+1.
        if (bytes.size < 20) {
            return 0
        }

        val fields = bytes.split(intArrayOf(2, 1, 4, 4, 8, 1 )) //{RFBPID, dataType, fileTime, packetTotalNum, checkSum, isMore}
        val dataType = fields[1].toIntBig()
        val timeStamp = AizoComUtil.timeBytesToTimestampBigEndian(fields[2])
        val packetTotalNum = fields[3].toIntBig()
        val checkSum: Long
        // An empty checksum field becomes 0, which pktCacheCheckAndProcess treats as "skip
        // verification".
        if( BeDataReceive.isEmptyPacket(fields[4])){
            checkSum = 0 //不进行checkSum校验
        }else{
            checkSum = fields[4].toLongBig()
        }
        // 是否还有文件，大于0表示还有更多文件
        val isMore = (fields[5].toIntBig() > 0)

        logBx("当前报文缓存队列：数据类型=${fileType}, fileTime=${fileTime}, 缓存队列中报文数量=${pktCacheMap.size}")

        // A zero total means there is no content; the time field decides between a success and a
        // failure ack, and the method returns 1 without touching the cache.
        if (packetTotalNum == 0) {
            if( BeDataReceive.isEmptyPacket(fields[2]) ){
                //设备没有文件上传，向设备回复AC25成功
                logBx("没有文件上传，AC24中的文件报文数为0且时间为全0x00或全0xFF，直接回AC25成功")
                sendFileDataEndPktAck(dataType, timeStamp, 1)
            }else{
                //文件不存在，向设备回复AC25失败
                logBx("文件不存在，AC24中的文件报文数为0，但时间不为全0x00或全0xFF，直接回AC25失败")
                sendFileDataEndPktAck(dataType, timeStamp, 0)
            }

            // Any value above 0 in the last byte starts the next file with a fresh type-1 request
            // for data type 1.
            if(isMore){
                //还有文件，重新发起文件传输请求
                sendFileDataRequest(0x01, 1, -1L,  1, 1)
            }else{
                //清空文件上传状态
                VoiceRecordManager.callbackFileUploadState(FileUploadStateBean())
                VoiceRecordManager.endSyncVoiceRecordFile()
            }
            return 1
        }

        // A nonzero total with no cached transfer gets a failure ack, a cleared cache and a
        // restart from the beginning.
        if (fileType == 0 && fileTime == 0L) {
            //本地没报文缓存，但AC24中的文件报文数不为0，需要从头开始上传
            logBx("本地缓存为空，AC24中的文件报文数不为0，需要从头开始上传，直接回AC25失败")
            //回复AC25
            sendFileDataEndPktAck(dataType, timeStamp, 0)
            //清空缓存
            resetCache()

            //重新发起文件传输请求
            sendFileDataRequest(0x01, 1, -1L,  1, 1)
            return 0
        } else if (dataType == fileType && timeStamp == fileTime) { //本地缓存有，且和AC24一致，可以进行后续拼包操作
            logBx("本地缓存不为空，且与AC24中一致，开始检查处理报文")
            // Pauses the calling thread for 500 ms before the cached packets are checked.
            Thread.sleep(500)
            //检查报文并拼包处理
            pktCacheCheckAndProcess(true, checkSum, isMore)
            // Returns 1 whatever the check finds; a gap only triggers a resend request.
            return 1
        }else{
            //本地缓存与AC24不一致，需要设备从头进行传输
            logBx("本地缓存不为空，但AC24中的文件类型或文件时间与本地缓存不一致，错误的AC24报文，需要从头开始上传，回AC25失败并清除本地缓存")
            //向设备回复AC25传输失败
            sendFileDataEndPktAck(dataType, timeStamp, 0)
            //清空缓存
            resetCache()

            //重新发起文件传输请求
            sendFileDataRequest(0x01, 1, -1L,  1, 1)
            return 0
        }
    }

    /**
     * 检查缓存报文，缺失则请求重传，收全后合并、校验并处理文件
     */
    suspend fun pktCacheCheckAndProcess(isEndPkt: Boolean, checkSum: Long, hasMoreFile: Boolean) {
        try {
            // Type and time are copied first because resetCache below zeros the fields, while the
            // acks and processFileData still need them.
            val dataType = fileType
            val time = fileTime
            // A result above pktTotalNum means every packet 1..pktTotalNum is cached.
            val firstMissingPktNum = countContinuousPkts(pktTotalNum)
            firstMissingPktNum.logBx("连续性检查返回的报文序号")
            // E.g. total 10 with packets 1-6 and 8-10 cached returns 7, so packet 7 is requested
            // and merging waits for a later call.
            if (firstMissingPktNum <= pktTotalNum) {
                TimeUtil.getTimeStr1(System.currentTimeMillis()).logBx(
                    "回复ACK, 数据类型=${dataType}, 第一个缺失的报文序号=${firstMissingPktNum}, 有报文缺失！")
                resendMissingPkts(pktTotalNum)
                return
            }
            // With no gaps in 1..total, the size differs from the total only when extra keys are
            // cached; in that case the transfer is abandoned without an ack.
            if (pktTotalNum == pktCacheMap.size) {
                TimeUtil.getTimeStr1(System.currentTimeMillis()).logBx("文件传输报文已收全")
                // Without an end notice, a complete set just gets a full ack, and the merge waits
                // for AC24.
                if (!isEndPkt) {
                    sendFileDataPktAck(dataType, time, pktTotalNum, 1)
                    return
                }
                TimeUtil.getTimeStr1(System.currentTimeMillis()).logBx("开始文件解析和保存处理")
                var endAckSent = false
                try {
                    // Checked inside the try so the shared catch covers it; the early return
                    // leaves the flag as the other run set it.
                    if (pktMerging) {
                        "pktMerging=true，已在处理文件，不再重复处理".logBx("----------")
                        return
                    }
                    pktMerging = true
                    "开始处理文件，设置pktmerging=true".logBx("----------")
                    // mergePktData throws on any packet whose payload cannot be extracted. The
                    // catch below then clears pktMerging, sends a failure end ack, resets the
                    // cache and starts the transfer again.
                    val fileBytes = mergePktData(mapToList(pktCacheMap))
                    logBx("数据报文合并成功：数据类型=${dataType}, 总包数=${pktTotalNum}, 数据块总字节数=${fileBytes.size}")
                    // A checksum of 0 skips verification, as set by receiveFileDataEndPkt for an
                    // empty field.
                    if (checkSum != 0L) {
                        logBx("需要进行checkSum校验")
                        val checkOk = verifyChecksum(fileBytes, checkSum)
                        if (!checkOk) {
                            logBx("文件checkSum校验错误")
                            pktMerging = false
                            sendFileDataEndPktAck(dataType, time, 0)
                            resetCache()
                            sendFileDataRequest(1, 1, -1L, 1, 1)
                            return
                        }
                        logBx("文件checkSum校验成功")
                    } else {
                        logBx("文件不需要进行checkSum校验，checkSum=${checkSum}")
                    }
                    pktMerging = false
                    "文件报文合并完毕，设置pktMerging=false".logBx("----------")
                    // The success ack, reset and next request come before processFileData, which
                    // works on the locally held bytes, type and time.
                    sendFileDataEndPktAck(dataType, time, 1)
                    // Once the success ack is out, a later exception must not also send a failure
                    // ack and restart the transfer.
                    endAckSent = true
                    resetCache()
                    if (hasMoreFile) {
                        sendFileDataRequest(1, 1, -1L, 1, 1)
                    } else {
                        VoiceRecordManager.callbackFileUploadState(FileUploadStateBean())
                    }
                    val processOk = processFileData(dataType, time, fileBytes)
                    if (processOk) {
                        logBx("文件处理成功")
                    } else {
                        logBx("文件处理失败")
                    }
                    // Sync ends only after the last file has been handled, whether or not
                    // processing succeeded.
                    if (!hasMoreFile) {
                        VoiceRecordManager.endSyncVoiceRecordFile()
                    }
                } catch (e: Exception) {
                    logBx("文件报文合并/处理异常，message=${e.message}")
                    pktMerging = false
                    "处理文件异常，重置pktMerging=false".logBx("----------")
                    if (!endAckSent) {
                        sendFileDataEndPktAck(dataType, time, 0)
                        resetCache()
                        sendFileDataRequest(1, 1, -1L, 1, 1)
                    }
                }
                return
            }
            logBx("数据报文队列错误，放弃本次传输")
        } catch (e: Exception) {
            logBx("报文缓存检查处理异常，message=${e.message}")
        }
    }

    /**
     * Walks forward from lastContinuousPktNum+1, moving it along, and returns the first number not
     * cached. E.g. from 0 with 1, 2 and 4 cached and maxPktSn 5, it stores 2 and returns 3; with
     * every number present it returns maxPktSn+1.
     */
    fun countContinuousPkts(maxPktSn: Int): Int {
        logBx("检查缓存报文连续性，报文数量=${pktCacheMap.size}，起始检查序号=${lastContinuousPktNum}")
        var pSn = lastContinuousPktNum + 1
        while (pSn <= maxPktSn) {
            val pkt = pktCacheMap[pSn]
            // An entry whose stored number differs from its key also ends the run.
            if (pkt == null || pkt.curPktNum != pSn) {
                //当前序号连续性断开
                break
            } else {
                //连续，移动起始指针
                lastContinuousPktNum = pSn
                pSn += 1
            }
        }
        //连续性结果
        return pSn
    }

    /**
     * Reads the big-endian 2-byte value at offsets 16-17, which in the AC22 layout is dataLength
     * after 2+1+4+4+4+1 header bytes; packets shorter than 24 bytes give 0.
     */
    fun parsePktNum(pktBytes: ByteArray): Int {
        //读取报文字节16-17处的长度字段（大端序）
        if (pktBytes.size < 24) {
            return 0
        }
        val start = 16
        val end = start + 2
        return pktBytes.copyOfRange(start, end).toIntBig()
    }

    /**
     * 合并指定报文数组
     */
    fun mergePktData(pktList: List<RawDataPktMc>): ByteArray {
        // Payloads are appended in list order, so the caller must pass packets sorted by number,
        // as mapToList returns them.
        logBx("报文数据合并：报文数=${pktList.size}")
        val resultStream = ByteArrayOutputStream()
        repeat(pktList.size) { i ->
            resultStream.write(extractPktPayload(pktList[i].bytes)!!)
        }
        return resultStream.toByteArray()
    }

    /**
     * 文件重传处理
     */
    suspend fun resendMissingPkts(maxPktSn: Int) {
        "请求重传报文".logBx()
        //找到第一个缺失的报文序号，请求重传
        var lastReqFrameSn = 0
        // Only the first gap after the known run is requested; later gaps are found on later
        // checks.
        var pn = lastContinuousPktNum + 1
        while (pn <= maxPktSn) {
            val pkt = pktCacheMap[pn]
            if (pkt == null) {
                sendFileDataPktAck(fileType, fileTime, pn, 0)
                lastReqFrameSn = pn
                break
            }
            pn += 1
        }

        // With no gap found and the bound equal to the total, all packets are present, so a full
        // ack is sent instead of a resend request.
        if (lastReqFrameSn == 0 && maxPktSn == pktTotalNum) {
            //重传时刚好缺少的报文到了，没有发重传ACK，需要再发一个报文收全了的ACK
            "重传时刚好缺少的报文到了，没有发重传ACK，需要再发一个报文收全了的ACK".logBx()
            sendFileDataPktAck(fileType, fileTime, pktTotalNum, 1)
        }
    }

    suspend fun checkMissingPkts() {
        // The bound is the highest cached number, so packets missing only beyond it are not
        // treated as gaps here.
        val maxPktSn = pktCacheMap.maxOfOrNull { it.key } ?: 0
        val ret = countContinuousPkts(maxPktSn)//计算连续报文数,一个个判断是否存在序号
        if (ret <= maxPktSn) {
            logBx("有报文缺失，数据类型=$fileType, 第一个缺失的报文序号=${ret}！")
            //请求重传
            resendMissingPkts(maxPktSn)
        } else {
            logBx("未发现报文缺失，数据类型=${fileType}！")
            // Acks only when the gap-free run passes the total; otherwise nothing is sent and the
            // device keeps sending.
            if (ret > pktTotalNum) {
                // 收齐，回复ACK
                sendFileDataPktAck(fileType, fileTime, pktTotalNum, 1)
            }
        }
    }

    /**
     * 解析提取出特定报文中的 payload 字段
     *
     * 报文结构：
     * bytes 0-23 (24字节)：帧头，包含数据长度字段（范围: 16-17）
     * bytes 24-(24+数据长度-1)：负载数据
     *
     * @param pktBytes 报文字节数组
     * @return 提取的payload字段字节数组，如果报文无效返回null
     */
    fun extractPktPayload(pktBytes: ByteArray): ByteArray? {
        // 报文最小长度检查：至少需要24字节帧头
        if (pktBytes.size < 24) {
            return null
        }

        // 从字节16-17提取数据长度（大端序）
        val protobufDataLength = parsePktNum(pktBytes)
        // A length of 0 means no payload and returns null, which makes mergePktData throw.
        if (protobufDataLength <= 0) {
            return null
        }

        // 计算payload起始位置和结束位置
        val payloadStart = 24
        val payloadEnd = payloadStart + protobufDataLength

        // 验证报文总长度是否足够
        if (pktBytes.size < payloadEnd) {
            return null
        }

        return pktBytes.copyOfRange(payloadStart, payloadEnd)
    }

    /**
     * 处理完整文件（数据）
     */
    suspend fun processFileData(type: Int, time: Long, fileBytes: ByteArray): Boolean {
        logBx("处理文件数据：数据类型=$type, 时间=$time, 总字节数=${fileBytes.size}")

        // Only type 1 is handled; any other type reports failure after the success ack has already
        // been sent.
        when(type) {
            1 -> {
                //OPUS语音码流文件
                logBx("OPUS码流文件：总字节数=${fileBytes.size}")
                return VoiceRecordManager.processOpusFileData(type, time, fileBytes)
            }
            else -> {
                logBx("不能识别的文件类型")
                return false
            }
        }
    }

    /**
     * Sums the data as big-endian 16-bit words and keeps the low 16 bits, e.g. bytes 01 02 03 give
     * 0x0102=258.
     */
    fun verifyChecksum(dataCacheBytes: ByteArray, checkSum: Long): Boolean {
        var currentCheckSum: Long = 0
        var remainLength: Int = dataCacheBytes.size// 不足两个字节的尾部不参与计算
        var count: Int = 0
        while (remainLength >= 2) {
            val high = ByteArray(2)
            System.arraycopy(dataCacheBytes, count, high, 0, 2)
            currentCheckSum += high.toIntBig()

            // 移动到下个要读的位置
            count += 2
            remainLength -= 2
        }
        // The result lies in 0..65535, so a received checksum above that never matches.
        currentCheckSum %= 65536
        logBx("Checksum校验，当前=${currentCheckSum}, 收到=${checkSum}")
        return currentCheckSum == checkSum
    }

    /**
     * Map转MutableList
     */
    fun mapToList(hashMap: ConcurrentHashMap<Int, RawDataPktMc>): MutableList<RawDataPktMc> {
        val resultList = mutableListOf<RawDataPktMc>()
        val maxKey = hashMap.keys.maxOfOrNull { it } ?: 0
        logBx("Map转MutableList，Map size=${hashMap.size}, Max key=${maxKey}")
        // Iterating 1..maxKey returns packets in number order and skips gaps; keys of 0 or below
        // are never included, and an empty map gives an empty list.
        for (i in 1..maxKey) {
            hashMap[i]?.let { resultList.add(it) }
        }
        return resultList
    }

    /**
     * Its result fills the first field of each cached RawDataPktMc.
     */
    fun widenToLong(dataType: Int, datetime: Long): Long {
        //目前只返回数据类型，未使用时间
        return dataType.toLong()
    }
}
