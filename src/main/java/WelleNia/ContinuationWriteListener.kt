/*
 * Resumes a suspended coroutine from a write callback, with the response data, or with null on
 * error; the isActive checks ignore calls after cancellation or an earlier resume.
 */
package WelleNia

import com.obdevex.aizo.commend.callback.BleWriteResultListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationWriteListener(
    val continuation: CancellableContinuation<ByteArray?>,
) : BleWriteResultListener {
    override fun onResponse(data: ByteArray?) {
        if (continuation.isActive) {
            continuation.resume(data)
        }
    }

    override fun onError(code: Int, throwable: Throwable?) {
        if (continuation.isActive) {
            // 出错时返回 null
            continuation.resume(null)
        }
    }
}
