/*
 * Asks the glucose service to update the current user's age, gender, weight, height and family
 * history, and reports the outcome to the callback on the main thread. It first requires a stored
 * user id. It then builds a command map from the stored service settings and token and runs
 * requestWithRetry on an IO task. A missing id, an unsuccessful status or any exception each
 * report false.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logIx

/**
 * 更新用户信息
 * @param age Int 年龄
 * @param gender Int 性别
 * @param weight Float 体重
 * @param height Int 身高
 * @param hasDiabetesFamilyHistory Boolean 是否有糖尿病家族史
 * @param callback BCallback 操作结果回调
 */
internal suspend fun BloodGluHelper.updateBloodGluUser(
    age: Int,
    gender: Int,
    weight: Float,
    height: Int,
    hasDiabetesFamilyHistory: Boolean,
    callback: BCallback
) {
    // Without a stored user id no request is built or sent; the callback gets false at once.
    if (LocalSave.gluUserId == null) {
        ServiceSdkCommandV2.runMain {callback.result(false)}
        logIx("please create user first")
        return
    }
    // Gender 1 is sent as "F" and any other value as "M". Family history is sent as 1 or 0, and
    // high_cholesterol is always sent as 0.
    val params = mutableMapOf<String, Any?>(
        "cmd" to "actxupdateActxaUser",
        "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
        "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
        "key" to BleBloodGluDataUtil.gluModel.authKey,
        "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
        "jwtusertoken" to LocalSave.gluToken,
        "userID" to LocalSave.gluUserId,
        "age" to age,
        "gender" to if (gender == 1) {
            "F"
        } else {
            "M"
        },
        "weight" to weight,
        "height" to height,
        "family_history" to if (hasDiabetesFamilyHistory) 1 else 0,
        "high_cholesterol" to 0
    )
    try {
        val result =
            Ktx.runIo {
                requestWithRetry(params)
            }.await()
        // Success requires a non-null result and status whose success is true; a null at any step
        // counts as false.
        ServiceSdkCommandV2.runMain { callback.result(result?.status?.success == true) }
    } catch (e: Exception) {
        // Failures from the IO task or await are reported as false and are not rethrown to the
        // caller.
        ServiceSdkCommandV2.runMain { callback.result(false) }
    }
}
