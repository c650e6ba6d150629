/*
 * Calls BtHelper.requestConnectionPriority inside runIo and suspends until that block completes.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.BtHelper
import com.brinobex.product.util.runIo

internal suspend fun requestConnectionPriorityTask() {
    runIo {
        BtHelper.requestConnectionPriority()
    }.await()
}
