/*
 * Sends 0xEA, 2 and the mode as a single byte through BtHelper.requestHex, paired with bytes 0xEA
 * 0x12.
 */
package com.obdevex.ringsdk.be

fun deviceManagerGetVibrationModeResult(mode: Int) = BtHelper.requestHex(byteArrayOf(0xEA.toByte(), 2, mode.toByte()), byteArrayOf(0xEA.toByte(), 0x12))
