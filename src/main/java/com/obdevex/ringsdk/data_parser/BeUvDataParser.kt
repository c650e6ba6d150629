/*
 * Decodes UV readings from the ring and passes them to one registered listener. Each reading is 8
 * bytes: a 6-byte time followed by a 2-byte value that becomes a UV index. A daily batch is cut
 * into 8-byte records and read one by one. The records that decode are sent to the listener as one
 * success result. A realtime packet carries a 2-byte prefix before the same layout, and its
 * reading is returned to the caller instead of being sent to the listener. Results go to the
 * listener through runMain and are awaited, so a suspend caller resumes only after onResult has
 * returned.
 */
package com.obdevex.ringsdk.data_parser

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.be.core.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.UvDataBean
import com.obdevex.ringsdk.bean.UvResultBean
import com.obdevex.ringsdk.callback.UvResultCallback
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import com.brinobex.product.util.runMain

object BeUvDataParser {
    /**
     * Size of one daily record: the 6 time bytes plus the 2 value bytes that parseUvData splits
     * out.
     */
    val uvDataSize = 8
    /**
     * This is the only listener slot, and every delivery path uses it. While it is null, every
     * result is dropped without error because each call goes through ?.onResult.
     */
    var uvResultCallback: UvResultCallback? = null

    fun addUvDataCallback(callback: UvResultCallback) {
        // Only one listener is held, so adding a listener replaces any earlier one.
        clearUvDataCallback()
        "开始监听UV数据回调".logIx("addUvDataCallback")
        uvResultCallback = callback
    }

    /**
     * A null result is replaced by an empty success result with code 1, so the listener gets a
     * result even when there is no data.
     */
    suspend fun callbackUvdata(uvResult: UvResultBean?) {
        if (uvResult == null) {
            val nullUvResult = UvResultBean().apply {
                code = 1
                message = "Success"
                data = arrayListOf()
            }
            logBx("没有紫外线数据，回调空队列")
            runMain {
                uvResultCallback?.onResult(nullUvResult)
            }.await()
            return
        }
        logBx("回调紫外线数据")
        runMain {
            uvResultCallback?.onResult(uvResult)
        }.await()
    }


    fun clearUvDataCallback() {
        "停止监听UV数据回调".logIx("clearUvDataCallback")
        uvResultCallback = null
    }

    fun parseUvData(bytes: ByteArray?): UvDataBean? {
        if (bytes == null) return null
        // The size check below rejects input that did not yield both the time part and the value
        // part.
        val dataList = bytes.split(intArrayOf(6, 2))
        if (dataList.size < 2) return null
        if (!TimeUtil.checkDataTime(dataList[0])) {
            "测量时间无效，丢弃不处理.".logIx()
            return null
        }
        val timeLong = AizoComUtil.getTimeLong(dataList[0])
        // The raw value is in hundredths of the UV index, so raw 350 gives uvi 3.5.
        val uv = dataList[1].toIntBig() / 100f
        // date holds timeLong passed through cleanDay, while time keeps the full measurement time.
        val startTime = timeLong.cleanDay()
        val uvDataBean = UvDataBean().apply {
            device = currentMac
            date = startTime
            time = timeLong
            uvi = uv
        }
        "UV数据: measuretime=${TimeUtil.getTimeStr2(uvDataBean.time)}, uvi=${uvDataBean.uvi}".logIx()
        return uvDataBean
    }

    //处理每日的连续紫外线数据
    suspend fun processDailyUvdata(datetime: Long, pktBytes: ByteArray?): Int? {
        logIx("紫外线数据解析, 数据块总长度=" + (pktBytes?.size))
        // Input of fewer than 8 bytes sends an empty result and returns 0. Any other input returns
        // 1, even if no record decodes.
        if (pktBytes == null || pktBytes.size < uvDataSize) {
            logBx("紫外线数据为空, 直接回调")
            callbackUvdata(null)
            return 0
        }
        val dataSize: Int = pktBytes.size
        logIx("开始解析紫外线数据, 数据块长度=$dataSize")
        val uvDataBeanList = ArrayList<UvDataBean>()
        // Integer division drops any tail: 20 bytes give 2 records, and the last 4 bytes are
        // ignored.
        for (no in 0 until (dataSize / uvDataSize)) {
            val oneRawPkt = ByteArray(uvDataSize)
            System.arraycopy(pktBytes, no * uvDataSize, oneRawPkt, 0, uvDataSize)
            // Empty and invalid records are skipped, so the list sent below may be empty but is
            // still marked code 1.
            if (BeDataReceive.instance.isEmptyPacket(oneRawPkt)) continue
            val uvData = parseUvData(oneRawPkt)
            if (uvData == null) continue
            uvDataBeanList.add(uvData)
        }
        val uvResultBean = UvResultBean().apply {
            code = 1
            message = "Success"
            data = uvDataBeanList
        }
        runMain {
            uvResultCallback?.onResult(uvResultBean)
        }.await()
        return 1
    }

    //处理实时测量的紫外线数据
    suspend fun processRealtimeUvDataPkt(bytes: ByteArray?): UvDataBean? {
        "收到实时测量的紫外线数据报文".logIx()
        if (bytes == null) return null
        // At least 10 bytes are needed: a 2-byte prefix, 6 time bytes and 2 value bytes.
        if (bytes.size < 10) return null
        val rawPktList = bytes.split(intArrayOf(2, 6, 2))//size=3
        if (rawPktList.size < 3) return null
        if (BeDataReceive.instance.isEmptyPacket(rawPktList[1])) return null//时间是全零, 丢弃
        if (!TimeUtil.checkDataTime(rawPktList[1])) {
            "报文时间无效，停止处理.".logIx()
            return null
        }
        val timeLong = AizoComUtil.getTimeLong(rawPktList[1])
        // The same hundredths scaling as in parseUvData applies. The bean is returned and is not
        // passed to the listener.
        val uv = rawPktList[2].toIntBig() / 100f
        val startTime = timeLong.cleanDay()
        "UV数据: measuretime=${TimeUtil.getTimeStr2(timeLong)}, uvi=$uv".logIx()
        return UvDataBean().apply {
            device = currentMac
            date = startTime
            time = timeLong
            uvi = uv
        }
    }
}
