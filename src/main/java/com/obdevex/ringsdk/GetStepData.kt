/*
 * Requests step data by sending the command that getCommod builds from 0x33 and 0x33.
 */
package com.obdevex.ringsdk

import com.obdevex.aizo.util.AizoComHelp
import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

/**
 * 获取步数数据
 */
suspend fun getStepData() {
    runIo {
        BtHelper.requestHex(AizoComHelp.getCommod(0x33, 0x33))
    }.await()
}
