/*
 * Awaits a source iterable and adds each item that passes the predicate to the destination, then
 * returns that same collection, not a copy.
 */
package com.obdevex.aizo.ble.ext

import com.obdevex.aizo.ble.util.IAwait

internal class FilterToAwait(
    private val source: IAwait<Any?>,
    private val destination: MutableCollection<Any?>,
    private val predicate: (Any?) -> Boolean
) : IAwait<Any?> {
    override suspend fun await() = (source.await() as Iterable<Any?>).forEach { item ->
        if (predicate(item)) destination.add(item)
    }.let {
        destination
    }
}
