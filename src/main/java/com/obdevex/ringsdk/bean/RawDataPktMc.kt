package com.obdevex.ringsdk.bean

/** One received packet of a file transfer, kept until the file is complete. */
data class RawDataPktMc(
    var pktListMapId: Long = 0,
    var fileTime: Long = 0,
    var fileType: Int = 0,
    var pktAckFreq: Int = 1,
    var pktStartNum: Int = 1,
    var curPktNum: Int = 0,
    var isLast: Int = 0,
    var subPkts: MutableList<ByteArray> = ArrayList(),
    var bytes: ByteArray = ByteArray(0),
)
