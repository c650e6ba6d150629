package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Awaits the work; a failure is logged and gives null. Cancellation still cancels.
 */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.alog()
    null
}

/**
 * The same work, started [delayMillis] ms after await is called.
 */
fun <T> IAwait<T>.startDelay(delayMillis: Long): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T {
        delay(delayMillis)
        return this@startDelay.await()
    }
}
