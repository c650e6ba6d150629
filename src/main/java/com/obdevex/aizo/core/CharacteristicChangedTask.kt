/*
 * Parses notification bytes and routes the resulting payload. execute parses under the encoder's
 * lock and keeps only a level-0 node that has a parent payload. It then hands the payload to
 * BluetoothCharaHelp.handleCharacteristicResponse when a pending frame expects a reply, or
 * otherwise to otherHexListener.
 */
package com.obdevex.aizo.core

import WelleNia.BlePackage
import encoding.ChainNode
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ext.binaryToInt
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBinaryString
import com.obdevex.aizo.ext.toHex
import com.obdevex.aizo.ext.toIntBig
import lifecycle.BleTrace
import java.util.UUID

internal class CharacteristicChangedTask( private val helper: BluetoothCharaHelp, private val uuid: UUID, private val bytes: ByteArray, ) {

    fun execute() {
        // Locking on the shared encoder serializes parsing across concurrent notification
        // coroutines; a parse exception is logged and the notification dropped.
        val parsedNode = synchronized(helper.mtuLazy.value) { runCatching { parse(uuid.toString(), bytes) }.onFailure {
                alog(it)
            }.getOrNull()
        } ?: return
        // Notifications without such a payload are dropped with no trace.
        val payload = parsedNode.parent?.payload?.takeIf { parsedNode.level == 0 } ?: return

        System.currentTimeMillis()
        BleTrace.trace(
            "系统蓝牙特征值改变",
            "指令(戒指发送)" to payload.toHex(), "uuid" to uuid
        )
        val request = helper.pendingRequest
        // With no pending frame, or one expecting no reply, every payload goes to the global
        // listener.
        if (request != null && request.callbackBytes.isNotEmpty()) {
            // Prefix match: callbackBytes 01 02 matches payload 01 02 7F but not 01 03 or the
            // single byte 01.
            val matched = payload.size >= request.callbackBytes.size && payload.split(intArrayOf(request.callbackBytes.size))
                .firstOrNull()?.contentEquals(request.callbackBytes) == true
            BluetoothCharaHelp.handleCharacteristicResponse(helper, request, payload, matched)
        } else {
            helper.otherHexListener?.sendHex(payload)
        }
    }

    companion object {

        // 报文格式：2字节序号 + 2字节标志位 + 2字节 + 数据段
        private fun parse(uuid: String, bytes: ByteArray): ChainNode? {
            if (uuid.isEmpty() || bytes.isEmpty()) {
                return null
            }
            // A 6-byte header precedes the data: 10 bytes split into 2, 2, 2 and 4; inputs of 6
            // bytes or fewer yield an empty ChainNode.
            val segmentLength = bytes.size - 6
            if (segmentLength <= 0) {
                return ChainNode()
            }
            val parts = bytes.split(intArrayOf(2, 2, 2, segmentLength))
            if (parts.size != 4) {
                return null
            }

            val sns = parts[0]
            val deviceErrorCode = parts[2]
            val segment = parts[3]
            // Fields come from bit ranges of the second two-byte field; package type 1 or 3 is
            // rejected.
            val binaryString = parts[1].toBinaryString()
            val packageType = binaryString.substring(11, 13).binaryToInt()
            if (packageType == 3 || packageType == 1) {
                return null
            }


            val sn = sns.toIntBig()
            val decodeStage = binaryString.substring(8, 10).binaryToInt()
            val hasPayloadByte: Int = binaryString.substring(4, 8).binaryToInt()
            val versionCode: Int = binaryString.substring(2, 4).binaryToInt()
            val keyCode: Int = binaryString.substring(10, 11).binaryToInt()
            val type: Int = binaryString.substring(0, 2).binaryToInt()
            binaryString.substring(13, 16).binaryToInt()

            val pkg = BlePackage(type, versionCode, keyCode, hasPayloadByte, sn).apply {
                this.decodeStage = decodeStage
            }
            deviceErrorCode.toIntBig()

            if (segment.isNotEmpty()) {
                pkg.segments.add(segment)
            } else {
                return null
            }

            // 收到的数据段总长度需与包长度一致
            val receivedLength = pkg.segments.sumOf { it.size }
            // Declared length must equal the received data, so 4 received bytes against a length
            // of 8 is rejected.
            if (pkg.pkgLength <= 0 || pkg.pkgLength != receivedLength) {
                return null
            }

            // Code 0 yields a node with segments cleared; any other code is kept alongside the
            // package.
            val verifyCode = pkg.verify()
            return if (verifyCode == 0) {
                if (pkg.segments.isNotEmpty()) {
                    pkg.segments.clear()
                }
                ChainNode(pkg)
            } else {
                ChainNode(verifyCode, pkg)
            }
        }
    }
}
