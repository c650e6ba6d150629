/*
 * A no-argument function object that, when run, hands the smart-touch mode bean it was built with
 * to the fragment's resumeIfActive, along with the waiting coroutine continuation.
 */
package com.fenmelor.calmevik.appV2.ring

import com.obdevex.ringsdk.bean.DeviceSmartTouchMode
import kotlinx.coroutines.CancellableContinuation

internal class SmartTouchModeResumeAction(
    private val fragment: AiRingControlFragment,
    private val continuation: CancellableContinuation<DeviceSmartTouchMode>,
    private val bean: DeviceSmartTouchMode
) : () -> Unit {
    override fun invoke() {
        fragment.resumeIfActive(continuation, bean)
    }
}
