/*
 * Immutable named interval option with an optional hint and default flag.
 */
package com.obdevex.ringsdk.bean

data class HeartInterval(
    val name: String,
    val interval: Int,
    val hint: String = "",
    val def: Boolean = false
)
