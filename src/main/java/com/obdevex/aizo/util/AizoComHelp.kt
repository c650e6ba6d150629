package com.obdevex.aizo.util

import com.obdevex.aizo.base.LocalSaveInfo

/**
 * Builds the fixed command frames of the Aizo protocol.
 */
object AizoComHelp {

    /** A command is its head bytes as they are, for example 33 33 (step data) or AB 11. */
    fun getCommod(vararg cmd: Byte): ByteArray = cmd

    /** The bind (auth) request: 70 70, the company id in 2 bytes big-endian, then the device time. */
    fun getBindRequest(compId: Int, timeByte: ByteArray): ByteArray =
        ByteUtil.concatAll(byteArrayOf(0x70, 0x70, (compId shr 8).toByte(), compId.toByte()), timeByte)

    /** Sets how long a request waits for the device's reply. */
    fun setBeParameter(beTimeout: Long): Boolean {
        LocalSaveInfo.beRequestTimeOut = beTimeout
        return true
    }
}
