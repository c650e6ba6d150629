package com.obdevex.ringsdk.be.core

import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.util.ActivateManager
import com.obdevex.ringsdk.util.TimeUtil

/**
 * Marks the local activate state as done, then uploads the activation with the
 * device-command activation type.
 */
internal suspend fun uploadActivateCommand() {
    // State is set before the upload, so it stays activated even if the upload throws.
    LocalSave.deviceActivate.run {
        device_activate_state = "1"
        device_activate_time = TimeUtil.getTimeStr2(System.currentTimeMillis())
    }
    // watchAbout must be set before this call, or it throws.
    ActivateManager.uploadActivate(
        DeviceManager.watchAbout!!,
        LocalSave.deviceActivate,
        ActivateManager.ACTIVATE_TYPE_DEVICE_CMD
    )
}
