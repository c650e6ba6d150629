/*
 * Applies the ring's reply to a health-warning setting for one warning type on the main thread. On
 * success the sent model becomes the fragment's current model for that type, is saved in the
 * config bean, rendered and confirmed with a toast. On failure the type is redrawn from the model
 * the fragment already holds, which is the last accepted one.
 */
package com.fenmelor.calmevik.appV2.ring

import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.calmevik.common.R
import com.calmevik.common.util.LogUtil
import com.calmevik.common.util.ToastUtils

class HealthWarningCallback(
    private val type: Int,
    private val high: Boolean,
    private val value: Float,
    private val fragment: AiRingControlFragment,
    private val model: VibrateWainingModel
) : BCallback {
    override fun result(r: Boolean) {
        // high and value are used only in this log message.
        LogUtil.d(
            "AiRingControl setVibrateWarning type=$type, high=$high, value=$value, result=$r"
        )
        fragment.runOnMainThread {
            fragment.hideLoadingDialog()
            if (r) {
                fragment.setCurrentWarningModel(type, model)
                fragment.ringDeviceConfigBean.setWarningModel(type, model)
                fragment.renderHealthWarningState(type, model)
                ToastUtils.show(fragment.getString(R.string.ai_callTrans_34))
            } else {
                ToastUtils.showLong(fragment.getString(com.fenmelor.calmevik.R.string.ai_ring_touch_set_failed))
                fragment.renderHealthWarningState(type, fragment.getCurrentWarningModel(type))
            }
        }
    }
}
