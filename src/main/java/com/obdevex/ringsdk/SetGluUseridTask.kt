/*
 * Sets a new blood glucose user id, then reports the result through ServiceSdkCommandV2.runMain.
 */
package com.obdevex.ringsdk

import com.obdevex.ringsdk.bloodglu.BloodGluManager
import com.obdevex.ringsdk.callback.BCallback

/**
 *     血糖设置新的UserId
 * **/

internal suspend fun setGluUseridTask(userid: Long, callback: BCallback) {

   // Unlike the other tasks here, this call runs without runIo, in the caller's coroutine.
   val result =  BloodGluManager.setGluUserid(userid)
    ServiceSdkCommandV2.runMain {
        callback.result(result)
    }
}
