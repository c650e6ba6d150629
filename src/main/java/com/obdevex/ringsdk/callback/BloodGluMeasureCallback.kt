/*
 * Declares the listener for a glucose measurement: start outcome, progress value, processing
 * notice, RiskLevel, exception and boolean result.
 */
package com.obdevex.ringsdk.callback

import com.obdevex.ringsdk.bean.RiskLevel

/** Steps of a blood glucose measurement. */
interface BloodGluMeasureCallback {
    fun onStartSuccess()
    fun onStartFail()
    fun onMeasureProgress(progress: Int)
    fun onProcessData()
    fun onProcessSuccess(result: RiskLevel)
    fun onProcessFail(e: Exception)
    fun result(result: Boolean)
}
