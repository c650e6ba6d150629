/*
 * Lazily cached flags, each true when the device's API level is at or above the named release;
 * Build.VERSION.SDK_INT is read once per flag and reused.
 */
package com.brinobex.product.ext

import android.os.Build

val isAndorid6 by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
}

val isAndorid8 by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

val isAndorid10 by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

val isAndorid11 by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

val isAndorid12 by lazy {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
