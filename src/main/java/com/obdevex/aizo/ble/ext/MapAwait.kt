/*
 * Awaits the source, then returns the result of passing that value through the suspending map
 * function.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait

internal class MapAwait(
    private val source: IAwait<Any?>,
    private val map: suspend (Any?) -> Any?
) : IAwait<Any?> {
    override suspend fun await() = map(source.await())
}
