/*
 * Applies the ring's reply to a call-reminder toggle on the fragment's main thread. On success it
 * records the new flag in the fragment and its config bean, redraws the switch, and registers or
 * unregisters the call listener to match. On failure it shows a toast and redraws the switch from
 * the last confirmed flag.
 */
package com.fenmelor.calmevik.appV2.ring

import com.fenmelor.calmevik.R
import com.fenmelor.calmevik.appV2.ring.manager.CallManager
import com.obdevex.ringsdk.callback.BCallback
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils

class CallReminderCallback(
    private val enabled: Boolean,
    private val fragment: AiRingControlFragment
) : BCallback {
    override fun result(r: Boolean) {
        LogUtil.d("AiRingControl setVibrateToggle call enabled=$enabled, result=$r")
        fragment.runOnMainThread {
            fragment.hideLoadingDialog()
            if (r) {
                fragment.currentReminderEnabled = enabled
                fragment.ringDeviceConfigBean.setCallReminderEnabled(enabled)
                fragment.renderReminderSwitch(enabled)
                if (enabled) {
                    CallManager.checkAndRegisterCallListener(fragment.requireContext())
                } else {
                    CallManager.unregisterCallListener(fragment.requireContext())
                }
            } else {
                ToastUtils.showLong(fragment.getString(R.string.ai_ring_touch_set_failed))
                // currentReminderEnabled changes only on success, so this puts back the value the
                // ring last accepted.
                fragment.renderReminderSwitch(fragment.currentReminderEnabled)
            }
        }
    }
}
