package com.obdevex.aizo.ble.util

/**
 * A piece of work that runs when it is awaited (see [Ktx]).
 */
interface IAwait<T> {
    suspend fun await(): T
}
