/*
 * Wraps outgoing payloads in a frame and unwraps incoming frames, handing the payload to
 * registered ByteArrayCallback listeners. Both directions use one layout: a two-byte header, a
 * two-byte length read or written in small-endian order, then the payload.
 */
package com.obdevex.ringsdk.be.core

import com.obdevex.aizo.ble.ext.toHexString
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteSmallEndian
import com.obdevex.aizo.ext.toIntSmallEndian
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.callback.ByteArrayCallback
import com.obdevex.ringsdk.ext.logBx
import kotlinx.coroutines.launch

internal object BeTransparentTransferUtil : BaseManager() {
    /** The single instance, as callers name it. */
    val instance get() = this


    @JvmField
    var listeners: MutableList<ByteArrayCallback> = mutableListOf()

    /**
     * 透传，接收到数据报文（AA06）
     * @param bs ByteArray 报文数据
     */
    fun handleTransparentPacket(bs: ByteArray?) {
        // Any exception from parsing or from a listener is caught and logged here, not rethrown.
        try {
            "收到设备透传数据报文（AA06）".logBx()
            if (bs == null) return
            // Fewer than four bytes cannot hold the header and the length field.
            if (bs.size < 4) return

            // For example, a 7-byte packet splits into header (2), length (2) and payload (3).
            val split: List<ByteArray> = bs.split(intArrayOf(2, 2, bs.size - 4))
            if (split.size < 3) return
            val length: Int = split[1].toIntSmallEndian()
            // A payload shorter than its declared length is dropped; a longer one is passed on
            // untrimmed.
            if (split[2].size < length) return
            val soul = split[2]
            notifyListeners(soul)
        } catch (e: Exception) {
            "设备透传数据报文（AA06）处理异常".logBx()
        }
    }

    /**
     * 添加透传监听
     * @param listener 监听器
     */
    fun addListener(listener: ByteArrayCallback) {
        // There is no duplicate check, so the same listener can be added more than once.
        listeners.add(listener)
        logBx(this, "Set transparent packet listener success")
    }

    /**
     * 发送设备透传数据报文
     * @param bs ByteArray 数据报文
     */
    fun sendTransparentPacket(bs: ByteArray) {
        // Sending is asynchronous: this returns before the write finishes, and no result reaches
        // the caller.
        aLifeScope.launch {
            Ktx.runIo {
                BtHelper.requestHex(
                    ByteUtil.concatAll(
                        byteArrayOf(0xAA.toByte(), 0x05),
                        bs.size.toByteSmallEndian(2),
                        bs
                    )
                )
            }.await()
        }
    }

    /**
     * 清除所有透传监听
     */
    fun clearListeners() {
        if (listeners.isNotEmpty()) {
            listeners.clear()
        }
        logBx(this, "Reset transparent packet listener success")
    }

    /**
     * 通知传输回调
     * @param bs 透传数据
     */
    fun notifyListeners(bs: ByteArray) {
        "回调设备透传数据报文：${bs.toHexString()}".logBx()
        ServiceSdkCommandV2.callBack(listeners, doFun = {
            it.receive(bs)
        }, autoClear = false)
    }

}
