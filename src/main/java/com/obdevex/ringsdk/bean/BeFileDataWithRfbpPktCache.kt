/*
 * Tracks the receiving side of a packetised file transfer: file metadata plus a concurrent map of
 * received packets keyed by packet number. Completion compares the map size with totalPkt, and the
 * next expected packet follows checkedPktNum, which callers must advance.
 */
package com.obdevex.ringsdk.bean

import java.util.concurrent.ConcurrentHashMap

data class BeFileDataWithRfbpPktCache(
        var pktCacheId: Long,           //缓存数据id
        var fileTime: Long,             //文件时间
        var fileType: Int,              //数据类型
        var totalPkt: Int,              //总包数
        var pktStartNum: Int = 1,       //包的起始编号
        var checkedPktNum: Int,         //已经确认接收的包编号
        @Transient
        var pktCacheMap: ConcurrentHashMap<Int, RawDataPktMc> = ConcurrentHashMap() //缓存数据包编号和包数据

) {

    /**
     * 重置缓存数据
     */
    fun resetPktCacheMap(){
        pktCacheMap.clear()
    }

    /**
     * 获取数据已经接包的数量
     */
    val receivedPktCount:Int
    get() = pktCacheMap.size

    /**
     * 获取期望接收的FileData包编号
     */
    fun getNextExpectedPktNum(): Int {
        // Example: checkedPktNum 4 gives 5; the map itself is not consulted.
        return checkedPktNum+1
    }

    /**
     * 重置文件数据发送区
     */
    fun resetFilePktCache() {
        resetPktCacheMap()
        this.pktCacheId = 0
        this.fileTime = 0
        this.fileType = 0
        this.totalPkt = 0
        this.pktStartNum = 1
        this.checkedPktNum = 0
    }

    /**
     * 判断是否已经接收到所有数据 totalPk
     */
    fun isTransferComplete(): Boolean {
        // Map keys are distinct, so a repeated packet number is not counted twice; after a reset
        // totalPkt is 0, so this returns true at once.
        if (receivedPktCount >= totalPkt) return true
        return false
    }

    /**
     * 文件缓存初始化
     */
    fun initFilePktCache() {
        resetPktCacheMap()
        this.pktCacheId = 0
        this.fileTime = 0
        this.fileType = 0
        this.totalPkt = 0
        this.pktStartNum = 1
        this.checkedPktNum = 0
    }


}
