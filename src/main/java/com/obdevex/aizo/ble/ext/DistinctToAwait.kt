/*
 * Awaits a source iterable and appends only the items whose selector key has not been seen yet,
 * including keys of items already in the destination.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait

internal class DistinctToAwait(
    private val source: IAwait<Any?>,
    private val destination: MutableList<Any?>,
    private val selector: (Any?) -> Any?
) : IAwait<Any?> {
    override suspend fun await() = HashSet<Any?>().apply {
        // Keys are seeded from the existing items first, so a source item whose key matches one
        // already present is skipped, and the first one seen wins.
        destination.forEach { item -> add(selector(item)) }
    }.let { keys ->
        (source.await() as Iterable<Any?>).forEach { item ->
            if (keys.add(selector(item))) destination.add(item)
        }

        destination
    }
}
