/*
 * A function object that, when run, hands the touch work-state result it was built with to the
 * fragment's resumeIfActive, along with the waiting continuation.
 */
package com.fenmelor.calmevik.appV2.ring

import kotlinx.coroutines.CancellableContinuation

internal class TouchWorkStateResumeAction(
    private val fragment: AiRingControlFragment,
    private val continuation: CancellableContinuation<Int>,
    private val result: Int
) : () -> Unit {
    override fun invoke() {
        fragment.resumeIfActive(continuation, result)
    }
}
