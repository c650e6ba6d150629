/*
 * Drives a ring's sport session over Bluetooth. Each public method logs the call, launches a
 * coroutine in aLifeScope, sends a request through SportHelp or BtHelper inside Ktx.runIo and
 * awaits it, then reads the reply bytes and reports to the caller's callback through runMain.
 * Start, pause, resume and stop all read the status byte at index 8 of the reply, and a missing
 * reply or one shorter than 9 bytes counts as result 0. Records are not returned directly:
 * getSportRecord only registers its callback in the shared Constant.sportRecordCallback list and
 * sends the request, and onStart clears that list.
 */
package com.obdevex.ringsdk.sport

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.SportLiveData
import com.obdevex.ringsdk.bean.SportStatus
import com.obdevex.ringsdk.callback.ICallback
import com.obdevex.ringsdk.callback.SportLiveDataCallback
import com.obdevex.ringsdk.callback.SportRecordCallback
import com.obdevex.ringsdk.callback.SportStatusCallback
import com.obdevex.ringsdk.ext.allZero
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import kotlinx.coroutines.launch

/**
 *  des：健身
 */
object SportManager: BaseManager(){

    /**
     * Every log call in this object passes this tag, so the whole sport flow can be filtered under
     * one tag.
     */
    const val tag = "运动流程tag"

    /**
     * Requests live data for a session and may call back several times: once per 16-byte record in
     * the reply, or once with zero values when the device reports that the session has ended. A
     * null, too short or malformed reply produces no callback at all.
     */
    fun getSportLiveData(sportType: Int, sportId: Long, callback: SportLiveDataCallback) {
        logBx("调用getSportLiveData  sportType= $sportType  sportId= $sportId", tag = tag)
        aLifeScope.launch {
            Ktx.runIo {
                val report = SportHelp.getRealSportDataForRing(sportType, sportId)
                val byte = BtHelper.requestHex(report, 38470)
                if (byte == null || byte.size <= 2) return@runIo
                // Splits the reply into fields of 2, 6, 1 and 1 bytes plus a tail holding the
                // rest. For example, a 42-byte reply leaves a 32-byte tail, which is two records.
                val nList = byte.split(intArrayOf(2, 6, 1, 1, byte.size - 10))
                if (nList.size < 5) {
                    return@runIo
                }
                // The fourth field is the session status. A status of 3 skips record parsing and
                // reports a single SportLiveData carrying only the ids and that status.
                val nStatus = nList[3].toIntBig()
                if (nStatus == 3) {
                    logBx("蓝牙设备已结束运动", tag = tag)
                    val realData = SportLiveData(
                        dateSportId = sportId,
                        sportType = sportType,
                        sportStatus = nStatus,
                        startTime = 0L,
                        step = 0,
                        calorie = 0F,
                        dist = 0F,
                        pace = 0F,
                        speed = 0F,
                        cadence = 0,
                        hr = 0
                    )
                    runMain {
                        callback.onSportLiveData(realData)
                    }
                    return@runIo
                }
                val realData = nList[4]
                // The tail must hold a whole number of 16-byte records. Any remainder drops the
                // entire reply without a callback.
                if (realData.size % 16 != 0) {
                    return@runIo
                }
                val size = realData.size / 16
                for (i in 0 until size) {
                    val temp = ByteArray(16)
                    System.arraycopy(realData, i * 16, temp, 0, 16)
                    // A record that fails to parse ends the loop. Records already delivered stay
                    // delivered, and the records after it are skipped.
                    val sportData =
                        BeSportDataUtil.parseSportDetailBytes(sportId, sportType, temp)
                            ?: break
                    logBx("收到运动实时数据：=$sportData", tag = tag)

                    val sData = SportLiveData(dateSportId = sportId,
                        sportType = sportType,
                        sportStatus = nStatus,
                        startTime = sportData.time,
                        step = sportData.step,
                        calorie = sportData.calorie,
                        dist = sportData.dist,
                        pace = sportData.pace,
                        speed = sportData.speed,
                        cadence = sportData.cadence,
                        hr = sportData.hr
                    )
                    runMain {
                        callback.onSportLiveData(sData)
                    }
                }
            }.await()
        }
    }

    /**
     * This method never invokes the callback itself. It adds the callback to the shared
     * Constant.sportRecordCallback list and then sends the request.
     */
    fun getSportRecord(callback: SportRecordCallback) {
        logBx("getSportRecord发送获取运动记录数据请求报文",tag = tag)
        Constant.sportRecordCallback.add(callback)
        aLifeScope.launch {
            Ktx.runIo {
                // Unlike the other requests here, no second argument is passed and the returned
                // value is discarded.
                BtHelper.requestHex(byteArrayOf(-106, 49))
            }.await()
        }
    }

    fun getSportStatus(callback: SportStatusCallback) {
        logBx("调用getSportStatus", tag = tag)
        aLifeScope.launch {
            // The reply needs at least 10 bytes. It is split into 2 header bytes, a have-sport
            // byte, a type byte and a time tail.
            val byte = Ktx.runIo { BtHelper.requestHex(byteArrayOf(-106, 16), 38432) }.await()
            if (byte != null && byte.size >= 10) {
                val split = byte.split(intArrayOf(2, 1, 1, byte.size - 4))
                val haveSport = split[1].toIntBig()
                val type = split[2].toIntBig()
                // An all-zero time tail maps to 0 rather than being converted by
                // AizoComUtil.getTimeLong.
                val timeLong = if (split[3].allZero()) 0L else AizoComUtil.getTimeLong(split[3])
                logIx("haveSport:$haveSport,type:$type,sportId:$timeLong,zero:${split[3].allZero()}", tag = tag)
                runMain {
                    callback.status(SportStatus(haveSport, type, timeLong))
                }
            } else {
                // A missing or short reply still answers the callback, with a default
                // SportStatus().
                runMain {
                    callback.status(SportStatus())
                }
            }

        }
    }

    /**
     * 暂停
     */
    fun onPause(sportType: Int, sportId: Long, callback: ICallback) {
        logBx("调用onPause  sportType= $sportType  sportId= $sportId", tag = tag)
        aLifeScope.launch {
            // Passes the reply's ninth byte through when it is 1 or 3. Any other value, or a
            // missing or short reply, gives 0.
            val data = Ktx.runIo { SportHelp.sendSportPause(sportType, sportId) }.await()
            if (null == data) {
                runMain { callback.result(0) }
                return@launch
            }
            if (data.size < 9) {
                runMain { callback.result(0) }
                return@launch
            }
            val status = data[8]
            when (status) {
                1.toByte() -> {
                    runMain { callback.result(1) }
                }
                3.toByte() -> {
                    runMain { callback.result(3) }
                }
                else -> {
                    runMain { callback.result(0) }
                }
            }
        }
    }

    /**
     * 继续
     */
    fun onResume(sportType: Int, sportId: Long, callback: ICallback) {
        logBx("调用onResume  sportType= $sportType  sportId= $sportId", tag = tag)
        aLifeScope.launch {
            // Same result mapping as onPause: 1 and 3 pass through, and everything else becomes 0.
            val data = Ktx.runIo { SportHelp.sendSportResume(sportType, sportId) }.await()
            if (null == data) {
                runMain { callback.result(0) }
                return@launch
            }
            if (data.size < 9) {
                runMain { callback.result(0) }
                return@launch
            }
            val status = data[8]
            when (status) {
                1.toByte() -> {
                    runMain { callback.result(1) }
                }
                3.toByte() -> {
                    runMain { callback.result(3) }
                }
                else -> {
                    runMain { callback.result(0) }
                }
            }
        }
    }

    /**
     * 开始运动
     */
    fun onStart(sportType: Int, sportId: Long, callback: ICallback) {
        // Clears the shared record-callback list before starting, so callbacks registered by an
        // earlier getSportRecord or stop are dropped.
        Constant.sportRecordCallback.clear()
        logBx("调用开始运动：sportType = $sportType SportId=$sportId, time=${TimeUtil.getTimeStr9(sportId)}", tag = tag)
        aLifeScope.launch {
            val data = Ktx.runIo { SportHelp.sendSportStart(sportType, sportId) }.await()
            if (null == data) {
                // A null reply from SportHelp.sendSportStart is logged as the device not
                // supporting sport, but the caller only sees result 0.
                logBx("蓝牙设备不支持运动，supportSport=false", tag = tag)
                runMain { callback.result(0) }
                return@launch
            }
            if (data.size < 9) {
                runMain { callback.result(0) }
                return@launch
            }
            val status = data[8]
            // Unlike pause and resume, only status 1 counts as success here, so a reply of 3 is
            // reported as 0.
            when (status) {
                1.toByte() -> {
                    runMain { callback.result(1) }
                }
                else -> {
                    runMain { callback.result(0) }
                }
            }
        }

    }


    /**
     * 结束运动
     */
    fun onStop(sportType: Int, sportId: Long, callback: ICallback, recordCallback: SportRecordCallback) {
        logBx("调用onStop  sportType= $sportType  sportId= $sportId", tag = tag)
        aLifeScope.launch {
            val data = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (null == data) {
                runMain { callback.result(0) }
                return@launch
            }
            if (data.size < 9) {
                runMain { callback.result(0) }
                return@launch
            }
            val status = data[8]
            when (status) {
                1.toByte() -> {
                    runMain { callback.result(1) }
                    // The record fetch runs only after a successful stop, through getSportRecord,
                    // which registers recordCallback. On failure, recordCallback is never
                    // registered or called.
                    Ktx.runIo {
                        getSportRecord(recordCallback)
                    }.await()
                }
                else -> {
                    runMain { callback.result(0) }
                }
            }
        }
    }

     /**
      * Same flow as onStop, but sportId comes before sportType in the parameter list. Both forward
      * the values to SportHelp.sendSportStop in type, id order.
      */
     fun sportStopAndGetRecord(sportId: Long, sportType: Int, callback: ICallback, recordCallback: SportRecordCallback) {
        logBx("sportStopAndGetRecord 发送运动结束报文：SportId=$sportId, SportType=$sportType", tag = tag)
        aLifeScope.launch {
            val data = Ktx.runIo { SportHelp.sendSportStop(sportType, sportId) }.await()
            if (null == data) {
                runMain { callback.result(0) }
                return@launch
            }
            if (data.size < 9) {
                runMain { callback.result(0) }
                return@launch
            }
            val status = data[8]
            when (status) {
                1.toByte() -> {
                    // The success result is handed to runMain before getSportRecord registers
                    // recordCallback and sends the record request.
                    runMain { callback.result(1) }
                    Ktx.runIo {
                        getSportRecord(recordCallback)
                    }.await()
                }
                else -> {
                    runMain { callback.result(0) }
                }
            }
        }
    }

}
