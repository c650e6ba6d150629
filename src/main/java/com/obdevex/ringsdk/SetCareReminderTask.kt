/*
 * Hands the reminder and callback to BeCareReminderManager inside runIo and suspends until that
 * block returns; this function never invokes the callback itself.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.be.core.BeCareReminderManager
import com.obdevex.ringsdk.bean.care.CareReminderBean
import com.obdevex.ringsdk.callback.BCallback
import com.brinobex.product.util.runIo

internal suspend fun setCareReminderTask(reminder: CareReminderBean, callback: BCallback) {
    runIo {
        BeCareReminderManager.instance.setCareReminder(reminder, callback)
    }.await()
}
