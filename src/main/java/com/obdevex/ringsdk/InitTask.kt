/*
 * Refreshes third-party access and auth info for "all" with the current time, then, if ecg is
 * true, registers the ECG SDK.
 */
package com.obdevex.ringsdk

import android.app.Application
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.The3rdAuthUtil
import com.solbevia.ecgsdk.ECGDelegate
import com.solbevia.ecgsdk.ECGManager

internal suspend fun initTask(ecg: Boolean, c: Application) {
    "**********更新3rd访问和认证信息**********".logIx()
    // This must run before the ECG step, which reads ecgAuthInfo afterwards.
    The3rdAuthUtil.updateThe3rdAuthInfo("all", System.currentTimeMillis())
    if (ecg) {
        "**********初始化ECG功能**********".logIx()
        // Registration happens only when both ecgAuthInfo and its authKey are non-null; otherwise
        // ECG is skipped without any log.
        The3rdAuthUtil.ecgAuthInfo?.let { it.authKey?.let { key -> ECGManager.shared().register(c, key, ECGDelegate.auto) } }
    }
}
