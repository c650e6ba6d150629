package com.brinobex.product.ext

import android.os.Build

/**
 * SDK_INT never changes while the process runs, so one evaluation suffices.
 */
val isAndorid6 by lazy {
    Build.VERSION.SDK_INT >= 23
}

val isAndorid8 by lazy {
    Build.VERSION.SDK_INT >= 26
}

val isAndorid10 by lazy {
    Build.VERSION.SDK_INT >= 29
}

val isAndorid11 by lazy {
    Build.VERSION.SDK_INT >= 30
}

val isAndorid12 by lazy {
    Build.VERSION.SDK_INT >= 31
}
