package com.obdevex.ringsdk.bloodglu

internal suspend fun stopResult( helper: BloodGluHelper): ByteArray? {
    val stopResult = helper.stopMeasure()
    return stopResult

}
