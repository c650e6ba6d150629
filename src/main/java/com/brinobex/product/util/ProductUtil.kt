package com.brinobex.product.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.util.IAwait
import com.obdevex.aizo.ble.util.Ktx
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object ProductUtil {
    /** True when this process is the application's main process (its name is the package name). */
    fun isMainProcess(application: Application): Boolean {
        val pid = Process.myPid()
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val name = am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            ?: Application.getProcessName()
        return name == null || name == application.packageName
    }
}

/** Runs [action] on the IO dispatcher when awaited. */
fun <T> runIo(action: suspend () -> T): IAwait<T> = Ktx.runIo(action)

/** Runs [action] on the main thread when awaited. */
fun <T> runMain(action: suspend () -> T): IAwait<T> = Ktx.runMain(action)

/** Awaits the work; a failure is logged and gives null. */
suspend fun <T> IAwait<T>.tryAwait(): T? = try {
    await()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.alog()
    null
}

/** Awaits the work [times] times, [intervalMillis] ms apart, and returns the last result. */
fun <T> IAwait<T>.repeat(times: Int, intervalMillis: Long): IAwait<T?> = object : IAwait<T?> {
    override suspend fun await(): T? {
        var result: T? = null
        for (i in 0 until times) {
            if (i > 0) delay(intervalMillis)
            result = this@repeat.await()
        }
        return result
    }
}
