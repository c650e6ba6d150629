/*
 * Wraps BloodGluHelper as a suspend lambda that calls bloodGluProcess with the helper's stored
 * fasting, meal-window, start-time and callback values; mBloodGLuCallback must be set first.
 */
package com.obdevex.ringsdk.bloodglu

import com.obdevex.ringsdk.bean.RiskLevel

internal class ProcessDataMeasureResult(private val thisRef: BloodGluHelper) : suspend () -> RiskLevel? {

    override suspend fun invoke(): RiskLevel? {
        return thisRef.bloodGluProcess(thisRef.isFasting,
                thisRef.within2HrsMeal, thisRef.startTime, thisRef.mBloodGLuCallback!!)
    }
}
