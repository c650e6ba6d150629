/*
 * Uploads the stored LocalSave activation value with the glucose command type, and it throws if
 * DeviceManager.watchAbout is still null.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.util.ActivateManager

internal suspend fun uploadBloodGluActivate() {
//    上传设备激活信息
    ActivateManager.uploadActivate(DeviceManager.watchAbout!!,
        LocalSave.deviceActivate,
        ActivateManager.ACTIVATE_TYPE_GLU_CMD)
}
