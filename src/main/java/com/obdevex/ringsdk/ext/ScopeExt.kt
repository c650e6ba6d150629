package com.obdevex.ringsdk.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 不绑定生命周期的协程作用域, 默认在 [Dispatchers.Main] 执行
 */
fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) =
    AndroidScope(dispatcher = dispatcher).launch(block = block)

/** 绑定生命周期 */
fun LifecycleOwner.scopeLife(lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
                             dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) =
    AndroidScope(bindLife = this, destroyLife = lifeEvent, dispatcher = dispatcher).launch(block = block)


/**
 * 绑定Fragment视图的生命周期
 */
fun Fragment.scopeLife(lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
                       dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit) =
    AndroidScope(viewLifecycleOwner, destroyLife = lifeEvent, dispatcher = dispatcher).launch(block = block)
