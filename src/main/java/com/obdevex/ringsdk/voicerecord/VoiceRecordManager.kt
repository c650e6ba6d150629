/*
 * Bridges voice-record file sync from the ring to one registered callback and turns received Opus
 * streams into Ogg bytes. startSyncVoiceRecordFile asks BeFileTransferWithRfbpUtil, on the IO
 * side, to resume or start a transfer, and reports the outcome through onStart; progress and
 * finish reports go through onProgress and onFinish. processOpusFileData reads a 16-byte header,
 * rejects unsupported versions and passes an OpusFileBean to onReceive; convertOpusToOgg later
 * cuts that stream into fixed-size frames and wraps them with OpusOggFileEncapUtil. Each callback
 * call is posted with runMain and awaited, so a suspending caller resumes only after the listener
 * has run.
 */
package com.obdevex.ringsdk.voicerecord

import app.ring.file.FileNameBuilder
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntSmallEndian
import com.obdevex.ringsdk.be.core.BeFileTransferWithRfbpUtil
import com.obdevex.ringsdk.bean.FileUploadStateBean
import com.obdevex.ringsdk.bean.OpusFileBean
import com.obdevex.ringsdk.bean.VoiceRecordResultBean
import com.obdevex.ringsdk.callback.VoiceRecordCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.util.opusogg.OpusOggFileEncapUtil
import com.brinobex.product.util.runMain

/**
 * 语音录音辅助工具类，主要实现
 * 1.录音文件同步状态回调
 * 2.Opus->Ogg转换，获取Ogg文件字节数组
 */
object VoiceRecordManager {
    /** The single instance, as callers name it. */
    val instance get() = this


    /**
     * Shared listener state on the object; while it is null every report is silently dropped,
     * because each call goes through ?.
     */
    private var callback: VoiceRecordCallback? = null

    fun getVoiceRecordCallback(): VoiceRecordCallback? = callback

    /**
     * Only the most recently set listener receives events; any earlier one is replaced.
     */
    fun setCallback(callback: VoiceRecordCallback) {
        clearCallback()
        this.callback = callback
    }

    fun clearCallback(){
        this.callback = null
    }

    /**
     * 根据是否存在RFBP文件传输的剩余文件，进行相应处理
     */
    suspend fun startSyncVoiceRecordFile(rfbFlag: Boolean) {
        // With rfbFlag set, a partly sent file is looked for first; if buildFileInfo returns null,
        // the code falls back to the same fresh start request used when rfbFlag is false.
        if (rfbFlag) {
            //【情况1】存在RFBP未传完文件，先继续传输
            val fileInfo = BeFileTransferWithRfbpUtil.buildFileInfo()
            if (fileInfo != null) {
                logBx("正在上传文件，fileType=${fileInfo.fileType}, fileTime=${fileInfo.fileTime}, 请求继续传输")
                // The resume request is awaited so its result picks the onStart report: code 7
                // with fileInfo as data on success, code 2 with null data on failure.
                val result = Ktx.runIo { BeFileTransferWithRfbpUtil.sendNextFileDataRequest(1) }.await()
                if (result) {
                    runMain {
                        callback?.onStart(VoiceRecordResultBean().apply {
                            code = 7
                            message = "In transferring"
                            data = fileInfo
                        })
                    }.await()
                } else {
                    runMain {
                        callback?.onStart(VoiceRecordResultBean().apply {
                            code = 2
                            message = "Failed"
                            data = null
                        })
                    }.await()
                }
            } else {
                logBx("没有未传完的文件，查询是否有文件需要上传")
                // Fresh start: onStart gets code 1 on success and code 2 on failure, in both cases
                // with null data.
                val result = Ktx.runIo { BeFileTransferWithRfbpUtil.sendFileStartRequest(1) }.await()
                if (result) {
                    runMain {
                        callback?.onStart(VoiceRecordResultBean().apply {
                            code = 1
                            message = "Success"
                            data = null
                        })
                    }.await()
                } else {
                    runMain {
                        callback?.onStart(VoiceRecordResultBean().apply {
                            code = 2
                            message = "Failed"
                            data = null
                        })
                    }.await()
                }
            }
        } else {
            //【情况2】正常状态文件传输，直接开始文件传输
            val result = Ktx.runIo { BeFileTransferWithRfbpUtil.sendFileStartRequest(1) }.await()
            if (result) {
                runMain {
                    callback?.onStart(VoiceRecordResultBean().apply {
                        code = 1
                        message = "Success"
                        data = null
                    })
                }.await()
            } else {
                runMain {
                    callback?.onStart(VoiceRecordResultBean().apply {
                        code = 2
                        message = "Failed"
                        data = null
                    })
                }.await()
            }
        }
    }

    /**
     * 文件传输完毕后回调给UI层
     */
    suspend fun endSyncVoiceRecordFile() {
        // This path has no failure case and always reports code 1.
        runMain {
            callback?.onFinish(VoiceRecordResultBean().apply {
                code = 1
                message = "Success"
                data = null
            })
        }.await()
    }

    /**
     * 传输进度回调给UI层
     */
    suspend fun callbackFileUploadState(state: FileUploadStateBean) {
        runMain {
            callback?.onProgress(state)
        }.await()
    }

    /**
     * OPUS码流文件处理,提取头部信息后回调给外部
     */
    suspend fun processOpusFileData(
        type: Int,
        time: Long,
        fileBytes: ByteArray
    ): Boolean {
        // 16 is the sum of the fixed header field lengths (1+4+1+2+2+2+4). Shorter input would
        // give the payload slice a negative length.
        if (fileBytes.size < 16) {
            logBx("OPUS码流文件长度错误，总字节数=${fileBytes.size}")
            return false
        }
        //拆分头部存放的信息，拆分信息为头部信息+OPUS码流字节数组
        val splitList = fileBytes.split(
            intArrayOf(
                1,
                4,
                1,
                2,
                2,
                2,
                4,
                fileBytes.size - 16
            )
        )
        // Each header field is decoded with toIntSmallEndian. The payload is whatever follows the
        // first 16 bytes, so a 100-byte file gives 84 Opus bytes.
        val fileVersion = splitList[0].toIntSmallEndian()//版本号
        val sampleFreq = splitList[1].toIntSmallEndian()//采样率
        val sampleChannel = splitList[2].toIntSmallEndian()//通道数
        val sampleFrameLength = splitList[3].toIntSmallEndian()//OPUS压缩时帧长
        val everyByteLength = splitList[4].toIntSmallEndian()//每包数据大小
        val bitRate = splitList[5].toIntSmallEndian()//OPUS压缩比特率
        val opusBytes = splitList[7]

        // Only version 1 goes on to the listener. Version 2 and any other value return false
        // without calling onReceive.
        when (fileVersion) {
            1 -> {
                logBx("Apollo原厂的OPUS码流格式文件")
            }

            2 -> {
                logBx("2版本的OPUS码流格式文件，暂不支持")
                return false
            }

            else -> {
                logBx("未知参数的OPUS码流格式文件，不处理")
                return false
            }
        }

        //通知外部，收到了OPUS码流文件
        runMain {
            callback?.onReceive(OpusFileBean().apply {
                this.fileTime = time
                // The name is built from the same type and time passed in, so the same pair always
                // gives the same name.
                fileName = FileNameBuilder.buildFileName(type, time)
                this.fileVersion = fileVersion
                this.channelCount = sampleChannel
                this.sampleFrequency = sampleFreq
                this.frameDuration = sampleFrameLength
                this.frameSize = everyByteLength
                this.bitRate = bitRate
                this.fileBytes = opusBytes
            })
        }.await()

        // true is returned only after the listener has been awaited.
        return true
    }

    /**
     * 将OPUS语音转码为OGG文件字节数组
     */
    fun convertOpusToOgg(opusFile: OpusFileBean): ByteArray {
        val opusBytes = opusFile.fileBytes
        if (opusBytes == null) {
            return ByteArray(0)
        }
        // replace changes every occurrence of "opus" in the name, for example "a.opus" becomes
        // "a.ogg". Here the name is used only in the error log.
        val oggFileName = opusFile.fileName.replace("opus", "ogg")
        // The header's sample frequency kept in the bean is not passed on; 48000 is used instead.
        val oggFileBytes = encodeOggFile(
            fileName = oggFileName,
            opusBytes = opusBytes,
            channelCount = opusFile.channelCount,
            sampleFrequency = 48000,                //采样频率使用固定值
            frameDuration = opusFile.frameDuration,
            frameSize = opusFile.frameSize
        )
        return oggFileBytes
    }

    /**
     * OPUS组OGG文件
     */
    fun encodeOggFile(
        fileName: String,
        opusBytes: ByteArray,
        channelCount: Int,
        sampleFrequency: Int,
        frameDuration: Int,
        frameSize: Int
    ): ByteArray {
        //组成OGG文件
        opusBytes.size.logBx("********************OPUS码流字节数")
        // Empty input returns an empty array before any frame arithmetic runs.
        if (opusBytes.size == 0) {
            logBx("OPUS采样数据码流为空")
            return ByteArray(0)
        }

        try {
            //对齐每帧字节数
            val originBytesRemainder = opusBytes.size % frameSize
            val availableOriginBytesSize = opusBytes.size - originBytesRemainder
            val opusBytesAligned = ByteArray(availableOriginBytesSize)
            System.arraycopy(opusBytes, 0, opusBytesAligned, 0, availableOriginBytesSize)
            val opusArray: ArrayList<ByteArray> = arrayListOf()
            val opusBytesTotalFrame = availableOriginBytesSize / frameSize
            for (frameIndex in 0 until opusBytesTotalFrame) {
                val opusFrame = ByteArray(frameSize)
                val offset = frameIndex * frameSize
                System.arraycopy(opusBytesAligned, offset, opusFrame, 0, frameSize)
                opusArray.add(opusFrame)
            }

            // Each list entry is passed as one Opus packet, in stream order.
            val oggFileBytes = OpusOggFileEncapUtil.createOggFileWithCRC(
                opusPackets = opusArray,
                sampleRate = sampleFrequency,
                frameDuration = frameDuration,
                channelCount = channelCount
            )
            logBx("********************封装后的OGG文件字节数：${oggFileBytes.size}")
            return oggFileBytes
        } catch (e: Exception) {
            "encodeOggFileAndSaveFile $fileName error$e".logBx()
            // Any exception during framing or wrapping yields an empty array, the same result as
            // empty input.
            return ByteArray(0)
        }
    }

}
