/*
 * Runs work off the caller's thread in three ways: tasks on the ThreadUtils IO pool with result
 * and failure callbacks, posts to the main Looper, and posts to a lazily started HandlerThread.
 */
package com.obdevex.ringsdk.ext

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.ThreadUtils
import java.util.Objects

fun cancelAllIo() {
    ThreadUtils.cancel(ThreadUtils.getIoPool())
}

/**
 * 异步任务
 */
fun runIoThread(throwable: (throwable: Throwable) -> Unit = {}, onSuccess: () -> Unit = {}, ioAction: () -> Unit) =
    ThreadUtils.executeByIo(object : ThreadUtils.Task<Any?>() {
        override fun doInBackground(): Any? {
            // An exception from ioAction reaches onFail and then throwable, and the null result is
            // ignored.
            ioAction.invoke()
            return null
        }

        override fun onSuccess(result: Any?) = onSuccess.invoke()
        // Cancelled tasks invoke neither callback.
        override fun onCancel() {}
        override fun onFail(t: Throwable) = throwable.invoke(t)
    })

/**
 * 异步获取数据
 */
fun <T> runIoWithData(throwable: (throwable: Throwable) -> Unit = {}, onSuccess: (data: T?) -> Unit = {}, ioAction: () -> T) =
    ThreadUtils.executeByIo(object : ThreadUtils.Task<T>() {
        override fun doInBackground(): T {
            return ioAction.invoke()
        }

        override fun onSuccess(result: T?) = onSuccess.invoke(result)
        override fun onCancel() {}
        override fun onFail(t: Throwable) = throwable.invoke(t)
    })

/**
 * Built on first use. runMian posts mainAction to run later on the main thread, even when it is
 * called from that thread.
 */
private val mainHandler by lazy { MainHandler(Objects.requireNonNull(Looper.getMainLooper())) }


/**
 * 由handler切换当主线程
 */
fun runMian(mainAction: () -> Unit) = mainHandler.post(mainAction)

private class MainHandler(looper: Looper): Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}

/**
 * 如同线程
 */
private val threadHandler by lazy {
    // The HandlerThread starts on first access, and its looper is handed to AppThreadHandler,
    // which runSingleIo posts to.
    AppThreadHandler(Objects.requireNonNull(
        HandlerThread("threadHandler").apply {
            start()
        }.looper
    ))}

fun runSingleIo(ioAction: () -> Unit) = threadHandler.post(ioAction)
