/*
 * Keeps the Application for the SDK, and init must run first: it registers activity tracking, sets
 * the log level and builds the log directory.
 */
package com.obdevex.aizo.commend

import android.app.Application
import com.obdevex.aizo.base.BleUuidTable
import com.obdevex.aizo.ble.util.AizoLog
import com.obdevex.aizo.ble.util.LogLevel
import java.io.File
import lifecycle.ActivityTracker

/**
 * @Description : 入口
 * <note>
 * @see init 在Application中初始化SDK
 * </note>
 */
object AizoSDK {
    /**
     * Reading this before init throws, since it is lateinit.
     */
    lateinit var application: Application

    /**
     * 在Application中初始化SDK
     * @param app Application
     * @param logLevel 日志等级
     */
    fun init(app: Application, logLevel: LogLevel) {
        application = app
        ActivityTracker.register(application)
        AizoLog.mLogLevel = logLevel
        // Resolves to the app's external files directory followed by aizo and log, joined with the
        // platform's file separator.
        BleUuidTable.logPath =
            "${application.getExternalFilesDir(null)?.absolutePath}${File.separator}aizo${File.separator}log"
    }
}
