/*
 * Boolean? helpers that treat null as false. returnT picks one of two values, and yes/no either
 * wrap a block's result in Success or return OtherWise, so that otherwise can supply the fallback.
 */
package com.obdevex.aizo.ext

/**
 * 布尔拓展 return
 */
fun <T> Boolean?.returnT(yes: T, otherwise: T): T = if ((this == true)) yes else otherwise

fun <T> Boolean?.yes(block: () -> T) = if (this == true) Success(block()) else OtherWise
fun <T> BooleanExt<T>.otherwise(block: () -> T) =
    when (this) {
        is Success -> data
        OtherWise -> block()
    }

/**
 * 布尔拓展 no
 */
fun <T> Boolean?.no(block: () -> T) = if ((this == true)) OtherWise else Success(block())
sealed class BooleanExt<out T>
object OtherWise : BooleanExt<Nothing>()
data class Success<T>(val data: T) : BooleanExt<T>()
