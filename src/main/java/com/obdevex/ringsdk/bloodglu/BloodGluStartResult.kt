package com.obdevex.ringsdk.bloodglu

 internal suspend fun startResult(helper: BloodGluHelper): ByteArray? {

     val response =  helper.startMeasure()
    return response
}
