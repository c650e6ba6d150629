/*
 * Routes the SDK's log output through one singleton. writeLog tags each message with the first
 * caller frame outside the logging helpers. It queues a timestamped line into a bounded channel,
 * then either prints the message to logcat in chunks or hands the bare message to logListener when
 * one is set. A coroutine on the IO dispatcher drains the channel and appends each line to a
 * per-day text file. checkJob starts or cancels that coroutine once at init and again whenever
 * mLogLevel changes. The enabled flag, derived from mLogLevel, gates every public entry point.
 */
package com.obdevex.aizo.ble.util

import android.util.Log
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.ble.callback.LogListener
import com.obdevex.aizo.ble.ext.alog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Logger
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * # LOG
 * LOG level 默认 FULL
 */
object AizoLog {

    private val secretKey by lazy {
        // placeholder key bytes; each byte is XOR-masked with its index before use
        val byteArray = ByteArray(32)
        for (idx in 0 until 32) {
            byteArray[idx] = (byteArray[idx].toInt() xor (idx * 13 + 90 and 0xff)).toByte()
        }
        SecretKeySpec(byteArray, "AES")
    }
    /**
     * Mirrors mLogLevel != NONE; read by every entry point, so disabled logging costs only a flag
     * check.
     */
    private var enabled = true
    var mLogLevel: LogLevel = LogLevel.FULL
        set(value) {
            // enabled is refreshed on every assignment, but the writer job is only started or
            // stopped when the level actually changes.
            enabled = value != LogLevel.NONE
            if (field != value) {
                field = value
                checkJob()
            }
        }

    /**
     * Chunk size in characters for logcat output in writeLog; changed through setLogLineMaxLength.
     */
    private var logLineMaxLength = 2000
    var logListener: LogListener? = null
    var logJob: Job? = null
    private val logChannel by lazy {
        // Bounded at 1024 lines; when the writer falls behind, the oldest pending lines are
        // discarded so senders never block.
        Channel<String>(capacity = 1024, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
    /**
     * SupervisorJob keeps a failed writer job from cancelling the scope, so checkJob can still
     * launch a new one.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        checkJob()
    }

    /**
     * Cancels the writer for NONE; otherwise launches a writer only when none is active, so
     * repeated calls never create two consumers of the channel.
     */
    private fun checkJob() {
        if (mLogLevel == LogLevel.NONE) {
            logJob?.cancel()
            logJob = null
        } else {
            val isJobActive = logJob?.isActive ?: false
            if (!isJobActive) {
                logJob = scope.launch(Dispatchers.IO) {
                    // Loops until the job is cancelled, suspending while the channel is empty.
                    for (logInfo in logChannel) {
                        if (logInfo.isNotEmpty()) {
                            // runCatching drops a line whose file write fails instead of ending
                            // the loop.
                            runCatching {
                                // One file per day, named by the yyyy-MM-dd date, under the
                                // logPath directory (set by AizoSDK.init). The file is reopened for every line.
                                val file = File(
                                    "${BleUuidTable.logPath}${File.separator}${
                                        System.currentTimeMillis().formatToString()
                                    }.txt"
                                )
                                // Creates the log directory on first use or after it has been
                                // deleted.
                                if (file.parentFile?.exists() != true) {
                                    file.parentFile?.mkdirs()
                                }
                                file.appendText("$logInfo\n", Charsets.UTF_8)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 打印蓝牙传输的数据
     *
     * @param log 需要打印的消息
     */
    @JvmStatic
    fun b(log: String) {
        if (enabled) {
            writeLog("bluetooth_data", log)
        }
    }

    /**
     * 打印错误信息
     *
     * @param throwable 异常
     */
    @JvmStatic
    fun e(throwable: Throwable?) {
        if (enabled) {
            if (throwable == null || (throwable is List<*> && throwable.isEmpty())) {
                return
            }
            // The trace goes to stderr and, through e(String), to logcat at error level; it is not
            // queued for the file or passed to logListener.
            throwable.printStackTrace()
            val sw = StringWriter()
            var pw: PrintWriter? = null
            val info = try {
                pw = PrintWriter(sw)
                throwable.printStackTrace(pw)
                sw.toString()
            } catch (e: Throwable) {
                "get throwable info error!"
            } finally {
                pw?.close()
            }
            e(info)
        }
    }

    /**
     * 打印对象数据
     *
     * @param data 需要打印的对象
     */
    @JvmStatic
    fun i(data: Any?) {
        if (enabled) {
            var logInfo = "null"
            // Null and empty lists are logged as the text "null".
            if (!(data == null || (data is List<*> && data.isEmpty()))) {
                logInfo = data.toString()
            }
            i(logInfo)
        }
    }

    /**
     * 打印普通信息
     *
     * @param log 需要打印的消息
     */
    @JvmStatic
    fun info(log: String) {
        if (enabled) {
            // Prints the current call stack, minus native, Thread and AizoLog frames, between
            // separator lines to logcat and the listener, then logs the message through i(String).
            val sts = Thread.currentThread().stackTrace
            if (sts != null) {
                printLog("------------------------")
                for (st in sts) {
                    if (st.isNativeMethod) {
                        continue
                    }
                    if (st.className == Thread::class.java.name) {
                        continue
                    }
                    if (st.className == this.javaClass.name) {
                        continue
                    }
                    printLog("[ " + Thread.currentThread().name + ": (" + st.fileName + ":" + st.lineNumber + ") " + st.methodName + " ]")
                }
                printLog("------------------------")
            }
            i(log)
        }
    }

    @JvmStatic
    fun setLogLineMaxLength(logLineMaxLength: Int) {
        this.logLineMaxLength = logLineMaxLength
    }

    /**
     *
     * Log显示不全使用
     */
    @JvmStatic
    fun writeLog(TAG: String, msg: String) {
        if (enabled) {
            var tag = ""
            val sTrace = Thread.currentThread().stackTrace
            if (sTrace != null) {
                // Picks the first frame that is not part of the logging machinery, so the tag
                // points at the code that asked to log.
                for (st in sTrace) {
                    if (st.isNativeMethod) {
                        continue
                    }
                    if (st.className == Thread::class.java.name) {
                        continue
                    }
                    if (st.className == Logger::class.java.name) {
                        continue
                    }
                    if (st.className == AizoLog::class.java.name) {
                        continue
                    }
                    if (st.className.lowercase(Locale.getDefault()).contains("logext")) {
                        continue
                    }
                    if (st.className.lowercase(Locale.getDefault()).contains("iawaitext")) {
                        continue
                    }
                    var threadName = Thread.currentThread().name
                    // Names longer than 12 characters keep their first and last five, e.g.
                    // "DefaultDispatcher-worker-1" becomes "Defau...ker-1".
                    if (threadName.length > 12) {
                        threadName = threadName.substring(0, 5) + "..." + threadName.substring(threadName.length - 5)
                    }
                    tag = "[ " + threadName + ": (" + st.fileName + ":" + st.lineNumber + ") " + st.methodName + " ]"
                    break
                }
            }
            try {
                enqueueLog(TAG, "$tag$msg")
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // With a listener set, logcat output is skipped and the listener receives msg without
            // the caller tag.
            if (logListener == null) {
                try {
                    if (tag.isEmpty()) {
                        Log.i(TAG, msg)
                    } else {
                        val strLength = msg.length
                        val lineMaxLength = logLineMaxLength
                        if (strLength > lineMaxLength) {
                            // Example with the default 2000: a 4500-character msg gives 4500/2000
                            // = 2 by integer division, so lineNum is 3; i = 0 prints 0..2000, i =
                            // 1 prints 2000..4000, i = 2 prints 4000..4500 plus the end marker,
                            // and i = 3 matches no branch.
                            val lineNum = ceil((strLength / lineMaxLength).toDouble()).toInt() + 1
                            Log.i(TAG, tag + "length=" + strLength)
                            Log.i(TAG, tag + "lineNum=" + lineNum)
                            for (i in 0..lineNum) {
                                if (i == 0) {
                                    Log.i(TAG, tag + " -start- ")
                                    Log.i(TAG, tag + msg.substring(0, lineMaxLength))
                                } else if (i > 0 && i < lineNum - 1) {
                                    Log.i(TAG, tag + msg.substring(lineMaxLength * i, lineMaxLength * (i + 1)))
                                } else if (i == lineNum - 1) {
                                    Log.i(TAG, tag + msg.substring(lineMaxLength * i, strLength))
                                    Log.i(TAG, tag + " -end- ")
                                }
                            }
                        } else {
                            Log.i(TAG, "$tag - $msg")
                        }
                    }
                } catch (e: Throwable) {
                    // Falls back to error-level logcat output if chunked printing throws.
                    AizoLog.e(e)
                }
            } else {
                logListener?.log(msg)
            }
        }
    }

    private fun enqueueLog(tag: String, msg: String) {
        if (!enabled) return
        // Lines without a tag or text are not queued.
        if (tag.isEmpty() || msg.isEmpty()) return
        val logInfo = "${
            System.currentTimeMillis().formatToString("yyyy-MM-dd HH:mm:ss:SSS")
        }/$tag: $msg"
        // trySend never suspends; with DROP_OLDEST a full buffer evicts its oldest line instead of
        // rejecting this one.
        logChannel.trySend(logInfo)
    }

    @JvmStatic
    fun e(log: String?) {
        if (enabled) {
            // Error strings go straight to logcat under a fixed tag, bypassing the file queue and
            // logListener.
            Log.e("eiot_aizo_lib", log ?: "null")
        }
    }

    @JvmStatic
    fun i(log: String) {
        if (enabled) {
            writeLog("eiot_aizo_lib", log)
        }
    }

    private fun printLog(log: String) {
        Log.i("eiot_aizo_lib", log)
        if (logListener != null) {
            logListener?.log(log)
        }
    }

    /**
     * Used for both the daily file name and the per-line timestamp; a formatting failure is passed
     * to alog and yields an empty string, which gives a file named only ".txt".
     */
    private fun Long.formatToString(pattern: String = "yyyy-MM-dd"): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
        } catch (e: Throwable) {
            alog(e)
            ""
        }
    }
}
