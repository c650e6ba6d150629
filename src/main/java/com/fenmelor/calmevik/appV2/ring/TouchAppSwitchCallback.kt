/*
 * Applies the ring's reply to turning the touch app switch on or off, on the main thread. The
 * switch is stored as an Int, 1 for on and 0 for off, in both the fragment and the config bean.
 * Enabling also resets the work state to 0, stores and renders it, refreshes the smart-touch mode
 * and shows a success toast. Disabling only redraws the work state. Failure shows a toast and
 * redraws the unchanged work state.
 */
package com.fenmelor.calmevik.appV2.ring

import com.fenmelor.calmevik.R
import com.obdevex.ringsdk.callback.BCallback
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils

class TouchAppSwitchCallback(
    private val enabled: Boolean,
    private val fragment: AiRingControlFragment
) : BCallback {
    override fun result(r: Boolean) {
        LogUtil.d("AiRingControl setDeviceSmartTouchMode switch enabled=$enabled, result=$r")
        fragment.runOnMainThread {
            fragment.hideLoadingDialog()
            if (r) {
                fragment.currentTouchAppSwitch = if (enabled) 1 else 0
                fragment.ringDeviceConfigBean.setTouchAppSwitch(fragment.currentTouchAppSwitch)
                if (enabled) {
                    fragment.currentWorkState = 0
                    fragment.ringDeviceConfigBean.setTouchWorkState(fragment.currentWorkState)
                    fragment.renderTouchWorkState(fragment.currentWorkState)
                    fragment.refreshSmartTouchModeAfterSwitchEnabled()
                    ToastUtils.showLong(fragment.getString(R.string.set_success))
                } else {
                    fragment.renderTouchWorkState(fragment.currentWorkState)
                }
            } else {
                ToastUtils.showLong(fragment.getString(R.string.ai_ring_touch_set_failed))
                fragment.renderTouchWorkState(fragment.currentWorkState)
            }
        }
    }
}
