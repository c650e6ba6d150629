/*
 * Applies the ring's reply to a smart-touch mode change on the main thread. On success it stores
 * the mode in the fragment and config bean and calls wakeTouchWorkState. Mode 3 then sends the
 * current video mode, while other modes only redraw the selection. On failure it shows a toast and
 * redraws the selection without changing the stored mode.
 */
package com.fenmelor.calmevik.appV2.ring

import com.fenmelor.calmevik.R
import com.obdevex.ringsdk.callback.BCallback
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils

class SmartTouchModeCallback(
    private val mode: Int,
    private val fragment: AiRingControlFragment
) : BCallback {
    override fun result(r: Boolean) {
        LogUtil.d("AiRingControl setDeviceSmartTouchMode mode=$mode, result=$r")
        fragment.runOnMainThread {
            fragment.hideLoadingDialog()
            if (r) {
                fragment.currentTouchMode = mode
                fragment.ringDeviceConfigBean.setTouchMode(mode)
                fragment.wakeTouchWorkState()
                // Mode 3 also needs the current video mode sent to the ring
                if (mode == 3) {
                    fragment.setTouchVideoMode(fragment.currentVideoMode)
                } else {
                    fragment.renderTouchModeSelection()
                }
            } else {
                ToastUtils.showLong(fragment.getString(R.string.ai_ring_touch_set_failed))
                fragment.renderTouchModeSelection()
            }
        }
    }
}
