/*
 * Creates a blood-glucose user on the remote service for the current ring and saves the returned
 * user id and token locally. run first checks the ring's glucose authorization. It then sends the
 * gluModel settings and the profile values through helper.fetchGluUser on an IO coroutine, and may
 * upload activation before reporting the outcome to callback on the main thread.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.DeviceAuthManager

internal class CreateBloodGluUserJob(
    private val helper: BloodGluHelper,
    private val age: Int,
    private val gender: Int,
    private val weight: Float,
    private val height: Int,
    private val hasDiabetesFamilyHistory: Boolean,
    private val callback: BCallback,
) {

    suspend fun run() {
        //判断戒指是否有血糖授权，没有血糖授权的戒指不创建用户
        val hasAuthority = DeviceAuthManager.checkMacGluAuthority(currentMac)
        // An unauthorized ring sends no request and stores nothing, and the callback gets false.
        if (!hasAuthority) {
            logIx("该戒指未获得血糖功能授权")
            ServiceSdkCommandV2.runMain {
                callback.result(false)
            }
            return
        }
        logIx("该戒指已获得血糖功能授权")
        //调用服务器的API,获取 实体类GetActxaJWTToken
        val dataMap: MutableMap<String, Any> = mutableMapOf(
            "cmd" to "actxcreateActxaUser",
            "url" to BleBloodGluDataUtil.gluModel.remoteServiceUrl,
            "applicationid" to BleBloodGluDataUtil.gluModel.applicationId,
            "key" to BleBloodGluDataUtil.gluModel.authKey,
            "secret" to BleBloodGluDataUtil.gluModel.authKeySecret,
            "age" to age,
            "gender" to if (gender == 1) "F" else "M", //GLU要求的：F 是女性；M是男性
            "weight" to weight,
            "height" to height,
            "family_history" to if (hasDiabetesFamilyHistory) 1 else 0,
            "high_cholesterol" to 0
        )
        // A null response means no user was obtained, but the activation check below still runs.
        var response = Ktx.runIo { helper.fetchGluUser(dataMap) }.tryAwait()

        /****
         * 如果没有进行过封装格式的上报，则 先进行上报,在赋值，
         */
        val activate = LocalSave.deviceActivate.glu_activate_state == "0"
        // The upload runs only while the saved state is "0". If watchAbout is null it is skipped
        // with a log and not retried here.
        if (activate) {
            if (DeviceManager.watchAbout != null) {
                logBx("设置设备血糖功能未激活，则设置设备血糖功能已激活并上报服务器")
                val defer = Ktx.runIo { uploadBloodGluActivate() }
                // Awaiting keeps the callback from firing before the upload finishes.
                defer.await()
            } else {
                logBx("开始上报服务器失败,设备信息为空!请绑定设备获取!..")
            }
        } else {
            logBx("血糖本地保存变量已激活，不再上报服务器")
        }

        logBx("createGluUser result $response")
        // A failed request leaves any earlier saved user id and token in place.
        if (response != null) {
            LocalSave.gluUserId = response.userID
            LocalSave.gluToken = response.token
        }
        ServiceSdkCommandV2.runMain() {
            // The result depends only on the user request, and the upload's outcome does not
            // change it.
            callback.result(response != null)
        }
    }
}
