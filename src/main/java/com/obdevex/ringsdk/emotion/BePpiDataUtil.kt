/*
 * Turns a device buffer of mood PPI blocks into listener callbacks, either as raw interval lists
 * per measurement or as analysis results fetched from a remote mood API. handlePpiData_Mood walks
 * the buffer block by block, using getPktDataLength to read each block's length, decodes the
 * interval values, and drops blocks already reported or too short. It then hands the result to the
 * registered callbacks through runMain. The shared emotionDataMode field picks the path: 1 yields
 * EmotionRawData lists, and any other value builds request beans, checks the device's mood
 * authorization and awaits the HTTP call in Ktx.runIo.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntSmall
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.bean.EmotionRawData
import com.obdevex.ringsdk.bean.data.PpiItemBean
import com.obdevex.ringsdk.bean.data.PpiMeasureData
import com.obdevex.ringsdk.bean.data.PpiMeasureDataUpmoodRequestBean
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.obdevex.ringsdk.util.TimeUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinobex.product.util.runMain

/**
 * Being an object, emotionDataMode is process-wide state, so the setters below affect every later
 * call of handlePpiData_Mood.
 */
object BePpiDataUtil {

    /**
     * 情绪数据回调模型
     * 0 分析后的情绪数据
     * 1 情绪原始数据
     */
    var emotionDataMode = 0

    /**
     * 回调情绪原始数据
     * @param emotionRawDatas 情绪原始数据队列, emotionRawDatas=null时回调空队列
     */
    suspend fun callbackEmotionRawDatas(emotionRawDatas: MutableList<EmotionRawData>?) {
        // A null list becomes a fresh empty list so every registered callback is still notified;
        // await suspends the caller until the runMain block has finished calling them all.
        if (emotionRawDatas == null) {
            logBx(this, "没有情绪原始数据，回调空队列")
            runMain {
                for (callback in Constant.emotionRawDataCallback) {
                    callback.onEmotions(mutableListOf())
                }
            }.await()
            return
        }
        logBx(this, "回调情绪原始数量队列")
        runMain {
            for (callback in Constant.emotionRawDataCallback) {
                callback.onEmotions(emotionRawDatas)
            }
        }.await()
    }

    /**
     * 回调分析情绪数据
     * @param emotions 情绪数据队列, emotions=null时回调空队列
     */
    suspend fun callbackEmotions(emotions: MutableList<EmotionModel>?) {
        // Same null handling as the raw variant, but delivered to Constant.emotionCallback.
        if (emotions == null) {
            logBx(this, "没有情绪数据，回调空队列")
            runMain {
                for (callback in Constant.emotionCallback) {
                    callback.onEmotions(mutableListOf())
                }
            }.await()
            return
        }
        logBx(this, "回调情绪数量队列")
        runMain {
            for (callback in Constant.emotionCallback) {
                callback.onEmotions(emotions)
            }
        }.await()
    }

    /**
     * 情绪数据块数据长度(情绪数据块所有长度)，2字节，大端
     */
    fun getPktDataLength(pktBytes: ByteArray, startIndex: Int) : Int {
        val lengthBytes = ByteArray(2)
        // Reads exactly two bytes at startIndex, so callers must keep startIndex + 2 <=
        // pktBytes.size or arraycopy throws IndexOutOfBoundsException; bytes 0x00 0x16 give 22.
        System.arraycopy(pktBytes, startIndex, lengthBytes, 0, lengthBytes.size)
        return lengthBytes.toIntBig()
    }

    /**
     * 情绪数据块数据长度(情绪数据块所有长度)，2字节，小端
     */
    fun getPktDataLength_LittleEnd(pktBytes: ByteArray, startIndex: Int) : Int {
        val lengthBytes = ByteArray(2)
        // Same two bytes read in the opposite byte order: 0x16 0x00 gives 22.
        System.arraycopy(pktBytes, startIndex, lengthBytes, 0, lengthBytes.size)
        return lengthBytes.toIntSmall()
    }

    /**
     * 解析情绪PPI数据
     * @param pktBytes 情绪PPI数据
     */
    suspend fun handlePpiData_Mood(dataType: Int, pktBytes: ByteArray?, lastMeasureId: Long) : Int {
        logBx(this, "情绪PPI数据解析, 数据块总长度=${pktBytes?.size}")
        // 没有PPI数据
        if (pktBytes == null || pktBytes.size < 16) {
            // A buffer shorter than one 16-byte header holds no block, so the current mode's
            // listeners get an empty list and 0 is returned.
            logBx(this, "情绪PPI数据为空, 直接回调")
            if (emotionDataMode == 1) {
                logBx(this, "回调PPI原始数据")
                callbackEmotionRawDatas(null)
            } else {
                logBx(this, "请求情绪分析数据")
                callbackEmotions(null)
            }
            return 0
        }

        // 情绪数据块index
        var partnerIndex = 0
        // 情绪数据块长度
        var partnerLength = getPktDataLength(pktBytes, partnerIndex)
        logBx(this, "开始解析情绪PPI数据, 数据起始位置=$partnerIndex, 数据块长度=$partnerLength")

        // PPI测量数据
        var ppiMeasureDataList = mutableListOf<PpiMeasureData>()
        // 情绪原始数据
        val emotionRawDatas = mutableListOf<EmotionRawData>()
        // 情绪数据对象
        val emotionModels = mutableListOf<EmotionModel>()

        // 情绪PPI数据序列号
        var ppiCount = 0
        // The loop runs while the block declared at partnerIndex fits. When fewer than two bytes
        // remain after a block, partnerLength keeps its old positive value, so this check fails
        // and the loop ends; a block whose declared length overruns the buffer also ends the loop
        // and its bytes are ignored.
        while (partnerIndex + partnerLength <= pktBytes.size) {
            // A zero length would never advance partnerIndex, so parsing stops; this returns 0
            // without calling any callback, discarding blocks already collected.
            if (partnerLength == 0) {
                logBx(this, "数据长度为0, 结束情绪数据处理, 当前位置=$partnerIndex")
                return 0
            }

            // 如果长度<=16, 无PPI数据, 获取下一个情绪数据
            if (partnerLength <= 16) {
                // Blocks of 16 bytes or fewer are header only and are skipped without counting
                // toward ppiCount.
                partnerIndex += partnerLength
                if (partnerIndex + 2 <= pktBytes.size) {
                    partnerLength = getPktDataLength(pktBytes, partnerIndex)  // 数据块长度
                    logBx(this, "本情绪数据长度<=16, 无PPI数据, 直接取下一个情绪数据, 数据起始位置=$partnerIndex, 数据块长度=$partnerLength")
                }
                continue
            }

            // ppiCount only numbers blocks in the log messages.
            ppiCount++

            //////////////////// 解析情绪PPI数据, 开始 ////////////////////

            // PPI列表
            val ppiItems = mutableListOf<PpiItemBean>()
            // PPI数据长度
            val singlePpiDataLength = partnerLength - 16
            // 情绪分块数据
            val onePartnerData = ByteArray(partnerLength)
            // The block is split into a 2-byte length, a 6-byte time, a 1-byte bytes-per-value, a
            // 1-byte coefficient, a 6-byte field not read below, and the remaining partnerLength -
            // 16 bytes of values.
            System.arraycopy(pktBytes, partnerIndex, onePartnerData, 0, onePartnerData.size)

            // 分割情绪分块数据（长度、时间、单PPI字节数、PPI系数、PPI数据）
            val onePartnerDataArray = onePartnerData.split(intArrayOf(
                2,
                6,
                1,
                1,
                6,
                singlePpiDataLength))

            // 测量时间
            val ppiDatetime = AizoComUtil.getTimeLong(onePartnerDataArray[1])
            // 单PPI字节数和PPI系数都有效时取设备值, 否则取默认值
            val hasPpiFormat = !BeDataReceive.isEmptyPacket(onePartnerDataArray[2]) && !BeDataReceive.isEmptyPacket(onePartnerDataArray[3])
            // 单PPI字节数
            val ppiNumber = if (hasPpiFormat) {
                // If either format byte is reported empty by BeDataReceive.isEmptyPacket, both
                // fall back to 2 bytes per value and a coefficient of 1.
                onePartnerDataArray[2].toIntBig()
            } else {
                2
            }
            // PPI系数
            val ppiCoefficient = if (hasPpiFormat) {
                onePartnerDataArray[3].toIntBig()
            } else {
                1
            }
            // PPI数据
            val ppiData = onePartnerDataArray[5]
            logBx(this, "第${ppiCount}个情绪数据, 数据起始位置=${partnerIndex}, 测量时间=${ppiDatetime}, 数据块长度=${partnerLength}, 单PPI数据字节数=${ppiNumber}, PPI数据系数=${ppiCoefficient}, PPI数据长度=${singlePpiDataLength}")
            // 循环获取单个PPI值, 时间戳为测量起始时间加上累计PPI
            var currentMeasureId = ppiDatetime
            // Integer division drops a trailing partial value: 7 data bytes at 2 bytes each give 3
            // values and one ignored byte. The ppiNumber > 0 check keeps a zero format byte from
            // dividing by zero.
            val ppiTotalCount = if (ppiNumber > 0) ppiData.size / ppiNumber else 0
            for (i in 0 until ppiTotalCount) {
                // 单个PPI值
                val ppiNumberBytes = ByteArray(ppiNumber)
                System.arraycopy(ppiData, i * ppiNumber, ppiNumberBytes, 0, ppiNumberBytes.size)
                // Each value is multiplied by the coefficient, and this local shadows the outer
                // byte count; bytes 0x03 0x20 with coefficient 1 give 800, and the item's
                // timestamp becomes ppiDatetime + 800, with each later item adding its own value
                // to that running sum.
                val ppiNumber = ppiNumberBytes.toIntBig() * ppiCoefficient

                currentMeasureId += ppiNumber
                ppiItems.add(PpiItemBean(currentMeasureId.toString(), ppiNumber.toString()))
            }

            val ppiDatetimeStr = ppiDatetime.toDataString("yyyy-MM-dd HH:mm:ss")
            // The JSON is built only for the log line.
            val ppiItemsJson = Gson().toJson(ppiItems, object : TypeToken<List<PpiItemBean>>() {}.type)
            logBx(BePpiDataUtil, "第${ppiCount}个情绪数据, 数据起始位置=${partnerIndex}, 测量时间=${ppiDatetimeStr}, 数据块长度=${partnerLength}, PPI数据长度=${singlePpiDataLength}, PPI数据个数=${ppiItems.size}, PPI数据=${ppiItemsJson}")

            // 已处理过情绪数据，无需再次处理，跳过
            if (ppiDatetime <= lastMeasureId) {
                // Blocks whose time is not newer than lastMeasureId were handled by an earlier
                // call, so passing the last reported time keeps them from being delivered twice.
                logBx(this, "本次情绪测量已经回调过，测量时间=${ppiDatetime.toDataString("yyyy-MM-dd HH:mm:ss")}")
                partnerIndex += partnerLength  // 数据块起始位置
                if (partnerIndex + 2 <= pktBytes.size) {
                    partnerLength = getPktDataLength(pktBytes, partnerIndex)  // 数据块长度
                    logBx(BePpiDataUtil, "下一个情绪数据, 数据起始位置=${partnerIndex}, 数据块长度=${partnerLength}")
                } else {  // 已经是数据块总长度
                    logBx(BePpiDataUtil, "数据长度超过剩余字节数, 结束情绪数据处理, 当前位置=${partnerIndex}")
                }
                continue
            }

            var ppiDataTotal = 0L
            // PPI测量时长验证
            if (ppiItems.size > 1) {
                // Sorting leaves the sum unchanged; it only orders the items carried into the raw
                // or request objects.
                ppiItems.sortBy { it.timestamp }
            }
            ppiItems.forEach {
                ppiDataTotal += it.ppi.toLong()
            }
            // The intervals are summed as the length of the recording, and blocks below
            // Constant.PPI_MEASUREMENT_TIME_THRESHOLD are dropped; three values of 800 give 2400.
            if (ppiDataTotal < Constant.PPI_MEASUREMENT_TIME_THRESHOLD) {
                logBx(this, "本次PPI测量时长不足, 测量时间=${ppiDatetime.toDataString("yyyy-MM-dd HH:mm:ss")}")
                partnerIndex += partnerLength  // 数据块起始位置
                if (partnerIndex + 2 <= pktBytes.size) {
                    partnerLength = getPktDataLength(pktBytes, partnerIndex)  // 数据块长度
                    logBx(BePpiDataUtil, "下一个情绪数据, 数据起始位置=${partnerIndex}, 数据块长度=${partnerLength}")
                } else {  // 已经是数据块总长度
                    logBx(BePpiDataUtil, "数据长度超过剩余字节数, 结束情绪数据处理, 当前位置=${partnerIndex}")
                }
                continue
            }

            // 生产情绪数据对象/回调PPI原始数据
            if (emotionDataMode == 1) {
                // currentMac is read at parse time, so each record is tagged with whichever device
                // is current then.
                val emotionRawData = EmotionRawData(currentMac, ppiDatetime, ppiItems)
                val emotionRawDataJson = Gson().toJson(emotionRawData, object : TypeToken<EmotionRawData>() {}.type)
                logBx(this, "生成PPI原始数据对象=${emotionRawDataJson}")
                emotionRawDatas.add(emotionRawData)
            } else {
                // 生产情绪数据对象/请求情绪分析数据
                val ppiMeasureData = PpiMeasureData(currentMac, ppiDatetime, ppiItems)
                ppiMeasureDataList.add(ppiMeasureData)
            }
            //////////////////// 解析情绪PPI数据, 结束 ////////////////////

            partnerIndex += partnerLength  // 数据块起始位置
            // Moves to the next block header only if its two length bytes are in the buffer, which
            // keeps getPktDataLength in range.
            if (partnerIndex + 2 <= pktBytes.size) {
                partnerLength = getPktDataLength(pktBytes, partnerIndex)  // 数据块长度
                logBx(BePpiDataUtil, "下一个情绪数据, 数据起始位置=${partnerIndex}, 数据块长度=${partnerLength}")
            } else {  // 已经是数据块总长度
                logBx(BePpiDataUtil, "数据长度超过剩余字节数, 结束情绪数据处理, 当前位置=${partnerIndex}")
            }
        }

        // 数据格式是 情绪原始数组
        if (emotionDataMode == 1) {
            // Raw mode delivers the list even when every block was skipped, and always returns 1
            // from here.
            logBx(this, "回调PPI原始数据")
            runMain {
                for (callback in Constant.emotionRawDataCallback) {
                    callback.onEmotions(emotionRawDatas)
                }
            }.await()
            return 1
        }

        logBx(this, "回调情绪数据")

        // With no surviving measurements neither the authorization check nor the request happens,
        // but the callbacks below still receive an empty list.
        if (ppiMeasureDataList.size > 0) {
            logBx("请求情绪分析API, PPI测量数据个数=${ppiMeasureDataList.size}", "handlePpiData_Mood")

            // 验证情绪授权
            val isEmotionAuthOk = DeviceAuthManager.checkDeviceAuthorityByType(currentMac, DeviceAuthManager.AuthType.MOOD)
            // Without mood authorization the method returns 0 and no emotion callback fires.
            if (!isEmotionAuthOk) {
                logIx("该戒指未获得情绪功能授权")
                return 0
            }

            val preRequestEmotions = mutableListOf<PpiMeasureDataUpmoodRequestBean>()
            ppiMeasureDataList.forEach { item ->
                val datetime = TimeUtil.getTimeStr2(item.datetime)
                // Only the interval values are sent; their per-item timestamps are dropped and the
                // start time goes as a string from TimeUtil.getTimeStr2.
                val dataList = item.ppiData
                val dataArray = mutableListOf<String>()
                dataList.forEach { ppiItem ->
                    dataArray.add(ppiItem.ppi)
                }

                val requestBean = PpiMeasureDataUpmoodRequestBean(datetime, dataArray.toMutableList())
                preRequestEmotions.add(requestBean)
            }

            val requestEmotions = preRequestEmotions.toMutableList()
            // The request runs in Ktx.runIo and is awaited; a null model or null or empty data
            // leaves emotionModels empty.
            val emotionModel = Ktx.runIo { EmotionHttp.requestEmotionApi_Upmood(requestEmotions) }.await()
            if (emotionModel != null) {
                val emotionData = emotionModel.data
                if (!emotionData.isNullOrEmpty()) {
                    emotionModels.addAll(emotionData)
                }
            }
        }

        // Every emotion callback receives the analysis results, possibly an empty list, before 1
        // is returned.
        runMain {
            for (callback in Constant.emotionCallback) {
                callback.onEmotions(emotionModels)
            }
        }.await()
        return 1
    }

    fun resetEmotionCallBackDataModel() {
        // Restores the default analysis path, the same as setting 0.
        emotionDataMode = 0
    }

    fun setEmotionCallBackDataModel(model: Int) {
        // Only the value 1 selects raw data; any other value makes handlePpiData_Mood take the
        // analysis path.
        emotionDataMode = model
    }
}
