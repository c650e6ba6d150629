package com.obdevex.ringsdk.bean

import java.util.concurrent.ConcurrentHashMap

/**
 * 说明:  发送的数据缓冲区
 */
data class BeRawDataPktCache(
        var pktListMapId: Long = 0,         //缓存数据id
        var datetime: Long = 0,             //文件时间
        var dataType: Int = 0,              //数据类型
        var pktAckFreq: Int = 5,            //需要硬件应答的间隔包数
        var pktStartNum: Int = 1,           //包的起始编号
        var curAckSn: Int = 0,              //当前需要应答的包编号
        var curAckTime: Long = 0,           //当前需要应答的时间
        var curAckCount: Int = 0,           //当前应答重发次数
        var checkedPktNum: Int = 0,         //已经确认接收的包编号
        var pktList: ConcurrentHashMap<Int, ByteArray> = ConcurrentHashMap() //缓存数据包编号和包数据
)
