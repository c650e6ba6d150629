/*
 * A no-argument function object that, when run, hands the health-warning model list it was built
 * with to the fragment's resumeIfActive, along with the waiting coroutine continuation.
 */
package com.fenmelor.calmevik.appV2.ring

import com.obdevex.ringsdk.bean.VibrateWainingModel
import kotlinx.coroutines.CancellableContinuation

internal class WarningDataResumeAction(
    private val fragment: AiRingControlFragment,
    private val continuation: CancellableContinuation<List<VibrateWainingModel>>,
    private val list: List<VibrateWainingModel>
) : () -> Unit {
    override fun invoke() {
        fragment.resumeIfActive(continuation, list)
    }
}
