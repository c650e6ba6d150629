/*
 * Reads a device id from three stores in turn: system settings, a file on external storage, then
 * private shared preferences. The first value that passes checkInvalid is returned. When a later
 * store supplies it, a background thread copies it into the earlier stores, so later lookups
 * succeed sooner. When no store holds a valid id, an empty string is returned. The readers and
 * writeFile swallow exceptions, so a missing permission or storage shows up only as a miss.
 */
package com.iflytek.aiui.player.common.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.regex.Pattern

object UniqueIDUtil {
    private val PREFERENCES_KEY = "pref.deviceid.key"
    private val MSC_SETTING_KEY = "iflytek.deviceid.key"
    private val MSC_FILE_NAME = ".2F6E2C5B63F0F83B"
    private val MSC_PREFERENCES_NAME = "com.iflytek.id"
    /**
     * One digit 0-3 followed by 32 lowercase hex digits, so a valid id is exactly 33 characters
     * long.
     */
    private val MSC_PATTERN_ID = Pattern.compile("[0-3][0-9a-f]{32}")
    /**
     * Worked out once, when the object is first used.
     */
    private val MSC_FILE_DIR = Environment.getExternalStorageDirectory().path + "/msc/"

    /**
     * Looks up the id in system settings, then on the SD card, then in shared preferences,
     * copying a found id back to the earlier stores.
     */
    fun getMscUniqueId(context: Context): String? {
        var mscId: String? = getSettingString(context, MSC_SETTING_KEY)
        // checkInvalid returns false for a usable id, so this branch accepts the value.
        if (!checkInvalid(mscId, MSC_PATTERN_ID)) {
            return mscId
        }
        mscId = getSDCardString(context, MSC_FILE_DIR, MSC_FILE_NAME)
        if (!checkInvalid(mscId, MSC_PATTERN_ID)) {
            // The write-back runs on a new thread, and the id is returned without waiting for it.
            Thread { putSettingString(context, MSC_SETTING_KEY, mscId) }.start()
            return mscId
        }
        mscId = getPreferencesString(context, MSC_PREFERENCES_NAME, PREFERENCES_KEY, null)
        if (!checkInvalid(mscId, MSC_PATTERN_ID)) {
            Thread {
                putSettingString(context, MSC_SETTING_KEY, mscId)
                putSDCardString(context, MSC_FILE_DIR, MSC_FILE_NAME, mscId)
            }.start()
            return mscId
        }
        // Each earlier return passed checkInvalid and so is non-null, which means callers never
        // get null.
        return ""
    }

    private fun getSettingString(context: Context, key: String): String {
        var str: String
        try {
            // When the key is absent, the platform returns null; assigning it to a non-null String
            // throws, and the catch turns that into "".
            str = Settings.System.getString(context.contentResolver, key)
        } catch (e: Exception) {
            str = ""
        }
        return str
    }

    private fun putSettingString(context: Context, key: String, value: String?) {
        try {
            // A write refused for lack of permission is ignored.
            Settings.System.putString(context.contentResolver, key, value)
        } catch (e: Exception) {
        }
    }

    private fun getPreferencesString(
        context: Context,
        name: String,
        key: String,
        defValue: String?
    ): String? {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue)
        } catch (e: Throwable) {
        }
        return defValue
    }

    private fun putPreferencesString(
        context: Context,
        name: String,
        key: String,
        value: String?
    ) {
        try {
            val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putString(key, value)
                // commit writes synchronously on the calling thread.
                editor.commit()
            }
        } catch (e: Throwable) {
        }
    }

    private fun getSDCardString(context: Context, dirPath: String, fileName: String): String? {
        // An unmounted card counts as a miss, just like a missing file.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                return readFile(File(dirPath, fileName))
            } catch (e: Throwable) {
                return null
            }

        }
        return null
    }

    private fun readFile(file: File): String? {
        try {
            if (!file.exists() || !file.canRead()) {
                return null
            }
            val stream = FileInputStream(file)
            // A single read takes at most 65 bytes. An empty file makes read return -1, the String
            // constructor then throws, and the catch yields null.
            val bytes = ByteArray(65)
            val read = stream.use { it.read(bytes) }
            return String(bytes, 0, read)
        } catch (e: Throwable) {
        }
        return null
    }

    private fun putSDCardString(context: Context, dirPath: String, fileName: String, value: String?) {
        // mkdirs sits outside any try block, so an exception there ends the write-back thread
        // before the settings store has any effect on this step.
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        writeFile(File(dir, fileName), value)
    }

    private fun writeFile(file: File, value: String?) {
        try {
            // A null value jumps to the catch, so no file is created.
            if (value == null) {
                throw NullPointerException()
            }
            val stream = FileOutputStream(file)
            stream.use { it.write(value.toByteArray()) }
            // From API level 9, File.setReadable(true, false) is called by reflection to make the
            // file readable by all users; older levels run chmod 444.
            if (checkSDKVersion(9)) {
                val method = file.javaClass.getMethod("setReadable", Boolean::class.java, Boolean::class.java)
                method.invoke(file, true, false)
            } else {
                Runtime.getRuntime().exec("chmod 444 " + file.absolutePath)
            }
        } catch (e: Throwable) {
        }
    }

    private fun checkSDKVersion(version: Int): Boolean {
        return Build.VERSION.SDK_INT >= version
    }

    //Judge whether the data is invalid ？
    private fun checkInvalid(str: String?, pattern: Pattern): Boolean {
        // null, blank or non-matching text counts as invalid, meaning true.
        if (null == str) {
            return true
        }
        // The loop below works like String.trim: it skips leading characters up to and including
        // the space, then trailing ones. For "  ", from passes to and leaves an empty range.
        var from = 0
        var to = str.length - 1
        var startedTrim = false

        while (from <= to) {
            val match = if (!startedTrim) str[from].toInt() <= ' '.toInt() else str[to].toInt() <= ' '.toInt()

            if (!startedTrim) {
                if (!match) {
                    startedTrim = true
                } else {
                    ++from
                }
            } else {
                if (!match) {
                    break
                }
                --to
            }
        }

        // The trimmed range serves only as the blank check. The pattern is matched against the
        // untrimmed string, so an id with surrounding spaces fails.
        if ("" != str.subSequence(from, to + 1).toString() && pattern.matcher(str).matches()) {
            return false
        }
        return true
    }
}
