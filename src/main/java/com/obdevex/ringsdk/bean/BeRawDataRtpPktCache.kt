/*
 * Plain mutable holder for cached packet data; every numeric field defaults to zero.
 */
package com.obdevex.ringsdk.bean

import java.util.concurrent.ConcurrentHashMap

/**
 * Packets are held in a ConcurrentHashMap, which rejects null keys and values and allows
 * concurrent reads and writes without external locking.
 */
data class BeRawDataRtpPktCache(
    var pktListMapId: Long = 0L,
    var datetime: Long = 0L,
    var dataType: Int = 0,
    var needAck: Int = 0,
    var frequency: Int = 0,
    var dataSize: Int = 0,
    var dataPerPacket: Int = 0,
    var curAckSn: Int = 0,
    var curAckTime: Long = 0L,
    var pktList: ConcurrentHashMap<Int, ByteArray> = ConcurrentHashMap()
)
