/*
 * Waits one second, then runs the helper's data processing.
 */
package com.obdevex.ringsdk.bloodglu

import kotlinx.coroutines.delay

internal suspend fun startProcessAfterDelay( helper: BloodGluHelper) {
    // Delay 1 second
    delay(1000)
    helper.processData()

}
