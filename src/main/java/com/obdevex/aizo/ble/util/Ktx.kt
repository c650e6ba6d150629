/*
 * Wraps a suspend action in an IAwait whose await runs it through withContext on a fixed
 * dispatcher. Nothing runs until await is called, and every await call runs the action again.
 */
package com.obdevex.aizo.ble.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object Ktx {

    // 在 await 时切换到指定的协程上下文执行 action
    fun <T> run(context: CoroutineContext = Dispatchers.Main, action: suspend () -> T): IAwait<T> {
        // Only captures the action; withContext suspends the awaiting caller until it finishes,
        // then returns its result or rethrows its exception.
        return object:IAwait<T>{
            override suspend fun await(): T = withContext(context)  { action.invoke() }
        }
    }

    fun <T> runDefault(action: suspend () -> T): IAwait<T> {
        return object:IAwait<T>{
            override suspend fun await(): T = withContext(Dispatchers.Default)  { action.invoke() }
        }
    }


    fun <T> runIo(action: suspend () -> T): IAwait<T> {
        return object:IAwait<T>{
            override suspend fun await(): T = withContext(Dispatchers.IO)  { action.invoke() }
        }
    }


    fun <T> runMain(action: suspend () -> T):IAwait<T>{
        return object :IAwait<T>{
            override suspend fun await() = withContext(Dispatchers.Main) { action.invoke() }
        }
    }
}
