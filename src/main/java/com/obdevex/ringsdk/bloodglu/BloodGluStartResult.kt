package com.obdevex.ringsdk.bloodglu

 suspend fun startResult(helper: BloodGluHelper): ByteArray {

     val response =  helper.startMeasure()
    return response
}
