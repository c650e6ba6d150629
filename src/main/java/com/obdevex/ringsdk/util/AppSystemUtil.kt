/*
 * Reads the phone's manufacturer, Android version, language and country for request parameters,
 * and computes a proportional height from a design size and the real screen width. Language and
 * country come from the first locale of the system Resources configuration, while the Chinese
 * script check uses Locale.getDefault.
 */
package com.obdevex.ringsdk.util

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.obdevex.aizo.ext.divApp
import com.obdevex.ringsdk.ext.logBx
import java.util.Locale

object AppSystemUtil {
    fun getManufacturer(): String = Build.MANUFACTURER.uppercase(Locale.getDefault())
    fun getAndroidVersion(): String = Build.VERSION.RELEASE
    /**
     * locales[0] is the top-priority locale in the configuration's list.
     */
    fun getLocale(config: Configuration): Locale = config.locales[0]

    fun getLanguage(): String {
        val locale = getLocale(Resources.getSystem().configuration)
        var languageTag = locale.language
        logBx("当前语言：${locale.language}，当前国家：${locale.country}, 语言Tag：${Locale.getDefault().toLanguageTag()}")
//        当前语言：zh，当前国家：CN, 语言Tag：zh-CN
//        当前语言：zh，当前国家：TW, 语言Tag：zh-Hant-TW
        if (languageTag.equals("ZH", ignoreCase = true)) {
            languageTag =
                if (Locale.getDefault().toLanguageTag().contains("Hant", true)) "ZHT" else "ZHS"
        }
        return languageTag
    }

    fun getCountry(): String {
        val locale = getLocale(Resources.getSystem().configuration)
        return locale.country
    }

    /**
     * 手机APP等比例宽度缩放
     * @param width    页面设计宽度
     * @param height   页面设计高度
     * @param afterWidth  实际屏幕宽度
     */
    fun getScaleAftHeight(width: Int, height: Int, afterWidth: Int): Int {
        // The scale is computed from the design width and height and is then applied to
        // afterWidth, both through divApp.
        return getHeight(afterWidth, getWidthScale(width, height))
    }

    fun getHeight(width: Int, widthScale: Double) = width.divApp(widthScale).toInt()
    fun getWidthScale(width: Int, height: Int) = 1.0 * width.divApp(height.toDouble())
}
