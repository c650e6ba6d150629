package com.obdevex.ringsdk.be

import java.util.Locale

fun Double.fmt(fmt: String = "%.2f"): String {
    // Locale.ROOT keeps a dot decimal separator under any device locale, so 3.14159 gives "3.14".
    return String.format(Locale.ROOT, fmt, this)
}
