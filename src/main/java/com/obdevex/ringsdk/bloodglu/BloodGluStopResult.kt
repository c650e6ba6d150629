package com.obdevex.ringsdk.bloodglu

suspend fun stopResult( helper: BloodGluHelper): ByteArray {
    val stopResult = helper.stopMeasure()
    return stopResult

}
