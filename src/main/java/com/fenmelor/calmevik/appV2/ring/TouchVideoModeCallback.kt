/*
 * Applies the ring's reply to a touch video mode request on the main thread. Only a result of
 * exactly 1 counts as success and stores the mode in the fragment and config bean. Any other value
 * shows a failure toast.
 */
package com.fenmelor.calmevik.appV2.ring

import com.fenmelor.calmevik.R
import com.obdevex.ringsdk.callback.ICallback
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils

class TouchVideoModeCallback(
    private val mode: Int,
    private val fragment: AiRingControlFragment
) : ICallback {
    override fun result(r: Int) {
        LogUtil.d("AiRingControl sendTouchVideoOpMode mode=$mode, result=$r")
        fragment.runOnMainThread {
            fragment.hideLoadingDialog()
            if (r == 1) {
                fragment.currentVideoMode = mode
                fragment.ringDeviceConfigBean.setTouchVideoMode(mode)
            } else {
                ToastUtils.showLong(fragment.getString(R.string.ai_ring_touch_set_failed))
            }
            // The redraw runs after either outcome.
            fragment.renderTouchModeSelection()
        }
    }
}
