/*
 * Ties coroutine lifetime to an Android Lifecycle: an observer registered at construction cancels
 * the whole scope on the chosen event, and launch returns the scope so calls can chain.
 */
package com.obdevex.ringsdk.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope on [dispatcher] that is cancelled when [bindLife] reaches [destroyLife]
 * (never, without an owner).
 */
open class AndroidScope(
    bindLife: LifecycleOwner? = null,
    destroyLife: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob()

    init {
        bindLife?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == destroyLife) cancel()
        })
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launchJob(block = block)
        return this
    }

    /**
     * The cast selects the kotlinx cancel extension instead of recursing into this method.
     */
    fun cancel() {
        (this as CoroutineScope).cancel()
    }
}
