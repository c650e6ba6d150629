/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to it.
 * Both equals and hashCode use the wrapped function, so two wrappers around the same function
 * instance count as one observer.
 */
package com.fenmelor.calmevik.appV2.ring

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    // Observers wrapping the same function compare equal
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
