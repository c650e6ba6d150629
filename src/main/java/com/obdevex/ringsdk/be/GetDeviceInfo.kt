/*
 * Sends three queries in a fixed order on the IO dispatcher: the battery status query, then built
 * commands 3 and 4, awaiting each one through tryAwait.
 */
package com.obdevex.ringsdk.be

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import kotlinx.coroutines.delay
import telviBex.AckSender

suspend fun getDeviceInfo() {
    // 获取电池电量
    Ktx.runIo {
        DeviceManager.sendDeviceBatteryStatusQueryPkt()
    }.tryAwait()
    // Each request starts 100 ms after the previous one finishes.
    delay(100)
    Ktx.runIo {
        BtHelper.requestVoid(AckSender.instance.buildAizoCommand(3.toByte()))
    }.tryAwait()
    delay(100)
    Ktx.runIo {
        BtHelper.requestVoid(AckSender.instance.buildAizoCommand(4.toByte()))
    }.tryAwait()
}
