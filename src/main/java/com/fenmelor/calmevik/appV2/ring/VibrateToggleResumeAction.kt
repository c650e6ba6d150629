/*
 * A no-argument function object that, when run, hands the vibrate toggle list it was built with to
 * the fragment's resumeIfActive, along with the waiting coroutine continuation.
 */
package com.fenmelor.calmevik.appV2.ring

import com.obdevex.ringsdk.bean.VibrateToggleModel
import kotlinx.coroutines.CancellableContinuation

internal class VibrateToggleResumeAction(
    private val fragment: AiRingControlFragment,
    private val continuation: CancellableContinuation<List<VibrateToggleModel>>,
    private val list: List<VibrateToggleModel>
) : () -> Unit {
    override fun invoke() {
        fragment.resumeIfActive(continuation, list)
    }
}
