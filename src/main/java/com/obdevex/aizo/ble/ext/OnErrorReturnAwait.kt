package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait
import kotlin.coroutines.cancellation.CancellationException

internal class OnErrorReturnAwait(
    private val source: IAwait<Any?>,
    private val handler: suspend (Throwable) -> Any?
) : IAwait<Any?> {
    /**
     * Any Throwable from the source, except cancellation, is replaced by the handler's result.
     */
    override suspend fun await() = try {
        source.await()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        handler(error)
    }
}
