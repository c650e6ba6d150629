/*
 * Sends a command built by AizoComHelp and ignores any reply.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.ringsdk.be.BtHelper

internal suspend fun fetchReasonRequest() {
    BtHelper.requestHex(AizoComHelp.getCommod(0xAB.toByte(), 0x11))
}
