/*
 * Turns blood-glucose packets received over BLE into a shared list of PPG integers and answers the
 * end-of-report packet. parseData splits each packet into fields, picks the glucose data model
 * from field 6, then cuts field 8 into fixed-length samples and offsets each one by the model's
 * dataOffset. reset clears the list between sessions, and sendEndAck echoes the end time with a
 * result byte before passing onFinished to runMian.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntSmall
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.bean.The3rdAuthInfo
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.runMian
import com.obdevex.ringsdk.ext.toByteArray
import com.obdevex.ringsdk.util.The3rdAuthUtil

object BleBloodGluDataUtil {

    var onFinished: (() -> Unit)? = null

    var gluModel: The3rdAuthInfo = The3rdAuthUtil.getGluDataModel(1)


    private fun sendAck(currentPktNum: Int) {
        val header = byteArrayOf()
        val time = AizoComUtil.getTimeByte(System.currentTimeMillis())
        val cu = currentPktNum.toByteArray()
        val request = ByteUtil.concatAll(header, time, cu)
        BtHelper.requestHex(request, "")
    }

    /**
     * Samples from every parsed packet accumulate here until reset is called.
     */
    var ppg: MutableList<Int> = mutableListOf()

    fun parseData(byteArray: ByteArray) {
        val list = byteArray.split()
        if (list.size >= 9) {
            val startTime = AizoComUtil.getTimeLong(list[1])//开始时间
            val ppgCount = list[2].toIntBig()
            list[3].toIntBig()
            val gsrCount = list[4].toIntBig()
            val ppgLength = list[5].toIntBig()// ppg sample length
            // index of the glucose data model, falls back to 1 when out of range
            val addrType = list[6].toIntBig()
            // The model is replaced on each packet with at least nine fields, so dataOffset always
            // comes from the latest packet.
            gluModel = The3rdAuthUtil.getGluDataModel(addrType.run { if (addrType in 1..LocalSave.gluAuthInfo.size) addrType else 1 })
            val ppgList = list[8]// ppg list
            // This guard also keeps the division below from failing on a zero length.
            if (ppgLength <= 0) {
                "${byteArray.toHex()}".logBx()
                return
            }
            // For example, 10 bytes with length 3 give 3 samples, and the trailing byte is
            // dropped.
            val each = ppgList.size / ppgLength
            for (i in 0 until each) {
                val ppgByte = ByteArray(ppgLength)
                System.arraycopy(ppgList, i * ppgLength, ppgByte, 0, ppgLength)
                ppg.add(gluModel.dataOffset + ppgByte.toIntSmall())
            }
        } else {
            "${byteArray.toHex()}".logBx()
        }
    }

    fun reset() {
        ppg.clear()
    }

    /**
     * 上报结束，返回应答
     */
    fun sendEndAck(byteArray: ByteArray) {
        val list = byteArray.split()
        // Only a packet with exactly two fields is answered, and field 1 is sent back unchanged.
        if (list.size == 2) {
            val endTime = AizoComUtil.getTimeLong(list[1])
            val header = byteArrayOf()
            val endRes = byteArrayOf(0x01)
            val request = ByteUtil.concatAll(header, list[1], endRes)
            BtHelper.requestHex(request, "")
            // onFinished runs only after the ack has been handed to requestHex.
            runMian {
                onFinished?.invoke()
            }
        } else {
            "血糖end  ack error".logBx()
        }
    }
}
