package com.obdevex.ringsdk.bloodglu

import kotlinx.coroutines.delay

suspend fun startProcessAfterDelay( helper: BloodGluHelper) {
    // Delay 1 second
    delay(1000)
    helper.processData()

}
