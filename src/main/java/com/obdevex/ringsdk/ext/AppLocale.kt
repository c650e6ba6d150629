package com.obdevex.ringsdk.ext

import java.util.Locale

/** The locale the app shows its texts in. */
fun getAppLocale(): Locale = Locale.getDefault()

val appLocale: Locale
    @JvmName("appLocaleValue") get() = getAppLocale()
