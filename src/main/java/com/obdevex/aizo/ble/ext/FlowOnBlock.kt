/*
 * Wraps an awaitable in a callable that ignores the scope argument and just awaits the wrapped
 * value.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait

import kotlinx.coroutines.CoroutineScope

private class FlowOnBlock(private val awaitable: IAwait<Any?>) {
    suspend operator fun invoke(scope: CoroutineScope) = awaitable.await()
}
